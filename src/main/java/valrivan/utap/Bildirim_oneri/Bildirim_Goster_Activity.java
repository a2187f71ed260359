/*
 * Shows the user's notification list, fetched from a remote service into a RecyclerView that
 * supports pull-to-refresh. onCreate reads local user row 1, decrypts and displays the name, and
 * keeps the stored user code. It then calls verigetir to fetch the list and reflesh to wire the
 * swipe gesture. verigetir queues an asynchronous request, and its callback appends each returned
 * record to the adapter, which shares the mainModels list. A refresh empties that list before
 * fetching again. The durum view appears when the request fails or returns no body.
 */
package valrivan.utap.Bildirim_oneri;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Bildirim_Goster_Activity extends Activity {
    private RecyclerView listView;
    /**
     * Fixed key of the local user row that onCreate reads.
     */
    int id=1;
    private Bildirim_Goster_Adapter mainAdapter;
    private List<Bildirim_Goster_Model> mainModels;
    TextView kullaniciadi,durum;
    String kullaniciid;
    SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bildirim_goster);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.bildirim_swipe_reflesh);
        listView =  findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplication());
        mLayoutManager.scrollToPosition(0);
        listView.setLayoutManager(mLayoutManager);
        mainModels = new ArrayList<>();
        listView.setHasFixedSize(true);
        listView.smoothScrollToPosition(0);
        // The adapter keeps this same list reference, so records it adds through addItem end up in
        // mainModels.
        mainAdapter = new Bildirim_Goster_Adapter(mainModels,getApplication().getApplicationContext());
        Kullanicilar_Database kullanicilar_database = new Kullanicilar_Database(getApplication());
        HashMap<String, String> veri = kullanicilar_database.kullanici_detay(id);
        kullaniciadi=(TextView)findViewById(R.id.kullaniciad);
        // Stored columns are decrypted with MainActivity.masterkey before they are displayed or
        // logged.
        kullaniciadi.setText(String.valueOf(AesCipher.decrypt(MainActivity.masterkey, veri.get("kullanici_adi"))));
        Log.v("kullkodd",String.valueOf(AesCipher.decrypt(MainActivity.masterkey, veri.get("kullanici_kodu"))));
        // The code is kept exactly as stored, without the decryption used above, and verigetir
        // sends this value.
        kullaniciid=veri.get("kullanici_kodu");
        durum=(TextView)findViewById(R.id.durum);
        verigetir();
        reflesh();
    }
    public void reflesh(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the list first stops the refetch from appending a second copy of every
                // row.
                mainAdapter.clear();
                verigetir();
            }
        });
    }
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
    /**
     * Each call builds a new client and queues the request, and the callback runs later. The lines
     * after enqueue therefore run before any result arrives.
     */
    public void verigetir(){
        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(),"http://mobile-app.example/php/newphp/");
        final API api=retrofit.create(API.class);
        api.bildirimlerim(kullaniciid).enqueue(new Callback<List<Bildirim_Goster_Model>>() {
            @Override
            public void onResponse(Call<List<Bildirim_Goster_Model>> call, Response<List<Bildirim_Goster_Model>> response) {
                final List<Bildirim_Goster_Model> yanit = response.body();
                // Retrofit gives a null body for a non-success status, and the code handles that
                // the same way as no data.
                if (yanit == null) {
                    durum.setVisibility(View.VISIBLE);
                    return;
                }
                durum.setVisibility(View.GONE);
                for(int i=0;i<yanit.size();i++){
                    mainAdapter.addItem(yanit.get(i));
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<List<Bildirim_Goster_Model>> call, Throwable t) {
                durum.setVisibility(View.VISIBLE);
                Log.v("bildirimgosterhata",t.toString());
            }
        });
        // Runs as soon as the request is queued, without waiting for the callback.
        swipeRefreshLayout.setRefreshing(false);
        listView.setAdapter(mainAdapter);
    }
}
