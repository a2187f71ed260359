/*
 * Shows one message passed in through intent extras. onCreate clears the two message
 * notifications, fills the text views, loads up to four thumbnails with Picasso and renders the
 * HTML body in a WebView with JavaScript off. It then reports the message as read, asks the server
 * for the user's message permission to show or hide ilettext, and wires the delete button and the
 * thumbnail taps. The user row comes from Kullanicilar_Database, and its name is decrypted with
 * MainActivity.masterkey. A position of 99999 marks an opening from outside the list; any other
 * value must be the message's index in Mesajlar_Fragment.mesajlar_models, which delete edits
 * directly.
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

import valrivan.utap.APIModels.Kullanici;
import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.ServerResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Mesaj_Detay_Activity extends Activity{
WebView detay;
TextView kullaniciadi,gelenkategori,gelenkonu,kayit_eden,ilettext,yanitlatext;
ImageView rsm1,rsm2,rsm3,rsm4;
ImageButton sil;
/**
 * Image names start empty, but onCreate overwrites them with the extras, so a missing extra leaves
 * null and its thumbnail is not loaded.
 */
String gelendetay,kategori,konu,kayiteden,mesaj_id,kullanici_id,gelenresim1="",gelenresim2="",gelenresim3="",gelenresim4="";
/**
 * Index of the message in Mesajlar_Fragment.mesajlar_models, or 99999 when there is no list entry
 * to update.
 */
int pozisyon;
    /**
     * Row number read from Kullanicilar_Database; onCreate always asks for row 1.
     */
    int id=1;
    RequestParams params=new RequestParams();
    /**
     * Both notification ids are cancelled in onCreate, so opening a message clears them.
     */
    final int MESAJ_BILDIRIM_ID=1;
    final int ONAY_BILDIRIM_ID=2;
String mesaj_yetki;
    @Override
protected void onCreate(Bundle save) {
    super.onCreate(save);
    setContentView(R.layout.mesaj_detay);
    // kullanici_detay returns the row as a map; its "kullanici_adi" and "kullanici_kodu" keys are
    // read further down.
    Kullanicilar_Database kullanicilar_database = new Kullanicilar_Database(getApplicationContext());
    HashMap<String, String> user = kullanicilar_database.kullanici_detay(id);
    NotificationManager nMgr =      (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    nMgr.cancel(MESAJ_BILDIRIM_ID);
    nMgr.cancel(ONAY_BILDIRIM_ID);
    detay=(WebView)findViewById(R.id.webview_detay);
    kullaniciadi=(TextView)findViewById(R.id.kullaniciad);
    gelenkategori=(TextView)findViewById(R.id.Kategori);
    gelenkonu=(TextView)findViewById(R.id.gelenkonu);
    kayit_eden=(TextView)findViewById(R.id.kimden);
    ilettext=(TextView)findViewById(R.id.ilettext);
    rsm1=(ImageView)findViewById(R.id.rsm1);
    rsm2=(ImageView)findViewById(R.id.rsm2);
    rsm3=(ImageView)findViewById(R.id.rsm3);
    rsm4=(ImageView)findViewById(R.id.rsm4);
    gelendetay=getIntent().getExtras().getString("detay");
    kategori=getIntent().getExtras().getString("kategori");
    konu=getIntent().getExtras().getString("konu");
    kayiteden=getIntent().getExtras().getString("kayit_eden");

    kayit_eden.setText(kayiteden);
    mesaj_id=getIntent().getExtras().getString("mesaj_id");
    // "position" arrives as a string and is parsed here; a non-numeric value throws
    // NumberFormatException.
    pozisyon=Integer.parseInt(getIntent().getExtras().getString("position"));

    gelenresim1=getIntent().getExtras().getString("resim1");
    gelenresim2=getIntent().getExtras().getString("resim2");
    gelenresim3=getIntent().getExtras().getString("resim3");
    gelenresim4=getIntent().getExtras().getString("resim4");

    // Each of the four slots loads only when its extra is present. The thumbnail comes from the
    // "small" folder and is resized to 120 by 100 pixels, while Mesaj_Resim_Buyut shows the
    // full-size file.
    if(gelenresim1!=null){
        String resim1_url="http://www.mobile-shop.example/php/uploadedimages/small/"+gelenresim1;
        Picasso.with(getApplicationContext()).load(resim1_url).resize(120,100).into(rsm1);
    }
    if(gelenresim2!=null){
        String resim2_url="http://www.mobile-shop.example/php/uploadedimages/small/"+gelenresim2;
        Picasso.with(getApplicationContext()).load(resim2_url).resize(120,100).into(rsm2);
    }
    if(gelenresim3!=null){
        String resim3_url="http://www.mobile-shop.example/php/uploadedimages/small/"+gelenresim3;
        Picasso.with(getApplicationContext()).load(resim3_url).resize(120,100).into(rsm3);
    }
    if(gelenresim4!=null){
        String resim4_url="http://www.mobile-shop.example/php/uploadedimages/small/"+gelenresim4;
        Picasso.with(getApplicationContext()).load(resim4_url).resize(120,100).into(rsm4);
    }

    // Settings are applied before loadData, so the HTML is rendered with JavaScript disabled and
    // without file access.
    detay.getSettings().setSupportZoom(true);
    detay.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
    detay.getSettings().setAllowFileAccess(false);
    detay.getSettings().setDomStorageEnabled(true);
    detay.getSettings().setJavaScriptEnabled(false);
    detay.loadData(gelendetay, "text/html; charset=utf-8", null);
    gelenkategori.setText(kategori);
    gelenkonu.setText(konu);
    // The stored user name is encrypted; AesCipher.decrypt with MainActivity.masterkey turns it
    // back into display text.
    kullaniciadi.setText(String.valueOf(AesCipher.decrypt(MainActivity.masterkey, user.get("kullanici_adi"))));
    kullanici_id=user.get("kullanici_kodu").toString();
    // mesajyetki reads the kullanici_id field, so it must run after the line above sets it.
    mesajyetki();
    sil=(ImageButton)findViewById(R.id.sil_button);
    Log.v("kayit_Eden ",kayiteden);
    sil.setImageResource(R.drawable.delete_button);
    button_clickler();
    imageviewclick();
    Log.v("GELENLER",kayiteden+mesaj_id+kullanici_id);
    // Sent once per opening; the server reply is only logged and does not change the screen.
    mesajokundu(kullanici_id,mesaj_id);
}

    // Position 99999 means the message was not opened from the list, so go back to MainActivity
    @Override
    public void onBackPressed(){
    if(pozisyon==99999){
        finish();
        // finish only schedules the close, so starting MainActivity afterwards still takes effect;
        // the "sayfaac" extra is set to "evet" for it.
        Intent back=new Intent(getApplicationContext(),MainActivity.class);
        back.putExtra("sayfaac","evet");
        startActivity(back);
    }
    else {
        finish();
    }

}
/**
 * Each thumbnail opens Mesaj_Resim_Buyut with its own image name and no "nereden" extra, so the
 * full image is fetched from the server. The start goes through the application context, which is
 * why FLAG_ACTIVITY_NEW_TASK is added.
 */
public  void imageviewclick(){
    rsm1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent ic=new Intent(getApplication(),Mesaj_Resim_Buyut.class);
            ic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ic.putExtra("resim",gelenresim1);
            getApplication().startActivity(ic);
        }
    });
    rsm2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent ic=new Intent(getApplication(),Mesaj_Resim_Buyut.class);
            ic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ic.putExtra("resim",gelenresim2);
            getApplication().startActivity(ic);
        }
    });
    rsm3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent ic=new Intent(getApplication(),Mesaj_Resim_Buyut.class);
            ic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ic.putExtra("resim",gelenresim3);
            getApplication().startActivity(ic);
        }
    });
    rsm4.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent ic=new Intent(getApplication(),Mesaj_Resim_Buyut.class);
            ic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ic.putExtra("resim",gelenresim4);
            getApplication().startActivity(ic);
        }
    });

}
public  void button_clickler(){
    sil.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The delete request is enqueued and runs in the background; the screen and the local
            // list change right away without waiting for its reply.
            mesajsilme(kullanici_id,mesaj_id);

            if(pozisyon==99999){
                Toast.makeText(Mesaj_Detay_Activity.this, "1 Mesaj Silindi", Toast.LENGTH_SHORT).show();
                Intent back=new Intent(getApplicationContext(),MainActivity.class);
                back.putExtra("sayfaac","evet");
                startActivity(back);
                finish();
            }
            else {
                Toast.makeText(Mesaj_Detay_Activity.this, "1 Mesaj Silindi", Toast.LENGTH_SHORT).show();
                // Removing by pozisyon requires it to still be the message's index in the shared
                // static list; the adapter is then told to redraw.
                Mesajlar_Fragment.mesajlar_models.remove(pozisyon);
                Mesajlar_Fragment.adapter.notifyDataSetChanged();
                // pozisyon is not 99999 here, so onBackPressed just finishes this activity.
                onBackPressed();
            }
        }
    });
}
    /**
     * Builds a fresh Retrofit client with a Gson converter for each call and sends the user code,
     * the message id and the type "Okundu" asynchronously; success and failure are only logged.
     */
    public void mesajokundu(String kullanici_Kodu,String mesaj_Id){
        String Type="Okundu";
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-shop.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API getResponse = retrofit.create(API.class);
        Call<ServerResponse> call = getResponse.mesajokundu(kullanici_Kodu,mesaj_Id,Type);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if (response.body() != null) {
                    Log.v("mesajokundu", String.valueOf(response.body().getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("mesajokunduhata == ",t.toString());
            }
        });

    }
    /**
     * Calls the same API method as mesajokundu; only the type value "Sil" separates a delete from
     * a read report.
     */
    public void mesajsilme(String kullanici_Kodu,String mesaj_Id){
        String Type="Sil";
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-shop.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API getResponse = retrofit.create(API.class);
        Call<ServerResponse> call = getResponse.mesajokundu(kullanici_Kodu,mesaj_Id,Type);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if (response.body() != null) {
                    Log.v("mesajsilindi", String.valueOf(response.body().getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("mesajsilindihata == ",t.toString());
            }
        });


    }
    /**
     * Fetches the user list for kullanici_id through the shared Services client and shows ilettext
     * only when the first user's MESAJ_YETKI is "Evet"; a failed call leaves the view as the
     * layout set it.
     */
    public void  mesajyetki(){
        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(),"http://mobile-shop.example/php/newphp/");
        API api = retrofit.create(API.class);
        final Call<List<Kullanici>> taskCall =
                api.kullanicigetir(kullanici_id);
        taskCall.enqueue(new Callback<List<Kullanici>>() {
            @Override
            public void onResponse(Call<List<Kullanici>> call, Response<List<Kullanici>> response) {
                final List<Kullanici> tasks = response.body();
                if (response.isSuccessful()) {
                  // A successful reply must hold at least one user, since only index 0 is read.
                  mesaj_yetki=tasks.get(0).getMESAJ_YETKI();
                  if(mesaj_yetki.equals("Evet")){
                      ilettext.setVisibility(View.VISIBLE);
                  }
                  else {
                      ilettext.setVisibility(View.GONE);
                  }
                }
            }

            @Override
            public void onFailure(Call<List<Kullanici>> call, Throwable t) {

            }
        });

    }
}
