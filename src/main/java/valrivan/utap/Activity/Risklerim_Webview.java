/*
 * Pager page that shows a per-user image from the server in a zoomable PhotoView. It reads the
 * stored user code from row 1 of Kullanicilar_Database, decrypts it with MainActivity.masterkey
 * and has Picasso load RSK_<code>.jpg from the server's pdf folder. The key must already be set;
 * MainActivity creates this page only after receiving it.
 */
package valrivan.utap.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.R;

import java.util.HashMap;

public class Risklerim_Webview extends Fragment {

    PhotoView resim;
    String kullanici_kodu;
    int id = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.risklerim_new, container, false);

        Kullanicilar_Database db = new Kullanicilar_Database(getContext());
        HashMap<String, String> kullani_bilgi_hashMap = db.kullanici_detay(id);
        kullanici_kodu = kullani_bilgi_hashMap.get("kullanici_kodu");

        // String.valueOf turns the decrypt result into the text placed in the URL.
        kullanici_kodu = String.valueOf(AesCipher.decrypt(MainActivity.masterkey,kullanici_kodu));

        resim = (PhotoView) rootView.findViewById(R.id.riskresim);

        // Example: a decrypted code of 42 requests .../php/pdf/RSK_42.jpg.
        String url_pdf = "http://app-server.example/php/pdf/RSK_"+kullanici_kodu+".jpg";
        Log.v("url","risk resmi isteniyor");
        // Picasso loads asynchronously, and with fit() it waits until the view has been measured
        // before sizing the image.
        Picasso.with(getActivity()).load(url_pdf).fit().centerCrop().into(resim);

        return rootView;
    }

    /**
     * WebViewClient that returns false for every URL, so a WebView using it loads links itself
     * instead of handing them to another app.
     */
    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return (false);
        }
    }
}
