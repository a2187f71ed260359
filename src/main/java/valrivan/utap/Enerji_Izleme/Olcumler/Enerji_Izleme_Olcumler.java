/*
 * Loads energy measurement rows for the logged-in user from a remote API and shows them in a
 * two-column grid, with a full-width header before each run of rows that share a group name. The
 * user code is read once from the local database in onCreate and sent with every request. The item
 * list is handed to GridListAdapter, which appends to it and clears it. A swipe-to-refresh gesture
 * empties the adapter and repeats the same request.
 */
package valrivan.utap.Enerji_Izleme.Olcumler;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Enerji_Izleme.Olcumler.adapter.GridListAdapter;
import valrivan.utap.Enerji_Izleme.Olcumler.model.GridItem;
import valrivan.utap.Enerji_Izleme.Olcumler.model.HeaderItem;
import valrivan.utap.Enerji_Izleme.Olcumler.model.Item;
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

public class Enerji_Izleme_Olcumler extends Activity {
    private RecyclerView mRecyclerView;

    private GridListAdapter mAdapter;

    /**
     * The adapter receives this same list object, so its addItem and clear calls change this
     * field's contents.
     */
    private List<Item> mItemList = new ArrayList<>();

    /**
     * Grid items take one of these columns, and headers take all of them, which gives two readings
     * per row.
     */
    private static final int DEFAULT_SPAN_COUNT = 2;

    List<GridItem> detay_model;

    SwipeRefreshLayout enerji_reflesh;

    ProgressBar enerji_progres;
    TextView enerji_progres_mesaj;
    TextView tarih;
    String kullanicikodu;
    /**
     * Sent as the first argument of every enerji_izleme_detay request, together with the user
     * code.
     */
    protected String kaynak = "OLCUM";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enerji_izleme_olcumler);

        enerji_reflesh=findViewById(R.id.enerji_swipe_reflesh);
        enerji_progres=findViewById(R.id.enerji_progress);
        enerji_progres_mesaj=findViewById(R.id.enerji_progres_mesaj);
        tarih=findViewById(R.id.tarih);

        enerji_progres_mesaj.setText("Enerji İzleme Verileri Yükleniyor Lütfen Bekleyin...");


        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewList);
        mRecyclerView.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        mRecyclerView.setHasFixedSize(true);



        GridLayoutManager gridLayoutManager
                = new GridLayoutManager(getApplicationContext(), DEFAULT_SPAN_COUNT);

//         Kullanıcı kodunu database den çekiyoruz
        Kullanicilar_Database kullanicilar_database=new Kullanicilar_Database(getApplication());
        HashMap<String,String> map;
        // Reads the user row with id 1; if the map has no "kullanici_kodu" key, the request is
        // sent with a null code.
        map=kullanicilar_database.kullanici_detay(1);
        kullanicikodu= map.get("kullanici_kodu");

        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The adapter installs its span lookup on this layout manager, so the manager must already
        // exist when the adapter is built.
        mAdapter = new GridListAdapter(mItemList, gridLayoutManager, DEFAULT_SPAN_COUNT);
        mRecyclerView.setAdapter(mAdapter);

        vericek();

        reflesh();
    }
    public void reflesh(){
        enerji_reflesh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                enerji_progres.setVisibility(View.VISIBLE);
                enerji_progres_mesaj.setVisibility(View.VISIBLE);
                enerji_progres_mesaj.setText("Enerji İzleme Verileri Yükleniyor Lütfen Bekleyin...");
                // The adapter only appends, so without this clear a refresh would show every row
                // twice.
                mAdapter.clear();

                vericek();
            }
        });

    }

    private void vericek() {

        OkHttpClient.Builder client= Services.getOkHttpClient();
        final Retrofit retrofit= Services.getRetrofit(client.build(), "http://app-host.example/php/newphp/");
        final API api=retrofit.create(API.class);


        Call<List<GridItem>> call = api.enerji_izleme_detay(kaynak,kullanicikodu);
        call.enqueue(new Callback<List<GridItem>>() {
            @Override
            public void onResponse(Call<List<GridItem>> call, Response<List<GridItem>> response) {

                // Retrofit gives a null body for a non-successful HTTP response, and that case
                // shows the error message while leaving the progress bar visible.
                detay_model=response.body();
                if (detay_model == null) {
                    enerji_progres_mesaj.setText("Enerji İzleme Şuanda Alınamıyor Lütfen Daha Sonra Tekrar Deneyiniz");
                    return;
                }

                // A header is added whenever a row's group name differs from the one before it.
                // Rows in groups A, A, B give the items header A, A1, A2, header B, B1, so the
                // server must return each group's rows together.
                String son_grup="";

                for (int i=0;i<response.body().size();i++){

                    if (!son_grup.equals(detay_model.get(i).getGRUP_ADI())){
                        mAdapter.addItem(new HeaderItem(detay_model.get(i).getGRUP_ADI()));
                        son_grup=detay_model.get(i).getGRUP_ADI();

                        Log.v("aaaa",son_grup);

                    }

                    // The date shown always comes from the first row, whichever row the loop is
                    // on.
                    tarih.setText("Son Güncelleme Tarihi : "+detay_model.get(0).getSON_KAYIT_TARIHI());

                    // The value and its unit are joined into one string, for example "230" and "V"
                    // become "230 V"; the adapter shows this text through getPosition.
                    mAdapter.addItem(new GridItem(detay_model.get(i).getVERI_ADI(), detay_model.get(i).getVERI1()+" "+detay_model.get(i).getBIRIM(),
                            detay_model.get(i).getALARM(),detay_model.get(i).getVERI2(),detay_model.get(i).getKAYITID(),detay_model.get(i).getDETAY(),detay_model.get(i).getGRUP_ADI()));

                    // Hidden inside the loop, so an empty list keeps the loading indicator and
                    // message on screen.
                    enerji_progres.setVisibility(View.GONE);
                    enerji_progres_mesaj.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<List<GridItem>> call, Throwable t) {

                // The message is chosen by an exact match on the exception's toString text, and
                // any other failure gets the generic message.
                String hata=t.toString();
                if(hata.equals("java.net.SocketTimeoutException: timeout")){

                    enerji_progres_mesaj.setText("İnternet Bağlantınız Yavaş Lütfen Daha Sonra Tekrar Deneyiniz");
                }else if (hata.equals("java.net.UnknownHostException: Unable to resolve host " +
                        "\"www.app-host.example\": No address associated with hostname")){//internet yoksa


                    enerji_progres_mesaj.setText("Lütfen İnternet Bağlantınızı Kontrol Ediniz");

                }else {
                    enerji_progres_mesaj.setText("Enerji İzleme Şuanda Alınamıyor Lütfen Daha Sonra Tekrar Deneyiniz");

                }

            }
        });

        // This runs as soon as enqueue returns, before the response arrives, so only the progress
        // bar and message show that loading is still going on.
        enerji_reflesh.setRefreshing(false);
    }
}
