/*
 * Shows the current user's field control lists. onCreate reads local user record 1, decrypts the
 * stored user name with MainActivity.masterkey for the header, sets up a vertical RecyclerView
 * with a new adapter and calls vericek. vericek clears the adapter, asks the API for the lists of
 * the stored user code and adds each returned record. The adapter, its list, the RecyclerView and
 * the user code are static, so vericek runs without an instance but needs onCreate to have set
 * them first.
 */
package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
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

public class Saha_Kontrol_Listesi_Fragment extends FragmentActivity {

    /**
     * Static fields are shared by every instance, and each onCreate overwrites them with its own
     * views and data.
     */
    static String kullanici_adi;
    static String kullanici_kodu;
    static RecyclerView kontrol_list;

    private static Saha_Kontrol_Listesi_Adapter kontrol_adapter;
    private static List<Saha_Kontrol_Listesi_Model> kontrol_model;

    int id = 1;
    TextView kullaniciad;
    TextView sayfa_ad;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saha_kontrol);
        HashMap<String,String> kullanicilar= new Kullanicilar_Database(getApplicationContext()).kullanici_detay(id);
        kullanici_kodu=kullanicilar.get("kullanici_kodu");
        kullanici_adi=kullanicilar.get("kullanici_adi");
        // Only the name is decrypted; kullanici_kodu is sent to the API as stored.
        kullanici_adi= AesCipher.decrypt(MainActivity.masterkey,kullanici_adi).toString();
        kullaniciad=(TextView) findViewById(R.id.kullaniciad);
        sayfa_ad=(TextView) findViewById(R.id.menu_ad);
        kullaniciad.setText(kullanici_adi);
        sayfa_ad.setText("Saha Kontrol Listesi");

        kontrol_list=(RecyclerView) findViewById(R.id.kontrol_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        layoutManager.scrollToPosition(0);
        kontrol_list.setLayoutManager(layoutManager);
        kontrol_model=new ArrayList<>();
        kontrol_list.setHasFixedSize(true);
        kontrol_list.smoothScrollToPosition(0);
        kontrol_adapter=new Saha_Kontrol_Listesi_Adapter(kontrol_model,getApplicationContext());

        vericek();

    }
    /**
     * The request runs asynchronously while setAdapter below runs at once, so the list first
     * appears empty and fills as the response arrives; a null body or a failed call leaves it
     * empty.
     */
    static void vericek(){
        kontrol_adapter.clear();
        OkHttpClient.Builder builder = Services.getOkHttpClient();
        Retrofit retrofit = Services.getRetrofit(builder.build(),"http://api.example/php/newphp/");
        API api = retrofit.create(API.class);
        Call<List<Saha_Kontrol_Listesi_Model>> call= api.kontrol_listesi(kullanici_kodu);
        call.enqueue(new Callback<List<Saha_Kontrol_Listesi_Model>>() {
            @Override
            public void onResponse(Call<List<Saha_Kontrol_Listesi_Model>> call, Response<List<Saha_Kontrol_Listesi_Model>> response) {
                List<Saha_Kontrol_Listesi_Model> list = response.body();
                if (list == null) {
                    return;
                }
                // Each addItem redraws the whole list, once per record.
                for (int i = 0; i <list.size() ; i++) {
                    kontrol_adapter.addItem(list.get(i));
                }
            }

            @Override
            public void onFailure(Call<List<Saha_Kontrol_Listesi_Model>> call, Throwable t) {

            }
        });
        kontrol_list.setAdapter(kontrol_adapter);
    }
}
