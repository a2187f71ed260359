/*
 * Activity that scans a barcode or QR code and shows details for the scanned item. onCreate binds
 * the views and reads the user name and user code for local user id 1. The user code is later sent
 * with every server query. ScanButton starts the zxing scanner, and onActivityResult parses the
 * content as "type : id : name". For "Ortam" it hides the three lower sections and requests data
 * through ortam_getir. For "Demirbaş" it shows those sections and calls demirbas_getir, which
 * fills the detail text views when the async response arrives.
 */
package valrivan.utap.OZEL_MENU.QR_KOD;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.OZEL_MENU.Demirbas_Islemleri.Demirbas_Model;
import valrivan.utap.OZEL_MENU.Faaliyet_Acma.Ortam_Model;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class QR_DETAY extends FragmentActivity {



    private TextView qr_adi_text,qr_kullanimadi_text,qr_urunad_text,qr_bolum_text,qr_ortam_text,qr_konum_text,qr_bg_text,qr_urunadi_baslik,qr_kullanimad_baslik;
    private LinearLayout qr_alt_liner1,qr_alt_liner2,qr_alt_liner3;

    String barkodtur;
    String barkodid;
    String barkodad;
    /**
     * Static, so the last raw scan content is shared by every instance of this activity and
     * outlives any single one.
     */
    static String barkodverisi;
    String kullanici;
    String kullanicikod;
    /**
     * Fixed user id whose stored record supplies the name and code in onCreate.
     */
    int kid = 1;

    List<Ortam_Model> ortam_Model;
    List<Demirbas_Model> demirbas_model;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_detay);


        qr_adi_text    = (TextView) findViewById(R.id.qr_adi_text);
        qr_kullanimadi_text     =(TextView)findViewById(R.id.qr_kullanimad_text);
        qr_urunad_text  =(TextView)findViewById(R.id.qr_urunad_text);
        qr_bolum_text   =(TextView)findViewById(R.id.qr_bolum_text);
        qr_ortam_text   =(TextView)findViewById(R.id.qr_ortam_text);
        qr_konum_text   =(TextView)findViewById(R.id.qr_konum_text);
        qr_bg_text      = (TextView)findViewById(R.id.qr_bg_text);
        qr_urunadi_baslik =(TextView)findViewById(R.id.qr_urunadi_baslik);
        qr_kullanimad_baslik=(TextView)findViewById(R.id.qr_kullanimad_baslik);
        qr_alt_liner1   = (LinearLayout)findViewById(R.id.qr_alt_liner1);
        qr_alt_liner2     =(LinearLayout)findViewById(R.id.qr_altliner_2);
        qr_alt_liner3   =(LinearLayout)findViewById(R.id.qr_alt_liner3);


        Kullanicilar_Database kdb   = new Kullanicilar_Database(getApplicationContext());
        // The returned map is read by key, and a missing key leaves the field null, which is then
        // sent with server requests.
        HashMap<String, String> kullanici_bilgileri = kdb.kullanici_detay(kid);
        kullanici   =kullanici_bilgileri.get("kullanici_adi");
        kullanicikod=kullanici_bilgileri.get("kullanici_kodu");



    }




    public void  ScanButton (View v){

        // The scanner is configured with a prompt, a beep, locked orientation and Captur as its
        // screen. Its result comes back through onActivityResult.
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setPrompt("Barkodu taramak için karenin içerisine oturtunuz");
        intentIntegrator.setBeepEnabled(true);
        intentIntegrator.setOrientationLocked(true);
        intentIntegrator.setCaptureActivity(Captur.class);
        intentIntegrator.initiateScan();

    }


    @Override
    protected void onActivityResult(int requestcode, int resultCode, Intent intent) {

        // parseActivityResult returns null for request codes that are not the scanner's, and null
        // contents mean the scan was cancelled. Both cases skip the handling below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestcode, resultCode, intent);

        if (result != null && result.getContents() != null) {

            barkodverisi   =result.getContents();
            // Barkod içeriği "tür : id : ad" biçiminde
            String[] barkod = barkodverisi.split(" : ");
            // The separator must be exactly space, colon, space. For example "Demirbaş : 42 :
            // Yazıcı" gives type Demirbaş, id 42 and name Yazıcı. "Ortam:5:X" gives one part, and
            // a name containing " : " gives more than three parts, so both fall to the error
            // toast.
            if (barkod.length ==3 ){
                barkodtur=barkod[0];
                barkodid =barkod[1];
                barkodad =barkod[2];
                Log.v("test1 - Hangisi",barkodtur);
                Log.v("test2 - ID",barkodid);
                Log.v("test3 - ADI ",barkodad);

                qr_adi_text.setText(barkodad);
                if (barkodtur.equals("Ortam")){
                    // The request runs asynchronously, so the visibility changes below take effect
                    // before any response arrives.
                    ortam_getir(barkodid);
                    qr_alt_liner1.setVisibility(View.GONE);
                    qr_alt_liner2.setVisibility(View.GONE);
                    qr_alt_liner3.setVisibility(View.GONE);
                    qr_kullanimad_baslik.setText("BG Değeri");

                }else if(barkodtur.equals("Demirbaş")){
                    qr_alt_liner1.setVisibility(View.VISIBLE);
                    qr_alt_liner2.setVisibility(View.VISIBLE);
                    qr_alt_liner3.setVisibility(View.VISIBLE);
                    qr_kullanimad_baslik.setText("Kullanım Adı");
                    // The sections are made visible first, so the fields filled by the async
                    // response are on screen.
                    demirbas_getir(barkodid);
                }else {
                    Toast.makeText(this, "Tanımlanamayan Barkod Türü \n Lütfen Bilgi İşlem ile irtibata Geçiniz", Toast.LENGTH_LONG).show();
                }
            }else{
                Toast.makeText(this, "Tanımlanamayan Barkod Türü \n Lütfen Bilgi İşlem ile irtibata Geçiniz", Toast.LENGTH_LONG).show();
            }
        }
        // The superclass still receives every result, whether or not it was handled here.
        super.onActivityResult(requestcode, resultCode, intent);
    }

    public  void demirbas_getir (String barkodkod){

        // A Retrofit instance is built on each call from the shared Services client and this base
        // URL.
        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(),"http://mobilsunucu.example/php/newphp/");

        final API api = retrofit.create(API.class);


        // Sends the scanned id with the "qrsorgu" mode, four empty filters and the user code from
        // onCreate.
        Call<List<Demirbas_Model>>  demirbas_modelCall = api.demirbasgetir(barkodkod,"qrsorgu","",
                "","","",kullanicikod);

        // enqueue runs the request off the main thread, and Retrofit on Android delivers callbacks
        // on the main thread, so views can be updated directly.
        demirbas_modelCall.enqueue(new retrofit2.Callback<List<Demirbas_Model>>() {
            @Override
            public void onResponse(Call<List<Demirbas_Model>> call, Response<List<Demirbas_Model>> response) {
                demirbas_model  = response.body();
                Log.v("testtt",String.valueOf(response.body()));


                // A null body, which Retrofit returns for a non-success response, or an empty list
                // shows a toast and returns early. Otherwise only the first record is displayed.
                if (response.body() != null && !response.body().isEmpty()){

                    qr_kullanimadi_text.setText(demirbas_model.get(0).getKULLANIM_ADI());
                    qr_bolum_text.setText(demirbas_model.get(0).getBOLUMU());
                    qr_ortam_text.setText(demirbas_model.get(0).getORTAM_ADI());
                    qr_konum_text.setText(demirbas_model.get(0).getKONUM());

                }else{
                    Toast.makeText(QR_DETAY.this, "Tanımlı olmayan QR/BARKOD okuttunuz \n Lütfen Kontrol Ediniz ", Toast.LENGTH_SHORT).show();
                    return;
                }

                qr_kullanimadi_text.setText(demirbas_model.get(0).getKULLANIM_ADI());
                qr_bolum_text.setText(demirbas_model.get(0).getBOLUMU());
                qr_ortam_text.setText(demirbas_model.get(0).getORTAM_ADI());
                qr_konum_text.setText(demirbas_model.get(0).getKONUM());
            }

            @Override
            public void onFailure(Call<List<Demirbas_Model>> call, Throwable t) {

                // On failure the error is only logged, so the views keep whatever the previous
                // scan showed.
                Log.v("QRDemirbaşhat",t.toString());
            }
        });

    }

    public  void ortam_getir (final String ortamkod){

        // Unlike demirbas_getir, this builds its own Retrofit with a Gson converter instead of
        // using Services.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://mobilsunucu.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        final API api = retrofit.create(API.class);

        // The request carries only the user code.
        Call<List<Ortam_Model>> ortamModelCall = api.risk_ortam(kullanicikod);
        ortamModelCall.enqueue(new retrofit2.Callback<List<Ortam_Model>>() {
            @Override
            public void onResponse(Call<List<Ortam_Model>>call, Response<List<Ortam_Model>> response) {
               // Stores the response body, which is null on a non-success response, in
               // ortam_Model.
               ortam_Model=response.body();
            }

            @Override
            public void onFailure(Call<List<Ortam_Model>> call, Throwable t) {

            }
        });

    }


}
