/*
 * Shows one bundled policy drawable in a zoomable PhotoView, loading it through Picasso when the
 * view is created.
 */
package valrivan.utap.POLITIKA;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import valrivan.utap.R;

public class Politika_Fragment  extends Fragment {
    PhotoView photoView;
    TabHost tabhost;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.politika_new, container, false);
        photoView = view.findViewById(R.id.resimyaklastir);
        // fit resizes the image to the view's measured size, so Picasso waits for layout before
        // decoding. centerCrop then fills the view and trims the overflow.
        Picasso.with(getContext()).load(R.drawable.politikamiz).fit().centerCrop().into(photoView);
        return view;
    }
}
