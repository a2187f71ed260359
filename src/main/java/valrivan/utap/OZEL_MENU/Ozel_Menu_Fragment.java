/*
 * Shows the current user's special-menu grid and opens a screen when an entry is tapped.
 * onCreateView reads the user code from the local user database, builds the two-column grid and
 * adapter, then starts two requests. vericek loads menu entries into the adapter, and
 * kullanicigetir fetches the user's department for the click handler. Taps dispatch on the entry's
 * page key, and for several keys a count of "0" shows a toast instead of opening a screen. The
 * view, adapter, user code and source name are static, so vericek can run without an instance, but
 * only after onCreateView has set them.
 */
package valrivan.utap.OZEL_MENU;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import valrivan.utap.APIModels.Kullanici;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.RecyclerClick_Listener;
import valrivan.utap.Fonksiyon.RecyclerTouchListener;
import valrivan.utap.OZEL_MENU.Demirbas_Islemleri.Demirbas_Sorgulama;
import valrivan.utap.OZEL_MENU.KALIBRASYON.Kalibrasyon_Kayit_Fragment;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Kapanacak_Isler_Fragment;
import valrivan.utap.OZEL_MENU.MKE_BAKIM.MKE_Bakim_Detay;
import valrivan.utap.OZEL_MENU.MKE_FAALIYET.Yeni_Faaliyet_Yaz;
import valrivan.utap.OZEL_MENU.ETKINLIK_RESIM.Etkinlik_Resim_Anasayfa;
import valrivan.utap.OZEL_MENU.KB_Boyama_Programi.Boyama_Programi_Fragment;
import valrivan.utap.OZEL_MENU.QR_KOD.QR_DETAY;
import valrivan.utap.OZEL_MENU.Resim_Gonderme.Resim_Gonder_Fragment;
import valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi.Saha_Kontrol_Listesi_Fragment;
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

public class Ozel_Menu_Fragment extends Fragment {

    /**
     * Static so the static vericek can reach the view, refresh layout and adapter. Each
     * onCreateView replaces them.
     */
    private static RecyclerView recyclerView;
    static SwipeRefreshLayout refleshlayout;

    private static Ozel_Menu_Adapter adapter;
    private List<Ozel_Menu_Model> mainmodels;

    /**
     * Public static; set to the tapped entry's source name on every click, before any branch runs.
     */
    public static String kaynak;

    /**
     * Static so that vericek, which is static, can send it.
     */
    static String kullanicikod;

    int id = 1;

    /**
     * Null until kullanicigetir's response arrives. It is passed as the kaynakadi extra when an
     * empty Arıza entry opens the new-activity screen.
     */
    String gelenbolum;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.ozel_menu,container,false);

        Kullanicilar_Database kullanicilar_database = new  Kullanicilar_Database(getActivity());
        // Looks up the local user row with id 1 and keeps its kullanici_kodu as the code sent by
        // both server requests.
        HashMap<String, String> kullanicibilgi = kullanicilar_database.kullanici_detay(id);
        kullanicikod = kullanicibilgi.get("kullanici_kodu").toString();
        Log.v("kullNİ", kullanicikod);



        recyclerView=(RecyclerView)view.findViewById(R.id.ozelmenurec);
        refleshlayout=(SwipeRefreshLayout)view.findViewById(R.id.ozel_menu_swipe);
        // Two columns: entries fill left then right, row by row, so four entries make two rows.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(view.getContext(), 2);

        mLayoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(mLayoutManager);

        mainmodels = new ArrayList<>();

        recyclerView.setHasFixedSize(true);
        recyclerView.smoothScrollToPosition(0);
        // The adapter wraps mainmodels itself, so the entries vericek adds are the same ones the
        // click handler reads by position.
        adapter = new Ozel_Menu_Adapter(mainmodels, view.getContext().getApplicationContext());
        // Runs before the touch listener is added. Items arrive asynchronously, so the list stays
        // empty until the response comes back.
        vericek();

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                recyclerView, new RecyclerClick_Listener() {
            @Override
            public void onClick(View view, int position) {
                // Position indexes mainmodels, which matches grid order because the adapter
                // displays that same list.
                kaynak = mainmodels.get(position).getKAYNAK_ADI();
                String android_SAYFA = mainmodels.get(position).getANDROID_SAYFA();
                String adet =  mainmodels.get(position).getADET();


                // Dispatch is on the exact page-key string sent by the server. A key matching none
                // of the branches does nothing on tap.
                if (android_SAYFA.equals("Kapanacak_Isler_Fragment")) {
                    Log.e("KAYNAK", kaynak);
                    // ADET is compared as text, so only the exact string "0" takes this branch;
                    // "00" would open the screen.
                    if (adet.equals("0")) {
                        // An empty Arıza source opens the new-activity screen instead of showing a
                        // toast. It passes the user's department rather than the source name.
                        if (kaynak.equals("Arıza")) {
                            Intent intent = new Intent(getActivity(), Yeni_Faaliyet_Yaz.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("kaynakadi",gelenbolum);
                            getActivity().startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), kaynak +" "+ "Bulunmamaktadır.", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // A non-zero count opens the list of items to close and passes the source
                        // name as kaynakadi.
                        Intent intent = new Intent(getActivity(), Kapanacak_Isler_Fragment.class);
                        intent.putExtra("kaynakadi", kaynak);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }

                else if (android_SAYFA.equals("Kalibrasyon_Kayit_Fragment")) {
                    if (adet.equals("0")) {
                        Toast.makeText(getActivity(), kaynak +" "+ "Bulunmamaktadır.", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(getActivity(), Kalibrasyon_Kayit_Fragment.class);
                        intent.putExtra("kaynakadi", kaynak);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
                else if (android_SAYFA.equals("Resim_Gonderme_Fragment")) {
                    Intent intent = new Intent(getActivity(), Resim_Gonder_Fragment.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
                else if (android_SAYFA.equals("MKE_Bakım_Fragment")) {

                    if (adet.equals("0")) {
                        Toast.makeText(getActivity(), kaynak +" "+ "Bulunmamaktadır.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Unlike the Kapanacak and Kalibrasyon branches, no source name is passed
                        // here or for the field checklist.
                        Intent intent = new Intent(getActivity(), MKE_Bakim_Detay.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                }


                else if (android_SAYFA.equals("Saha_Kontrol_Fragment")) {

                    if (adet.equals("0")) {
                        Toast.makeText(getActivity(), kaynak +" "+ "Bulunmamaktadır.", Toast.LENGTH_SHORT).show();
                    } else {
                          Log.v("tıkladı","ozelmenu");
                        Intent intent = new Intent(getActivity(), Saha_Kontrol_Listesi_Fragment.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                }
                else if (android_SAYFA.equals("Demirbas_Fragment")) {
                    Intent intent = new Intent(getActivity(), Demirbas_Sorgulama.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
                else if (android_SAYFA.equals("QR")) {
                    Intent intent = new Intent(getActivity(), QR_DETAY.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
                else if (android_SAYFA.equals("Etkinlik_Resim_Anasayfa")) {
                    Intent intent = new Intent(getActivity(), Etkinlik_Resim_Anasayfa.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                else if (android_SAYFA.equals("Boyama_Programi_Fragment")) {
                    Intent intent = new Intent(getActivity(), Boyama_Programi_Fragment.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        // Registers the pull-to-refresh handler and starts the department request, both after
        // kullanicikod has been set.
        reflesh();
        kullanicigetir();

 return view;
    }
    /**
     * Only installs the listener; nothing is fetched until the user pulls down.
     */
    public void reflesh(){
        refleshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing here and again at the start of vericek has the same effect as clearing
                // once: the grid empties before the reload.
                adapter.clear();
                vericek();
            }
        });
    }
    /**
     * Clears the grid, queues an asynchronous request for the user's menu entries and attaches the
     * adapter. Because enqueue returns at once, the last two lines run before any entry arrives.
     * Entries are added later, as onResponse fires on the main thread.
     */
    public static void vericek() {
     adapter.clear();
        final OkHttpClient.Builder httpClient = Services.getOkHttpClient();
        // A new Retrofit client and API proxy are built on every call. kullanicigetir builds its
        // own the same way against the same base address.
        Retrofit retrofit = Services.getRetrofit(httpClient.build(), "http://mobil-api.example/php/newphp/");
        API api = retrofit.create(API.class);

        Call<List<Ozel_Menu_Model>> call = api.ozel_menu(kullanicikod);

        call.enqueue(new Callback<List<Ozel_Menu_Model>>() {
            @Override
            public void onResponse(Call<List<Ozel_Menu_Model>> call, retrofit2.Response<List<Ozel_Menu_Model>> response) {
                List<Ozel_Menu_Model> databody = response.body();
                // A null body, as from an error status, leaves the grid empty with no message.
                if (databody == null) {
                    return;
                }

                // Each entry triggers a full redraw through addItem, so a reply of n entries
                // redraws n times.
                for (int i = 0; i < databody.size(); i++) {
                 adapter.addItem(databody.get(i));
                }
            }

            @Override
            public void onFailure(Call<List<Ozel_Menu_Model>> call, Throwable t) {
                // Network failures are only logged, and the grid stays empty.
                Log.v("dskdsksdk", t.toString());
            }
        });



        // Reattaches the same adapter instance on every call.
        recyclerView.setAdapter(adapter);
        // Stops the refresh spinner as soon as the request is queued, not when the entries arrive.
        refleshlayout.setRefreshing(false);
    }



    /**
     * Fetches the user record for kullanicikod and keeps the first record's department in
     * gelenbolum. Empty, null or failed replies leave it unchanged.
     */
    public void kullanicigetir(){
        final OkHttpClient.Builder httpClient = Services.getOkHttpClient();
        Retrofit retrofit = Services.getRetrofit(httpClient.build(), "http://mobil-api.example/php/newphp/");
        API api = retrofit.create(API.class);
        Call<List<Kullanici>> call = api.kullanicicek(kullanicikod);
        call.enqueue(new Callback<List<Kullanici>>() {
            @Override
            public void onResponse(Call<List<Kullanici>> call, Response<List<Kullanici>> response) {
                List<Kullanici> listele = response.body();
                if (listele == null || listele.isEmpty()) {
                    return;
                }
                // Runs exactly once and reads element 0, so only the first returned user is used.
                for (int i = 0; i < 1; i++) {
                    gelenbolum = listele.get(0).getBOLUM();
                }
            }
            @Override
            public void onFailure(Call<List<Kullanici>> call, Throwable t) {
            }
        });
    }






}
