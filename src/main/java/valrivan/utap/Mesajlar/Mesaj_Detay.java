/*
 * Shows one message: its HTML body in a WebView, category, subject, sender, up to four thumbnails,
 * and the user's decrypted name. All content comes from intent extras. Opening the screen cancels
 * two notifications and reports the message as read, and the delete button reports deletion and
 * then leaves the screen. The "position" extra decides where back leads: 99999 reopens
 * MainActivity with "sayfaac", and any other value is the message's index in Mesajlar_Fragment's
 * shared list, which delete removes. Read and delete both call the API's mesajokundu with a status
 * of "Okundu" or "Sil".
 */
package valrivan.utap.Mesajlar;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.R;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.ServerResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Mesaj_Detay extends Activity {
    WebView detay;

    TextView kullaniciadi, gelenkonu,kayit_eden,gelenkategori;
    ImageView rsm1,rsm2,rsm3,rsm4;
    ImageButton sil;
    RequestParams params = new RequestParams();

    /**
     * id is the local user row key, always 1 here; pozisyon comes from the "position" extra.
     */
    int id=1,pozisyon;
    String kategori, konu, kullanici_id, gelendetay, mesaj_id,kayiteden;
    /**
     * NotificationManager.cancel removes by id, so these must equal the ids used when the
     * notifications were posted.
     */
    final  int MESAJ_BILDIRIM_ID = 1;
    final  int ONAY_BILDIRIM_ID = 2;

    /**
     * Overwritten from the extras, and getString returns null for a missing key; the null checks
     * below depend on that.
     */
    String gelenresim1="",gelenresim2="",gelenresim3="",gelenresim4="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesaj_detay);
        Kullanicilar_Database kullanicilar_database = new Kullanicilar_Database(getApplicationContext());
        HashMap<String, String> user = kullanicilar_database.kullanici_detay(id);
        NotificationManager mNotifyMgr = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        mNotifyMgr.cancel(MESAJ_BILDIRIM_ID);
        mNotifyMgr.cancel(ONAY_BILDIRIM_ID);
        detay = (WebView)findViewById(R.id.webview_detay);
        kullaniciadi = (TextView) findViewById(R.id.kullaniciad);
        gelenkategori = (TextView) findViewById(R.id.Kategori);
        gelenkonu = (TextView) findViewById(R.id.gelenkonu);
        kayit_eden = (TextView) findViewById(R.id.kimden);
        rsm1 = (ImageView)findViewById(R.id.rsm1) ;
        rsm2 = (ImageView)findViewById(R.id.rsm2);
        rsm3 = (ImageView)findViewById(R.id.rsm3);
        rsm4 = (ImageView)findViewById(R.id.rsm4);

        // getExtras() must be non-null, so every sender has to supply extras.
        gelendetay = getIntent().getExtras().getString("detay");
        kategori = getIntent().getExtras().getString("kategori");
        konu = getIntent().getExtras().getString("konu");
        kayiteden = getIntent().getExtras().getString("kayit_eden");

        kayit_eden.setText(kayiteden);
        mesaj_id = getIntent().getExtras().getString("mesaj_id");
        // parseInt throws if "position" is missing or not numeric, so senders must pass a numeric
        // string such as "3" or "99999".
        pozisyon  = Integer.parseInt(getIntent().getExtras().getString("position"));
        gelenresim1 = getIntent().getExtras().getString("resim1");
        gelenresim2= getIntent().getExtras().getString("resim2");
        gelenresim3 = getIntent().getExtras().getString("resim3");
        gelenresim4 = getIntent().getExtras().getString("resim4");
        // Each slot loads only if its extra is present: the file name is added to the server's
        // small-image folder, and Picasso fetches it in the background and resizes it to 120 by
        // 100 pixels.
        if(gelenresim1!=null){
            String gelenresim = "http://www.app.example/php/uploadedimages/small/" + gelenresim1;
            Picasso.with(getApplicationContext()).load(gelenresim).resize(120, 100).into(rsm1);

        }
        if(gelenresim2!=null){
            String gelenresim = "http://www.app.example/php/uploadedimages/small/" + gelenresim2;
            Picasso.with(getApplicationContext()).load(gelenresim).resize(120, 100).into(rsm2);

        }
        if(gelenresim3!=null){
            String gelenresim = "http://www.app.example/php/uploadedimages/small/" + gelenresim3;
            Picasso.with(getApplicationContext()).load(gelenresim).resize(120, 100).into(rsm3);

        }
        if(gelenresim4!=null){
            String gelenresim = "http://www.app.example/php/uploadedimages/small/" + gelenresim4;
            Picasso.with(getApplicationContext()).load(gelenresim).resize(120, 100).into(rsm4);

        }
        detay.getSettings().setSupportZoom(true);
        detay.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        detay.getSettings().setAllowFileAccess(true);
        detay.getSettings().setDomStorageEnabled(true);
        detay.getSettings().setJavaScriptEnabled(true);
        // Loaded with no base URL, so relative links or images in the HTML do not resolve against
        // the server.
        detay.loadData(gelendetay, "text/html; charset=utf-8", null);
        gelenkategori.setText(kategori);
        gelenkonu.setText(konu);


        String kullanici = String.valueOf(AesCipher.decrypt(MainActivity.masterkey, user.get("kullanici_adi")));
        kullaniciadi.setText(kullanici);
        // This user code is sent with both the read and the delete request.
        kullanici_id = user.get("kullanici_kodu");
        sil=(ImageButton)findViewById(R.id.sil_button);
        kayiteden.equals("ÜTAP");
        sil.setImageResource(R.drawable.delete_button);

        // Listeners are attached only after every view and extra is in place, because the handlers
        // read them.
        button_clickler();
        imageviewclick();
        Log.v("GELENLER", kayiteden+mesaj_id + kullanici_id);
        // Fires as soon as the screen opens; the reply is ignored and a failure is only logged.
        mesajokundu(kullanici_id,mesaj_id);

    }

    @Override
    public void onBackPressed() {

        // For 99999 there is no list entry to return to, so MainActivity is started again with
        // "sayfaac"="evet"; otherwise finishing reveals the previous screen.
        if(pozisyon == 99999){
            this.finish();
            Intent back = new Intent(getApplicationContext(),MainActivity.class);
            back.putExtra("sayfaac","evet");
            startActivity(back);
        }
        else {
            this.finish();

        }


    }

    /**
     * Each thumbnail opens Mesaj_Resim_Buyut with its file name under "resim"; starting from the
     * application context needs NEW_TASK. A slot whose extra was null still gets a listener and
     * passes null.
     */
    public void imageviewclick(){

    rsm1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getApplication(),Mesaj_Resim_Buyut.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("resim",gelenresim1);
            getApplication().startActivity(intent);
        }
    });

        rsm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplication(),Mesaj_Resim_Buyut.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("resim",gelenresim2);
                getApplication().startActivity(intent);
            }
        });
        rsm3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplication(),Mesaj_Resim_Buyut.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("resim",gelenresim3);
                getApplication().startActivity(intent);
            }
        });
        rsm4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplication(),Mesaj_Resim_Buyut.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("resim",gelenresim4);
                getApplication().startActivity(intent);
            }
        });
    }

    public void button_clickler() {

        sil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The delete request is asynchronous and the screen does not wait, so the toast
                // and navigation happen whatever the server replies.
                mesajsilme(kullanici_id, mesaj_id);
                if (pozisyon == 99999) {

                    Toast.makeText(Mesaj_Detay.this, "1 Mesaj Silindi", Toast.LENGTH_SHORT).show();
                    Intent back = new Intent(getApplicationContext(),MainActivity.class);
                    back.putExtra("sayfaac","evet");
                    startActivity(back);
                    finish();

                } else {
                    Toast.makeText(Mesaj_Detay.this, "1 Mesaj Silindi", Toast.LENGTH_SHORT).show();
                    // remove(int) removes by index, so pozisyon must be valid in the fragment's
                    // static list; for example, 2 removes the third message. Both static fields
                    // must already be set by Mesajlar_Fragment.
                    Mesajlar_Fragment.mesajlar_models.remove(pozisyon);
                    Mesajlar_Fragment.adapter.notifyDataSetChanged();
                    // pozisyon is not 99999 on this branch, so onBackPressed just finishes.
                    onBackPressed();

                }


            }
        });

    }
    /**
     * Builds a new Retrofit client with a Gson converter for each call and sends the user code,
     * message id and "Okundu"; a success reply is not checked.
     */
    public void mesajokundu(String user_id, String message_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://app.example/php/newphp/")
                //Gson dönüşümünü belirtiyoruz
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //Kullaniacağımız interface i belirtiyoruz
        API veriAl = retrofit.create(API.class);

        //Interface te ki verileri modele dönüştürüyoruz
        Call<ServerResponse> alinanVerilist;

            alinanVerilist = veriAl.mesajokundu(user_id, message_id,"Okundu");
        alinanVerilist.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {


            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("mesajokunduhata == ", t.toString());
            }
        });



    }
    /**
     * Same endpoint as mesajokundu, with the status "Sil"; a failure is only logged, and the local
     * list has already been changed by then.
     */
    public void mesajsilme(String user_id, String message_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://app.example/php/newphp/")
                //Gson dönüşümünü belirtiyoruz
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //Kullaniacağımız interface i belirtiyoruz
        API veriAl = retrofit.create(API.class);

        //Interface te ki verileri modele dönüştürüyoruz
        Call<ServerResponse> alinanVerilist;

        alinanVerilist = veriAl.mesajokundu(user_id, message_id,"Sil");
        alinanVerilist.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {


            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("mesajsilindihata == ", t.toString());
            }
        });



    }
}
