/*
 * Shows the current user's name and a two-column grid of machines fetched from the server, and
 * opens a detail screen for a tapped machine. onCreate reads user record 1 from the local user
 * database, decrypts the name for the header and keeps the user code, then builds the grid and
 * calls vericek. vericek sends that user code to the API asynchronously and hands each returned
 * model to the adapter. The tap handler looks up the tapped machine in mainmodels, the list the
 * adapter was built with.
 */
package valrivan.utap.OZEL_MENU.KB_Boyama_Programi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import retrofit2.Call;

public class Boyama_Programi_Fragment extends FragmentActivity {

    private static RecyclerView recyclerView;
    private Boyama_Programi_Adapter adapter;
    private List<Boyama_Programi_Model> mainmodels;

    /**
     * Key of the local user record that onCreate loads; this screen always uses record 1.
     */
    int id = 1;
    TextView kullaniciad;
    String kullanicikod;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boyama_programi);

        kullaniciad =findViewById(R.id.kullaniciad);
        HashMap<String, String> result = new Kullanicilar_Database(getApplicationContext()).kullanici_detay(id);
        // The stored user name is encrypted, so it is decrypted with AesCipher and the key held in
        // MainActivity before display.
        kullaniciad.setText(String.valueOf(AesCipher.decrypt(MainActivity.masterkey, result.get("kullanici_adi"))));
        // Must be set before vericek runs, because the request sends this code.
        kullanicikod = result.get("kullanici_kodu");

        recyclerView = findViewById(R.id.boya_rec);

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getApplicationContext());
        verticalLayoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        mainmodels = new ArrayList<>();

        recyclerView.setHasFixedSize(true);
        recyclerView.smoothScrollToPosition(0);
        adapter = new Boyama_Programi_Adapter(mainmodels, getApplicationContext());

        vericek();
        // A tap reads the machine name at the tapped position and starts Boyama_Programi_Detay
        // with it under the "makina" extra; long presses do nothing.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerClick_Listener() {
            @Override
            public void onClick(View view, final int position) {

                String makina_adi = mainmodels.get(position).getMAKINA_ADI();

                Intent detay = new Intent(getApplicationContext(), Boyama_Programi_Detay.class);
                detay.putExtra("makina", makina_adi);
                detay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(detay);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }


    public void vericek()
    {
        // Builds a Retrofit API client from the OkHttp builder in Services and the server's base
        // path.
        API api = Services.getRetrofit(Services.getOkHttpClient().build(), "http://app-server.example/php/newphp/").create(API.class);

        Call<List<Boyama_Programi_Model>> call = api.makina(kullanicikod);
        // enqueue returns at once, and onResponse or onFailure runs later, so items reach the
        // adapter only after the request finishes.
        call.enqueue(new retrofit2.Callback<List<Boyama_Programi_Model>>() {
            @Override
            public void onResponse(retrofit2.Call<List<Boyama_Programi_Model>> call, retrofit2.Response<List<Boyama_Programi_Model>> response) {
                // The network call was a success and we got a response
                List<Boyama_Programi_Model> result = response.body();
                // A missing body, as Retrofit gives for an error response, leaves the grid as it
                // is.
                if (result == null) {
                    return;
                }
                for (int q = 0; q < result.size(); q++) {
                    adapter.addItem(result.get(q));
                }
            }

            // A failure is only logged under the "boyamahat" tag; the user sees no message and no
            // retry is made.
            @Override
            public void onFailure(retrofit2.Call<List<Boyama_Programi_Model>> call, Throwable t) {
                // the network call was a failure
                Log.e("boyamahat",t.toString());
            }
        });
        // The adapter is attached right after the request is queued, so the grid starts empty and
        // fills as onResponse adds items.
        recyclerView.setAdapter(adapter);


    }





}
