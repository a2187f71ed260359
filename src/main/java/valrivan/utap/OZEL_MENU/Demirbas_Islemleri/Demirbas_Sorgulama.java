/*
 * Lets a user find fixed assets in three ways: by the work list for a chosen label state, by name,
 * section and brand filters, or by scanning a QR code. Results show in a two-column grid. onCreate
 * loads the user, the work list and the brand and section choices. Every server query goes through
 * the same demirbasgetir endpoint, with blank strings for unused criteria, and its answer goes
 * into one shared adapter. Scanning an asset code skips the grid and opens the revision screen
 * directly. The adapter, grid, user code and context are static, so the static listeverigetir and
 * popupMessage work only after onCreate has set them.
 */
package valrivan.utap.OZEL_MENU.Demirbas_Islemleri;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.OZEL_MENU.QR_KOD.Captur;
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

public class Demirbas_Sorgulama extends FragmentActivity {
    /**
     * Raw scan text, kept until the next scan.
     */
    static String barkodverisi;
    /**
     * Read from the local user record in onCreate and sent as the last argument of every
     * demirbasgetir call.
     */
    static String kullanicikodu;
    String secilenserino;
    String secilenadi;
    EditText adi;
    String barkodtur, barkodid, barkodad;
    Button listele_button;
    EditText serino;
    AutoCompleteTextView marka;
    Spinner bolum;
    String secilenmarka, secilenbolum;
    static private Demirbas_Sorgu_Adapter mainAdapter;
    private static RecyclerView listView;
    private static Context context;
    /**
     * Label states offered by the state spinner; the first one is also the state used by the
     * initial list load.
     */
    private String durum[] = {"Kontrol Edilecek", "Etiketlenecek"};
    TextView kullaniciad;
    Spinner etiketdurum;
    /**
     * Starts as the list the adapter holds. The brand and section callbacks later point this field
     * at their own response lists, which leaves the adapter's list untouched.
     */
    List<Demirbas_Model> demirbas_model;
    List<String> listmarka = new ArrayList<>();
    String markalar;
    /**
     * Section choices with "Seçiniz" first; that entry means no section filter.
     */
    List<String> bolum_array = new ArrayList<>();
    String bolumstring;
    private ArrayAdapter<String> markaadapter;
    private ArrayAdapter<String> durumadapter;
    TextView durumtextview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demirbas_sorgulama);
        // Stored statically because popupMessage builds its dialog on it.
        context = this;
        adi = (EditText) findViewById(R.id.d_sorgu_adi);
        bolum = (Spinner) findViewById(R.id.d_bolum_sorgu);
        marka = (AutoCompleteTextView) findViewById(R.id.d_sorgu_marka);
        listele_button = (Button) findViewById(R.id.d_sorgu_buton);
        listView = (RecyclerView) findViewById(R.id.demirbas_list);
        kullaniciad = (TextView) findViewById(R.id.kullaniciad);
        etiketdurum = (Spinner) findViewById(R.id.etiketdurum);
        durumtextview = (TextView) findViewById(R.id.durumtextview);
        durumtextview.setVisibility(View.GONE);

        Kullanicilar_Database db = new Kullanicilar_Database(getApplicationContext());
        HashMap<String, String> kullanici_data = db.kullanici_detay(1);
        // The stored user name is decrypted with AesCipher and MainActivity.masterkey before
        // display; the user code is used as stored.
        kullaniciad.setText(AesCipher.decrypt(MainActivity.masterkey, kullanici_data.get("kullanici_adi")).toString());
        kullanicikodu = kullanici_data.get("kullanici_kodu");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.scrollToPosition(0);
        // Results show in a two-column grid.
        listView.setLayoutManager(new GridLayoutManager(this, 2));
        demirbas_model = new ArrayList<>();
        listView.setHasFixedSize(true);
        listView.smoothScrollToPosition(0);
        // The adapter wraps the list just created, so it must exist before listeverigetir clears
        // and fills it on the next line.
        mainAdapter = new Demirbas_Sorgu_Adapter(demirbas_model, getApplicationContext());
        // First load of the work list, for the first label state.
        listeverigetir("islistesi", "Kontrol Edilecek");

        markagetir();
        bolumgetir();
        suzmeislemi();

        // The state spinner gets its items here. The listener that reloads the list on change is
        // attached later by durum_spiner in onResume.
        durumadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, this.durum);
        durumadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        etiketdurum.setAdapter(durumadapter);


    }

    @Override
    public void onResume() {
        // The listener is registered on each resume; registering replaces the previous one, so
        // reloads do not pile up.
        durum_spiner();
        super.onResume();
    }

    /**
     * Button handler that starts the zxing scan with the Captur screen; the result comes back
     * through onActivityResult.
     */
    public void QRSCCAN(View view) {
        IntentIntegrator intentIntegrator = new IntentIntegrator(Demirbas_Sorgulama.this);
        intentIntegrator.setPrompt("Barkodu taramak için karenin içerisine oturtunuz");
        intentIntegrator.setBeepEnabled(true);
        intentIntegrator.setOrientationLocked(true);
        intentIntegrator.setCaptureActivity(Captur.class);
        intentIntegrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-registers the state listener before handling the scan result.
        durum_spiner();
        // parseActivityResult returns null for results that did not come from a scan, so those
        // fall straight through to super.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (intentResult != null) {
            if (intentResult.getContents() != null) {
                barkodverisi = intentResult.getContents();
                // Barcode content format: "<type> : <id> : <name>"
                String[] parts = barkodverisi.split(" : ");
                // Example: "Demirbaş : 42 : Pump" splits into three parts and goes on; text with
                // two or four parts is rejected here.
                if (parts.length != 3) {
                    Toast.makeText(this, "Tanımlanamayan Barkod Türü \n Lütfen Bilgi İşlem ile irtibata Geçiniz", Toast.LENGTH_LONG).show();
                } else {
                    String part1 = parts[0];
                    if (part1 != null) {
                        barkodtur = part1;
                        Log.v("test1 - Hangisi", barkodtur);
                    }
                    String part2 = parts[1];
                    if (part2 != null) {
                        barkodid = part2;
                        Log.v("test2 - ID", barkodid);
                    }
                    String part3 = parts[2];
                    if (part3 != null) {
                        barkodad = part3;
                        Log.v("test3 - ADI ", barkodad);
                    }



                    // Only the Demirbaş type runs a query. A code starting with "Ortam" is
                    // rejected with its own message, and any other type gets the generic one.
                    if (barkodtur.equals("Ortam")) {
                        Toast.makeText(this, "Demirbaş Ekranında Ortam Sorgulayamazsınız", Toast.LENGTH_LONG).show();
                    } else if (barkodtur.equals("Demirbaş")) {
                        // The scanned id goes in the id slot and "qrsorgu" in the second slot of
                        // demirbasgetir.
                        qrverigetir(barkodid, "qrsorgu");
                    } else {
                        Toast.makeText(this, "Tanımlanamayan Barkod Türü \n Lütfen Bilgi İşlem ile irtibata Geçiniz", Toast.LENGTH_LONG).show();

                    }


                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches brand names for the autocomplete field; each row's SORGUTUR becomes one suggestion.
     * A tap on the field opens the full list.
     */
    public void markagetir() {
        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(), "http://mobil-api.example/php/newphp/");
        API service = retrofit.create(API.class);
        Call<List<Demirbas_Model>> call = service.demirbasmarkabolum("Marka");
        call.enqueue(new Callback<List<Demirbas_Model>>() {
            @Override
            public void onResponse(Call<List<Demirbas_Model>> call, Response<List<Demirbas_Model>> response) {
                demirbas_model = response.body();
                if (demirbas_model == null) {
                    return;
                }
                // The adapter is rebuilt after each added name, so after the loop it holds every
                // name; with an empty answer no adapter is set.
                for (int i = 0; i < demirbas_model.size(); i++) {
                    markalar = demirbas_model.get(i).getSORGUTUR();
                    listmarka.add(markalar);
                    // Suggestions appear after one typed character.
                    marka.setThreshold(1);
                    markaadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_black_text, R.id.list_content, listmarka);
                    marka.setAdapter(markaadapter);
                }
            }

            @Override
            public void onFailure(Call<List<Demirbas_Model>> call, Throwable t) {

            }
        });
        marka.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the chosen brand; the list button reads the field text again anyway.
                secilenmarka = marka.getText().toString();

            }
        });
        marka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                marka.showDropDown();
            }
        });
    }

    /**
     * Fetches section names for the spinner the same way as the brand list, with "Seçiniz" placed
     * first.
     */
    public void bolumgetir() {
        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(), "http://mobil-api.example/php/newphp/");
        API service = retrofit.create(API.class);
        Call<List<Demirbas_Model>> call = service.demirbasmarkabolum("Bolum");
        call.enqueue(new Callback<List<Demirbas_Model>>() {
            @Override
            public void onResponse(Call<List<Demirbas_Model>> call, Response<List<Demirbas_Model>> response) {
                demirbas_model = response.body();
                if (demirbas_model == null) {
                    return;
                }
                // Added once per answer, before the names, so it sits at position zero and is the
                // default selection.
                bolum_array.add("Seçiniz");
                for (int i = 0; i < demirbas_model.size(); i++) {
                    bolumstring = demirbas_model.get(i).getSORGUTUR();
                    bolum_array.add(bolumstring);
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, bolum_array);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    bolum.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<List<Demirbas_Model>> call, Throwable t) {

            }
        });
        bolum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                secilenbolum = bolum.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Wires the list button: if all filters are blank it reloads the work list for the chosen
     * state, otherwise it runs a filtered query.
     */
    public void suzmeislemi() {
        listele_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                secilenadi = adi.getText().toString();
                secilenmarka = marka.getText().toString();
                secilenbolum = bolum.getSelectedItem().toString();
                // Shadows the name field; this empty string is what reaches veri_getir as the id.
                String adi = "";
                String durum = etiketdurum.getSelectedItem().toString();
                // The placeholder counts as no section. For example, Seçiniz with an empty name
                // and brand gives a work-list load.
                if (secilenbolum.equals("Seçiniz")) {
                    secilenbolum = "";
                }

                if (secilenbolum.equals("") && secilenmarka.equals("") && secilenadi.equals("")) {
                    listeverigetir("islistesi", etiketdurum.getSelectedItem().toString());
                } else {
                    veri_getir(adi, secilenadi, secilenbolum, durum, secilenmarka);
                }

            }
        });
    }

    /**
     * Runs the filtered query. The call takes state before section, while this method takes
     * section before state; the work-list slot stays empty.
     */
    public void veri_getir(String id, String adi, String bolum, String durum, String marka) {
        // Clearing first means a failed or empty answer leaves the grid empty rather than showing
        // older results.
        mainAdapter.clear();
        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(), "http://mobil-api.example/php/newphp/");
        Call<List<Demirbas_Model>> call = retrofit.create(API.class).demirbasgetir(id, adi, durum, bolum, marka, "", kullanicikodu);
        call.enqueue(new Callback<List<Demirbas_Model>>() {
            @Override
            public void onResponse(Call<List<Demirbas_Model>> call, Response<List<Demirbas_Model>> response) {
                // Retrofit on Android delivers this callback on the main thread, so the toast and
                // adapter updates are allowed here. A null body, as from an error status, shows
                // the error toast.
                List<Demirbas_Model> demirbas = response.body();
                if (demirbas == null) {
                    Toast.makeText(Demirbas_Sorgulama.this, "Sorgulamada Hata Oluştu Lütfen Tekrar Deneyniz", Toast.LENGTH_LONG).show();
                } else if (demirbas.size() != 0) {
                    for (int i = 0; i < demirbas.size(); i++) {
                        Demirbas_Model model = demirbas.get(i);
                        mainAdapter.addItem(model);
                    }
                } else {
                    Log.v("veriyok",etiketdurum.getSelectedItem().toString());
                }

            }

            @Override
            public void onFailure(Call<List<Demirbas_Model>> call, Throwable t) {
                Log.v("hata", t.toString());
                Toast.makeText(Demirbas_Sorgulama.this, "Sorgulamada Hata Oluştu Lütfen Tekrar Deneyniz", Toast.LENGTH_LONG).show();

            }
        });
        // Set right after enqueue, before the answer arrives; the same adapter instance is
        // reattached each time.
        listView.setAdapter(mainAdapter);
    }

    /**
     * Looks up one scanned asset and opens its revision screen instead of filling the grid.
     */
    public void qrverigetir(String id, String durum) {
        mainAdapter.clear();
        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(), "http://mobil-api.example/php/newphp/");
        Call<List<Demirbas_Model>> call = retrofit.create(API.class).demirbasgetir(id, durum, "", "", "", "", kullanicikodu);
        call.enqueue(new Callback<List<Demirbas_Model>>() {
            @Override
            public void onResponse(Call<List<Demirbas_Model>> call, Response<List<Demirbas_Model>> response) {
                List<Demirbas_Model> demirbas = response.body();
                if (demirbas == null) {
                    return;
                }
                String id = null, etiket = null;
                // Keeps the last row's key and label state. With an empty list both extras stay
                // null and the screen still opens.
                for (int i = 0; i < demirbas.size(); i++) {
                    Demirbas_Model model = demirbas.get(i);
                    id = model.getKAYITID();
                    etiket = model.getETIKET_DURUM();
                }
                Intent intent = new Intent(getApplicationContext(), Demirbas_Revizyon.class);
                // Starting an activity from the application context needs this flag, because that
                // context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", id);
                intent.putExtra("etiketdurum", etiket);
                getApplicationContext().startActivity(intent);
            }

            @Override
            public void onFailure(Call<List<Demirbas_Model>> call, Throwable t) {

            }
        });

    }

    /**
     * Loads the work list for one label state. Because it is static, it relies on mainAdapter,
     * listView and kullanicikodu having been set in onCreate.
     */
    public static void listeverigetir(String isliste, String durum) {
        mainAdapter.clear();
        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(), "http://mobil-api.example/php/newphp/");
        // Only the state, the work-list marker and the user code are sent; the other criteria are
        // blank.
        Call<List<Demirbas_Model>> call = retrofit.create(API.class).demirbasgetir("", "", durum, "", "", isliste, kullanicikodu);
        call.enqueue(new Callback<List<Demirbas_Model>>() {
            @Override
            public void onResponse(Call<List<Demirbas_Model>> call, Response<List<Demirbas_Model>> response) {

                List<Demirbas_Model> demirbas = response.body();
                if (demirbas == null) {
                    // A null body, as from an error status, shows a dialog here instead of a
                    // toast, because popupMessage needs only the static context.
                    popupMessage("Sorgulamada Hata Oluştu Lütfen Tekrar Deneyniz");
                    return;
                }
                // Another load (the state spinner's first selection) may have answered first: this answer replaces it.
                mainAdapter.clear();
                for (int i = 0; i < demirbas.size(); i++) {
                    Demirbas_Model model = demirbas.get(i);
                    mainAdapter.addItem(model);

                }


            }

            @Override
            public void onFailure(Call<List<Demirbas_Model>> call, Throwable t) {
                Log.e("hata", t.toString());
                popupMessage("Sorgulamada Hata Oluştu Lütfen Tekrar Deneyniz");
            }
        });
        listView.setAdapter(mainAdapter);
    }

    /**
     * Sets the listener that reloads the work list whenever the state spinner's selection changes.
     */
    public void durum_spiner() {
        etiketdurum.setOnItemSelectedListener(new AdapterView
                .OnItemSelectedListener() {
            // Performing action onItemSelected and onNothing selected
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The two branches differ only in the state string, which equals the selected item
                // itself.
                if (etiketdurum.getSelectedItem().toString().equals("Kontrol Edilecek")) {
                    listeverigetir("islistesi", "Kontrol Edilecek");
                } else {
                    listeverigetir("islistesi", "Etiketlenecek");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Shows an error dialog on the activity held in context; it must run on the main thread after
     * onCreate has set that field.
     */
    public static void popupMessage(String s) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(s);
        builder.setIcon(R.drawable.error);
        builder.setTitle("HATA");
        builder.setNegativeButton("Tamam", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

}
