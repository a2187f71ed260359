package valrivan.utap.Mesajlar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

import valrivan.utap.R;

/**
 * Shows one image at full size; "resim" is a file name loaded from the uploads folder, not from its
 * "small" subfolder, or a local file path when "nereden" is "dosya".
 */
public class Mesaj_Resim_Buyut extends Activity {
    Button kapat;
    ImageView rsm;
    String nereden,gelenresim;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesaj_resim_goster);
        rsm=(ImageView)findViewById(R.id.gelen_resim);

        gelenresim=getIntent().getExtras().getString("resim");
        nereden=getIntent().getExtras().getString("nereden");
        kapat=(Button)findViewById(R.id.kapat);
        // Transparent background so the close button does not cover the image.
        kapat.setBackgroundColor(Color.TRANSPARENT);
        if ("dosya".equals(nereden)) {
            Picasso.with(getApplicationContext()).load(new File(gelenresim)).into(rsm);
        } else {
            String resim_url="http://www.mobile-shop.example/php/uploadedimages/"+gelenresim;
            Picasso.with(getApplicationContext()).load(resim_url).into(rsm);
        }
        kapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    public void onBackPressed(){
        finish();
        super.onBackPressed();
    }
}
