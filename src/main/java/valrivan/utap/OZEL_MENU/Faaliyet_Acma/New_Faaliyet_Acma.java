/*
 * An activity that records one answer to a checklist question for a source record and, depending
 * on the chosen type, files it through one of three save calls with up to four photos. Selecting a
 * question in soru_spiner fetches the question list again to load that question's per-type fields,
 * reloads the existing records list and may preselect an answer. The answer radio then shows and
 * colours the type radios, and the type radio fills the shared spinners from network lists. Saving
 * compresses the photos, validates the form, uploads the photos one at a time and only then posts
 * the record. Most state lives in fields that asynchronous callbacks write.
 */
package valrivan.utap.OZEL_MENU.Faaliyet_Acma;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import valrivan.utap.APIModels.Kullanici;
import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.Fonksiyon.Galeri;
import valrivan.utap.Fonksiyon.Galeri_Adapter;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Kapanacak_Is_Kontrol_Model;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Kapanacak_Isler_Detay;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Sabit_Liste_Model;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.AppConfig;
import valrivan.utap.interfaces.ServerResponse;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class New_Faaliyet_Acma extends FragmentActivity {

    /**
     * Comma-joined form of secilen_resim_path with the list brackets removed. resimyerlestir
     * writes it and resimboyutlandır splits it again, so both methods agree on slot order by comma
     * position. temizlik sets it back to null, which makes resimboyutlandır compress nothing.
     */
    String butun_resimler;
    /**
     * Screen width in pixels from getDeviceWidth. yariyabol is half of it, for the paired spinner
     * boxes, and altbant is a quarter, for each of the four photo boxes, both by integer division:
     * a 1080 px screen gives 540 and 270, and a 1081 px screen gives the same.
     */
    int en;
    int yariyabol;
    int altbant;

    TextView gelen_faaliyet_adi;
    TextView yetkilikisi_text;
    /**
     * These spinners are static fields, so every instance of this activity shares them, and each
     * onCreate reassigns them from the layout. yetkili_spiner and kategori_spiner are reused by
     * the ARIZA, FAALIYET and UBF loaders with different lists and listeners.
     */
    public static Spinner yetkili_spiner;
    public static Spinner kategori_spiner;
    public static Spinner ortam_spiner;
    public static Spinner tehlike_spiner;

    /**
     * Only temizlik writes to this object, setting its eight photo keys to empty strings.
     */
    RequestParams params = new RequestParams();

    String faaliyet_adi;
    String gelenkategoriler;
    /**
     * Static backing lists for the spinner adapters. Each loader clears its list before refilling
     * it from a response, so a second load replaces the entries rather than appending to them.
     */
    public static List<String> kisilerarray = new ArrayList<>();
    public static List<String> kategoriarray = new ArrayList<>();

    String gelenkisiler;
    String secilen_faaliyet_yetkili;
    String secilen_kategori;
    public static Spinner soru_spiner;
    public static List<String> ortamarray = new ArrayList<>();
    public static List<String> tehlikearray = new ArrayList<>();
    /**
     * Paths of every picked or captured photo, in the order they arrived. Gallery results and
     * camera shots append here, and galeriac reports the list's size to the picker. Only temizlik
     * replaces it with an empty list, so picks accumulate until a save succeeds.
     */
    ArrayList<String> secilen_resim_path;
    ArrayList<Galeri> galeri_array;
    Galeri galeri_item;
    Galeri_Adapter galeri_adapter;
    ImageView resim1, resim2, resim3, resim4;
    String gelenid;
    /**
     * Per-question values copied from the selected question row. soru_radio_durum only tests them
     * for null, colouring a type radio red when the value for the current answer is present.
     */
    String faaliyet_evet, faaliyet_hayir, ariza_evet, ariza_hayir, ubf_evet, ubf_hayir;
    ImageLoader imageLoader;
    public static List<String> ubfturarray = new ArrayList<>();
    public static List<String> soruarray = new ArrayList<>();
    public static List<String> ubfadarray = new ArrayList<>();
    Button kaydet;
    RecyclerView rec_faaliyet;
    TextView kullaniciad;
    private Acilan_Faaliyet_Adapter faaliyet_adapter;
    /**
     * kullanici is the decrypted user name shown on screen and sent with records;
     * resim_yeni_kayit_yolu is the folder that compressed photos are written into.
     */
    String kullanici,resim_yeni_kayit_yolu;
    List<Sabit_Liste_Model> sabit_model;
    List<Ortam_Model> ortammodel;
    private List<Acilan_Faaliyet_Model> faaliyet_model;
    List<Kullanici> model;
    List<Kapanacak_Is_Kontrol_Model> soru_model;

    RadioGroup faaliyet_radiogrup;
    RadioButton faaliyet_radio, ariza_radio, ubf_radio, evet_radio, hayir_radio, aciklama_radio;
    RadioGroup soru_radiogrup;
    RelativeLayout yetkili_relat, kategori_relat, ortam_relat, tehlike_relat, alt_relat1;
    ProgressDialog progress;
    /**
     * tur_radiodurum holds "FAALIYET", "ARIZA", "UBF" or "ACIKLAMA" from the type radios, or ""
     * after a reset. soru_radiodurum holds "Evet" or "Hayır" from the answer radios, or "" after a
     * reset. Both stay null until first chosen, which faaliyet_kaydet treats as not chosen.
     */
    String secilen_tehlike, tur_radiodurum, soru_radiodurum, secilen_ortam, gelen_ubftur, gelen_sorular, secilen_ariza, secilen_ubftur, secilen_ubfad, gelen_ubfad, gelentehlike, gelenortam;
    String secilen_soru;
    String bolum;
    List<String> bolum_array = new ArrayList<>();
    /**
     * soru_kayitid is the KAYITID of the question picked in soru_spiner. rcyclerviewfaaliyet
     * compares it with each record's SORU_ID to restore a saved answer, and every save call sends
     * it.
     */
    String soru_id, soru_cevap, varsayilan_cevap, soru_kayitid;
    /**
     * Request code for the camera intent; the gallery picker uses 200, and onActivityResult tells
     * the two apart by these values.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Target file that the camera app writes into. kameraac sets it and onActivityResult reads it
     * back, so it must hold until the result arrives.
     */
    File kamera_resim_yolu;
    TextView kategori_text;
    EditText aciklama_alani;
    /**
     * Row number read from the local user database; kullanicigetir always asks for row 1.
     */
    int id;
    /**
     * kullanicikod keeps the value as stored in the database, and it is what every server call
     * sends. decryptkullanicikod is the decrypted form and is used only to build photo file names.
     */
    String kullanicikod;
    String decryptkullanicikod;
    RelativeLayout rsm1relat, rsm2relat, rsm3relat, rsm4relat, ortam_ana_relat;

    /**
     * Paths of the compressed copies made by resimboyutlandır. A non-null value marks a slot that
     * the upload chain must send, and temizlik clears them so a later save does not resend old
     * photos.
     */
    String gonderilen_resim1;
    String gonderilen_resim2;
    String gonderilen_resim3;
    String gonderilen_resim4;
    String kaynakadi;
    String kaynak_id;
    /**
     * rsm1 to rsm4 are the raw photo paths per slot and also decide which slots are shown and
     * which accept taps. rsm1name to rsm4name are the file names sent with each upload and with
     * the record, and they stay null for slots without a photo.
     */
    String rsm1, rsm2, rsm3, rsm4;
    String rsm1name, rsm2name, rsm3name, rsm4name;
    String[] galeriden_gelen_path;

    /**
     * Wires the layout, reads the launch extras and sizes the boxes to the screen. It then starts
     * the question load and attaches the radio listeners. The type group and the lower form stay
     * hidden until an answer is chosen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yeni_faaliyet_ac);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        faaliyet_radiogrup = (RadioGroup) findViewById(R.id.faaliyet_radiogrup);
        soru_radiogrup = (RadioGroup) findViewById(R.id.soru_radiogrup);
        faaliyet_radio = (RadioButton) findViewById(R.id.faaliyet_radio);
        ariza_radio = (RadioButton) findViewById(R.id.ariza_radio);
        ubf_radio = (RadioButton) findViewById(R.id.ubf_radio);
        evet_radio = (RadioButton) findViewById(R.id.evet_radio);
        hayir_radio = (RadioButton) findViewById(R.id.hayir_radio);
        aciklama_radio = (RadioButton) findViewById(R.id.aciklama_radio);
        yetkilikisi_text = (TextView) findViewById(R.id.yetkilikisi_text);
        kategori_text = (TextView) findViewById(R.id.kategori_text);
        resim1 = (ImageView) findViewById(R.id.resim1);
        resim2 = (ImageView) findViewById(R.id.resim2);
        resim3 = (ImageView) findViewById(R.id.resim3);
        resim4 = (ImageView) findViewById(R.id.resim4);
        yetkili_spiner = (Spinner) findViewById(R.id.yetkili_spiner);
        rec_faaliyet = (RecyclerView) findViewById(R.id.faaliyet_liste);
        kullaniciad = (TextView) findViewById(R.id.kullaniciad);
        kategori_spiner = (Spinner) findViewById(R.id.kategori_spiner);
        kaydet = (Button) findViewById(R.id.kaydet_buton);
        aciklama_alani = (EditText) findViewById(R.id.faaliyet_alani);
        gelen_faaliyet_adi = (TextView) findViewById(R.id.gelen_faaliyet_adi);
        ortam_spiner = (Spinner) findViewById(R.id.ortam_spiner);
        tehlike_spiner = (Spinner) findViewById(R.id.tehlike_spiner);
        soru_spiner = (Spinner) findViewById(R.id.soru_spiner);
        resim1.setImageResource(android.R.drawable.ic_menu_camera);
        resim2.setImageResource(android.R.drawable.ic_menu_camera);
        resim3.setImageResource(android.R.drawable.ic_menu_camera);
        resim4.setImageResource(android.R.drawable.ic_menu_camera);

        // The launching intent must carry extras. "kaynakadi" selects the question list and is
        // sent with ARIZA and UBF records, "kaynakid" and "id" identify the record the new entries
        // belong to, and "faaliyet_adi" is only displayed.
        kaynakadi = getIntent().getExtras().getString("kaynakadi");
        kaynak_id = getIntent().getExtras().getString("kaynakid");
        faaliyet_adi = getIntent().getExtras().getString("faaliyet_adi");
        gelen_faaliyet_adi.setText(faaliyet_adi);

        // Example on a 720 px wide screen: the four half-width boxes become 360 px and each of the
        // four photo boxes becomes 180 px, so the four photo boxes fill one row.
        en = getDeviceWidth();
        yariyabol = en / 2;
        altbant = en / 4;
        yetkili_relat = (RelativeLayout) findViewById(R.id.yetkili_relat);
        RelativeLayout.LayoutParams ypr = (RelativeLayout.LayoutParams) yetkili_relat.getLayoutParams();
        ypr.width = yariyabol;
        yetkili_relat.setLayoutParams(ypr);
        kategori_relat = (RelativeLayout) findViewById(R.id.kagori_relat);
        RelativeLayout.LayoutParams kpr = (RelativeLayout.LayoutParams) kategori_relat.getLayoutParams();
        kpr.width = yariyabol;
        kategori_relat.setLayoutParams(kpr);
        rsm1relat = (RelativeLayout) findViewById(R.id.resim1_relat);
        RelativeLayout.LayoutParams r1 = (RelativeLayout.LayoutParams) rsm1relat.getLayoutParams();
        r1.width = altbant;
        rsm1relat.setLayoutParams(r1);
        rsm2relat = (RelativeLayout) findViewById(R.id.resim2_relat);
        RelativeLayout.LayoutParams r2 = (RelativeLayout.LayoutParams) rsm2relat.getLayoutParams();
        r2.width = altbant;
        rsm2relat.setLayoutParams(r2);
        rsm3relat = (RelativeLayout) findViewById(R.id.resim3_relat);
        RelativeLayout.LayoutParams r3 = (RelativeLayout.LayoutParams) rsm3relat.getLayoutParams();
        r3.width = altbant;
        rsm3relat.setLayoutParams(r3);
        rsm4relat = (RelativeLayout) findViewById(R.id.resim4_relat);
        RelativeLayout.LayoutParams r4 = (RelativeLayout.LayoutParams) rsm4relat.getLayoutParams();
        r4.width = altbant;
        rsm4relat.setLayoutParams(r4);
        ortam_relat = (RelativeLayout) findViewById(R.id.ortam_relat);
        RelativeLayout.LayoutParams opr = (RelativeLayout.LayoutParams) ortam_relat.getLayoutParams();
        opr.width = yariyabol;
        ortam_relat.setLayoutParams(opr);
        tehlike_relat = (RelativeLayout) findViewById(R.id.tehlike_relat);
        RelativeLayout.LayoutParams tpr = (RelativeLayout.LayoutParams) tehlike_relat.getLayoutParams();
        tpr.width = yariyabol;
        tehlike_relat.setLayoutParams(tpr);
        ortam_ana_relat = (RelativeLayout) findViewById(R.id.ortam_ana_relat);
        alt_relat1 = (RelativeLayout) findViewById(R.id.alt_relat1);


        // Starts empty; onActivityResult appends to it and resimyerlestir reads it.
        secilen_resim_path = new ArrayList<>();
        galeri_adapter = new Galeri_Adapter(getApplicationContext(), imageLoader);
        galeri_adapter.setMultiplePick(false);

        // The adapter is created now over the empty model list but is attached only in
        // rcyclerviewfaaliyet, which fills it from the server.
        RecyclerView.LayoutManager rlm = new LinearLayoutManager(this);
        rlm.scrollToPosition(0);
        rec_faaliyet.setLayoutManager(rlm);
        faaliyet_model = new ArrayList<>();
        rec_faaliyet.setHasFixedSize(true);
        rec_faaliyet.smoothScrollToPosition(0);
        faaliyet_adapter = new Acilan_Faaliyet_Adapter(faaliyet_model, this);
        // One non-cancelable progress dialog is reused for every save. The early exits in
        // faaliyet_kaydet and the save callbacks hide or dismiss it.
        progress = new ProgressDialog(this);
        progress.setCancelable(false);
        gelenid = getIntent().getExtras().getString("id");
        // The order matters. kontrol_sorular starts the question load, and the type group and
        // lower form are hidden until an answer is picked. Then the two radio listeners are
        // attached, resimlayoutkontrol hides slots 2 to 4 because no photo is set yet, and
        // kullanicigetir fills the user fields that later server calls send.
        kontrol_sorular();
        faaliyet_radiogrup.setVisibility(View.GONE);
        alt_relat1.setVisibility(View.GONE);
        tur_radiobuttonkonum();
        soru_radiobuttonkonum();
        resimlayoutkontrol();
        resimclick();
        kullanicigetir();
        buton_kaydet();
    }

    /**
     * Loads the checklist questions for kaynakadi into soru_spiner and attaches its selection
     * listener. Choosing a question fetches the same list again to find that question's row and
     * load its fields. This includes the first item, which the spinner selects by itself once an
     * adapter is set.
     */
    public void kontrol_sorular() {
        OkHttpClient client = Services.getOkHttpClient().build();
        Retrofit retrofit = Services.getRetrofit(client, "http://mobile-api.example/php/newphp/");
        API api = retrofit.create(API.class);
        Call<List<Kapanacak_Is_Kontrol_Model>> call = api.kapanacak_is_kontrol_model(kaynakadi);
        call.enqueue(new Callback<List<Kapanacak_Is_Kontrol_Model>>() {
            @Override
            public void onResponse(Call<List<Kapanacak_Is_Kontrol_Model>> call, Response<List<Kapanacak_Is_Kontrol_Model>> response) {
                // The list is cleared before the null check, so a response with no body leaves an
                // empty list behind while the spinner keeps whatever adapter it had.
                soruarray.clear();
                List<Kapanacak_Is_Kontrol_Model> basic = response.body();
                if (basic == null) {
                    return;
                }
                // A new adapter is built and set for each row, and after the last pass the spinner
                // shows the full list. An empty list sets no adapter at all.
                for (int i = 0; i < basic.size(); i++) {
                    gelen_sorular = basic.get(i).getKONTROL_NOKTASI();
                    soruarray.add(gelen_sorular);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(New_Faaliyet_Acma.this, android.R.layout.simple_spinner_item, soruarray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    soru_spiner.setAdapter(dataAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<Kapanacak_Is_Kontrol_Model>> call, Throwable t) {

            }
        });

        soru_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Resets only when an answer was chosen before. soru_radiodurum is emptied before
                // clearCheck, so the change callback, which receives -1, leaves it empty and
                // soru_radio_durum matches neither answer. Both groups stay hidden until the new
                // question's default or saved answer is applied.
                if (soru_radiodurum != null) {
                    soru_radiodurum = "";
                    soru_radiogrup.clearCheck();
                    if (tur_radiodurum != null) {
                        faaliyet_radiogrup.clearCheck();
                        tur_radiodurum = "";
                    }
                    faaliyet_radiogrup.setVisibility(View.GONE);
                    alt_relat1.setVisibility(View.GONE);
                }

                // The type colours go back to black so that marks from the previous question do
                // not carry over before the new question's fields arrive.
                ariza_radio.setTextColor(Color.BLACK);
                faaliyet_radio.setTextColor(Color.BLACK);
                ubf_radio.setTextColor(Color.BLACK);
                // The chosen text is the only key for finding the question. The second request's
                // rows are matched on KONTROL_NOKTASI, so two questions with the same text both
                // match and the later one's fields win.
                secilen_soru = soru_spiner.getSelectedItem().toString();

                OkHttpClient client = Services.getOkHttpClient().build();
                Retrofit retrofit = Services.getRetrofit(client, "http://mobile-api.example/php/newphp/");
                API api = retrofit.create(API.class);
                Call<List<Kapanacak_Is_Kontrol_Model>> call = api.kapanacak_is_kontrol_model(kaynakadi);
                call.enqueue(new Callback<List<Kapanacak_Is_Kontrol_Model>>() {
                    @Override
                    public void onResponse(Call<List<Kapanacak_Is_Kontrol_Model>> call, Response<List<Kapanacak_Is_Kontrol_Model>> response) {
                        List<Kapanacak_Is_Kontrol_Model> basic = response.body();
                        if (basic == null) {
                            return;
                        }
                        for (int i = 0; i < basic.size(); i++) {
                            gelen_sorular = basic.get(i).getKONTROL_NOKTASI();
                            if (gelen_sorular.equals(secilen_soru)) {
                                soru_kayitid=basic.get(i).getKAYITID();
                                varsayilan_cevap = basic.get(i).getVARSAYILAN_CEVAP();
                                ariza_evet = basic.get(i).getARIZA_EVET();
                                faaliyet_evet = basic.get(i).getFAALIYET_EVET();
                                ubf_evet = basic.get(i).getUBF_EVET();
                                ariza_hayir = basic.get(i).getARIZA_HAYIR();
                                faaliyet_hayir = basic.get(i).getFAALIYET_HAYIR();
                                ubf_hayir = basic.get(i).getUBF_HAYIR();
                                // reflesh runs before the default answer is applied; when the
                                // records it loads arrive, they can check a saved answer and
                                // override the default set here. Checking hayir_radio or
                                // evet_radio fires the answer listener, which colours the type
                                // radios. "Hayır" keeps the lower form hidden while "Evet" shows
                                // it, and a null or any other default leaves both radios
                                // unchecked.
                                reflesh();
                                if(varsayilan_cevap!=null) {
                                    if (varsayilan_cevap.equals("Hayır")) {
                                        hayir_radio.setChecked(true);
                                        faaliyet_radiogrup.setVisibility(View.VISIBLE);
                                        alt_relat1.setVisibility(View.GONE);
                                    } else if (varsayilan_cevap.equals("Evet")) {
                                        evet_radio.setChecked(true);
                                        faaliyet_radiogrup.setVisibility(View.VISIBLE);
                                        alt_relat1.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Kapanacak_Is_Kontrol_Model>> call, Throwable t) {

                    }
                });

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns to the detail screen for the same kaynakadi and id. The intent is started from the
     * application context, which needs FLAG_ACTIVITY_NEW_TASK, and finish then closes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent(getApplication(), Kapanacak_Isler_Detay.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.putExtra("kaynakadi", kaynakadi);
        in.putExtra("id", gelenid);
        getApplication().startActivity(in);
        finish();
        super.onBackPressed();
    }


    /**
     * Reads row 1 of the local user table and decrypts its user name and code with
     * MainActivity.masterkey. The row must exist with both keys present, because the values are
     * used directly.
     */
    public void kullanicigetir() {
        id = 1;
        Kullanicilar_Database db = new Kullanicilar_Database(getApplicationContext());
        HashMap<String, String> user = db.kullanici_detay(id);
        kullanici = AesCipher.decrypt(MainActivity.masterkey, user.get("kullanici_adi")).toString();
        decryptkullanicikod = AesCipher.decrypt(MainActivity.masterkey, user.get("kullanici_kodu")).toString();
        // Kept as stored, and every call in this class sends it to the server unchanged.
        kullanicikod = user.get("kullanici_kodu").toString();
        kullaniciad.setText(kullanici);


    }


    /**
     * Appends the new photo paths, then refreshes the slot previews and their visibility. A
     * cancelled pick or shot adds nothing to the list, and the preview step is skipped while the
     * list is still empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns an array under "all_path", and each path is appended in order. For
        // example, two paths picked while one was already held become the second and third
        // entries.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            galeriden_gelen_path = data.getStringArrayExtra("all_path");
            galeri_array = new ArrayList<>();
            for (String x : galeriden_gelen_path) {
                galeri_item = new Galeri();
                galeri_item.sdcardPath = x;
                secilen_resim_path.add(x);

            }
        }
        // The camera result carries no path, so the file named in kameraac is taken as the new
        // photo.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            secilen_resim_path.add(kamera_resim_yolu.getAbsolutePath());

        }
        // The click listeners are attached again so that tapping a slot keeps opening the picker
        // menu.
        resimclick();
        // The list's toString is "[]" when empty, so stripping the brackets yields an empty string
        // exactly when no path is held.
        if (!secilen_resim_path.toString().replace("[", "").replace("]", "").isEmpty()) {
            resimyerlestir();
            resimlayoutkontrol();
        }
    }

    /**
     * Fills yetkili_spiner with user names from the server for the FAALIYET type and stores the
     * chosen name in secilen_faaliyet_yetkili. ariza_kategori_getir and ubftur_getir install their
     * own adapter and listener on the same spinner, so whichever type's response arrives last
     * decides which field a selection writes.
     */
    public void yetkili_kisi_getir() {
        OkHttpClient client = Services.getOkHttpClient().build();
        Retrofit retrofit = Services.getRetrofit(client, "http://mobile-api.example/php/newphp/");
        API api = retrofit.create(API.class);
        Call<List<Kullanici>> call = api.periyodik_faaliyet_yetki("");
        call.enqueue(new Callback<List<Kullanici>>() {
            @Override
            public void onResponse(Call<List<Kullanici>> call, Response<List<Kullanici>> response) {
                model = response.body();
                if (model == null) {
                    return;
                }
                // Cleared only after a body arrives, so a failed request leaves the previous names
                // in place.
                kisilerarray.clear();
                for (int i = 0; i < model.size(); i++) {
                    gelenkisiler = model.get(i).getKULLANICI_ADI();
                    kisilerarray.add(gelenkisiler);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(New_Faaliyet_Acma.this, android.R.layout.simple_spinner_item, kisilerarray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    yetkili_spiner.setAdapter(dataAdapter);
                    // The listener is set on every pass but holds no per-row state, so the last
                    // one set stands.
                    yetkili_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            secilen_faaliyet_yetkili = yetkili_spiner.getSelectedItem().toString();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<Kullanici>> call, Throwable t) {

            }
        });

    }

    /**
     * Fills yetkili_spiner with the "İlgiliBirim" fixed list for the ARIZA type. Selections go to
     * secilen_ariza, which faaliyet_kaydet requires and veritabanina_ariza_kaydet sends.
     */
    public void ariza_kategori_getir() {
        OkHttpClient client = Services.getOkHttpClient().build();
        Retrofit retrofit = Services.getRetrofit(client, "http://mobile-api.example/php/newphp/");
        API api = retrofit.create(API.class);
        Call<List<Sabit_Liste_Model>> call = api.sabitliste("İlgiliBirim");
        call.enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                sabit_model = response.body();
                if (sabit_model == null) {
                    return;
                }
                // secilen_kategori is set to "Arıza" just before the loop, so the check inside it
                // holds for every row and each row is added.
                secilen_kategori = "Arıza";
                bolum_array.clear();
                for (int i = 0; i < sabit_model.size(); i++) {
                    if (secilen_kategori.equals("Arıza")) {
                        bolum = sabit_model.get(i).getSUTUN1();
                        bolum_array.add(bolum);
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(New_Faaliyet_Acma.this, android.R.layout.simple_spinner_item, bolum_array);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        yetkili_spiner.setAdapter(dataAdapter);
                        yetkili_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                secilen_ariza = yetkili_spiner.getSelectedItem().toString();

                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });


                    }
                }

            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {
            }
        });
    }

    /**
     * Fills kategori_spiner with the "FaaliyetKategori" list for the FAALIYET type. The selection
     * goes to secilen_kategori, which faaliyet_kaydet requires for that type.
     */
    public void kategori_getir() {
        OkHttpClient client = Services.getOkHttpClient().build();
        Retrofit retrofit = Services.getRetrofit(client, "http://mobile-api.example/php/newphp/");
        API api = retrofit.create(API.class);
        Call<List<Sabit_Liste_Model>> call = api.sabitliste("FaaliyetKategori");
        call.enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                sabit_model = response.body();
                if (sabit_model == null) {
                    return;
                }
                kategoriarray.clear();
                for (int i = 0; i < sabit_model.size(); i++) {
                    gelenkategoriler = sabit_model.get(i).getSUTUN1();
                    Log.v("gelenler", gelenkategoriler);
                    kategoriarray.add(gelenkategoriler);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(New_Faaliyet_Acma.this, android.R.layout.simple_spinner_item, kategoriarray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    kategori_spiner.setAdapter(dataAdapter);
                    kategori_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            secilen_kategori = kategori_spiner.getSelectedItem().toString();

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {
            }
        });
    }

    /**
     * Fills ortam_spiner with the ADI values returned for the user code. The choice in
     * secilen_ortam is optional: faaliyet_kaydet sends an empty string when nothing or "Seçiniz"
     * is chosen.
     */
    public void riskortam_getir() {
        OkHttpClient client = Services.getOkHttpClient().build();
        Retrofit retrofit = Services.getRetrofit(client, "http://mobile-api.example/php/newphp/");
        API api = retrofit.create(API.class);
        // The stored user code, not the decrypted one, selects the list.
        Call<List<Ortam_Model>> call = api.risk_ortam(kullanicikod);
        call.enqueue(new Callback<List<Ortam_Model>>() {
            @Override
            public void onResponse(Call<List<Ortam_Model>> call, Response<List<Ortam_Model>> response) {
                ortammodel = response.body();
                if (ortammodel == null) {
                    return;
                }
                Log.v("ortamgelenelr", response.body().toString());

                ortamarray.clear();
                for (int i = 0; i < ortammodel.size(); i++) {
                    gelenortam = ortammodel.get(i).getADI();


                    // The adapter wraps ortamarray itself, so the row added on the next line still
                    // shows up in it.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(New_Faaliyet_Acma.this, android.R.layout.simple_spinner_item, ortamarray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                    ortamarray.add(gelenortam);

                    ortam_spiner.setAdapter(dataAdapter);
                    ortam_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            secilen_ortam = ortam_spiner.getSelectedItem().toString();
                            Log.v("secilen ortam", secilen_ortam);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<Ortam_Model>> call, Throwable t) {
                Log.v("ortmahata", t.toString());

            }
        });
    }

    /**
     * Fills tehlike_spiner with the "RiskTehlike" list. The choice in secilen_tehlike is optional
     * in the same way as the ortam choice.
     */
    public void risktehlike_getir() {
        OkHttpClient client = Services.getOkHttpClient().build();
        Retrofit retrofit = Services.getRetrofit(client, "http://mobile-api.example/php/newphp/");
        API api = retrofit.create(API.class);
        Call<List<Sabit_Liste_Model>> call = api.sabitliste("RiskTehlike");
        call.enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                sabit_model = response.body();
                if (sabit_model == null) {
                    return;
                }
                tehlikearray.clear();
                for (int i = 0; i < sabit_model.size(); i++) {
                    gelentehlike = sabit_model.get(i).getSUTUN1();
                    tehlikearray.add(gelentehlike);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(New_Faaliyet_Acma.this, android.R.layout.simple_spinner_item, tehlikearray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                    tehlike_spiner.setAdapter(dataAdapter);
                    tehlike_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            secilen_tehlike = tehlike_spiner.getSelectedItem().toString();
                            Log.v("secilen tehlike", secilen_tehlike);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {
            }
        });
    }

    /**
     * Two-level loader for the UBF type. yetkili_spiner gets the "UBFTurleri" list, and each
     * selection there, including the automatic first one, fetches a second fixed list keyed by the
     * chosen text and loads it into kategori_spiner. Selections land in secilen_ubftur and
     * secilen_ubfad, which veritabanina_ariza_kaydet sends.
     */
    public void ubftur_getir() {
        OkHttpClient client = Services.getOkHttpClient().build();
        Retrofit retrofit = Services.getRetrofit(client, "http://mobile-api.example/php/newphp/");
        API api = retrofit.create(API.class);
        Call<List<Sabit_Liste_Model>> call = api.sabitliste("UBFTurleri");
        call.enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                sabit_model = response.body();
                if (sabit_model == null) {
                    return;
                }
                ubfturarray.clear();
                for (int i = 0; i < sabit_model.size(); i++) {
                    gelen_ubftur = sabit_model.get(i).getSUTUN1();
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(New_Faaliyet_Acma.this, android.R.layout.simple_spinner_item, ubfturarray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    ubfturarray.add(gelen_ubftur);
                    yetkili_spiner.setAdapter(dataAdapter);
                    yetkili_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            secilen_ubftur = yetkili_spiner.getSelectedItem().toString();
                            // Each new choice starts another request keyed by the chosen text, and
                            // the response that arrives last fills kategori_spiner.
                            OkHttpClient client = Services.getOkHttpClient().build();
                            Retrofit retrofit = Services.getRetrofit(client, "http://mobile-api.example/php/newphp/");
                            API api = retrofit.create(API.class);
                            Call<List<Sabit_Liste_Model>> call = api.sabitliste(secilen_ubftur);
                            call.enqueue(new Callback<List<Sabit_Liste_Model>>() {
                                @Override
                                public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                                    sabit_model = response.body();
                                    if (sabit_model == null) {
                                        return;
                                    }
                                    // Cleared before refilling, so switching the type replaces the
                                    // name list instead of adding to it.
                                    ubfadarray.clear();
                                    for (int i = 0; i < sabit_model.size(); i++) {
                                        gelen_ubfad = sabit_model.get(i).getSUTUN1();
                                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(New_Faaliyet_Acma.this, android.R.layout.simple_spinner_item, ubfadarray);
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        ubfadarray.add(gelen_ubfad);
                                        kategori_spiner.setAdapter(dataAdapter);
                                        kategori_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                secilen_ubfad = kategori_spiner.getSelectedItem().toString();
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> parent) {

                                            }
                                        });
                                    }

                                }

                                @Override
                                public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {
                                }
                            });

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {
            }
        });
    }

    /**
     * Shows the type group and marks in red each type whose value for the current answer is
     * present. For example, answer "Evet" with only ariza_evet set turns ARIZA red and FAALIYET
     * and UBF black. soru_radiodurum must not be null; an empty value matches neither branch and
     * changes nothing.
     */
    public void soru_radio_durum() {

        if (soru_radiodurum.equals("Evet")) {
            faaliyet_radiogrup.setVisibility(View.VISIBLE);
            if (ariza_evet != null) {
                ariza_radio.setTextColor(Color.RED);
            } else {
                ariza_radio.setTextColor(Color.BLACK);
            }

            if (faaliyet_evet != null) {

                faaliyet_radio.setTextColor(Color.RED);
            } else {
                faaliyet_radio.setTextColor(Color.BLACK);
            }

            if (ubf_evet != null) {
                ubf_radio.setTextColor(Color.RED);
            } else {
                ubf_radio.setTextColor(Color.BLACK);

            }


        } else if (soru_radiodurum.equals("Hayır")) {
            faaliyet_radiogrup.setVisibility(View.VISIBLE);
            if (ariza_hayir != null) {
                ariza_radio.setTextColor(Color.RED);
            } else {
                ariza_radio.setTextColor(Color.BLACK);
            }

            if (faaliyet_hayir != null) {
                faaliyet_radio.setTextColor(Color.RED);
            } else {
                faaliyet_radio.setTextColor(Color.BLACK);
            }

            if (ubf_hayir != null) {
                ubf_radio.setTextColor(Color.RED);
            } else {
                ubf_radio.setTextColor(Color.BLACK);
            }
            // Only the "Hayır" branch touches this radio's colour.
            aciklama_radio.setTextColor(Color.RED);
        }
    }

    /**
     * Lays out the form for the chosen type and starts that type's loaders. ARIZA shows one
     * spinner labelled "Bölüm : ", FAALIYET shows both spinners plus the ortam and tehlike row and
     * starts four loads, UBF shows both spinners for type and name, and ACIKLAMA hides the lower
     * form. tur_radiodurum must not be null, and an empty value matches no branch.
     */
    public void tur_radiobuttondurum() {

        if (tur_radiodurum.equals("ARIZA")) {
            // Switching to ARIZA empties the FAALIYET choices, and switching to FAALIYET empties
            // secilen_ariza. UBF clears neither, so values from an earlier type stay in those
            // fields.
            secilen_faaliyet_yetkili = "";
            secilen_kategori = "";
            yetkili_relat.setVisibility(View.VISIBLE);
            alt_relat1.setVisibility(View.VISIBLE);
            yetkilikisi_text.setText("Bölüm : ");
            kategori_relat.setVisibility(View.GONE);
            ortam_ana_relat.setVisibility(View.GONE);
            ariza_kategori_getir();
        } else if (tur_radiodurum.equals("FAALIYET")) {
            yetkilikisi_text.setText("Yetkili Kişi : ");
            kategori_text.setText("Kategori : ");
            yetkili_relat.setVisibility(View.VISIBLE);
            kategori_relat.setVisibility(View.VISIBLE);
            ortam_ana_relat.setVisibility(View.VISIBLE);
            alt_relat1.setVisibility(View.VISIBLE);
            secilen_ariza = "";
            yetkili_kisi_getir();
            kategori_getir();
            riskortam_getir();
            risktehlike_getir();
        } else if (tur_radiodurum.equals("UBF")) {
            yetkili_relat.setVisibility(View.VISIBLE);
            alt_relat1.setVisibility(View.VISIBLE);
            yetkilikisi_text.setText("UBF Türü : ");
            kategori_relat.setVisibility(View.VISIBLE);
            kategori_text.setText("UBF Ad : ");
            ortam_ana_relat.setVisibility(View.GONE);
            ubftur_getir();
        }
        // This is a separate if rather than part of the chain above, so ACIKLAMA only hides the
        // lower form and starts no loads.
        if(tur_radiodurum.equals("ACIKLAMA"))
        {
            alt_relat1.setVisibility(View.GONE);
        }
    }

    // Soru grubu
    public void soru_radiobuttonkonum() {
        // Attaching again from onResume replaces the earlier listener, since a RadioGroup holds
        // only one. A clearCheck delivers -1, which matches neither id and leaves soru_radiodurum
        // unchanged before soru_radio_durum runs.
        soru_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.evet_radio) {
                    soru_radiodurum = "Evet";

                }
                if (checkedId == R.id.hayir_radio) {
                    soru_radiodurum = "Hayır";

                }
                soru_radio_durum();

            }
        });
    }

    // Tür Grubu
    public void tur_radiobuttonkonum() {
        // Maps the checked id to the type text, then lays the form out for it. The -1 from
        // clearCheck keeps the previous value, so the layout for that value is applied again.
        faaliyet_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.faaliyet_radio) {
                    tur_radiodurum = "FAALIYET";
                }
                if (checkedId == R.id.ariza_radio) {
                    tur_radiodurum = "ARIZA";
                }
                if (checkedId == R.id.ubf_radio) {
                    tur_radiodurum = "UBF";
                }
                if (checkedId == R.id.aciklama_radio) {
                    tur_radiodurum = "ACIKLAMA";
                }
                tur_radiobuttondurum();

            }
        });
    }

    /**
     * Loads the records already opened for this user, gelenid and kaynak_id into the list. If one
     * of them answers the current question, it checks that saved answer so the screen reflects it.
     * soru_kayitid must be set before the response arrives, because each record's SORU_ID is
     * compared with it.
     */
    public void rcyclerviewfaaliyet() {
        OkHttpClient client = Services.getOkHttpClient().build();
        Retrofit retrofit = Services.getRetrofit(client, "http://mobile-api.example/php/newphp/");
        API api = retrofit.create(API.class);
        Call<List<Acilan_Faaliyet_Model>> call = api.acilan_faaliyetler(kullanicikod, gelenid, kaynak_id);
        call.enqueue(new Callback<List<Acilan_Faaliyet_Model>>() {
            @Override
            public void onResponse(Call<List<Acilan_Faaliyet_Model>> call, Response<List<Acilan_Faaliyet_Model>> response) {
                List<Acilan_Faaliyet_Model> basic = response.body();
                if (basic == null) {
                    return;
                }
                for (int i = 0; i < basic.size(); i++) {
                    faaliyet_adapter.addItem(basic.get(i));
                    soru_id=basic.get(i).getSORU_ID();
                    soru_cevap=basic.get(i).getSORU_CEVAP();
                    // Checking a radio fires the answer listener, so a saved "Evet" or "Hayır"
                    // recolours the type radios just as a manual choice would.
                    if(soru_kayitid.equals(soru_id)) {
                        if(soru_cevap.equals("Evet")) {
                            evet_radio.setChecked(true);
                        }
                        else if(soru_cevap.equals("Hayır")){
                            hayir_radio.setChecked(true);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<List<Acilan_Faaliyet_Model>> call, Throwable t) {

            }
        });
        // The adapter is attached before any row arrives; rows added later through addItem show up
        // in the attached list.
        rec_faaliyet.setAdapter(faaliyet_adapter);

    }

    /**
     * Re-attaches both radio listeners each time the screen returns, replacing the ones set in
     * onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        tur_radiobuttonkonum();
        soru_radiobuttonkonum();
    }

    /**
     * Shows each photo slot only when the slot before it holds a path, so photos fill from left to
     * right. For example, with rsm1 set and rsm2 null, slots 1 and 2 are visible and slots 3 and 4
     * are hidden. Slot 1 is never hidden here.
     */
    public void resimlayoutkontrol() {

        if (rsm1 == null) {
            rsm2relat.setVisibility(View.GONE);
        } else {
            rsm2relat.setVisibility(View.VISIBLE);
        }

        if (rsm2 == null) {
            rsm3relat.setVisibility(View.GONE);
        } else {
            rsm3relat.setVisibility(View.VISIBLE);
        }

        if (rsm3 == null) {
            rsm4relat.setVisibility(View.GONE);
        } else {
            rsm4relat.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Names the capture file after the current time in milliseconds, in the external storage root,
     * and asks the camera app to write there. On RESULT_OK, onActivityResult then adds that path.
     */
    public void kameraac() {
        kamera_resim_yolu = new File(Environment.getExternalStorageDirectory(), "" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    /**
     * Opens the picker through the custom "ACTION_MULTIPLE_PICK" action, passing the current photo
     * count as a string under "resimsayısı", with request code 200 as onActivityResult expects.
     */
    public void galeriac() {
        Intent i = new Intent("ACTION_MULTIPLE_PICK");
        i.putExtra("resimsayısı", String.valueOf(secilen_resim_path.size()));
        startActivityForResult(i, 200);
        galeri_adapter.clear();
    }

    /**
     * Each of the four slots opens the GALERİ/KAMERA menu only while its path is null, and a
     * filled slot ignores taps. The menu item's title, not its id, decides the action. Whichever
     * empty slot is tapped, the new photo is appended to the list and lands in the next free
     * position.
     */
    public void resimclick() {

        resim1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rsm1 == null) {
                    PopupMenu popup = new PopupMenu(getApplicationContext(), resim1);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getTitle().equals("GALERİ")) {
                                galeriac();
                            }
                            if (item.getTitle().equals("KAMERA")) {
                                kameraac();
                            }
                            return false;
                        }
                    });
                    popup.show();

                }
            }
        });

        resim2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rsm2 == null) {
                    PopupMenu popup = new PopupMenu(getApplicationContext(), resim2);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getTitle().equals("GALERİ")) {
                                galeriac();
                            }
                            if (item.getTitle().equals("KAMERA")) {
                                kameraac();
                            }
                            return false;
                        }
                    });
                    popup.show();
                }

            }
        });


        resim3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rsm3 == null) {
                    PopupMenu popup = new PopupMenu(getApplicationContext(), resim3);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getTitle().equals("GALERİ")) {
                                galeriac();
                            }
                            if (item.getTitle().equals("KAMERA")) {
                                kameraac();
                            }
                            return false;
                        }
                    });
                    popup.show();
                }

            }
        });

        resim4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rsm4 == null) {
                    PopupMenu popup = new PopupMenu(getApplicationContext(), resim4);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getTitle().equals("GALERİ")) {
                                galeriac();
                            }
                            if (item.getTitle().equals("KAMERA")) {
                                kameraac();
                            }
                            return false;
                        }
                    });
                    popup.show();
                }

            }
        });


    }

    // resimler elemanlara dağıtılıp temel resim yolları elde ediliyor
    public void resimyerlestir() {
        // Turns the path list into a comma-joined string, splits it, and fills rsm1 to rsm4 and
        // their previews by position. For example, paths a.jpg and b.jpg give "a.jpg, b.jpg",
        // which splits into "a.jpg" and " b.jpg" and is trimmed into rsm1 and rsm2. Entries past
        // the fourth are ignored, and slots beyond the list's length keep their old values.
        if (secilen_resim_path != null) {
            butun_resimler = secilen_resim_path.toString();
            butun_resimler = butun_resimler.replace("[", "");
            butun_resimler = butun_resimler.replace("]", "");
            Log.v("RESİMLER", butun_resimler.toString());
            if (butun_resimler != null) {
                // Splitting on commas relies on the list's toString separator ", ". The trim below
                // removes the leading space of every piece after the first.
                String parcalar[] = butun_resimler.split(",");
                if (parcalar.length >= 1) {
                    rsm1 = parcalar[0];
                    rsm1 = rsm1.trim();
                    Log.v("rsm", rsm1);
                    if (rsm1 != "") {
                        Picasso.with(getApplicationContext()).load(new File(rsm1)).into(resim1);
                        Log.v("burdaaa", "2");
                    }
                }
                if (parcalar.length >= 2) {
                    rsm2 = parcalar[1];
                    rsm2 = rsm2.trim();
                    if (rsm2 != "") {
                        Picasso.with(getApplicationContext()).load(new File(rsm2)).into(resim2);
                    }
                }
                if (parcalar.length >= 3) {
                    rsm3 = parcalar[2];
                    rsm3 = rsm3.trim();
                    if (rsm3 != "") {
                        Picasso.with(getApplicationContext()).load(new File(rsm3)).into(resim3);
                    }
                }
                if (parcalar.length >= 4) {
                    rsm4 = parcalar[3];
                    rsm4 = rsm4.trim();
                    if (rsm4 != "") {
                        Picasso.with(getApplicationContext()).load(new File(rsm4)).into(resim4);
                    }
                }
            }


        }
    }

    /**
     * Width in pixels of the default display, as reported by DisplayMetrics; it is used only to
     * size the boxes in onCreate.
     */
    public int getDeviceWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Empties the list adapter and detaches it, then reloads from the server. rcyclerviewfaaliyet
     * attaches the adapter again, so each reload starts from an empty list.
     */
    public void reflesh() {
        faaliyet_adapter.clear();
        rec_faaliyet.setAdapter(null);
        rcyclerviewfaaliyet();
    }

    /**
     * On tap, shows a dialog when offline. Otherwise it compresses the chosen photos, runs
     * validation and the upload and save chain, and reloads the record list right away without
     * waiting for the save to finish.
     */
    public void buton_kaydet() {
        kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isOnline()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(New_Faaliyet_Acma.this);

                    builder.setMessage("Lütfen İnternet Bağlantınızı Kontrol Ediniz");
                    builder.setTitle("UTAP MOBIL");
                    builder.setPositiveButton("OK", null);
                    builder.setCancelable(false);
                    // This second setPositiveButton replaces the "OK" button set above. Its
                    // handler does nothing, so tapping it only closes the dialog.
                    builder.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    AlertDialog dialog2 = builder.create();
                    dialog2.show();
                } else if (isOnline()) {
                    // E Kayıt işlemi
                    resimboyutlandır();
                    // resimboyutlandır must run first, because faaliyet_kaydet decides whether to
                    // start the upload chain from gonderilen_resim1, which only compression sets.
                    faaliyet_kaydet();
                    // This reload runs as soon as the save starts, before any upload or save
                    // response. The ARIZA, UBF and FAALIYET save callbacks reload again on
                    // success.
                    reflesh();

                }
            }
        });

    }

    /**
     * Shows the progress dialog, then checks the description text, the answer and the type in that
     * order, stopping with a message at the first gap. For ARIZA, UBF and FAALIYET it either
     * starts the photo upload chain at slot 1 or, with no photo, saves straight away. ACIKLAMA
     * always saves without photos.
     */
    public void faaliyet_kaydet() {
        progress.setMessage("Bildiriminiz Gönderiliyor \n  Lütfen Bekleyiniz");
        progress.show();
        // matches("") is true only for an empty string, so a description of only spaces passes.
        if (aciklama_alani.getText().toString().matches("")) {
            progress.hide();
            Toast.makeText(New_Faaliyet_Acma.this, "Faaliyet Alanı Boş Geçilemez", Toast.LENGTH_SHORT).show();
        } else {
            // The answer is checked before the type. Both are null until chosen, and the type
            // becomes "" after a question change, which the isEmpty test catches.
            if (soru_radiodurum != null) {


                if (tur_radiodurum != null && !tur_radiodurum.isEmpty()) {
                    // UBF is saved without checking its spinner choices.
                    if (tur_radiodurum.matches("UBF")) {
                        if (gonderilen_resim1 != null) {
                            resim1_gonder(new File(gonderilen_resim1), rsm1name);
                        } else {
                            veritabanina_ariza_kaydet();
                        }


                    } else if (tur_radiodurum.matches("ARIZA")) {
                        // "Seçiniz" counts as no choice, the same as null.
                        if (secilen_ariza == null || secilen_ariza.matches("Seçiniz")) {
                            progress.hide();
                            Toast.makeText(New_Faaliyet_Acma.this, "Arıza Seçiniz", Toast.LENGTH_SHORT).show();
                        } else {

                            if (gonderilen_resim1 != null) {
                                resim1_gonder(new File(gonderilen_resim1), rsm1name);
                            } else {
                                veritabanina_ariza_kaydet();
                            }

                        }
                    } else if (tur_radiodurum.matches("FAALIYET")) {
                        // The ortam and tehlike choices are optional: null or "Seçiniz" becomes an
                        // empty string before sending.
                        if (secilen_ortam == null || secilen_ortam.matches("Seçiniz")) {
                            Log.v("gonderilcek_ortam", String.valueOf(secilen_ortam));
                            secilen_ortam = "";
                        }
                        if (secilen_tehlike == null || secilen_tehlike.matches("Seçiniz")) {
                            Log.v("gonderilecek_tehlike", String.valueOf(secilen_tehlike));
                            secilen_tehlike = "";
                        }


                        // secilen_faaliyet_yetkili and secilen_kategori are both required, and the
                        // first missing one stops the save.
                        if (secilen_faaliyet_yetkili == null || secilen_faaliyet_yetkili.matches("Seçiniz")) {
                            progress.hide();
                            Toast.makeText(New_Faaliyet_Acma.this, "Faaliyet Yetkilisi Seçiniz", Toast.LENGTH_SHORT).show();
                        } else if (secilen_kategori == null || secilen_kategori.matches("Seçiniz")) {
                            progress.hide();
                            Toast.makeText(New_Faaliyet_Acma.this, "Faaliyet Kategorisi Seçiniz", Toast.LENGTH_SHORT).show();

                            // Resimlerin Yüklendiği Yer (Resim 1'den başalyarak resim gelirse resim2 ye gönderilir.)
                        } else {
                            if (gonderilen_resim1 != null) {
                                resim1_gonder(new File(gonderilen_resim1), rsm1name);
                            } else {
                                veritabanina_faaliyet_kaydet();
                            }
                        }
                    } else if (tur_radiodurum.matches("ACIKLAMA")) {
                        // No photos are uploaded for this type, even if some were picked.
                        veritabanina_aciklama_kaydet();
                    }
                } else {
                    Toast.makeText(New_Faaliyet_Acma.this, "İşlem Şeçilmedi Lütfen İşlemi Seçiniz", Toast.LENGTH_SHORT).show();
                    progress.hide();
                }
            } else {
                Toast.makeText(New_Faaliyet_Acma.this, "Faaliyet Sorunun Cevabı Seçilmedi\nLütfen Cevabı Seçiniz", Toast.LENGTH_SHORT).show();
                progress.hide();

            }
        }

    }

    // seçilen resimler sıkıştırılıp gönderilecek dosya yolları hazırlanıyor
    public void resimboyutlandır() {
        // Makes sure the output folder and its .NOMEDIA file exist. It then compresses each path
        // in butun_resimler, up to four, to at most 2000 by 2000 pixels as JPEG at quality 60 into
        // that folder. Each slot also gets an upload name made of the current milliseconds, "_",
        // the decrypted user code and ".jpg", for example 1234_AB12.jpg.
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL");
        if (!file.exists()) {
            file.mkdirs();
        }

        // A failure to create the marker file is only printed, and compression goes ahead.
        File nomedia = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL/.NOMEDIA");
        if (!nomedia.exists()) {
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        resim_yeni_kayit_yolu =Environment.getExternalStorageDirectory().getPath() + "/UTAP MOBIL";
        // With no photo chosen, butun_resimler is null and nothing is compressed. The gonderilen
        // paths then keep their current values, which are null on first use and after temizlik.
        if (butun_resimler != null) {
            String parcalar[] = butun_resimler.split(",");
            if (parcalar.length >= 1) {
                rsm1 = parcalar[0];
                rsm1 = rsm1.trim();
                rsm1name = String.valueOf(System.currentTimeMillis());
                rsm1name = rsm1name + "_" + decryptkullanicikod + ".jpg";
                File yeniresim1 = new File(rsm1);
                // resim1_gonder uploads the compressed file's path, not the original. The upload
                // name is rsm1name, whatever local name the compressor picked.
                gonderilen_resim1 = new Compressor.Builder(this).setMaxWidth(2000).setMaxHeight(2000).setQuality(60).setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(resim_yeni_kayit_yolu).build().compressToFile(yeniresim1).toString();
            }
            if (parcalar.length >= 2) {
                rsm2 = parcalar[1];
                rsm2 = rsm2.trim();
                rsm2name = String.valueOf(System.currentTimeMillis());
                rsm2name = rsm2name + "_" + decryptkullanicikod + ".jpg";
                File yeniresim2 = new File(rsm2);
                gonderilen_resim2 = new Compressor.Builder(this).setMaxWidth(2000).setMaxHeight(2000).setQuality(60).setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(resim_yeni_kayit_yolu).build().compressToFile(yeniresim2).toString();
            }
            if (parcalar.length >= 3) {
                rsm3 = parcalar[2];
                rsm3 = rsm3.trim();

                rsm3name = String.valueOf(System.currentTimeMillis());
                rsm3name = rsm3name + "_" + decryptkullanicikod + ".jpg";
                File yeniresim3 = new File(rsm3);
                gonderilen_resim3 = new Compressor.Builder(this).setMaxWidth(2000).setMaxHeight(2000).setQuality(60).setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(resim_yeni_kayit_yolu).build().compressToFile(yeniresim3).toString();
            }
            if (parcalar.length >= 4) {
                rsm4 = parcalar[3];
                rsm4 = rsm4.trim();
                rsm4name = String.valueOf(System.currentTimeMillis());
                rsm4name = rsm4name + "_" + decryptkullanicikod + ".jpg";
                File yeniresim4 = new File(rsm4);
                gonderilen_resim4 = new Compressor.Builder(this).setMaxWidth(2000).setMaxHeight(2000).setQuality(60).setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(resim_yeni_kayit_yolu).build().compressToFile(yeniresim4).toString();
            }
        }
    }

    /**
     * First link of the upload chain. It sends the file as multipart part "file" under the given
     * name, plus the name as plain text, the user code and an empty string. On success it moves on
     * to slot 2 if a compressed photo exists there, otherwise it saves the record by type. Any
     * failure stops the chain through resim_gonderilemedi.
     */
    public void resim1_gonder(File file, String resim1namegelen) {
        MultipartBody.Part body = null;
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        body = MultipartBody.Part.createFormData("file", resim1namegelen, requestFile);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), resim1namegelen);
        API post = AppConfig.getRetrofit().create(API.class);
        Call<ServerResponse> call = post.resimgonder(body, name, kullanicikod,"");
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                // Success needs a parsed body whose success flag is true; an error response with
                // no body counts as failure.
                if (serverResponse != null && serverResponse.getSuccess()) {
                    if (gonderilen_resim2 != null) {
                        resim2_gonder(new File(gonderilen_resim2), rsm2name);
                    } else {
                        // ARIZA and UBF both go to veritabanina_ariza_kaydet. Every other type
                        // goes to veritabanina_faaliyet_kaydet; in practice that is FAALIYET,
                        // since ACIKLAMA never starts the chain.
                        if(tur_radiodurum.equals("ARIZA")) {
                            veritabanina_ariza_kaydet();
                        }
                        else if(tur_radiodurum.equals("UBF"))
                        {
                            veritabanina_ariza_kaydet();
                        }
                        else
                        {
                            veritabanina_faaliyet_kaydet();
                        }

                    }

                } else {
                    resim_gonderilemedi();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                resim_gonderilemedi();
            }
        });

    }

    /**
     * Second link, with the same request as resim1_gonder. It starts only after slot 1 succeeded,
     * then moves on to slot 3 or saves.
     */
    public void resim2_gonder(File file, String resim1namegelen) {

        MultipartBody.Part body = null;
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        body = MultipartBody.Part.createFormData("file", resim1namegelen, requestFile);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), resim1namegelen);
        API post = AppConfig.getRetrofit().create(API.class);
        Call<ServerResponse> call = post.resimgonder(body, name, kullanicikod,"");
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse != null && serverResponse.getSuccess()) {

                    if (gonderilen_resim3 != null) {
                        resim3_gonder(new File(gonderilen_resim3), rsm3name);
                    } else {
                        if(tur_radiodurum.equals("ARIZA")) {
                            veritabanina_ariza_kaydet();
                        }
                        else if(tur_radiodurum.equals("UBF"))
                        {
                            veritabanina_ariza_kaydet();
                        }
                        else
                        {
                            veritabanina_faaliyet_kaydet();
                        }
                    }
                } else {
                    resim_gonderilemedi();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                resim_gonderilemedi();
            }
        });

    }


    /**
     * Third link: it moves on to slot 4 when that slot was compressed, otherwise it saves by type.
     */
    public void resim3_gonder(File file, String resim1namegelen) {

        MultipartBody.Part body = null;
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        body = MultipartBody.Part.createFormData("file", resim1namegelen, requestFile);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), resim1namegelen);
        API post = AppConfig.getRetrofit().create(API.class);
        Call<ServerResponse> call = post.resimgonder(body, name, kullanicikod,"");
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse != null && serverResponse.getSuccess()) {
                    if (gonderilen_resim4 != null) {
                        resim4_gonder(new File(gonderilen_resim4), rsm4name);
                    } else {
                        if(tur_radiodurum.equals("ARIZA")) {
                            veritabanina_ariza_kaydet();
                        }
                        else if(tur_radiodurum.equals("UBF"))
                        {
                            veritabanina_ariza_kaydet();
                        }
                        else
                        {
                            veritabanina_faaliyet_kaydet();
                        }
                    }
                } else {
                    resim_gonderilemedi();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                resim_gonderilemedi();
            }
        });

    }

    /**
     * Last link: after slot 4 succeeds, the record is saved by type. With four photos, the record
     * is posted only after four uploads have succeeded one after another.
     */
    public void resim4_gonder(File file, String resim1namegelen) {

        MultipartBody.Part body = null;
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        body = MultipartBody.Part.createFormData("file", resim1namegelen, requestFile);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), resim1namegelen);
        API post = AppConfig.getRetrofit().create(API.class);
        Call<ServerResponse> call = post.resimgonder(body, name, kullanicikod,"");
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse != null && serverResponse.getSuccess()) {
                    if(tur_radiodurum.equals("ARIZA")) {
                        veritabanina_ariza_kaydet();
                    }
                    else if(tur_radiodurum.equals("UBF"))
                    {
                        veritabanina_ariza_kaydet();
                    }
                    else
                    {
                        veritabanina_faaliyet_kaydet();
                    }
                } else {
                    resim_gonderilemedi();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                resim_gonderilemedi();
            }
        });


    }

    // A photo upload that failed, was refused or came back empty: the record is not saved.
    private void resim_gonderilemedi() {
        progress.hide();
        Toast.makeText(New_Faaliyet_Acma.this, "Faaliyet Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts a FAALIYET record with the description, chosen person, category, user name, gelenid,
     * optional ortam and tehlike, question id, answer and rsm1name to rsm4name, which are null for
     * slots without a photo. Only a body whose message equals "Başarılı" counts as success, and
     * success reloads the list and clears the form.
     */
    public void veritabanina_faaliyet_kaydet() {
        // Builds its own Retrofit with a Gson converter rather than the Services helper used by
        // the loaders.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-api.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);
        Call<ServerResponse> call = api.faaliyet_ac(kullanicikod,

                aciklama_alani.getText().toString(),
                secilen_faaliyet_yetkili,
                secilen_kategori,
                kullanici,
                gelenid,
                secilen_ortam,
                secilen_tehlike,
                soru_kayitid,
                soru_radiodurum,
                rsm1name, rsm2name, rsm3name, rsm4name
        );
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if (response.body() != null && response.body().getMessage().equals("Başarılı")) {
                    Toast.makeText(New_Faaliyet_Acma.this, "Faaliyet Kayıt İşlemi Başarı ile Gerçekleşmiştir.", Toast.LENGTH_SHORT).show();
                    progress.hide();
                    reflesh();
                    temizlik();
                } else {

                    Toast.makeText(New_Faaliyet_Acma.this, "Faaliyet Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
                    progress.hide();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Toast.makeText(New_Faaliyet_Acma.this, "Faaliyet Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
                progress.hide();
                Log.v("hatafaaliyetkayıt", t.toString());

            }
        });
    }

    /**
     * Resets the form after a successful save: the description, spinner positions, photo keys,
     * paths, previews and compressed paths. The answer and type radios are left as they are.
     */
    public void temizlik() {
        aciklama_alani.setText("");
        yetkili_spiner.setSelection(0);
        kategori_spiner.setSelection(0);
        ortam_spiner.setSelection(0);
        tehlike_spiner.setSelection(0);
        params.put("resim1", "");
        params.put("resim1name", "");
        params.put("resim2", "");
        params.put("resim2name", "");
        params.put("resim3", "");
        params.put("resim3name", "");
        params.put("resim4", "");
        params.put("resim4name", "");
        // rsm1 to rsm4 are nulled before resimlayoutkontrol runs below, so slots 2 to 4 hide
        // again.
        butun_resimler = null;
        rsm1 = null;
        rsm2 = null;
        rsm3 = null;
        rsm4 = null;
        secilen_resim_path = new ArrayList<>();
        rsm1name = null;
        rsm2name = null;
        rsm3name = null;
        rsm4name = null;
        resim1.setImageResource(android.R.drawable.ic_menu_camera);
        resim2.setImageResource(android.R.drawable.ic_menu_camera);
        resim3.setImageResource(android.R.drawable.ic_menu_camera);
        resim4.setImageResource(android.R.drawable.ic_menu_camera);
        resimlayoutkontrol();
        // Clearing these keeps the next save from uploading the previous photos again.
        gonderilen_resim1 = null;
        gonderilen_resim2 = null;
        gonderilen_resim3 = null;
        gonderilen_resim4 = null;
    }

    /**
     * Posts an ARIZA or UBF record through bildirimkayit. For ARIZA, gonderilen_ariza carries
     * secilen_ariza, gonderilen_ubf carries "Arıza" and gonderilen_ubfad an empty string. For any
     * other type the UBF fields carry the chosen type and name, and gonderilen_ariza carries
     * "Diğer". Success, judged by the "Başarılı" message, clears the form and reloads the list.
     */
    public void veritabanina_ariza_kaydet() {
        String gonderilen_ariza;
        String gonderilen_ubf;
        String gonderilen_ubfad;
        if (tur_radiodurum.equals("ARIZA")) {
            gonderilen_ariza = secilen_ariza;
            gonderilen_ubf = "Arıza";
            gonderilen_ubfad = "";
        } else {
            gonderilen_ubf = secilen_ubftur;
            gonderilen_ubfad = secilen_ubfad;
            gonderilen_ariza = "Diğer";
        }
        // The same separate Retrofit setup as veritabanina_faaliyet_kaydet.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-api.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);
        Call<ServerResponse> call = api.bildirimkayit(kullanicikod,
                gonderilen_ubf,
                gonderilen_ariza,
                aciklama_alani.getText().toString(),
                kullanici,
                kaynakadi,
                kaynak_id,
                soru_kayitid,
                soru_radiodurum,
                gonderilen_ubfad,
                rsm1name, rsm2name, rsm3name, rsm4name

        );

        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                // Success here dismisses the progress dialog rather than hiding it, and clears the
                // form before reloading.
                if (response.body() != null && response.body().getMessage().equals("Başarılı")) {
                    progress.dismiss();
                    Toast.makeText(New_Faaliyet_Acma.this, "Kayıt İşlemi Başarı ile Gerçekleşmiştir.", Toast.LENGTH_SHORT).show();
                    temizlik();
                    reflesh();
                } else {
                    progress.dismiss();
                    Toast.makeText(New_Faaliyet_Acma.this, "Bildiriminiz Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(New_Faaliyet_Acma.this, "Bildiriminiz Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
                Log.v("burada geldi == ", t.toString());

            }
        });
    }

    /**
     * True only when the active network is connected and is Wi-Fi or mobile. Any other network
     * type, or no active network, counts as offline.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    // burdaaki geldiğinde soru kaydını güncellenecek
    public void sorucevap_faaliyetguncelle() {
        // Sends the user code, gelenid, question id, answer and kaynak_id to faaliyet_update and
        // shows a message on every outcome. The progress dialog is dismissed on the success branch
        // and on request failure.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-api.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API api = retrofit.create(API.class);
        Call<ServerResponse> call = api.faaliyet_update(kullanicikod, gelenid, soru_kayitid, soru_radiodurum, kaynak_id);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                if (response.body() != null && response.body().getMessage().equals("Başarılı")) {
                    progress.dismiss();
                    Toast.makeText(New_Faaliyet_Acma.this, "Bildiriminiz Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(New_Faaliyet_Acma.this, "Bildiriminiz Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(New_Faaliyet_Acma.this, "Bildiriminiz Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
                Log.v("burada geldi == ", t.toString());

            }
        });
    }

    /**
     * Saves an ACIKLAMA entry with the description, user name, gelenid, question id and answer,
     * without type fields or photos. Unlike the other saves, success neither clears the form nor
     * reloads the list.
     */
    public void veritabanina_aciklama_kaydet() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-api.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API api = retrofit.create(API.class);

        Call<ServerResponse> call = api.aciklama_kaydet(kullanicikod,

                aciklama_alani.getText().toString(),

                kullanici,
                gelenid,
                soru_kayitid,
                soru_radiodurum


        );
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                // The same success rule as the other saves: only a body whose message equals
                // "Başarılı" counts.
                if (response.body() != null && response.body().getMessage().equals("Başarılı")) {
                    progress.dismiss();
                    Toast.makeText(New_Faaliyet_Acma.this, "Açıklama Kayıt İşlemi Başarı ile Gerçekleşmiştir.", Toast.LENGTH_SHORT).show();
                } else {
                    progress.dismiss();
                    Toast.makeText(New_Faaliyet_Acma.this, "Bildiriminiz Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                progress.dismiss();
                Toast.makeText(New_Faaliyet_Acma.this, "Bildiriminiz Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
                Log.v("burada geldi == ", t.toString());

            }
        });
    }
}
