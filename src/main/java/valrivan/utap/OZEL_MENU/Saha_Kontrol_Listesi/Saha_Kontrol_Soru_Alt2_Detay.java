/*
 * Lets the user answer the sub-questions of one control record, identified by the utapkayitid
 * extra. onCreate reads the record id and local user record 1, shows the user name and sets the
 * adapter listener; onResume then loads the questions through sorulari_getir on every visit.
 * Picking an answer sends it through verikaydet and removes the row at once, without waiting for
 * the server. Leaving by back or by the Tamam button first calls
 * Saha_Kontrol_Listesi_Detay.altkontrolsorudurum with the user code and record id.
 */
package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.ServerResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Saha_Kontrol_Soru_Alt2_Detay extends FragmentActivity {

    RecyclerView sorulistview;
    private List<Saha_Kontrol_Soru_Listesi_Model> sorumodel;
    TextView gelensoruadi;
    TextView kullaniciadtext;
    String gelenutapkayitid;
    String kullanicikod;
    String kullaniciad;
    Button tamambutton;
    int id = 1;
    TextView soruvarmitext;
    public Saha_Kontrol_Soru_Alt2_Adapter mainadapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saha_kontrol_alt2_detay);

        sorulistview=(RecyclerView) findViewById(R.id.altsorulistview);

        // The launching intent must carry extras, since getExtras returns null otherwise and this
        // line throws.
        gelenutapkayitid=getIntent().getExtras().getString("utapkayitid");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.scrollToPosition(0);
        sorulistview.setLayoutManager(layoutManager);
        sorulistview.smoothScrollToPosition(0);
        sorumodel=new ArrayList<>();
        sorulistview.setHasFixedSize(true);
        // sorumodel is the adapter's own list, so removals made by the adapter show up in
        // sorumodel too.
        mainadapter=new Saha_Kontrol_Soru_Alt2_Adapter(sorumodel,getApplicationContext());

        gelensoruadi=(TextView) findViewById(R.id.gelensoruadi);
        gelensoruadi.setText(getIntent().getExtras().getString("gelensoruadi"));
        kullaniciadtext=(TextView) findViewById(R.id.kullaniciad);
        tamambutton=(Button) findViewById(R.id.tamambutton);
        soruvarmitext=(TextView) findViewById(R.id.soruvarmitext);
        // Stays hidden until a load returns an empty list.
        soruvarmitext.setVisibility(View.GONE);


        HashMap<String, String> kullanicilar = new Kullanicilar_Database(getApplicationContext()).kullanici_detay(id);
        kullanicikod = kullanicilar.get("kullanici_kodu");
        // Only the name is decrypted; the user code is used as stored.
        kullaniciad = String.valueOf(AesCipher.decrypt(MainActivity.masterkey, kullanicilar.get("kullanici_adi")));
        kullaniciadtext.setText(kullaniciad);

        Log.v("gelenid",gelenutapkayitid);





        // Each callback reads the record at position before removeAt, because removeAt takes it
        // out of sorumodel and shifts later rows up; with rows A, B, C, answering B at position 1
        // sends B's KAYITID and leaves A, C.
        mainadapter.setOnItemClickListener(new Saha_Kontrol_Soru_Alt2_Adapter.OnItemClickListener() {

            @Override
            public void varradio(View view, int position) {
                // The answer labels Var, Yok and Gerek Yok are sent to the server exactly as
                // written.
                verikaydet(sorumodel.get(position).getKAYITID(),"Var");
                mainadapter.removeAt(position);
                Toast.makeText(Saha_Kontrol_Soru_Alt2_Detay.this, "var", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void yokradio(View view, int position) {
              verikaydet(sorumodel.get(position).getKAYITID(),"Yok");
                mainadapter.removeAt(position);
                Toast.makeText(Saha_Kontrol_Soru_Alt2_Detay.this, "yok", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void gyokradio(View view, int position) {
               verikaydet(sorumodel.get(position).getKAYITID(),"Gerek Yok");
                mainadapter.removeAt(position);
                Toast.makeText(Saha_Kontrol_Soru_Alt2_Detay.this, "gerek yok", Toast.LENGTH_SHORT).show();


            }
        });
        // Routing through onBackPressed makes Tamam run the same status call as the back key.
        tamambutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after onCreate, so the questions reload
        // whenever the screen comes back.
        sorulari_getir(gelenutapkayitid);
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Called before super.onBackPressed so that it runs while this activity is still open.
        Saha_Kontrol_Listesi_Detay.altkontrolsorudurum(kullanicikod,gelenutapkayitid);
        super.onBackPressed();
    }

    public void verikaydet(String kayitid,String cevap){
        // Builds its own Retrofit with a Gson converter on each call instead of going through
        // Services.
        Retrofit simple=new Retrofit.Builder()
                .baseUrl("http://api.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API api = simple.create(API.class);
        Call<ServerResponse>result = api.sh_alt2_sorukaydet(kullanicikod,kayitid,cevap);
        result.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // A null body, as for an unsuccessful status, shows the failure toast, and a saved
                // answer shows nothing; the caller has already removed the row either way.
                if (response.body() == null) {
                    Toast.makeText(Saha_Kontrol_Soru_Alt2_Detay.this, "Cevabınız Kayıt Edilemedi Lütfen Kontrol Ediniz", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Toast.makeText(Saha_Kontrol_Soru_Alt2_Detay.this, "Cevabınız Kayıt Edilemedi Lütfen Kontrol Ediniz", Toast.LENGTH_SHORT).show();
                Log.v("hataaa",t.toString());
            }

        });



        // Runs right after the request is queued, before any response arrives.
        mainadapter.notifyDataSetChanged();


    }

    public void sorulari_getir(String utapkayitid){

        // Drop previously loaded questions so a reload does not append duplicates
        sorumodel.clear();
        OkHttpClient.Builder builder = Services.getOkHttpClient();
        Retrofit retrofit = Services.getRetrofit(builder.build(),"http://api.example/php/newphp/");
        API apiresult = retrofit.create(valrivan.utap.interfaces.API.class);
        // Asks for the sub-questions of this record for the stored user code.
        Call<List<Saha_Kontrol_Soru_Listesi_Model>> result= apiresult.sahakontrol_altsorular(kullanicikod,utapkayitid);
        result.enqueue(new Callback<List<Saha_Kontrol_Soru_Listesi_Model>>() {
            @Override
            public void onResponse(Call<List<Saha_Kontrol_Soru_Listesi_Model>> call, Response<List<Saha_Kontrol_Soru_Listesi_Model>> response) {
                List<Saha_Kontrol_Soru_Listesi_Model> list = response.body();
                if (list == null) {
                    return;
                }
                // Each addItem redraws the whole list.
                for (int i = 0; i <list.size() ; i++) {

                    mainadapter.addItem(list.get(i));
                }

                // An empty list shows the no-question message; a null body has already returned
                // above and left the message as it was.
                if (list.size()==0) {
                    soruvarmitext.setText("Cevaplayacağınız Soru Bulunmamaktadır.");
                    soruvarmitext.setVisibility(View.VISIBLE);
                }
                else{
                    soruvarmitext.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<Saha_Kontrol_Soru_Listesi_Model>> call, Throwable t) {

            }
        });
        // The adapter is attached right away, so rows appear as the response adds them; later
        // calls reattach the same adapter.
        sorulistview.setAdapter(mainadapter);
        mainadapter.notifyDataSetChanged();
    }
}
