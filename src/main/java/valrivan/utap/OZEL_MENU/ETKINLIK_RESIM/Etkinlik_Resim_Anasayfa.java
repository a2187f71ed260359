/*
 * Lists photo albums in a two-column grid and opens the tapped album's image page. onCreate shows
 * the decrypted name of local user record 1, builds the adapter over the mainmodels list and calls
 * album_getir. album_getir attaches the adapter at once and appends each album from the
 * asynchronous response to it. Because the adapter holds that same list, the click handler reads
 * the album name from mainmodels at the tapped position and passes it as the albumad extra to
 * EtkinlikResim_Activity.
 */
package valrivan.utap.OZEL_MENU.ETKINLIK_RESIM;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.APIModels.Mesaj_Kullanici;
import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.Fonksiyon.RecyclerClick_Listener;
import valrivan.utap.Fonksiyon.RecyclerTouchListener;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Etkinlik_Resim_Anasayfa extends FragmentActivity {

    private static RecyclerView recyclerView;
    private Etkinlik_AnaSayfa_Adapter adapter;
    /**
     * This is the same list object the adapter stores, so items the adapter adds appear here too,
     * which the click handler relies on.
     */
    private List<Mesaj_Kullanici> mainmodels;
    TextView kullaniciad;
    int id ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_resim_anasayfa);

        recyclerView = (RecyclerView) findViewById(R.id.menulist);
        kullaniciad = findViewById(R.id.kullaniciad);
        id = 1;
        Kullanicilar_Database kullanicilar_database = new Kullanicilar_Database(getApplicationContext());
        HashMap<String,String> hashMap =   kullanicilar_database.kullanici_detay(id);
        kullaniciad.setText(String.valueOf(AesCipher.decrypt(MainActivity.masterkey, hashMap.get("kullanici_adi"))));

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(),2);
        mLayoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(mLayoutManager);
        mainmodels = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.smoothScrollToPosition(0);
        //Adaptöre ileteceğimiz değişkenleri nesne oluşturarak parametre geçiyoruz.
        adapter = new Etkinlik_AnaSayfa_Adapter(mainmodels,getApplicationContext());

        album_getir();
        //tıklamayla yapılan olaylar.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(),
                recyclerView, new RecyclerClick_Listener() {
            @Override
            public void onClick(View view, final int position) {
                // Seçilen albümün adı resim sayfasına iletiliyor
                String ALBUM_ADI = mainmodels.get(position).getALBUM_ADI();
                Log.v("aaaa",ALBUM_ADI);
                Intent i = new Intent(getApplicationContext(), EtkinlikResim_Activity.class);
                i.putExtra("albumad",ALBUM_ADI);
                // Starting an activity from the application context rather than from an Activity
                // requires FLAG_ACTIVITY_NEW_TASK.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }


    public void album_getir() {
        OkHttpClient.Builder okHttpClientBuilder = Services.getOkHttpClient();
        Retrofit retrofit = Services.getRetrofit(okHttpClientBuilder.build(),"http://mobilapp.example/php/newphp/");
        API myInterface = retrofit.create(API.class);
        // Passes the fixed name "album" to the same endpoint that EtkinlikResim_Activity calls
        // with a real album name; each returned entry becomes one row.
        Call<List<Mesaj_Kullanici>> call = myInterface.album_getir ("album");
        call.enqueue(new Callback<List<Mesaj_Kullanici>>() {
            @Override
            public void onResponse(Call<List<Mesaj_Kullanici>> call, Response<List<Mesaj_Kullanici>> response) {
                List<Mesaj_Kullanici> data = response.body();
                // A null body, for example on an error status, leaves the list empty; network
                // failures likewise leave it empty, since onFailure does nothing.
                if (data == null) {
                    return;
                }
                for (int i = 0 ; i < data.size(); i++){
                    // Each addItem call redraws the whole list, so n albums cause n full
                    // refreshes.
                    adapter.addItem(data.get(i));
                }
            }

            @Override
            public void onFailure(Call<List<Mesaj_Kullanici>> call, Throwable t) {
            }
        });
        // Runs as soon as enqueue returns, before the response, so the grid starts empty and fills
        // as items are added.
        recyclerView.setAdapter(adapter);
    }
}
