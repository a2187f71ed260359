/*
 * Detail screen for one approval that sends an accept or reject decision and also clears
 * notifications. onCreate loads the user with id 1, decrypts the user name, cancels notifications
 * 1 and 2, fills the fields from the Intent extras and renders the detail HTML. Saving sends the
 * decision through Retrofit. It then removes the row at the given position from the adapter held
 * statically by Onaylar_Fragment and finishes this screen.
 */
package valrivan.utap.Onaylamalar;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.R;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.ServerResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Onaylar_Detay_Onay extends Activity {
    TextView kullaniciadi;
    private List<Onaylamalar_Model> onaylar_model;
    private Onaylar_Adapter onaylar_adapter;
    TextView gelenonayadi;
    TextView gelenkaynaketiket;
    TextView gelenkaynakno;
    TextView gelenkaynakkonu;
    WebView gelendetay;
    EditText aciklamaalani;
    Button kaydet;
    RadioGroup onayradiogrup;
    RadioButton kabul;
    RadioButton red;
    EditText aciklama;
    String radiodurum;
    String gelenaciklama;
    String onaykayitid;
    String kullanicikodu;
    /**
     * List position of this approval, received as a string extra and parsed only when saving.
     */
    String pozisyon;
    int id = 1;

    RequestParams params = new RequestParams();

    /**
     * NotificationManager.cancel(int) removes only a notification posted under the same id with no
     * tag.
     */
    final int MESAJ_BILDIRIM_ID = 1;
    final int ONAY_BILDIRIM_ID=2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onaylar_detay);
        Kullanicilar_Database kullanicilar_database = new Kullanicilar_Database(getApplicationContext());
        HashMap<String, String> kullanici = kullanicilar_database.kullanici_detay(id);
        kullaniciadi = (TextView) findViewById(R.id.kullaniciad);
        // Decrypted with MainActivity.masterkey; the user code below is used as stored.
        String kullanici_adi = String.valueOf(AesCipher.decrypt(MainActivity.masterkey, kullanici.get("kullanici_adi")));
        kullanicikodu=kullanici.get("kullanici_kodu");

        kullaniciadi.setText(kullanici_adi);
        gelenonayadi = (TextView) findViewById(R.id.gelenonayadi);
        gelenkaynaketiket = (TextView) findViewById(R.id.gelenkaynaketiket);
        gelenkaynakno = (TextView) findViewById(R.id.gelenkaynakno);
        gelenkaynakkonu = (TextView) findViewById(R.id.gelenkaynakkonu);
        gelendetay = (WebView) findViewById(R.id.gelendetay);
        aciklamaalani = (EditText) findViewById(R.id.ariza_aciklama);
        onayradiogrup = (RadioGroup) findViewById(R.id.faaliyet_radiogrup);
        kabul = (RadioButton) findViewById(R.id.kabul);
        red = (RadioButton) findViewById(R.id.red);
        kaydet = (Button) findViewById(R.id.kaydet_buton);
        aciklama = (EditText) findViewById(R.id.ariza_aciklama);
        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Both ids are cancelled on every open, whether or not they are showing; cancelling an
        // absent id does nothing.
        mNotificationManager.cancel(MESAJ_BILDIRIM_ID);
        mNotificationManager.cancel(ONAY_BILDIRIM_ID);
        gelendetay.requestFocus();
        gelenkaynakkonu.setText(getIntent().getExtras().getString("kaynak_konu"));
        // This reads the key "onay_adı" with a dotless ı, so the sender must use that exact key
        // for the name to appear.
        gelenonayadi.setText(getIntent().getExtras().getString("onay_adı"));
        gelenkaynaketiket.setText(getIntent().getExtras().getString("kaynak_etiket"));
        gelenkaynakno.setText(getIntent().getExtras().getString("kaynak_no"));
        // Expected to hold a decimal index such as "3"; Integer.parseInt throws
        // NumberFormatException on save if the value is missing or not a number.
        pozisyon=getIntent().getExtras().getString("pozisyon");
        onaykayitid = getIntent().getExtras().getString("kayit_id");
        gelendetay.getSettings().setSupportZoom(true);
        gelendetay.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        gelendetay.getSettings().setAllowFileAccess(true);
        gelendetay.getSettings().setDomStorageEnabled(true);
        gelendetay.getSettings().setJavaScriptEnabled(true);
        gelendetay.loadData(getIntent().getExtras().getString("detay"), "text/html; charset=utf-8", null);
        // The listener is set before setChecked, so radiodurum starts as "Kabul". Without this
        // order, the first equals call in onaykaydet would meet null.
        radiogrup();
        kabul.setChecked(true);
        onaykaydet();

    }

    /**
     * A reject with an empty explanation returns early, before the request is sent and before the
     * list row is removed.
     */
    public void onaykaydet() {
        kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gelenaciklama = aciklama.getText().toString();

                if (radiodurum.equals("Kabul")) {
                    onaylamaphp(onaykayitid, radiodurum, gelenaciklama);

                } else {
                    // A rejection needs an explanation
                    if (gelenaciklama.matches("")) {
                        // Uses the activity context, since the screen stays open after this
                        // message.
                        Toast.makeText(Onaylar_Detay_Onay.this, "Açıklama Alanı Boş Geçilmez", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    onaylamaphp(onaykayitid, radiodurum, gelenaciklama);

                }
                // The row is removed as soon as the request is queued, not after the server
                // replies. With pozisyon "3", the fourth row goes and later rows move up.
                Onaylar_Fragment.onaylar_adapter.remove(Integer.parseInt(pozisyon));
                Onaylar_Fragment.onaylar_adapter.notifyDataSetChanged();
              onBackPressed();


            }
        });

    }

    @Override
    public void onBackPressed() {

        // Only finishes this screen; unlike Onaylar_Bildirim_Detay, no MainActivity is started
        // here.
        finish();


        super.onBackPressed();
    }

    /**
     * Turns the checked id into the decision text: "Kabul" for kabul, "Red" for red. Any other id
     * leaves radiodurum unchanged.
     */
    public void radiogrup() {
        onayradiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.kabul) {
                    radiodurum="Kabul";
                }
                if(checkedId==R.id.red) {
                    radiodurum="Red";
                }

            }});}

    /**
     * Builds a new Retrofit client per call. onay_kayit gets the record id, decision, explanation
     * and the user code from onCreate, and the call runs asynchronously.
     */
    public void onaylamaphp(String onaykayitid, String radiodurum, String gelenaciklama) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://mobil.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);
        Call<ServerResponse> call = api.onay_kayit(onaykayitid, radiodurum, gelenaciklama, kullanicikodu);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // A null body, as Retrofit gives for unsuccessful HTTP codes, shows the retry
                // message; otherwise the server message is only logged.
                if (response.body() == null) {
                    Toast.makeText(getApplicationContext(), "Onayınız Kayıt Edilemedi Lütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.v("songiriş", String.valueOf(response.body().getMessage()));


            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {

                // Also reached for network errors. The application context lets the toast show
                // after this activity has finished.
                Toast.makeText(getApplicationContext(), "Onayınız Kayıt Edilemedi Lütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
                Log.v("songirişgelenhata == ", t.toString());

            }
        });

    }


}
