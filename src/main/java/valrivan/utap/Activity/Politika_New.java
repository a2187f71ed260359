/*
 * Shows the bundled politikamiz drawable in a PhotoView, which lets the user zoom and pan; Picasso
 * scales it to the view with fit().centerCrop().
 */
package valrivan.utap.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import valrivan.utap.R;

public class Politika_New extends Activity{

    PhotoView photoView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.politika_new);
        photoView = (PhotoView) findViewById(R.id.resimyaklastir);

        Picasso.with(getApplicationContext()).load(R.drawable.politikamiz).fit().centerCrop().into(photoView);

    }
}
