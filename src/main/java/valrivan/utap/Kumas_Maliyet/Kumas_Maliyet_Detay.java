/*
 * Shows the server-built cost report for one fabric record in a WebView, with the current user's
 * name in a header. onCreate builds the report address from the "id" extra set by
 * Kumas_Maliyet_Adapter, turns on JavaScript, zoom and DOM storage, and starts the load. It then
 * calls kullanicigetir, which reads local user row 1 and decrypts the stored name with
 * MainActivity.masterkey.
 */
package valrivan.utap.Kumas_Maliyet;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.R;

import java.util.HashMap;

public class Kumas_Maliyet_Detay extends FragmentActivity {
    String kullanici,url;
    TextView kullaniciadi;
    WebView kumas_web;
    /**
     * Row key for the local user table; every lookup in this file uses 1.
     */
    int id  = 1 ;


     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kumas_maliyet_detay);
        Kullanicilar_Database kullanicilar_database = new Kullanicilar_Database(getApplicationContext());
        HashMap<String, String> user = kullanicilar_database.kullanici_detay(id);
        kullaniciadi = (TextView)findViewById(R.id.kullaniciad);
        kumas_web =  (WebView)findViewById(R.id.kumas_webview);
        // getExtras() must be non-null, so this activity has to be started with the "id" extra, as
        // the adapter does; otherwise this line throws.
        url = "http://app.example/php/newphp//kumas_maliyet_rapor.php?kayitid="+getIntent().getExtras().getString("id");
        kumas_web.getSettings().setJavaScriptEnabled(true);
        kumas_web.getSettings().setBuiltInZoomControls(true);
        kumas_web.getSettings().setSupportZoom(true);
        kumas_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        kumas_web.getSettings().setAllowFileAccess(true);
        kumas_web.getSettings().setDomStorageEnabled(true);
        kumas_web.getSettings().setJavaScriptEnabled(true);
        kumas_web.loadUrl(url);
        // Must run after kullaniciadi has been found, because it writes into that view.
        kullanicigetir();



    }

    public void kullanicigetir() {
        id = 1;
        Kullanicilar_Database kullanicilar_database = new Kullanicilar_Database(getApplicationContext());
        HashMap<String, String> user = kullanicilar_database.kullanici_detay(id);

        // String.valueOf turns a null decrypt result into the text "null" instead of throwing.
        kullanici = String.valueOf(AesCipher.decrypt(MainActivity.masterkey, user.get("kullanici_adi")));

        kullaniciadi.setText(kullanici);

    }
}
