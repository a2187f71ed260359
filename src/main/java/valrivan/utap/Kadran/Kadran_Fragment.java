/*
 * Shows two RecyclerView lists filled from two web requests keyed by a user code read from the
 * local database. A third request can hide either list's frame, depending on the user's record.
 * onCreateView wires the views, creates empty lists and adapters, then queues the requests, and
 * each response callback appends rows and updates a working-day label. Both list requests share
 * one progress bar and message, so whichever callback finishes first changes what they show.
 * Swiping down clears both adapters and repeats the two list requests, but not the third.
 */
package valrivan.utap.Kadran;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import valrivan.utap.APIModels.Kullanici;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Kadran_Fragment extends Fragment {
    SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView kb_kadran_rec;
    private KB_Kadran_Adapter kbadapter;
    private List<KB_Kadran_Model> kbmodels;

    private RecyclerView bb_kadran_rec;
    private BB_Kadran_Adapter bbadapter;
    private List<BB_Kadran_Model> bbmodels;
    /**
     * Local database row id; the user code read from this row is sent with every request.
     */
    int id=1;
    String kullanicikod,kbyetki,bbyetki;
    TextView kadranprogressmesaj,kbcalismagunu,bbcalismagunu;

    ProgressBar kadranprogress;
    FrameLayout kbframe,bbframe;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kadran_new_desing, container, false);
        Kullanicilar_Database db= new Kullanicilar_Database(getContext());
        // kullanicikod has to be set here, before kadranyetki and the two fetches, because each of
        // them puts it in its request.
        Map<String,String> kullanicidetay= db.kullanici_detay(id);
        kullanicikod=kullanicidetay.get("kullanici_kodu");

        kadranprogressmesaj=(TextView)view.findViewById(R.id.kadranprogresmesaj);
        kadranprogress=(ProgressBar)view.findViewById(R.id.kadranprogres);
        kadranprogressmesaj.setText("Üretim Kadranı Yükleniyor Lütfen Bekleyin...");
        kbcalismagunu=(TextView)view.findViewById(R.id.calismagunu);
        bbcalismagunu=(TextView)view.findViewById(R.id.bbcalismagunu);
        // The frames are looked up before kadranyetki runs, because its callback hides them.
        kbframe=(FrameLayout)view.findViewById(R.id.kbkadran_frame);
        bbframe=(FrameLayout)view.findViewById(R.id.bb_kadran_frame);
        kadranyetki();
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.kadran_swipe_reflesh);

        kb_kadran_rec=(RecyclerView)view.findViewById(R.id.kb_kadran_recyclerview);
        bb_kadran_rec=(RecyclerView)view.findViewById(R.id.bb_kadran_recyclerview);
        // Each RecyclerView gets its own layout manager, because one instance can't be attached to
        // two views.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(view.getContext());
        manager.scrollToPosition(0);

        RecyclerView.LayoutManager manager1 = new LinearLayoutManager(view.getContext());
        manager1.scrollToPosition(0);
        kb_kadran_rec.setLayoutManager(manager);
        bb_kadran_rec.setLayoutManager(manager1);

        kbmodels= new ArrayList<>();
        bbmodels= new ArrayList<>();

        // Tells RecyclerView that adapter changes don't change its own size, so it can skip
        // remeasuring itself when rows are added.
        kb_kadran_rec.setHasFixedSize(true);
        bb_kadran_rec.setHasFixedSize(true);


        kb_kadran_rec.smoothScrollToPosition(0);
        bb_kadran_rec.smoothScrollToPosition(0);

        // The adapters must exist before the fetches below, which attach them and add rows to them
        // from their callbacks.
        kbadapter=new KB_Kadran_Adapter(kbmodels, view.getContext().getApplicationContext());
        bbadapter=new BB_Kadran_Adapter(bbmodels, view.getContext().getApplicationContext());
        kb_kadran_getir();
        bb_kadran_getir();
        // The swipe listener is registered last, after swipeRefreshLayout and both adapters are
        // assigned, since the listener uses all three.
        reflesh();
        return view;
    }



    /**
     * Clears before refetching because addItem only appends; without the clears, a refresh would
     * add the new rows after the old ones.
     */
    public  void reflesh(){
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        kadranprogress.setVisibility(View.VISIBLE);
                        kadranprogressmesaj.setVisibility(View.VISIBLE);
                        kadranprogressmesaj.setText("Üretim Kadranı Yükleniyor Lütfen Bekleyin...");
                        kbadapter.clear();
                        bbadapter.clear();
                        kb_kadran_getir();
                        bb_kadran_getir();
                    }
                }
        );
    }






    public void kb_kadran_getir(){
        // Builds a new client, Retrofit instance and service on each call, then queues the
        // request. The method returns before any rows arrive.
        OkHttpClient client = Services.getOkHttpClient().build();
        Retrofit retrofit = Services.getRetrofit(client, "http://mobile-api.example/php/newphp/");
        API service =retrofit.create(API.class);
        Call<List<KB_Kadran_Model>> call = service.kadran(kullanicikod);
        call.enqueue(new Callback<List<KB_Kadran_Model>>() {
            @Override
            public void onResponse(Call<List<KB_Kadran_Model>> call, Response<List<KB_Kadran_Model>> response) {

                // body() is null when the response wasn't successful. In that case no rows are
                // added, but the progress views are still hidden below.
                List<KB_Kadran_Model> responsemodels = response.body();
                if (responsemodels != null){
                    for (int i = 0; i < responsemodels.size(); i++) {
                        kbadapter.addItem(responsemodels.get(i));
                        // The label ends as row 1's CALISMA_GUNU. With 3 rows it is set to "0",
                        // then twice to row 1's value; with 1 row it stays "0"; with none it is
                        // left untouched.
                        if(i==0){
                            kbcalismagunu.setText("0");
                        }else {
                        kbcalismagunu.setText(responsemodels.get(1).getCALISMA_GUNU());
                        }
                    }

                }



                // Either list's success hides the shared indicator, even if the other list is
                // still loading.
                kadranprogress.setVisibility(View.GONE);
                kadranprogressmesaj.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<List<KB_Kadran_Model>> call, Throwable t) {
                // Only the bar is hidden; the message view stays visible and gets one of three
                // texts.
                kadranprogress.setVisibility(View.GONE);
                String hata=t.toString();
                // Compares the exception's full toString text exactly, so any other wording,
                // including another host name, gets the generic message.
                if (hata.equals("java.net.SocketTimeoutException: timeout")) {
                    kadranprogressmesaj.setText("İnternet Bağlantınız Yavaş Lütfen Daha Sonra Tekrar Deneyiniz");
                }else if (hata.equals("java.net.UnknownHostException: Unable to resolve host \"www.mobile-api.example\": No address associated with hostname")) {
                    kadranprogressmesaj.setText("Lütfen İnternet Bağlantınızı Kontrol Ediniz");
                } else {
                    kadranprogressmesaj.setText("KADRAN Şuanda Alınamıyor Lütfen Daha Sonra Tekrar Deneyiniz");
                }

            }
        });
        // Runs right after queueing, not in the callback. The adapter is attached while still
        // empty or cleared, and the refresh spinner is stopped here too.
        kb_kadran_rec.setAdapter(kbadapter);
        swipeRefreshLayout.setRefreshing(false);

    }




    /**
     * Same flow as kb_kadran_getir, using the BB service call, the BB label and bbadapter.
     */
    public void bb_kadran_getir(){
        OkHttpClient client = Services.getOkHttpClient().build();
        Retrofit retrofit = Services.getRetrofit(client, "http://mobile-api.example/php/newphp/");
        API service =retrofit.create(API.class);
        Call<List<BB_Kadran_Model>> call = service.bbkadran(kullanicikod);
        call.enqueue(new Callback<List<BB_Kadran_Model>>() {
            @Override
            public void onResponse(Call<List<BB_Kadran_Model>> call, Response<List<BB_Kadran_Model>> response) {

                List<BB_Kadran_Model> responsemodels = response.body();
                if (responsemodels != null){
                    for (int i = 0; i < responsemodels.size(); i++) {
                        bbadapter.addItem(responsemodels.get(i));

                        if(i==0){
                            bbcalismagunu.setText("0");
                        }else{
                        bbcalismagunu.setText(responsemodels.get(1).getCALISMA_GUNU());
                        }
                    }

                }



                kadranprogress.setVisibility(View.GONE);
                kadranprogressmesaj.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<List<BB_Kadran_Model>> call, Throwable t) {
                kadranprogress.setVisibility(View.GONE);
                String hata=t.toString();
                if (hata.equals("java.net.SocketTimeoutException: timeout")) {
                    kadranprogressmesaj.setText("İnternet Bağlantınız Yavaş Lütfen Daha Sonra Tekrar Deneyiniz");
                }else if (hata.equals("java.net.UnknownHostException: Unable to resolve host \"www.mobile-api.example\": No address associated with hostname")) {
                    kadranprogressmesaj.setText("Lütfen İnternet Bağlantınızı Kontrol Ediniz");
                } else {
                    kadranprogressmesaj.setText("KADRAN Şuanda Alınamıyor Lütfen Daha Sonra Tekrar Deneyiniz");
                }

            }
        });
        bb_kadran_rec.setAdapter(bbadapter);
        swipeRefreshLayout.setRefreshing(false);

    }
    /**
     * Fetches the user's record and hides a list's frame only when its flag is exactly "Hayır";
     * any other value leaves it shown. A null or empty body, or a failed request, changes nothing,
     * so both frames stay visible.
     */
    public  void  kadranyetki(){
        OkHttpClient client = Services.getOkHttpClient().build();
        Retrofit retrofit = Services.getRetrofit(client, "http://mobile-api.example/php/newphp/");
        API service =retrofit.create(API.class);
        Call<List<Kullanici>> call = service.kullanicigetir(kullanicikod);
        call.enqueue(new Callback<List<Kullanici>>() {
            @Override
            public void onResponse(Call<List<Kullanici>> call, Response<List<Kullanici>> response) {
                List<Kullanici>responsemodel=response.body();
                if(responsemodel==null || responsemodel.isEmpty()){
                    return;
                }
                // Only the first record in the response is used; any others are ignored.
                kbyetki=responsemodel.get(0).getKB_KADRAN();
                bbyetki=responsemodel.get(0).getBB_KADRAN();
                if(kbyetki.equals("Hayır")){
                    kbframe.setVisibility(View.GONE);
                }
                if(bbyetki.equals("Hayır")){
                    bbframe.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<Kullanici>> call, Throwable t) {

            }
        });
    }
}
