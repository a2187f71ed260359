/*
 * Shows the approval records the server returns for the locally stored user, and opens a detail
 * screen when a row is tapped. onCreateView finds the views, then calls vericek, reflesh and click
 * in that order. vericek reads the user code from the local database, replaces the list and
 * adapter, and starts an asynchronous request whose callback fills the adapter. reflesh makes a
 * swipe clear the adapter and run vericek again, and click reads the tapped row from
 * onaylar_model. The four static fields are shared by every instance of this fragment, so each new
 * view or reload replaces them for all of them.
 */
package valrivan.utap.Onaylamalar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import valrivan.utap.Database.Kullanicilar_Database;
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

public class Onaylar_Fragment extends Fragment {
    private static View view;
    private static RecyclerView recyclerView;
    protected  static List<Onaylamalar_Model> onaylar_model;
    protected  static  Onaylar_Adapter onaylar_adapter;
    SwipeRefreshLayout Onaylarsayfareflesh;
    String kullanici_kodu;
    Context context;

    TextView bos;
    ProgressBar onayprogres;
    /**
     * Row id passed to kullanici_detay, so the user details are read from record 1.
     */
    int id=1;

    final int MESAJ_BILDIRIM_ID=1;
    final int ONAY_BILDIRIM_ID=2;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.onaylar, container, false);
        Onaylarsayfareflesh = view.findViewById(R.id.onaylar_swipe_reflesh);
        recyclerView = view.findViewById(R.id.onayrec);
        bos = view.findViewById(R.id.bos);
        onayprogres = view.findViewById(R.id.onayprogres);
        // vericek has to run before any swipe can fire, because the refresh listener calls clear
        // on the adapter that vericek creates.
        vericek();
        reflesh();
        click();
        return view;
    }

    public  void reflesh(){
        Onaylarsayfareflesh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the adapter on screen before vericek swaps in a new empty one and fetches
                // again.
                onaylar_adapter.clear();
                vericek();
            }
        });
    }

    public void vericek(){
        Kullanicilar_Database kullanicilar_database = new Kullanicilar_Database(getActivity());
        HashMap<String,String> detay = kullanicilar_database.kullanici_detay(id);
        // If the stored details lack the kullanici_kodu key, get returns null and toString throws
        // a NullPointerException before any request is sent.
        kullanici_kodu = detay.get("kullanici_kodu").toString();
        bos.setVisibility(View.VISIBLE);
        // The loading text stays visible until a response or failure callback changes it.
        bos.setText("Onaylar Yükleniyor Lütfen Bekliyiniz");
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A fresh list and adapter on each call, so a reload does not keep rows from the earlier
        // load.
        onaylar_model = new ArrayList<>();
        onaylar_adapter = new Onaylar_Adapter(onaylar_model,view.getContext().getApplicationContext());
        OkHttpClient.Builder builder = Services.getOkHttpClient();
        Retrofit retrofit = Services.getRetrofit(builder.build(),"http://mobile-api.example/php/newphp/");

        API onaylar = retrofit.create(API.class);
        Call<List<Onaylamalar_Model>> call = onaylar.onaylar(kullanici_kodu);
        // enqueue returns at once and the callbacks run later on the main thread, after the
        // statements below have already stopped the swipe spinner and attached the still-empty
        // adapter.
        call.enqueue(new Callback<List<Onaylamalar_Model>>() {
            @Override
            public void onResponse(Call<List<Onaylamalar_Model>> call, Response<List<Onaylamalar_Model>> response) {
                List<Onaylamalar_Model> onaylar_Modelliste = response.body();
                // The no-approvals text is shown first and hidden inside the loop only when a
                // record arrives. An empty list leaves it visible, while three records hide it and
                // call addItem three times.
                bos.setVisibility(View.VISIBLE);
                bos.setText("Yeni Onayınız Bulunmamaktadır");
                // body is null for unsuccessful responses
                if(onaylar_Modelliste != null){
                    for(int i=0;i<onaylar_Modelliste.size();i++){
                        bos.setVisibility(View.GONE);
                        onaylar_adapter.addItem(onaylar_Modelliste.get(i));
                    }
                }
                Onaylarsayfareflesh.setRefreshing(false);
                onayprogres.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<Onaylamalar_Model>> call, Throwable t) {
                // On failure the empty-state view shows whatever text it last had, normally the
                // loading message set at the start of vericek. The swipe spinner was already
                // stopped right after enqueue.
                bos.setVisibility(View.VISIBLE);
                onayprogres.setVisibility(View.GONE);
            }
        });
        Onaylarsayfareflesh.setRefreshing(false);
        // Attached right after enqueue, so records that the callback adds later show through this
        // adapter.
        recyclerView.setAdapter(onaylar_adapter);
        onaylar_adapter.notifyDataSetChanged();
    }
    public void click(){
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerClick_Listener() {
            @Override
            public void onClick(View view, int position) {
                //Values are passing to activity
                String kayit_id         = onaylar_model.get(position).getKAYITID();
                String kaynak_konu      = onaylar_model.get(position).getKAYNAK_KONU();
                String onay_adı         = onaylar_model.get(position).getONAY_ADI();
                String kaynak_etiket    = onaylar_model.get(position).getKAYNAK_ETIKET();
                String kaynak_no        = onaylar_model.get(position).getKAYNAK_NO();
                String detay            = onaylar_model.get(position).getKAYNAK_DETAY();
                Intent intent = new Intent(getActivity(),Onaylar_Detay_Onay.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("kayit_id",kayit_id);
                intent.putExtra("kaynak_konu",kaynak_konu);
                intent.putExtra("onay_adı",onay_adı);
                intent.putExtra("kaynak_etiket",kaynak_etiket);
                intent.putExtra("kaynak_no",kaynak_no);
                intent.putExtra("detay",detay);
                // The position is sent as a String extra, so the detail screen has to read it as a
                // String.
                intent.putExtra("pozisyon", String.valueOf(position));
               startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }


}
