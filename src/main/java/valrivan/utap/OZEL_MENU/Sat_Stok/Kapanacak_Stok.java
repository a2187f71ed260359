/*
 * Records product consumption against a work record. The screen reads the machine, activity,
 * section and record id from the intent and loads the current user's code. It then fetches the
 * machine's defined parts, the section's products and the consumptions already saved for the
 * record. Picking a product triggers a stock lookup, whose quantity, unit and id later feed the
 * validation and the save request. A successful save clears the entry fields and reloads the
 * consumption list. All network results arrive on Retrofit callbacks and write into fields shared
 * across the activity.
 */
package valrivan.utap.OZEL_MENU.Sat_Stok;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.Fonksiyon.RecyclerClick_Listener;
import valrivan.utap.Fonksiyon.RecyclerTouchListener;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Sabit_Liste_Model;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.ServerResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Kapanacak_Stok extends Activity {

    RequestParams params = new RequestParams();
    /**
     * Holds the last product list received; both the section product load and each stock lookup
     * overwrite it.
     */
    List<Sat_Urun_Model> urun_model;
    /**
     * Part list from the machine lookup, kept so that the chosen part name can be mapped back to
     * its record id.
     */
    List<Sabit_Liste_Model> cihaz_model;
    /**
     * Names shown as auto-complete suggestions; each network response appends to these lists.
     */
    List<String> urun_list = new ArrayList<>();
    List<String> listcihaz = new ArrayList<>();

    TextView stok_miktari, stok_birim, kullaniciad, faaliyet_adi, makina_adi, parca_adi;
    Button sil, kaydet;
    EditText miktar_gir;

    AutoCompleteTextView urunadi_sec, parca_listesi;
    Spinner tanimliparca_sec;

    ProgressDialog progress;

    /**
     * Row key for the local user lookup in onCreate; only this row is read.
     */
    int id = 1;
    /**
     * Parsed entry amount and available stock, compared before saving.
     */
    int miktar_int, gelenstok_int;

    /**
     * The same list instance is handed to the adapter, so the adapter's add and clear change it
     * and click positions index into it directly.
     */
    private List<Sat_Urun_Model> mainModels;
    private RecyclerView eklenen_list;
    private Stok_List_Adapter mainAdapter;

    private ArrayAdapter<String> urunler_adapter, cihazadapter;

    /**
     * Shared between callbacks: gelenstok, gelenbirim and urunid come from the stock lookup,
     * secilenid from the part pick and kayitid from the intent, and all of them are sent on save.
     */
    String gelenbirim, urunler, urunid, kullanici_adi, kullanici_kodu,
            secilen_urun, miktar, gelenstok, kayitid, faaliyet, makina, cihazlar,
            kaynak_no, secilenid, bolum, secilen_parca, gelencihaz;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.kapanacak_isler_stok);

        // getExtras must be non-null and must carry kayitid, because equals is called on that
        // value.
        Bundle getit = getIntent().getExtras();
        makina = getit.getString("secilenmakina");
        faaliyet = getit.getString("faaliyet");
        bolum = getit.getString("gelentur");
        // The marker value "yok" goes to kaynak_no and leaves kayitid null; any other value
        // becomes the record id used for listing and saving.
        if (getit.getString("kayitid").equals("yok")) {
            kaynak_no = getit.getString("kayitid");
        } else {
            kayitid = getit.getString("kayitid");
            Log.v("kayitid", kayitid);
        }
        gelencihaz = getit.getString("secilencihaz");

        urunadi_sec = findViewById(R.id.urunadi_secim);

        stok_miktari = findViewById(R.id.stok_miktar);
        stok_birim = findViewById(R.id.stok_birim);
        kaydet = findViewById(R.id.kaydetbutton);
        sil = findViewById(R.id.sil);
        miktar_gir = findViewById(R.id.miktargir);
        eklenen_list = findViewById(R.id.eklenen_list);

        faaliyet_adi = findViewById(R.id.gelen_faaliyet);
        makina_adi = findViewById(R.id.gelen_makina);
        parca_adi = findViewById(R.id.parca_adi);
        parca_listesi = findViewById(R.id.tanimli_parca);

        // Vertical list of saved consumptions; the adapter is created here but attached to the
        // list in eklenengetir.
        RecyclerView.LayoutManager mainManager = new LinearLayoutManager(getApplicationContext());
        mainManager.scrollToPosition(0);
        eklenen_list.setLayoutManager(mainManager);
        mainModels = new ArrayList<Sat_Urun_Model>();
        eklenen_list.setHasFixedSize(true);
        eklenen_list.smoothScrollToPosition(0);
        mainAdapter = new Stok_List_Adapter(mainModels, getApplicationContext());

        Kullanicilar_Database kullanicilar_database = new Kullanicilar_Database(getApplicationContext());
        // kullanici_kodu must be set before the network loads below, because every request sends
        // it; the stored user name is decrypted with the master key only for display.
        HashMap<String, String> user = kullanicilar_database.kullanici_detay(id);
        kullanici_kodu = user.get("kullanici_kodu").toString();
        kullanici_adi = AesCipher.decrypt(MainActivity.masterkey, user.get("kullanici_adi")).toString();

        kullaniciad = findViewById(R.id.kullaniciad);
        kullaniciad.setText(kullanici_adi);


        parca_adi.setText(gelencihaz);
        faaliyet_adi.setText(faaliyet);
        makina_adi.setText(makina);

        // The stock fields stay hidden until a product is picked and stok_getir shows them.
        stok_birim.setVisibility(View.GONE);
        stok_miktari.setVisibility(View.GONE);

        progress = new ProgressDialog(Kapanacak_Stok.this);
        // Not cancelable, so the user waits until the save callback or a validation branch hides
        // it.
        progress.setCancelable(false);

        // Both loads run asynchronously, and their callbacks fill the auto-complete lists whenever
        // they arrive.
        tanimliparcagetir();
        urunleri_getir();

        // Shows the consumptions already recorded for kayitid.
        eklenengetir();

        buttonclick();


        // Tapping a saved row asks for confirmation; each button only shows a message and closes
        // the dialog.
        eklenen_list.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), eklenen_list, new RecyclerClick_Listener() {
            @Override
            public void onClick(View view, int position) {
                final String adi = mainModels.get(position).getADI();
                AlertDialog.Builder builder = new AlertDialog.Builder(Kapanacak_Stok.this);
                builder.setTitle("Tüketim Silme");
                builder.setMessage(adi + " ürünün tüketimini silmek istiyormusunuz");
                builder.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // alert dialog sil kısmı
                        Toast.makeText(Kapanacak_Stok.this, "Tüketim Silinmiştir.", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });

                builder.setNegativeButton("Hayır", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(Kapanacak_Stok.this, "Tüketim Silme İptal Edildi.", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                builder.show();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    /**
     * Loads the parts defined for the selected machine and wires the part field's tap and
     * selection handlers.
     */
    public void tanimliparcagetir(){
        OkHttpClient client = Services.getOkHttpClient().build();

        Retrofit adapter = Services.getRetrofit(client,"http://www.stock-app.example/php/");

        API api = adapter.create(API.class);

        // The request is keyed by user code and machine name.
        Call<List<Sabit_Liste_Model>> call = api.makinagetirnew(kullanici_kodu,makina);
        call.enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                cihaz_model  = response.body();
                // A missing body leaves the part list and suggestions unchanged.
                if (cihaz_model == null) {
                    return;
                }
                // Each part name is appended and the field's adapter is rebuilt over the growing
                // list; a threshold of 2 offers suggestions once two characters are typed.
                for (int cihaz = 0; cihaz<cihaz_model.size();cihaz++){
                    cihazlar = cihaz_model.get(cihaz).getCIHAZ_ADI();
                         listcihaz.add(cihazlar);

                        parca_listesi.setThreshold(2);
                        //at the adapter to the auto complete list
                    cihazadapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.list_black_text,
                            R.id.list_content, listcihaz);
                        parca_listesi.setAdapter(cihazadapter);

                }
            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {

            }
        });

        parca_listesi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cihazlar becomes non-null only after at least one part has arrived, so it serves
                // as the "parts loaded" check.
                if (makina != null) {
                    if (cihazlar != null) {
                        parca_listesi.showDropDown();
                    }else {
                        Toast.makeText(Kapanacak_Stok.this, "Makinanın Tanımlı Parçası Bulunmamaktadır.", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(Kapanacak_Stok.this, "Makina Seçilmediği için Tanımlı Parça Seçemezsiniz",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        parca_listesi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    secilen_parca = parca_listesi.getText().toString();
                    // Maps the picked name back to its record id. With duplicate names the last
                    // match wins; with no match, secilenid keeps its earlier value.
                    for (Sabit_Liste_Model cihaz : cihaz_model) {
                        if (cihaz.getCIHAZ_ADI().equals(secilen_parca)) {
                            secilenid = cihaz.getUTAP_KAYITID();
                        }
                    }
            }
        });



    }

    /**
     * Validates the entered amount before saving; every rejected case hides the progress dialog
     * shown at the start.
     */
    public void buttonclick(){
        kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress.setMessage("Ürün Tüketimi Kayıt Ediliyor \n  Lütfen Bekleyiniz");
                progress.show();
               miktar = miktar_gir.getText().toString();

               // Checks run in this order: empty text, exactly "0", no product stock yet, then
               // amount above stock. For example, amount 5 with stock 3 is rejected, and amount 3
               // with stock 3 is saved.
               if (miktar != null && !miktar.isEmpty()){
                   // miktar kontrolü gerekiyor.
                   if (miktar.equals("0")){
                       Toast.makeText(Kapanacak_Stok.this, "Tüketim Miktarı 0 Olamaz",
                               Toast.LENGTH_SHORT).show();
                       progress.hide();
                   }else if (gelenstok == null){
                       Toast.makeText(Kapanacak_Stok.this, "Ürün Seçiniz", Toast.LENGTH_SHORT).show();
                       progress.hide();
                   }else {
                       // parseInt expects whole-number text for both the amount and the stock.
                       miktar_int = Integer.parseInt(miktar);
                       gelenstok_int = Integer.parseInt(gelenstok);
                        if (miktar_int > gelenstok_int){
                            Toast.makeText(Kapanacak_Stok.this,
                                    "Tüketim Miktarı Stok Miktarından Fazla Olamaz",
                                    Toast.LENGTH_SHORT).show();
                            progress.hide();
                        }else {
                            veritabanina_kaydet();
                        }
                   }

               }else {
                   Toast.makeText(Kapanacak_Stok.this, "Tüketim Miktarı Boş Olamaz", Toast.LENGTH_SHORT).show();
                   progress.hide();
               }

            }
        });
    }

    /**
     * Loads the products of section bolum for the product field, then wires its tap and selection
     * handlers.
     */
    public void urunleri_getir(){

        OkHttpClient client = Services.getOkHttpClient().build();

        // ürünleri getiriyoruz
        Retrofit adapter = Services.getRetrofit(client,"http://stock-app.example/php/newphp/");

        API api = adapter.create(API.class);

        // An empty third argument means no name filter; stok_getir instead passes an empty section
        // and a product name.
        Call<List<Sat_Urun_Model>> call = api.sat_urun(kullanici_kodu,bolum,"");
        call.enqueue(new Callback<List<Sat_Urun_Model>>() {
            @Override
            public void onResponse(Call<List<Sat_Urun_Model>> call, Response<List<Sat_Urun_Model>> response) {
                urun_model  = response.body();
                if (urun_model == null) {
                    return;
                }
                for (int urun = 0; urun<urun_model.size();urun++){
                    urunler = urun_model.get(urun).getADI();
                    urun_list.add(urunler);

                    // Follows the same pattern as the part list: append the name, then rebuild the
                    // adapter over the whole list.
                    urunadi_sec.setThreshold(2);
                    //at the adapter to the auto complete list
                    urunler_adapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.list_black_text,
                            R.id.list_content, urun_list);

                    urunadi_sec.setAdapter(urunler_adapter);
                }
            }

            @Override
            public void onFailure(Call<List<Sat_Urun_Model>> call, Throwable t) {

            }
        });

        urunadi_sec.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //ürünlerin Listelenmesi
                urunadi_sec.showDropDown();


            }
        });

        // Selecting a suggestion starts a stock lookup for the exact chosen text.
        urunadi_sec.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                secilen_urun = urunadi_sec.getText().toString();
                 stok_getir(secilen_urun);
            }
        });

    }

    /**
     * Shows the stock fields and fetches the stock, unit and record number of the named product.
     */
    public void stok_getir(String urunadi){
        stok_miktari.setVisibility(View.VISIBLE);
        stok_birim.setVisibility(View.VISIBLE);

        OkHttpClient client = Services.getOkHttpClient().build();

        // ürünleri getiriyoruz
        Retrofit adapter = Services.getRetrofit(client,"http://stock-app.example/php/newphp/");

        API api = adapter.create(API.class);

        Call<List<Sat_Urun_Model>> call = api.sat_urun(kullanici_kodu,"",urunadi);
        call.enqueue(new Callback<List<Sat_Urun_Model>>() {
            @Override
            public void onResponse(Call<List<Sat_Urun_Model>> call, Response<List<Sat_Urun_Model>> response) {
                // Overwrites urun_model, the same field that the section product load fills.
                urun_model  = response.body();
                if (urun_model == null) {
                    return;
                }
                // If several rows match, each one overwrites the previous, so the last row's
                // values are displayed and saved.
                for (int urun = 0; urun<urun_model.size();urun++){

                    gelenstok = urun_model.get(urun).getSTOK_MIKTARI();
                    gelenbirim = urun_model.get(urun).getBIRINCI_BIRIM();
                  urunid = urun_model.get(urun).getKAYITNO();

                  stok_miktari.setText(gelenstok);
                  stok_birim.setText(gelenbirim);
                }
            }

            @Override
            public void onFailure(Call<List<Sat_Urun_Model>> call, Throwable t) {

            }
        });

    }

    /**
     * Sends the consumption, using its own Retrofit with a Gson converter instead of the Services
     * helper.
     */
    public void veritabanina_kaydet() {
        Retrofit adapter = new Retrofit
                .Builder()
                .baseUrl("http://stock-app.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        //Creating object for our interface
        API api = adapter.create(API.class);
        // kayitid is null when the intent carried "yok", and secilenid is null if no part was
        // picked.
        Call<ServerResponse> call = api.sat_urun_tuketim(kullanici_kodu,miktar,gelenbirim,
                urunid,kayitid,secilenid);

        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // Success needs a body whose message equals the fixed success text; anything else,
                // including a null body, takes the failure branch.
                if (response.body() != null && response.body().getMessage().equals("Başarılı")) {
                    Toast.makeText(Kapanacak_Stok.this, "Ürün Tüketimi Başarıyla Kayıt Edilmiştir.",
                            Toast.LENGTH_SHORT).show();
                        // Clearing the inputs first forces a new product pick for the next save;
                        // reloading the list then shows the new row.
                        temizlik();
                        progress.hide();
                        listview_reflesh();


                } else {
                    Toast.makeText(Kapanacak_Stok.this, "Ürün Tüketimi Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
                    progress.hide();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Toast.makeText(Kapanacak_Stok.this, "Ürün Tüketimi Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
                progress.hide();
                Log.v("stokhata == ",t.toString());


            }
        });
    }

    /**
     * Clearing before the reload keeps the server list from being appended to the rows already
     * shown.
     */
    public void listview_reflesh(){
         mainAdapter.clear();
        eklenengetir();
    }

    /**
     * Resets the text fields and the stock lookup values that veritabanina_kaydet sends.
     */
    public void temizlik(){
        miktar_gir.setText("");
        stok_miktari.setText("");
        stok_birim.setText("");
        urunadi_sec.setText("");
        gelenstok = null;
        gelenbirim = null;
        urunid = null;
    }

    /**
     * Fetches the consumptions saved under kayitid and appends each one to the adapter.
     */
    public void eklenengetir(){
        OkHttpClient client = Services.getOkHttpClient().build();

        // ürünleri getiriyoruz
        Retrofit adapter = Services.getRetrofit(client,"http://stock-app.example/php/newphp/");
        API api = adapter.create(API.class);

        Call<List<Sat_Urun_Model>> call = api.sat_tuketim(kullanici_kodu,kayitid);
        call.enqueue(new Callback<List<Sat_Urun_Model>>() {
            @Override
            public void onResponse(Call<List<Sat_Urun_Model>> call, Response<List<Sat_Urun_Model>> response) {
              List<Sat_Urun_Model>  sat_urun_model  = response.body();
              if (sat_urun_model == null) {
                  return;
              }
                Log.v("burada", "burada");

                for (int urun = 0; urun<sat_urun_model.size();urun++){
                    mainAdapter.addItem(sat_urun_model.get(urun));


                }
            }

            @Override
            public void onFailure(Call<List<Sat_Urun_Model>> call, Throwable t) {
                Log.v("stok getir hata",t.toString());
            }
        });
        // Runs right after enqueue, before any response; rows appear later as addItem notifies the
        // already attached adapter.
        eklenen_list.setAdapter(mainAdapter);

    }



}
