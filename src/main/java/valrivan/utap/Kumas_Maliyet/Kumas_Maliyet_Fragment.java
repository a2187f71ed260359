/*
 * Lets the user search fabric cost records by batch number and lists the results. onCreateView
 * sets up the list, reads the user code from local user row 1, and wires the search button. A
 * click checks the batch field, clears the adapter, and sends the batch number and user code
 * through Retrofit. The asynchronous callback either adds the results to the shared list one at a
 * time or writes a status message into durum. The adapter is attached to the RecyclerView on the
 * first click, not when the view is created.
 */
package valrivan.utap.Kumas_Maliyet;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Kumas_Maliyet_Fragment extends Fragment {

    /**
     * Backing list handed to the adapter, which changes it directly; the callback's local variable
     * with the same name is the separate response list.
     */
    private List<Kumas_Maliyet_Model> models;
    private RecyclerView recyclerView;
    private Kumas_Maliyet_Adapter adapter;
    Button bul;
    EditText partino;
    TextView durum;
    /**
     * Sent with every query; read once from local storage in onCreateView.
     */
    String kullanicikodu;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.kumas_maliyet, container, false);

        //list baslangic
        recyclerView = rootView.findViewById(R.id.maliyet_list);

        LinearLayoutManager llm = new LinearLayoutManager(rootView.getContext());
        llm.scrollToPosition(0);
        recyclerView.setLayoutManager(llm);
        models=new ArrayList<>();
        // Adding or removing items does not resize the RecyclerView itself, which avoids a layout
        // pass on the parent.
        recyclerView.setHasFixedSize(true);
        recyclerView.smoothScrollToPosition(0);
        // The adapter gets the application context rather than the activity; its click handler
        // starts activities from the row view's own context.
        adapter=new Kumas_Maliyet_Adapter(models,rootView.getContext().getApplicationContext());

        durum = rootView.findViewById(R.id.maliyet_durum);
        bul = rootView.findViewById(R.id.maliyet_bul);
        partino=rootView.findViewById(R.id.maliyet_partino);

        Kullanicilar_Database kullanicilar_database = new Kullanicilar_Database(getActivity());
        HashMap<String, String> user = kullanicilar_database.kullanici_detay(1);
        // Requires a stored user row with a "kullanici_kodu" value; if the key is missing,
        // toString throws.
        kullanicikodu = user.get("kullanici_kodu").toString();


         durum.setText("Kumaş Fiyat Bilgisi İçin Lütfen Süzme İşlemi Yapınız");

        bul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String partiyolla = partino.getText().toString();
                // Only an exactly empty field blocks the search; a field holding just spaces is
                // sent to the server as typed.
                if (partiyolla.equals("")){
                    durum.setVisibility(View.VISIBLE);
                    durum.setText("Parti Numarası Boş Bırakılamaz");
                }
                else {

                    // Cleared before the request, so old results disappear even when the request
                    // later fails.
                    adapter.clear();

                    // A new client is built on every click; endpoint paths resolve against this
                    // base address.
                    API retrofit = Services.getRetrofit(Services.getOkHttpClient().build(), "http://app.example/php/newphp/").create(API.class);
                    Call<List<Kumas_Maliyet_Model>> call = retrofit.kumasmaliyetcek(partiyolla,kullanicikodu);
                    // Retrofit on Android delivers these callbacks on the main thread, so they can
                    // update views directly.
                    call.enqueue(new Callback<List<Kumas_Maliyet_Model>>() {




                        @Override
                        public void onResponse(Call<List<Kumas_Maliyet_Model>> call, Response<List<Kumas_Maliyet_Model>> response) {

                            // body() is null for a non-2xx response, so a server error ends up in
                            // the first branch with a retry message.
                            List<Kumas_Maliyet_Model> models = response.body();
                            if (models == null) {
                                durum.setVisibility(View.VISIBLE);
                                durum.setText("Hata Oluştu Lütfen Tekrar Deneyiniz");
                            }
                            else if (models.size()==0){
                                durum.setVisibility(View.VISIBLE);
                                durum.setText("Gösterilecek Veri Bulunamadı Parti Numarasını Kontrol Edip Tekrar Sorgulayınız");
                            }
                            else {
                                // The status view is hidden on every pass; three records mean
                                // three full adapter refreshes.
                                for (int i=0;i<models.size();i++){
                                    durum.setVisibility(View.GONE);
                                    adapter.addItem(models.get(i));


                                }
                            }




                        }


                        @Override
                        public void onFailure(Call<List<Kumas_Maliyet_Model>> call, Throwable t) {
                            durum.setVisibility(View.VISIBLE);
                            durum.setText("Hata Oluştu Lütfen Tekrar Deneyiniz");
                            Log.v("hataaata",t.toString());
                        }

                    });

                    // Runs right after enqueue and before any response, so the list is still empty
                    // here; later addItem calls fill the adapter that is already attached.
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }



            }
        });
        return rootView;
    }
}
