/*
 * Lists records fetched from the server in a two-column grid and lets the user narrow the list by
 * machine name, unit and done state. Tapping a row that has no completion date opens a dialog for
 * an explanation, a yes/no problem answer, a completion checkbox and a photo taken from the camera
 * or a gallery picker. Saving runs a fixed chain: validate, compress the photo to local storage,
 * upload it, then post the record with the uploaded file name, and on success reload the list and
 * reset the photo fields. Screen and dialog state is kept in fields, and the network callbacks and
 * listeners read and write those fields.
 */
package valrivan.utap.OZEL_MENU.KALIBRASYON;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.Fonksiyon.Galeri;
import valrivan.utap.Fonksiyon.Galeri_Adapter;
import valrivan.utap.Fonksiyon.RecyclerClick_Listener;
import valrivan.utap.Fonksiyon.RecyclerTouchListener;
import valrivan.utap.Mesajlar.Mesaj_Resim_Buyut;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.AppConfig;
import valrivan.utap.interfaces.ServerResponse;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The dialog widget fields are rebound on every row tap, so the listeners and callbacks that read
 * them always act on the most recently opened dialog.
 */
public class Kalibrasyon_Kayit_Fragment extends FragmentActivity {
    // Dialog componentleri
    ArrayList<String> secilen_resim_path;
    Button diaolog_buton,buton_suz;
    ImageView diaolog_resim;
    EditText dialog_aciklama;
    String[] galeriden_gelen_path;
    /**
     * secilen_resim is the local path of the photo picked for the open dialog, and an empty string
     * means none. rsm1name is the upload file name built in resimboyutlandır. gonderilen_resim1 is
     * the path of the compressed copy.
     */
    String secilen_resim = "",rsm1name = null, gonderilen_resim1,resim_yeni_kayit_yolu;
    RequestParams params = new RequestParams();
    /**
     * The user details read in onCreate come from the local user row with this id.
     */
    int id = 1;
    File kamera_resim_yolu;
    Galeri_Adapter galeri_adapter;
    ArrayList<Galeri> galeri_array;
    Galeri galeri_item;
    /**
     * Request code for the camera intent, matched in onActivityResult. The gallery picker uses
     * 200.
     */
    private static final int CAMERA_REQUEST = 1888;
    RecyclerView kalibre_liste;
    /**
     * Screen width in pixels. ikiyebol is half of it and is given to each filter container, e.g.
     * 1080 px gives 540 px.
     */
    int en;
    int ikiyebol;
    private ArrayAdapter<String> makinaadapter,birimadapter,durumadapter,problemadapter;
    // Sprinner İçin gerekli Değişkenler
    private String[] birimler={"Seçiniz","ºC","KG","Adet","be","Ohm","mm","kV","gr","cm","ms","ev/dk/m/d","Be","mV","pH","Bar","mt.","cm2","ml"};
    /**
     * Only "Yapılanlar" becomes a filter value ("Yapıldı"). "Seçiniz" and "Yapılmayanlar" both
     * send "bos".
     */
    private String[] durumlar={"Seçiniz","Yapılanlar","Yapılmayanlar"};
    /**
     * Answer list for the dialog. "Seçiniz" blocks saving, and either other entry is sent as the
     * answer text.
     */
    private String[] problem={"Seçiniz","Problem Yok","Problem Var"};
    // Otomatik Tamamla için gerekli değişkenler
    AutoCompleteTextView makina_auto;
    /**
     * Names offered by the machine autocomplete, filled by makina_getir.
     */
    List<String>listmakina=new ArrayList<>();
    /**
     * The name most recently added to listmakina, used to skip a name equal to the one just before
     * it.
     */
    String makinalar;
    /**
     * Text of the autocomplete at the moment a suggestion was picked. The filter button compares
     * it with the current text to tell a list pick from free typing.
     */
    String secilenmakina="";
    String secilenbirim,secilendurum,secilen_problem;
    // Spinerlar
    RelativeLayout makina_relat,birim_relat,durum_relat;
    RelativeLayout bolum_relat;
    Spinner birim_spinner,durum_spinner,dialog_spinner;
    // ListView değişkeni
    private static Kalibrasyon_Adapter adapter;
    /**
     * The list handed to the adapter. The row click handler reads records from it by position.
     */
    private List<Kalibrasyon_Model> mainmodels;
    Dialog dialog;
    private List<Kalibrasyon_Model> makinamodel;
    private List<Kalibrasyon_Model> birim_model;
    TextView uyari_text,kullaniciad;
    ProgressDialog progress;
    // ImageLoader Değişkeni
    ImageLoader imageLoader;
    // Getir Fonksiyonu Değişkenleri
    String g_makina="bos",g_birim="bos",g_durum="bos";
    String dialog_makinaadi,dialog_cihazadi,diaolog_id,gelen_resim,gelen_aciklama;
    /**
     * Set to "evet" or "hayır" only by the checkbox listener. Until the box is toggled, it keeps
     * its earlier value, which is null on first use.
     */
    String checkboxdan_gelen;
    /**
     * Kept in its stored form and sent to the server like that. The decrypted form appears only in
     * the photo file name.
     */
    String kullanicikod;
    AesCipher decryptkullanicikod;
    CheckBox dialog_check;
    String rsm1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kalibrasyon_kayit);
        // Reads the stored user row. kullanici_kodu and kullanici_adi are each passed through
        // AesCipher.decrypt with MainActivity.masterkey, and the name result is shown in
        // kullaniciad.
        Kullanicilar_Database db=new Kullanicilar_Database(getApplicationContext());
        HashMap<String, String> k_detay = db.kullanici_detay(id);
        kullanicikod=k_detay.get("kullanici_kodu").toString();
        decryptkullanicikod= AesCipher.decrypt(MainActivity.masterkey,kullanicikod);
        kullaniciad=findViewById(R.id.kullaniciad);
        String k_ad=k_detay.get("kullanici_adi");
        AesCipher k_ad_deencreptli=AesCipher.decrypt(MainActivity.masterkey,k_ad);
        kullaniciad.setText(k_ad_deencreptli.toString());
        // Ekran En Ayarlamasını Yapıyoruz.
        en=getDeviceWidth();
        ikiyebol=en/2;
        // Textları ve Diğerlerini Buluyoruz.
        makina_auto=(AutoCompleteTextView)findViewById(R.id.makina_auto);
        birim_spinner=(Spinner)findViewById(R.id.birim_spinner);
        durum_spinner=(Spinner)findViewById(R.id.durum_spinner);
        buton_suz=(Button)findViewById(R.id.suz_buton);
        uyari_text=(TextView)findViewById(R.id.uyari_text);
        progress=new ProgressDialog(this);
        progress.setCancelable(false);
        makina_relat=(RelativeLayout)findViewById(R.id.makina_relat);
        // Each of the four filter containers gets half the screen width, so they sit two to a row.
        // setLayoutParams applies the changed width.
        RelativeLayout.LayoutParams makina_params = (RelativeLayout.LayoutParams) makina_relat.getLayoutParams();
        makina_params.width=ikiyebol;
        makina_relat.setLayoutParams(makina_params);
        birim_relat=(RelativeLayout)findViewById(R.id.birim_relat);
        RelativeLayout.LayoutParams birim_params = (RelativeLayout.LayoutParams) birim_relat.getLayoutParams();
        birim_params.width=ikiyebol;
        birim_relat.setLayoutParams(birim_params);
        bolum_relat=(RelativeLayout)findViewById(R.id.suz_relat);
        RelativeLayout.LayoutParams bolum_params = (RelativeLayout.LayoutParams) bolum_relat.getLayoutParams();
        bolum_params.width=ikiyebol;
        bolum_relat.setLayoutParams(bolum_params);
        durum_relat=(RelativeLayout)findViewById(R.id.durum_relat);
        RelativeLayout.LayoutParams durum_params = (RelativeLayout.LayoutParams) durum_relat.getLayoutParams();
        durum_params.width=ikiyebol;
        durum_relat.setLayoutParams(durum_params);

        kalibre_liste=(RecyclerView) findViewById(R.id.kalibre_liste);
        // Two-column grid for the record cards.
        kalibre_liste.setLayoutManager(new GridLayoutManager(this, 2));
        kalibre_liste.setHasFixedSize(true);
        kalibre_liste.smoothScrollToPosition(0);
        mainmodels=new ArrayList<>();
        secilen_resim_path=new ArrayList<>();
        galeri_adapter=new Galeri_Adapter(this.getApplicationContext(),imageLoader);
        galeri_adapter.setMultiplePick(false);
        // Must exist before vericek runs below, since vericek clears this adapter and attaches it.
        adapter=new Kalibrasyon_Adapter(mainmodels,this);
        galeri_adapter=new Galeri_Adapter(this.getApplicationContext(),imageLoader);
        galeri_adapter.setMultiplePick(false);
        uyari_text.setVisibility(View.GONE);
        kalibre_liste.requestFocus();
        // Fonksiyonları çağırıyoruz.
        vericek(g_makina,g_birim,g_durum);
        makina_getir(g_makina,g_birim,g_durum);
        birim_getir();
        spiner_durum();
        suzme_islemleri();
        listviewtıklama();
    }

    // Süzme Butonu İşlevidir.
    public void suzme_islemleri(){
        buton_suz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("Seçilen Birim",secilenbirim);
                Log.v("Secilen Durum",secilendurum);
                if (secilenmakina!=null){
                    Log.v("Secilen Makina",secilenmakina);
                }
                Log.v("Makina Durum",makina_auto.getText().toString());
                // Empty text removes the machine filter. Text equal to the last picked suggestion
                // becomes the filter. Typed text that was not picked only shows a toast and leaves
                // g_makina at its previous value, so the reload below still runs with that old
                // machine filter.
                if (makina_auto.getText().toString().equals("")){
                    g_makina="bos";
                }else if (secilenmakina.equals(makina_auto.getText().toString())){

                    g_makina=secilenmakina;
                }else {
                    Toast.makeText(Kalibrasyon_Kayit_Fragment.this, "Lütfen Listeden Makina Seçiniz", Toast.LENGTH_SHORT).show();
                }
                // Maps the state spinner to the server value. Only "Yapılanlar" sends "Yapıldı",
                // and everything else sends "bos".
                if (secilendurum!="Seçiniz"){
                    if (secilendurum!="Yapılanlar"){
                        g_durum="bos";
                    }else {
                        g_durum="Yapıldı";
                    }

                }else {
                    g_durum="bos";
                }
                if (secilenbirim!="Seçiniz"){
                    g_birim=secilenbirim;
                }else {
                    g_birim="bos";
                }
                // Reloads the list with the three values just worked out.
                vericek(g_makina,g_birim,g_durum);
            }
        });
    }
    // Bu Metod İse Retrofit İşlemini Yapıyor.
    public void vericek(String m, String b, String d) {
        // Cleared first so the new result replaces the old one rather than adding to it.
        adapter.clear();
        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(), "http://www.server.example/php/");
        API apiService = retrofit.create(API.class);
        // Sends the stored user code and the three filter values, where "bos" means unfiltered.
        Call<List<Kalibrasyon_Model>> call = apiService.kalibrasyon(kullanicikod,m,b,d);
        call.enqueue(new Callback<List<Kalibrasyon_Model>>() {
            @Override
            public void onResponse(Call<List<Kalibrasyon_Model>> call, Response<List<Kalibrasyon_Model>> response) {
                List<Kalibrasyon_Model> models = response.body();
                // A null body, e.g. from a non-success status, leaves the cleared list empty and
                // the warning text unchanged. A network failure is ignored the same way.
                if (models == null) {
                    return;
                }
                // Rows are added one at a time. An empty result shows uyari_text instead.
                if (models.size()!=0){
                    uyari_text.setVisibility(View.GONE);
                    for (int i = 0; i < models.size(); i++) {
                        adapter.addItem(models.get(i));
                    }
                }
            else {
                    uyari_text.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<List<Kalibrasyon_Model>> call, Throwable t) {
            }
        });
        // Attached on every call. The request is asynchronous, so rows arrive after this line has
        // already run.
        kalibre_liste.setAdapter(adapter);
    }

    // Makina Liste View Tıklama İşlevi
    public void listviewtıklama() {
        kalibre_liste.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), kalibre_liste, new RecyclerClick_Listener() {
            @Override
            public void onClick(View view, int position) {
                // Rows that already carry a completion date cannot be edited, and a tap only shows
                // a toast.
                if (mainmodels.get(position).getYAPILMA_TARIHI() != null) {
                    Toast.makeText(Kalibrasyon_Kayit_Fragment.this, "Tamamlanan Kalibrasyon İşlem Yapamazsınız", Toast.LENGTH_SHORT).show();
                } else {
                    // Row name, device name and record id are kept in fields for the dialog title
                    // and for the save request. secilen_resim is reset so the previous dialog's
                    // photo is not reused.
                    dialog_makinaadi= mainmodels.get(position).getDEMIRBAS_ADI();
                    dialog_cihazadi= mainmodels.get(position).getCIHAZ_ADI();
                    diaolog_id=mainmodels.get(position).getKAYITID();
                    secilen_resim = "";
                    // A new Dialog is built on each tap, and the widget fields are rebound to its
                    // views.
                    dialog=new Dialog(Kalibrasyon_Kayit_Fragment.this);
                    dialog.setContentView(R.layout.kalibrasyon_kaydet);
                    dialog.setTitle("Makina Adı : "+dialog_makinaadi+" - "+dialog_cihazadi);
                    diaolog_buton=(Button)dialog.findViewById(R.id.dialog_kaydet);
                    dialog_aciklama=(EditText)dialog.findViewById(R.id.ariza_aciklama);
                    diaolog_resim=(ImageView)dialog.findViewById(R.id.resim1);
                    dialog_check=(CheckBox)dialog.findViewById(R.id.tamam);
                   dialog_spinner=(Spinner)dialog.findViewById(R.id.problem_spinner);
                   // Camera icon placeholder, shown until an existing thumbnail loads or a new
                   // photo is picked.
                   diaolog_resim.setImageResource(android.R.drawable.ic_menu_camera);
                   // Spiner nesnesi ve Adapter nesnesini oluşturuyoruz.
                    problemadapter = new ArrayAdapter<String>(Kalibrasyon_Kayit_Fragment.this, android.R.layout.simple_spinner_item, problem);
                    problemadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    dialog_spinner.setAdapter(problemadapter);
                    // secilen_problem follows the dialog spinner. The save button compares it with
                    // "Seçiniz".
                    dialog_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            secilen_problem=dialog_spinner.getSelectedItem().toString();
                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                    // Prefills the explanation when the record already has one.
                    gelen_aciklama=mainmodels.get(position).getYAPILMA_ACIKLAMA();
                    if (gelen_aciklama!=null){
                        dialog_aciklama.setText(gelen_aciklama);
                    }
                    // The record already has a photo, so a 50x50 thumbnail is loaded from the
                    // server's small image folder. Tapping it offers to open the photo or to
                    // change it.
                    gelen_resim=mainmodels.get(position).getYAPILMA_RESIM();
                    if (gelen_resim!=null){
                        rsm1="http://www.server.example/php/uploadedimages/small/"+gelen_resim;
                        Picasso.with(getApplicationContext()).load(rsm1).resize(50, 50).into(diaolog_resim);
                        diaolog_resim.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PopupMenu menu=new PopupMenu(getApplicationContext(),diaolog_resim);
                                menu.getMenuInflater().inflate(R.menu.kalibrasyon_resim,menu.getMenu());
                                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        // Menu actions are matched by their title text, so the
                                        // titles in the menu resources must match these strings
                                        // exactly.
                                        if (item.getTitle().equals("AÇ")){
                                            // Opens the photo viewer with the stored file name and
                                            // the marker "url".
                                            Intent acmaintent = new Intent(getApplicationContext(), Mesaj_Resim_Buyut.class);
                                            acmaintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            acmaintent.putExtra("resim", gelen_resim);
                                            acmaintent.putExtra("nereden", "url");
                                            startActivity(acmaintent);
                                        }
                                        // "RESİM DEĞİŞTİR" opens a second menu that offers the
                                        // gallery or the camera.
                                        if(item.getTitle().equals("RESİM DEĞİŞTİR")){
                                            PopupMenu menu2=new PopupMenu(getApplicationContext(),diaolog_resim);
                                            menu2.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil,menu2.getMenu());
                                            menu2.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                @Override
                                                public boolean onMenuItemClick(MenuItem item) {
                                                    if (item.getTitle().equals("GALERİ")){
                                                        galeriac();
                                                    }
                                                    if (item.getTitle().equals("KAMERA")){
                                                        kamera_ac();
                                                    }
                                                    return false;
                                                }
                                            });
                                            menu2.show();
                                        }
                                        return false;
                                    }
                                });
                                menu.show();

                            }
                        });
                    }else {
                        // No stored photo, so a tap goes straight to the gallery-or-camera menu.
                        diaolog_resim.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PopupMenu menu2=new PopupMenu(getApplicationContext(),diaolog_resim);
                                menu2.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil,menu2.getMenu());
                                menu2.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        if (item.getTitle().equals("GALERİ")){
                                            galeriac();
                                        }
                                        if (item.getTitle().equals("KAMERA")){
                                            kamera_ac();
                                        }
                                        return false;
                                    }
                                });
                                menu2.show();
                            }
                        });
                    }

                    // Records the checkbox state as the text "evet" or "hayır" that the save
                    // request sends.
                    dialog_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if(buttonView.isChecked()){
                                checkboxdan_gelen="evet";
                            }else {
                                checkboxdan_gelen="hayır";
                            }
                        }
                    });
                    diaolog_buton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The progress dialog is shown before validation, so each rejecting
                            // branch below cancels it.
                            progress.setMessage("Kayıt İşlemi Gerçekleştiriliyor \n  Lütfen Bekleyiniz");
                            progress.show();
                            // Validation
                            if (dialog_aciklama.getText().toString().matches("")){
                                progress.cancel();
                                Toast.makeText(Kalibrasyon_Kayit_Fragment.this, "Açıklama Alanı Boş Geçilemez", Toast.LENGTH_SHORT).show();
                            }else if (secilen_problem.equals("Seçiniz")){
                                Toast.makeText(Kalibrasyon_Kayit_Fragment.this, "Problem Oluştumu Sorusuna Cevap Vermediniz", Toast.LENGTH_SHORT).show();
                                progress.cancel();
                            } else if (secilen_resim!="" ) {
                                resimboyutlandır();
                                File d=new File(gonderilen_resim1);
                                resim1_gonder(d,rsm1name);
                            }else {
                                progress.cancel();
                                Toast.makeText(Kalibrasyon_Kayit_Fragment.this, "Resim Eklemek Zorundasınız", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    dialog.show();
                }
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }
    // Birim Spinner Fonksiyonu
    public void birim_getir(){
        // Fills the unit spinner from birimler. Every selection is copied into secilenbirim for
        // the filter button.
        birimadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, birimler);
        birimadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        birim_spinner.setAdapter(birimadapter);
        birim_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                secilenbirim=birim_spinner.getSelectedItem().toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    // Durum Spiner İşlevi Fonksiyonu
    public void spiner_durum(){
        // Fills the state spinner from durumlar. Every selection is copied into secilendurum.
        durumadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, durumlar);
        durumadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        durum_spinner.setAdapter(durumadapter);
        durum_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                secilendurum=durum_spinner.getSelectedItem().toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    // Makina Otomatik Tamamlama İçin Fonksiyondur.
    public void makina_getir(String g_makina,String g_birim,String gidecek_durum){
        // Same query method as vericek with the given filter values, used here only to collect
        // machine names for the autocomplete.
        Retrofit retrofit=Services.getRetrofit(Services.getOkHttpClient().build(),"http://server.example/php/newphp/");
        API api=retrofit.create(API.class);
        Call<List<Kalibrasyon_Model>>call=api.kalibrasyon(kullanicikod,g_makina,g_birim,gidecek_durum);
        call.enqueue(new Callback<List<Kalibrasyon_Model>>() {
            @Override
            public void onResponse(Call<List<Kalibrasyon_Model>> call, Response<List<Kalibrasyon_Model>> response) {
                makinamodel=response.body();
                if (makinamodel == null) {
                    return;
                }
                // A name is added only when it differs from the one added just before, so only
                // adjacent repeats are dropped: A, A, B, A gives A, B, A. The adapter is rebuilt
                // after each added name.
                for (int i = 0; i <makinamodel.size() ; i++) {
                   if (makinalar==null || !makinalar.equals(makinamodel.get(i).getDEMIRBAS_ADI())){
                       makinalar=makinamodel.get(i).getDEMIRBAS_ADI();
                       listmakina.add(makinalar);
                       // Suggestions appear after two typed characters.
                       makina_auto.setThreshold(2);
                       makinaadapter= new ArrayAdapter<String>(getApplicationContext(), R.layout.list_black_text, R.id.list_content, listmakina);
                       makina_auto.setAdapter(makinaadapter);
                   }

                }
            }
            @Override
            public void onFailure(Call<List<Kalibrasyon_Model>> call, Throwable t) {
                Log.v("hata",t.toString());
            }
        });
        // A tap shows the full suggestion list without typing.
        makina_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makina_auto.showDropDown();
            }
        });
        // Records the picked text so the filter button can accept it.
        makina_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                secilenmakina=makina_auto.getText().toString();
            }
        });
    }
    // Ekran En Hesaplaması
    public int getDeviceWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Width in pixels of the default display.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        return width;
    }
    // ActivityResult Alanı
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery picker returns the paths in "all_path". Each loop pass overwrites
        // secilen_resim, so only the last path is kept.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            galeriden_gelen_path = data.getStringArrayExtra("all_path");
            galeri_array = new ArrayList<>();
            for (String gelen_galeri : galeriden_gelen_path) {
                galeri_item = new Galeri();
                galeri_item.sdcardPath = gelen_galeri;
                secilen_resim = gelen_galeri;
            }
        }
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // The camera wrote the photo to the file passed as EXTRA_OUTPUT in kamera_ac, so that
            // file's path is used.
            secilen_resim = kamera_resim_yolu.getAbsolutePath();
        }
        // Runs for every result, including a cancelled one. After a cancel it redraws the earlier
        // photo, if any.
        if (secilen_resim != null) {
            resimyerlestir();
        }
    }
    // Resim Yerleşimi
    public void resimyerlestir(){
        // The preview step does nothing when secilen_resim is empty.
        FileInputStream in = null;
        if (secilen_resim != ""){
            try {
                in = new FileInputStream(secilen_resim);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes a subsampled copy, much smaller than the source, for the preview.
            options.inSampleSize = 10;
            Bitmap bitmap=BitmapFactory.decodeStream(in, null, options);
            // A file that cannot be opened or decoded gives no bitmap. The selection is then
            // cleared, so the save asks for a photo again.
            if (bitmap == null) {
                secilen_resim = "";
                return;
            }
            diaolog_resim.setImageBitmap(bitmap);
            // The preview is scaled to 100x100 and rotated 90 degrees, replacing the image set
            // just above. Only the preview turns, because the upload compresses the original file.
            Bitmap resized = Bitmap.createScaledBitmap(bitmap,100,100,true);
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap rotatedBitmap = Bitmap.createBitmap(resized, 0, 0, resized.getWidth(), resized.getHeight(), matrix, true);
            diaolog_resim.setImageBitmap(rotatedBitmap);

        }
    }
    // Kamera Açma Fonksiyonu
    public void kamera_ac(){
                String[] izinler= {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.RECEIVE_BOOT_COMPLETED,
                        Manifest.permission.VIBRATE, Manifest.permission.ACCESS_WIFI_STATE ,Manifest.permission.ACCESS_NETWORK_STATE ,Manifest.permission.INTERNET };
                // From API 23 on, runtime permissions are requested when writing is not granted.
                // The request is asynchronous, so on that tap the camera opens only if read access
                // is already granted, and a later tap is needed otherwise.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
                    if (ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(izinler,20);
                    }
                    if (ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        // Target file in the storage root, named from the current time in
                        // milliseconds. onActivityResult reads its path after capture.
                        kamera_resim_yolu = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis())+".jpg");
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));
                        startActivityForResult(intent, CAMERA_REQUEST);
                    }
                }
                else {
                    kamera_resim_yolu = new File(Environment.getExternalStorageDirectory(),String.valueOf(System.currentTimeMillis())+".jpg");
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));
                    startActivityForResult(intent, CAMERA_REQUEST);
                }
    }
    // Galeri Açma Fonksiyonu
    public void galeriac(){
        // Starts the picker action "ACTION_MULTIPLE_PICK" with the extra "resimsayısı" set to "3".
        // Its result comes back with request code 200.
        Intent i = new Intent("ACTION_MULTIPLE_PICK");
        i.putExtra("resimsayısı","3");
        startActivityForResult(i, 200);
        galeri_adapter.clear();

    }
    // Temizlemek İçin Kullanılan Fonksiyondur.
    public void temizlik(){
        // Runs after a successful save, so the next dialog starts with no photo path, photo name
        // or stored photo URL.
        rsm1name = "";
        secilen_resim = "";
        rsm1 = "";
        params.put("Aciklama", "");
        params.put("Kayitid", "");
        params.put("resim1name", "");
    }
    // Dialog Verilerini Kaydetme Fonksiyonu
    public void diaolog_veri_kaydet(){
        Retrofit retrofit=new Retrofit.Builder().baseUrl("http://server.example/php/newphp/").addConverterFactory(GsonConverterFactory.create()).build();
        API api=retrofit.create(API.class);
        // Posts the record id, problem answer, explanation, checkbox text and the uploaded file
        // name. The file name is what ties the record to the photo sent before it.
        Call<ServerResponse>call=api.kalibrasyon_kayit(kullanicikod,diaolog_id,secilen_problem,dialog_aciklama.getText().toString(),checkboxdan_gelen,rsm1name);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse= response.body();
                Log.v("gelenhata",response.message());
                // Success means only that the message equals "Başarılı". Then the progress dialog
                // closes, the list reloads with the current filters, the dialog closes and the
                // photo fields are reset. Any other reply keeps the dialog open.
                if (serverResponse != null && "Başarılı".equals(serverResponse.getMessage())){
                    progress.dismiss();
                    vericek(g_makina,g_birim,g_durum);
                    dialog.dismiss();
                    temizlik();
                }else {
                    kayit_edilemedi();
                    Log.v("deneme","burda");
                }
            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                kayit_edilemedi();
                Log.v("hataa == ",t.toString());
            }
        });
    }
    // Seçilen resmi sıkıştırıp UTAP MOBIL klasörüne yazar
    public void resimboyutlandır(){
        // Makes sure the "UTAP MOBIL" folder and the empty ".NOMEDIA" file inside it exist before
        // compressed photos are written there.
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL");
        if (!file.exists()) {
            file.mkdirs();
        }
        File gizlenen_files = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL/.NOMEDIA");
        if (!gizlenen_files.exists()) {
            try {
                gizlenen_files.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        resim_yeni_kayit_yolu=Environment.getExternalStorageDirectory().getPath() + "/UTAP MOBIL";
        if (secilen_resim != null){
            rsm1=secilen_resim.toString();
            // Upload name: current time in milliseconds, an underscore, the decrypted user code in
            // its string form, and ".jpg". For example, 1700000000000 and "K12" give
            // "1700000000000_K12.jpg". Each save attempt gets a new name.
            rsm1name = String.valueOf(System.currentTimeMillis());
            rsm1name=rsm1name+"_"+decryptkullanicikod+".jpg";
            File resim = new File(rsm1);
            // Writes a JPEG copy at quality 60, at most 2000x2000, into the folder above. Its path
            // is stored for the save click, which opens it right after this call.
            gonderilen_resim1= new Compressor.Builder(this)
                    .setMaxWidth(2000)
                    .setMaxHeight(2000)
                    .setQuality(60)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                    .build()
                    .compressToFile(resim).toString();
        }
    }
    // Resim Gönderme Fonksiyonu
    public void resim1_gonder(File file,final String dosyaadı) {
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("*/*"),
                        file
                );
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", dosyaadı, requestFile);
        // add another part within the multipart request
        RequestBody requestId =
                RequestBody.create(
                        MediaType.parse("text/plain"), dosyaadı);
        // The upload uses the client from AppConfig, not the ones used for the list and the
        // record.
        Retrofit retrofit = AppConfig.getRetrofit();
        API imageUploadService = retrofit.create(API.class);
        // Sends the file as the part "file" with dosyaadı as its file name, the same name again as
        // a text part, the stored user code and an empty string.
        Call<ServerResponse> resultCall = imageUploadService.resimgonder(body,requestId,kullanicikod,"");
        // finally, execute the request
        resultCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call,
                                   Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                // The record is posted only after the server reports the upload as a success. A
                // null body or a failure goes to kayit_edilemedi.
                if (serverResponse != null && serverResponse.getSuccess()) {
                    diaolog_veri_kaydet();
                } else {
                    kayit_edilemedi();
                }

            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                kayit_edilemedi();
            }
        });
    }
    // The record or its photo did not go: the form stays open with its fields, to be sent again
    public void kayit_edilemedi(){
        // The dialog and its fields, including secilen_resim, are left as they are. Pressing save
        // again compresses and uploads the photo again under a new file name.
        progress.dismiss();
        Toast.makeText(Kalibrasyon_Kayit_Fragment.this, "Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
    }
}
