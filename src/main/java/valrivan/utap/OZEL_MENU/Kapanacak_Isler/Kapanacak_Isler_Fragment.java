/*
 * Lists a user's records from the server for the source named in the launching intent's
 * "kaynakadi" extra. onCreate loads local user 1, decrypts its name with the shared master key,
 * and builds the RecyclerView and both adapters. It then either loads open items through
 * yapilmayanlar or, for the "Arıza" source, shows the new-activity button and the half-width
 * detail panel instead. The spinner listener attached in onResume switches the list between open
 * items and finished activities. The turu value taken from the first open-item response is later
 * reused by the finished-activities query and by the new-activity button.
 */
package valrivan.utap.OZEL_MENU.Kapanacak_Isler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.OZEL_MENU.MKE_FAALIYET.Faaliyet_Goster_Adapter;
import valrivan.utap.OZEL_MENU.MKE_FAALIYET.Yeni_Faaliyet_Yaz;
import valrivan.utap.OZEL_MENU.Ozel_Menu_Fragment;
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

public class Kapanacak_Isler_Fragment extends FragmentActivity {
    /**
     * Holds the most recently created instance so that the static kapat can finish it from other
     * classes.
     */
    public static Activity self;
    private List<Kapanacak_Isler_Model> model;
    private Kapanacak_Isler_Adapter adapter;
    TextView hata;
    RecyclerView recyclerView;
    TextView kullaniciad,menuad;
    int en,ikiyebol;
    Spinner yapildi_durum;
    /**
     * Only "Bitenler" takes the finished-activities branch of the spinner listener; any other
     * entry reloads the open-item list.
     */
    private String[] durum ={"Sürenler","Bitenler"};
    private ArrayAdapter<String> durumadapter;
    String secilendurum ="Yapılmayanlar";
    /**
     * turu stays null until a yapilmayanlar response with at least one record arrives, so an
     * earlier finished query or new-activity intent carries null.
     */
    String kullanici_kodu, kullanici_adi,kaynakisim,turu;
    FloatingActionButton yeni_faaliyet;
    RelativeLayout yapim_detay,kullanici_layout,sayfa_layout;
    private Faaliyet_Goster_Adapter bitmis_adapter;
    /**
     * Row id of the local user whose code and name this screen uses.
     */
    int id=1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kapanacak_isler);
        self=this;
        Kullanicilar_Database kullanicilar_database = new Kullanicilar_Database(getApplicationContext());
        // The name column is stored encrypted and is decrypted with MainActivity.masterkey; the
        // user code is used as stored.
        HashMap<String,String>map=kullanicilar_database.kullanici_detay(id);
        kullanici_kodu= map.get("kullanici_kodu").toString();
        kullanici_adi = AesCipher.decrypt(MainActivity.masterkey,map.get("kullanici_adi")).toString();
        kullaniciad = (TextView) findViewById(R.id.kullaniciad);
        yapildi_durum = (Spinner) findViewById(R.id.yapilma_spiner);
        kullaniciad.setText(kullanici_adi);
        recyclerView = (RecyclerView) findViewById(R.id.per_rec);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(layoutManager);
        model = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.smoothScrollToPosition(0);
        adapter = new Kapanacak_Isler_Adapter(model,getApplicationContext());
        // The finished-activities adapter keeps its own list, separate from model, so clearing one
        // leaves the other's rows intact.
        bitmis_adapter = new Faaliyet_Goster_Adapter(new ArrayList<>(),getApplicationContext());
        hata =(TextView) findViewById(R.id.hata);
        menuad=(TextView)findViewById(R.id.menu_ad);
        yeni_faaliyet = (FloatingActionButton)findViewById(R.id.yeni_faaliyet_button);
        yapim_detay = (RelativeLayout)findViewById(R.id.yapim_detay_relat);
        kullanici_layout = (RelativeLayout) findViewById(R.id.kullanici_layout);
        sayfa_layout = (RelativeLayout)findViewById(R.id.sayfa_layout);


        yeni_faaliyet.setVisibility(View.GONE);
        en = getDeviceWidth();
        // The detail panel gets half the screen width in pixels, for example 1080 / 2 = 540.
        ikiyebol = en/2;
        yapim_detay = (RelativeLayout)findViewById(R.id.yapim_detay_relat);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) yapim_detay.getLayoutParams();
        layoutParams.width = ikiyebol;
        yapim_detay.setLayoutParams(layoutParams);
        yapim_detay.setVisibility(View.GONE);
        // The intent must carry a "kaynakadi" string, because equals is called on it below.
        Bundle bundle = getIntent().getExtras();
        kaynakisim = bundle.getString("kaynakadi");
        // For "Arıza" no open-item request is made here; the list is filled only through the
        // spinner listener.
        if(kaynakisim.equals("Arıza")){
            yeni_faaliyet.setVisibility(View.VISIBLE);
            yapim_detay.setVisibility(View.VISIBLE);
        }
        else
        {
            yapilmayanlar();

        }
        menuad.setText(kaynakisim+" Listesi");
        // Only wires the click handler; the button stays hidden unless the source is "Arıza".
        yenifaaliyet();




        durumadapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,durum);
        durumadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yapildi_durum.setAdapter(durumadapter);



    }

    @Override
    public void onResume(){
        // Attaches the listener on every resume, replacing the previous one; each selection starts
        // a new network request.
        durum_spiner();
        super.onResume();
    }


    public void durum_spiner(){
        yapildi_durum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears the finished rows, then reloads open items, which also puts the
                // open-items adapter back on the RecyclerView.
                if (yapildi_durum.getSelectedItem().toString() != "Bitenler"){
                    bitmis_adapter.clear();
                    yapilmayanlar();
                }
                else
                {
                    // Empties the open-item rows before the finished list replaces them on screen.
                    adapter.clear();
                    Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(),"http://appserver.example/php/newphp/");
                    API service = retrofit.create(API.class);
                    // Asks for finished activities of source "Arıza" for this user, filtered by
                    // the turu found by the last open-item load.
                    Call<List<Kapanacak_Isler_Model>> call = service.faaliyet_goster(kullanici_kodu,"Arıza",turu);
                    call.enqueue(new Callback<List<Kapanacak_Isler_Model>>() {
                        @Override
                        public void onResponse(Call<List<Kapanacak_Isler_Model>> call, Response<List<Kapanacak_Isler_Model>> response) {
                            List<Kapanacak_Isler_Model> mykapisler = response.body();
                            // A null body leaves the finished list empty and shows no message.
                            if (mykapisler == null) {
                                return;
                            }
                            for (int i=0; i<mykapisler.size(); i++ ){
                                bitmis_adapter.addItem(mykapisler.get(i));

                            }

                        }

                        @Override
                        public void onFailure(Call<List<Kapanacak_Isler_Model>> call, Throwable t) {
                            String hatas = t.toString();
                            hata.setVisibility(View.VISIBLE);

                            // Failures are matched by their exact toString text; any other failure
                            // shows hata with whatever text it already had.
                            if (hatas.equals("java.net.SocketTimeoutException: timeout")){
                                hata.setText("Bağlantı Sağlanamadı Lütfen Daha Sonra Deneyiniz");
                            }
                            else if(hatas.equals("java.net.UnknownHostException: Unable to resolve host \"www.appserver.example\": No address associated with hostname")){
                                hata.setText("Lütfen İnternet Bağlantınızı Kontrol Ediniz");
                            }
                            else if(hatas.equals("java.io.EOFException: End of input at line 1 column 1")) {}
                        }
                    });


                    // The adapter is set before the response arrives, and rows appear as addItem
                    // runs in the callback.
                    recyclerView.setAdapter(bitmis_adapter);


                }


            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    public void yenifaaliyet (){
        yeni_faaliyet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new-activity screen receives turu, not kaynakisim, as its "kaynakadi".
                Intent i = new Intent(getApplicationContext(), Yeni_Faaliyet_Yaz.class);
                // NEW_TASK is required because the activity is started from the application
                // context rather than this activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("kaynakadi",turu);
                getApplication().startActivity(i);
            }
        });


    }

    /**
     * Finishes whichever instance self last pointed to; it depends on onCreate having run at least
     * once.
     */
    protected static  void kapat(){
        self.finish();
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), Ozel_Menu_Fragment.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("kaynakadi","Arıza");
        // Calls Ozel_Menu_Fragment's static vericek before the default back handling finishes this
        // activity.
        Ozel_Menu_Fragment.vericek();
        super.onBackPressed();
    }
    public void yapilmayanlar()
    {
        // Empties the list first so rows from an earlier load vanish while the new request runs.
        adapter.clear();

        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(),"http://appserver.example/php/newphp/");
        API service = retrofit.create(API.class);
        // Requests open items by user code and source name.
        Call<List<Kapanacak_Isler_Model>> call = service.kapanacakisler(kullanici_kodu, kaynakisim);

        call.enqueue(new Callback<List<Kapanacak_Isler_Model>>() {
            @Override
            public void onResponse(Call<List<Kapanacak_Isler_Model>> call, Response<List<Kapanacak_Isler_Model>> response) {
                List<Kapanacak_Isler_Model> mykapisler = response.body();
                if (mykapisler == null) {
                    return;
                }
                // An empty result shows "<source> Bulunmamaktadır", for example "Arıza
                // Bulunmamaktadır".
                if(mykapisler.size()==0)
                {
                    hata.setVisibility(View.VISIBLE);
                    hata.setText(kaynakisim+" Bulunmamaktadır");
                }
                else {
                    // turu comes from the first record only; later records are assumed to share
                    // it.
                    turu = mykapisler.get(0).getTURU();

                }

                for (int i = 0; i < mykapisler.size(); i++) {
                    adapter.addItem(mykapisler.get(i));
                }


            }

            @Override
            public void onFailure(Call<List<Kapanacak_Isler_Model>> call, Throwable t) {
                String hatas = t.toString();
                // Logs the raw error text before it is mapped to a user message.
                Log.v("Gelen HAta ",hatas);
                hata.setVisibility(View.VISIBLE);
                if (hatas.equals("java.net.SocketTimeoutException: timeout")) {
                    hata.setText("Bağlantı Sağlanamadı Lütfen Daha Sonra Deneyiniz");
                } else if (hatas.equals("java.net.UnknownHostException: Unable to resolve host \"www.appserver.example\": No address associated with hostname")) {
                    hata.setText("Lütfen İnternet Bağlantınızı Kontrol Ediniz");
                } else if (hatas.equals("java.io.EOFException: End of input at line 1 column 1")) { }

            }
        });


        recyclerView.setAdapter(adapter);
    }
    /**
     * Returns the default display's width in pixels.
     */
    public int getDeviceWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        return width;
    }
}
