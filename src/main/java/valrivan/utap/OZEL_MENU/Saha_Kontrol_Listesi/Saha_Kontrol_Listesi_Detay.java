/*
 * Shows one checklist record's questions in a list and records the inspector's answer to each one
 * on a remote server. verigetir loads the questions, filtered by the status spinner or by a chosen
 * question name. "Uygun" and "Gerek Yok" taps post straight through uygun_calisacakfonksiyon,
 * while "Uygun Değil" and the separate action button open a dialog that files a fault, activity or
 * corrective-action record with up to two pictures. The dialog, its async callbacks and the upload
 * chain share fields: nereden_geliyor picks the save that follows the uploads, the giden fields
 * carry the payload, and uygundegilpozisyon names the row to drop. basarili clears the picture
 * state when a chain ends.
 */
package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import valrivan.utap.APIModels.Kullanici;
import valrivan.utap.APIModels.Mesaj_Kullanici;
import valrivan.utap.Fonksiyon.Galeri;
import valrivan.utap.Fonksiyon.Galeri_Adapter;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Sabit_Liste_Model;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.squareup.picasso.Picasso;
import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.R;
import java.util.HashMap;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.AdapterView;
import androidx.core.content.ContextCompat;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.ServerResponse;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import valrivan.utap.interfaces.AppConfig;
import id.zelory.compressor.Compressor;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import android.content.DialogInterface;

// Activity state: dialog views, form controls, gallery data and lists.
public class Saha_Kontrol_Listesi_Detay extends FragmentActivity {
    /**
     * Static, so every instance of this screen shares one list. yapacakkullanicigetir and
     * yetkili_kisi_getir both clear and refill it, so the adapters built on it show whichever of
     * those two responses arrived last.
     */
    public static List<String> kisilerarray = new ArrayList<>();
    /**
     * Question names offered by the sorusuzauto filter box. verigetir appends one name for each
     * returned row.
     */
    List<String> listsorular = new ArrayList<>();
    /**
     * Entries from the "İlgiliBirim" fixed list, shown in the dialog's bolumspinner while the
     * dialog is in Arıza mode. ariza_kategori_getir clears it before each refill.
     */
    List<String> bolum_array = new ArrayList<>();
    /**
     * Row key handed to Kullanicilar_Database.kullanici_detay in onCreate to read the signed-in
     * user's stored name and code.
     */
    int id = 1;
    /**
     * Backing list handed to mainAdapter when it is created. Every row callback reads the
     * question's fields from this list by the adapter position it receives.
     */
    private List<Saha_Kontrol_Soru_Listesi_Model> soru_model;

    /**
     * Response of the performer lookup in yapacakkullanicigetir; its KULLANICI_ADI values feed the
     * yapacakkullanici dropdown.
     */
    List<Mesaj_Kullanici> mesajkullanici;
    /**
     * Response of yetkili_kisi_getir; its user names fill whichever dialog spinner the current
     * route key selects.
     */
    List<Kullanici> model;
    /**
     * Latest fixed-list response. dofsebepgetir, dofcesidigetir, dofdegersorgetir and
     * ariza_kategori_getir all overwrite it, so it only has meaning inside the callback that just
     * set it.
     */
    List<Sabit_Liste_Model> sabit_model;
    /**
     * Adapter of the question-name autocomplete; verigetir rebuilds it on listsorular as rows
     * arrive.
     */
    private ArrayAdapter<String> sorusuzadapter;
    /**
     * Row adapter. Its click callbacks, wired in onCreate, drive every answer flow on this screen.
     */
    public Saha_Kontrol_Soru_Listesi_Adapter mainAdapter;
    /**
     * Dof reason choices. Static, and dofsebepgetir rebuilds it with "Seçiniz" in slot 0 on each
     * load.
     */
    public static List<String> dofsebeparray = new ArrayList<>();
    /**
     * Dof type choices, rebuilt by dofcesidigetir with "Seçiniz" in slot 0.
     */
    public static List<String> dofcesitarray = new ArrayList<>();
    /**
     * Choices loaded by dofdegersorgetir, with "Seçiniz" in slot 0.
     */
    public static List<String> dofdegersorarray = new ArrayList<>();
    /**
     * spinner_durum holds the current status filter label. The secilen fields hold what the dialog
     * spinners last reported; the Dof save sends them exactly as they stand when it runs.
     */
    String spinner_durum, secilen_faaliyet_yetkili, secilen_ariza_bolum, secilen_dofcesit, secilen_dofsebep, secilen_dofdegersor;
    /**
     * Status filter whose selection reloads the question list through durum_getir.
     */
    Spinner durum_spinner;
    /**
     * Dof-only block of the dialog; it is hidden unless the dialog is in Dof mode.
     */
    RelativeLayout diaolog_dofsorrelat;
    /**
     * Written by altkontrolsorudurum: "Yok" when the server lists no sub-questions for the record,
     * otherwise their count as text, such as "3". The answer handlers continue only on "Yok".
     */
    static String altkontrolsoruvarmi;
    /**
     * Set by verigetir to "Var" or "Yok" depending on whether the current filter returned any
     * questions.
     */
    static String sorudurum;
    /**
     * Question list view; verigetir attaches mainAdapter to it.
     */
    RecyclerView sorulistview;
    /**
     * Status spinner labels. durum_getir compares the selection against these exact strings, so a
     * renamed label no longer matches its reload branch.
     */
    private String[] durum_secenek = {"Sürüyor", "Uygun", "Uygun Değil", "Gerek Yok"};
    /**
     * Values taken from the launching Intent's extras in onCreate. They are static, so they
     * outlive this instance and are shared with any other instance.
     */
    static String gelenlisteid, gelenlisteadi, gelenkategori, gelenutapkayitid;
    static String gelenkaynak, gelenkaynakno, gelenkaynakadi;
    String bolum;
    /**
     * Static picture selection string; not read by the methods shown here.
     */
    static String secilen_resim = "";
    /**
     * Route key set whenever a dialog opens or changes mode: "uygundegil", "uygundegilfaaliyet",
     * "uygundegildof", "faaliyetariza", "faaliyetfaaliyet", "faaliyetdof" or "resimekle".
     * resimyerlestir picks the target ImageView by it, the upload callbacks pick the save call by
     * it, and the save callbacks skip the result post for the "faaliyet" keys. basarili resets it
     * to "".
     */
    static String nereden_geliyor;
    /**
     * Payload for the record saves. The dialog's save button fills it before the chain starts, and
     * the network callbacks read it again later.
     */
    String gidenbolum, gidenfaaliyet, gidenfaaliyet_sorumlusu, gidenaciklama, gidenkategori, gidenkullanici, gidenutapkayitid, gidenkaynak, gidenkaynakno;
    /**
     * Record id of the answered question. The save callbacks pass it to uygun_calisacakfonksiyon
     * to post the "Uygun Değil" result.
     */
    String gidensoruid;
    /**
     * Adapter behind durum_spinner, built on durum_secenek.
     */
    private ArrayAdapter<String> durumadapter;
    /**
     * dialog_uygundegil is rebuilt on every open, and every dialog_ view field is rebound to that
     * newest instance.
     */
    Dialog dialog_uygundegil, dialog_bulguvar, dialog_resimekle;
    RadioButton dialog_uygundegil_faaliyetradio, dialog_uygundegil_arizaradio, dialog_uygundegil_dofradio;
    RadioGroup dialog_uygundegil_radiogrup;
    EditText dialog_uygundegil_faaliyet_aciklama, dialog_dofuygunsuzluk;
    Button dialog_uygundegil_kaydet_button, dialog_resimekle_gonder;
    TextView kullaniciadtext, dialog_uygundegil_bolumtext, dialog_uygundegil_sorutext;
    /**
     * Dialog mode: "Arıza", "Faaliyet" or "Dof". The save button runs only the branch that matches
     * it; basarili sets it to "".
     */
    String dialog_secilenfaaliyet;
    Spinner dialog_uygundegil_bolumspinner;
    /**
     * Request code for the camera capture. onActivityResult also accepts 200, the code galeriac
     * uses for the gallery picker.
     */
    private static final int CAMERA_REQUEST = 1888;
    // dialog bulgu var
    Spinner dialog_dofsebep, dialog_dofdegersor, dialog_doffaaliyetsor;
    /**
     * Dof reason block of the dialog; it is shown only in Dof mode.
     */
    RelativeLayout dialog_dofsebeprelat;
    // Bulgu var gönderilen değerler
    String giden_dofuygunsuzluk, giden_dofkonu;
    /**
     * Reset to "" by basarili.
     */
    String url;
    /**
     * Adapter position of the row answered "Uygun Değil". The save callbacks remove this row once
     * the record is stored. faaliyetac does not set it, and its routes never remove a row.
     */
    int uygundegilpozisyon;
    /**
     * A single builder that basarisiz reuses for each failure alert.
     */
    AlertDialog.Builder uyari_dialog;
    /**
     * The two picture slots of each dialog; resimyerlestir writes previews into them according to
     * the route key.
     */
    ImageView dialog_uygundegil_img1, dialog_uygundegil_img2, dialog_resimekle_resim1, dialog_resimekle_resim2;

    /**
     * Header views filled in onCreate; soruvarmi shows the empty-result message from verigetir.
     */
    TextView soruvarmi, liste_adi, kaynak_adi, kaynak;

    // galeri
    String[] galeriden_gelen_path;
    ArrayList<Galeri> galeri_array;
    Galeri galeri_item;
    Galeri_Adapter galeri_adapter;
    /**
     * Local paths of the first and second picked pictures, trimmed out of butun_resimler.
     */
    String rsm1, rsm2;
    /**
     * Passed to Galeri_Adapter in onCreate.
     */
    ImageLoader imageLoader;

    /**
     * Upload file names built by resimboyutlandir as the current milliseconds, "_", the decrypted
     * user code and ".jpg". The record saves send them so the server can link the pictures; both
     * stay null when no picture was picked.
     */
    String rsm1name, rsm2name;
    /**
     * Picked picture paths joined by ", ", built by resimyerlestir from secilen_resim_path. Null
     * means no picture, which lets the saves skip the upload.
     */
    String butun_resimler;
    /**
     * Every path from gallery and camera results. It grows across picks until basarili replaces
     * it, and resimyerlestir and resimboyutlandir use only its first two entries.
     */
    ArrayList<String> secilen_resim_path;

    // api parametreleri
    RequestParams params = new RequestParams();
    /**
     * Record id of the row whose picture dialog was sent; veritabanina_resim_kaydet links the
     * uploaded names to it.
     */
    String giden_resimekle_soruid;
    /**
     * Shared busy indicator. onCreate makes it non-cancelable, each save entry point shows it, and
     * the callbacks dismiss or hide it.
     */
    ProgressDialog progress;
    /**
     * secilensoru is the question name picked in sorusuzauto; suzbutton uses it once as the name
     * filter and then clears it. secilen_kategori is set inside ariza_kategori_getir.
     */
    String secilen_kategori, secilensoru;
    /**
     * Finishes the whole checklist through faaliyet_bitir.
     */
    Button onayagonder;
    Button suzbutton;
    /**
     * sorusuzauto filters questions by name; yapacakkullanici chooses the performer whose initials
     * go with each answer.
     */
    AutoCompleteTextView sorusuzauto, yapacakkullanici;

    /**
     * Explanation and measured values copied when the dialog is saved. The save callbacks pass
     * them to uygun_calisacakfonksiyon after the button handler has returned.
     */
    String girilen_aciklama, girilendeger1, girilendeger2;
    /**
     * Paths of the compressed copies made by resimboyutlandir; null when there is nothing to
     * upload.
     */
    String gonderilen_resim1, gonderilen_resim2;
    /**
     * kimyapiyor is the performer sent with every result: initials from printInitials, such as
     * "AB" for a two-word name, or "xx" for the shared accounts that yapacakkullanicigetir checks.
     * kullanicikod keeps the stored form; decryptkullanicikod and kullaniciad are plain text.
     */
    String kimyapiyor, kullaniciad, kullanicikod, decryptkullanicikod;
    /**
     * Scratch holder for one question name while verigetir fills listsorular.
     */
    String sorular;

    // kamera resim açma
    File kamera_resim_yolu;
    /**
     * Folder that receives the compressed copies; resimboyutlandir sets it.
     */
    String resim_yeni_kayit_yolu;
    /**
     * Scratch holder for one user name while a people list is being filled.
     */
    String gelenkisiler;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saha_kontrol_detay);
        // Every extra is read through getExtras(), which returns null when the Intent carries no
        // extras, so the launcher must supply a Bundle with these keys.
        gelenutapkayitid= getIntent().getExtras().getString("utapkayitid");
        gelenkaynakno= getIntent().getExtras().getString("kaynakno");
        gelenkaynakadi= getIntent().getExtras().getString("kaynakadi");
        gelenkaynak= getIntent().getExtras().getString("kaynak");
        gelenkategori= getIntent().getExtras().getString("kategori");

        sorusuzauto = (AutoCompleteTextView) findViewById(R.id.sorusuzauto);
        suzbutton = (Button) findViewById(R.id.suzbutton);

        gelenlisteadi=getIntent().getExtras().getString("listeadi");
        gelenlisteid=getIntent().getExtras().getString("listeid");

        // Matches the spinner's first label, so the filter state agrees with the default selection
        // before any event arrives.
        spinner_durum="Sürüyor";
        durum_spinner=(Spinner)findViewById(R.id.durum_spinner);

        sorulistview=(RecyclerView)findViewById(R.id.sorulistesi);
        soruvarmi=(TextView)findViewById(R.id.soruvarmi);

        onayagonder=(Button)findViewById(R.id.onaygonder);
        kullaniciadtext=(TextView)findViewById(R.id.kullaniciad);
        yapacakkullanici=(AutoCompleteTextView) findViewById(R.id.yapankullanici);
        //resimler için list
        secilen_resim_path = new ArrayList<String>();
        //resimleri alan adapter yapısı
        galeri_adapter=new Galeri_Adapter(getApplicationContext(),imageLoader);
        galeri_adapter.setMultiplePick(false);

        // Reads the user row keyed by id from the local database. Its name and code come back
        // encrypted and are decrypted just below.
        HashMap<String, String> kullanici = new HashMap<String, String>();
        Kullanicilar_Database db = new Kullanicilar_Database(getApplicationContext());
        kullanici=db.kullanici_detay(id);
        // kullanicikod keeps the value as stored and is what altkontrolsorudurum gets.
        // decryptkullanicikod holds the decrypted value.
        kullanicikod = kullanici.get("kullanici_kodu");
        // Decrypted with the app-wide MainActivity.masterkey. The plain code becomes part of every
        // uploaded picture name in resimboyutlandir.
        decryptkullanicikod = AesCipher.decrypt(MainActivity.masterkey, kullanici.get("kullanici_kodu")).toString();
        // The plain name is shown in the header, offered as the default performer and sent as
        // gidenkullanici with fault records.
        kullaniciad=AesCipher.decrypt(MainActivity.masterkey, kullanici.get("kullanici_adi")).toString();
        kullaniciadtext.setText(kullaniciad);

        kaynak=(TextView)findViewById(R.id.kaynak);
        kaynak_adi=(TextView)findViewById(R.id.kaynak_adi);
        liste_adi=(TextView)findViewById(R.id.liste_adi);

        kaynak.setText(gelenkaynak);
        kaynak_adi.setText(gelenkaynakadi);
        liste_adi.setText(gelenlisteadi);


        // Keeps the soft keyboard closed when the screen opens, even though two autocomplete
        // fields are on it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Vertical list starting at the top; the scroll calls only set the start position.
        LinearLayoutManager lmm=new LinearLayoutManager(this);
        lmm.setOrientation(LinearLayoutManager.VERTICAL);

        lmm.scrollToPosition(0);
        sorulistview.setLayoutManager(lmm);
        //çocuk layoutu 0 dan itibaren gösterilsin istiyoruz
        sorulistview.smoothScrollToPosition(0);
        // Fresh backing list. mainAdapter works on it, and the row callbacks index into it.
        soru_model = new ArrayList<>();
        sorulistview.setHasFixedSize(true);
        // The adapter is created here but attached to sorulistview only when verigetir runs.
        mainAdapter = new Saha_Kontrol_Soru_Listesi_Adapter(soru_model,getApplicationContext());
        uyari_dialog = new AlertDialog.Builder(Saha_Kontrol_Listesi_Detay.this);
        progress = new ProgressDialog(Saha_Kontrol_Listesi_Detay.this);
        // Non-cancelable, so the user cannot close the indicator while a save chain is running;
        // only the callbacks close it.
        progress.setCancelable(false);
        // Binds the four status labels to the spinner; durum_getir adds the listener that reloads
        // on selection.
        durumadapter = new ArrayAdapter<String>(
                Saha_Kontrol_Listesi_Detay.this,android.R.layout.simple_spinner_item, durum_secenek);
        //dialog için layout
        durumadapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //spinnerın üzerinde çıkan layoutumuz artık bizim oluşturduğumuz olacak
        durum_spinner.setAdapter(durumadapter);

        // Finishing the checklist has no local checks; the server's reply decides whether the
        // screen closes.
        onayagonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faaliyet_bitir();

            }
        });

        // Loads the performer choices and sets kimyapiyor. The row callbacks below read
        // kimyapiyor, so this must run before any answer is given.
        yapacakkullanicigetir();

        // Wires the filter button. The status spinner's listener is wired later, in onResume
        // through durum_getir.
        suzbuttonclick();



        // The adapter forwards each row's buttons here with the row's position. Every handler
        // reads that row from soru_model by the position, and some remove it from the adapter
        // afterward.
        mainAdapter.setOnItemClickListener(new Saha_Kontrol_Soru_Listesi_Adapter.OnItemClickListener() {

            // Handles an "Uygun" tap. It requires a chosen performer and no open sub-questions. In
            // the risk category it also requires both values, with a product of at most 6.
            // Elsewhere a required measurement must be present and, when FAIL_OLSUN is "-1", lie
            // in range. Passing cases post "Uygun" and drop the row.
            @Override
            public void uygunradio(View view, int position) {

                // "xx": henüz kullanıcı seçilmemiş
                if(kimyapiyor.equals("xx")){
                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Kullanıcı Seçiniz Kullanici Adınız "+kullaniciad+" olamaz", Toast.LENGTH_SHORT).show();
                }
                else{
                    // The loop body runs exactly once, since i only takes the value 0.
                    for (int i=0;i<=0;i++)
                    {
                        // The request is asynchronous, so the altkontrolsoruvarmi tested below
                        // holds the result of an earlier completed request, such as those
                        // verigetir starts for each row, not of this one.
                        altkontrolsorudurum(
                                kullanicikod,
                                soru_model.get(position).getUTAP_KAYITID());
                    }

                    // Allowed range for a measured value, used by the FAIL_OLSUN check in the
                    // non-risk branch.
                    Integer gelen_ist_deger1 = soru_model.get(position).getIST_DEGER1();
                    Integer gelen_ist_deger2 = soru_model.get(position).getIST_DEGER2();
                    // "-1" means the question requires measured values to be entered in the row.
                    String gelen_oln_deger_girilmeli = soru_model.get(position).getOLC_DEGER_GIRILMELI();

                    // Category, entered values, explanation and closing flag are static fields of
                    // the row adapter, holding what the user typed in the list.
                    if (Saha_Kontrol_Soru_Listesi_Adapter.kategori.equals("Risk Değerlendirme")){

                        if(gelen_oln_deger_girilmeli.equals("-1")){
                            // Both risk values must be present; they are parsed as doubles for the
                            // product check.
                            if(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1!=null & Saha_Kontrol_Soru_Listesi_Adapter.girilendeger2 !=null)
                            {
                                Double riskdeger1 = Double.parseDouble(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1);
                                Double riskdeger2 = Double.parseDouble(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger2);

                                // Damage times severity above 6 rules out "Uygun". For example, 2
                                // and 4 give 8 and are refused, while 2 and 3 give 6 and pass.
                                if(riskdeger1*riskdeger2>6) {

                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Hasar ve Şiddet Çarpımı 6'dan fazla olduğu için uygun şeçilemez", Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    // When the question's closing flag is "Evet", an explanation
                                    // must exist before any answer can be posted.
                                    if(Saha_Kontrol_Soru_Listesi_Adapter.kapanis_aciklama.equals("Evet")) {// Açıklama Girmeden Uygun Diyemezsiniz
                                        if (Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama != null) {
                                            // Only "Yok" lets the answer through; a count such as
                                            // "2" means sub-questions still need answers in the
                                            // sub-question screen.
                                            if (altkontrolsoruvarmi.equals("Yok")) {

                                                // Arguments in order: question record id, result
                                                // label, first and second value, explanation and
                                                // performer. uygun_calisacakfonksiyon forwards them
                                                // to sh_sonuc_kaydet in the same order.
                                                uygun_calisacakfonksiyon(
                                                        soru_model.get(position).getKAYITID(),
                                                        "Uygun",
                                                        riskdeger1.toString(),
                                                        riskdeger2.toString(),
                                                        Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama,
                                                        kimyapiyor);
                                                // The row is removed at once rather than in the save
                                                // callback; the save's outcome shows only as a
                                                // toast.
                                                mainAdapter.removeAt(position);
                                                mainAdapter.notifyDataSetChanged();
                                            } else {// Alt Kontroller
                                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Alt Kontrollerde cevaplamadığınız sorularınız var. \n Lütfen sorulara cevap veriniz", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {//Açıklama girmeden cevap veremez
                                            Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Açıklama Girmeden Uygun diyemezsiniz", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else{//Direk Uygun
                                        // Without the closing flag an explanation is optional, but
                                        // open sub-questions still block the answer.
                                        if (altkontrolsoruvarmi.equals("Yok")) {

                                            uygun_calisacakfonksiyon(
                                                    soru_model.get(position).getKAYITID(),
                                                    "Uygun",
                                                    riskdeger1.toString(),
                                                    riskdeger2.toString(),
                                                    Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama,
                                                    kimyapiyor);
                                            mainAdapter.removeAt(position);
                                            mainAdapter.notifyDataSetChanged();
                                        } else {// Alt Kontroller
                                            Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Alt Kontrollerde cevaplamadığınız sorularınız var. \n Lütfen sorulara cevap veriniz", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                            }
                            else{//hasar şiddet yok
                                // Reached when either risk value is missing.
                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Hasar/Şiddet Bilgilerini Giriniz ", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    else{// RİSK DEĞERLENDİRME YOKSA
                        //Ölçülen Değer Girilmeli İse
                        if(gelen_oln_deger_girilmeli.equals("-1")){//Ölçülen Değer girilmeli -1 demek
                            // Outside the risk category only the first value is required, and an
                            // empty string counts as missing.
                            if(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1!=null && !Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1.equals(""))
                            {
                                Double riskdeger1 = Double.parseDouble(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1);
                                //Uyum Durumu Var İse
                                if(soru_model.get(position).getFAIL_OLSUN().equals("-1")){//-1 olmalı demek
                                    //Girilen Değerin Aralığın Dışına Çıkmamasını Sağlar
                                    if(gelen_ist_deger1>riskdeger1||gelen_ist_deger2<riskdeger1)
                                    {
                                        Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Girilen Değer İstenilen Değer Aralığından Farklı uyumsuz olduğu için Uygun İşaretleyemezsiniz", Toast.LENGTH_SHORT).show();
                                    }//UYUMLU
                                    else{
                                        // Only one measurement exists here, so the second value
                                        // goes as null.
                                        uygun_calisacakfonksiyon(soru_model.get(position).getKAYITID(), "Uygun", riskdeger1.toString(), null, Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama,kimyapiyor);
                                        mainAdapter.removeAt(position);
                                        mainAdapter.notifyDataSetChanged();

                                    }
                                }
                                //Uyum Durumu Yok İse
                                else{
                                    // No range rule applies, so any parsed value is accepted.
                                    uygun_calisacakfonksiyon(soru_model.get(position).getKAYITID(), "Uygun", riskdeger1.toString(), null, Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama,kimyapiyor);
                                    mainAdapter.removeAt(position);
                                    mainAdapter.notifyDataSetChanged();

                                }

                            }
                            else{
                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Ölçülen Değer Bilgisini Giriniz", Toast.LENGTH_SHORT).show();
                            }
                        }
                        //Ölçülen Değer istenmiyorsa
                        else{
                            // Questions without a measurement post the result with both values
                            // null.
                            uygun_calisacakfonksiyon(soru_model.get(position).getKAYITID(), "Uygun", null, null, Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama,kimyapiyor);
                            mainAdapter.removeAt(position);
                            mainAdapter.notifyDataSetChanged();
                        }

                    }

                    }
            }

            // Handles an "Uygun Değil" tap. After the same performer and sub-question checks as
            // "Uygun", it validates the category's inputs and then opens a dialog instead of
            // posting; the "Uygun Değil" result is posted only after the chosen record is saved.
            // Six nearly identical dialog builds follow, one for each guard path, and they differ
            // in which guard led there and which payload fields the save button sets.
            @Override
            public void uygundegilradio(View View, int position) {
                if(kimyapiyor.equals("xx")){
                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Kullanıcı Seçiniz Kullanici Adınız "+kullaniciad+" olamaz", Toast.LENGTH_SHORT).show();
                }
                else{
                    // Remembered for the save callbacks, which remove this row only after the
                    // record is stored on the server.
                    uygundegilpozisyon = position;
                    for (int i=0;i<=0;i++)
                    {
                        altkontrolsorudurum(
                                kullanicikod,
                                soru_model.get(position).getUTAP_KAYITID());
                    }
                    soru_model.get(position).getIST_DEGER1();
                    soru_model.get(position).getIST_DEGER2();
                    String gelen_oln_deger_girilmeli = soru_model.get(position).getOLC_DEGER_GIRILMELI();
                    //Eğer kategori değerlendirme ise
                    if (Saha_Kontrol_Soru_Listesi_Adapter.kategori.equals("Risk Değerlendirme")){

                       // Both values must be present; they are parsed once and captured by the
                       // save button handler below.
                       if(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1!=null & Saha_Kontrol_Soru_Listesi_Adapter.girilendeger2 !=null)
                            {
                                Double riskdeger1 = Double.parseDouble(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1);
                                Double riskdeger2 = Double.parseDouble(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger2);
                                // When the closing flag is "Evet", this path also needs an
                                // explanation and no open sub-questions before the dialog opens.
                                if(Saha_Kontrol_Soru_Listesi_Adapter.kapanis_aciklama.equals("Evet")){

                                                                        if(Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama!=null){
                                            if (altkontrolsoruvarmi.equals("Yok")) {

                                                // Each open builds a fresh Dialog and rebinds every
                                                // dialog_ field to its views, so the shared fields
                                                // always point at the newest dialog. resimyerlestir
                                                // and the spinner loaders write into whatever those
                                                // fields hold when their callbacks run.
                                                dialog_uygundegil = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                                                dialog_uygundegil.setContentView(R.layout.saha_kontrol_faaliyet);
                                                dialog_uygundegil_sorutext =(TextView)dialog_uygundegil.findViewById(R.id.sorutext);
                                                dialog_uygundegil_radiogrup=(RadioGroup)dialog_uygundegil.findViewById(R.id.radiogrup);
                                                dialog_uygundegil_arizaradio=(RadioButton)dialog_uygundegil.findViewById(R.id.ariza_radio) ;
                                                dialog_uygundegil_faaliyetradio=(RadioButton)dialog_uygundegil.findViewById(R.id.faaliyetradio);
                                                dialog_uygundegil_bolumspinner=(Spinner)dialog_uygundegil.findViewById(R.id.bolumspinner);
                                                dialog_uygundegil_bolumtext=(TextView)dialog_uygundegil.findViewById(R.id.bolumtext);
                                                dialog_uygundegil_faaliyet_aciklama=(EditText)dialog_uygundegil.findViewById(R.id.faaliyet_aciklama);
                                                dialog_uygundegil_img1=(ImageView)dialog_uygundegil.findViewById(R.id.img1);
                                                dialog_uygundegil_img2=(ImageView)dialog_uygundegil.findViewById(R.id.img2);
                                                dialog_uygundegil_kaydet_button=(Button) dialog_uygundegil.findViewById(R.id.kaydetbutton);

                                                // Both picture slots start with the camera icon;
                                                // previews replace it after a pick.
                                                dialog_uygundegil_img1.setImageResource(android.R.drawable.ic_menu_camera);
                                                dialog_uygundegil_img2.setImageResource(android.R.drawable.ic_menu_camera);

                                                // Shows the question's name as the dialog title.
                                                dialog_uygundegil_sorutext.setText(soru_model.get(position).getKONTROL_ADI());

                                                dialog_uygundegil_dofradio=(RadioButton)dialog_uygundegil.findViewById(R.id.dofradio);
                                                dialog_dofsebep=(Spinner)dialog_uygundegil.findViewById(R.id.sebepspinner);
                                                dialog_doffaaliyetsor=(Spinner)dialog_uygundegil.findViewById(R.id.doffaaliyetsorspinner);
                                                dialog_dofdegersor=(Spinner)dialog_uygundegil.findViewById(R.id.dgrsorspinner);
                                                dialog_dofuygunsuzluk=(EditText)dialog_uygundegil.findViewById(R.id.dof_uygunsuzluk);
                                                diaolog_dofsorrelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id.sorrelat);
                                                dialog_dofsebeprelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id.dofsebeprelat);

                                                // Dof-only views start hidden and appear only when
                                                // the Dof radio is chosen.
                                                diaolog_dofsorrelat.setVisibility(View.GONE);
                                                dialog_dofsebeprelat.setVisibility(View.GONE);
                                                dialog_dofuygunsuzluk.setVisibility(View.GONE);

                                                // The dialog opens in Arıza mode: departments load
                                                // into bolumspinner and the route key is
                                                // "uygundegil", before any radio change.
                                                ariza_kategori_getir();
                                                dialog_secilenfaaliyet="Arıza";
                                                nereden_geliyor="uygundegil";

                                                // Switching modes reloads bolumspinner for the new
                                                // mode and sets the route key, which the upload
                                                // callbacks later use to choose the save.
                                                dialog_uygundegil_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                    @Override
                                                    public void onCheckedChanged(RadioGroup radioGroup, int i) {

                                                        // Arıza mode: bolumspinner lists departments from
                                                        // "İlgiliBirim".
                                                        if(i ==  R.id.ariza_radio){

                                                            ariza_kategori_getir();
                                                            diaolog_dofsorrelat.setVisibility(View.GONE);
                                                            dialog_dofsebeprelat.setVisibility(View.GONE);
                                                            dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                            dialog_uygundegil_bolumtext.setText("Bolüm : ");
                                                            dialog_secilenfaaliyet="Arıza";
                                                            nereden_geliyor="uygundegil";
                                                        }

                                                        // Faaliyet mode. The route key is not a Dof key by
                                                        // the time yetkili_kisi_getir's response arrives, so
                                                        // the people list goes into bolumspinner.
                                                        if(i ==  R.id.faaliyetradio){

                                                            diaolog_dofsorrelat.setVisibility(View.GONE);
                                                            dialog_dofsebeprelat.setVisibility(View.GONE);
                                                            dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                            yetkili_kisi_getir();
                                                            dialog_uygundegil_bolumtext.setText("Yetkili Kişi : ");
                                                            dialog_secilenfaaliyet="Faaliyet";
                                                            nereden_geliyor="uygundegilfaaliyet";
                                                        }
                                                        // Dof mode. The route key is set before the loaders
                                                        // run, so yetkili_kisi_getir fills doffaaliyetsor
                                                        // while dofcesidigetir puts Dof types into
                                                        // bolumspinner.
                                                        if(i ==  R.id.dofradio){
                                                            dialog_uygundegil_bolumtext.setText("Döf Türü : ");
                                                            dialog_secilenfaaliyet="Dof";
                                                            nereden_geliyor="uygundegildof";
                                                            yetkili_kisi_getir();
                                                            dofcesidigetir();
                                                            dofdegersorgetir();
                                                            dofsebepgetir();
                                                            diaolog_dofsorrelat.setVisibility(View.VISIBLE);
                                                            dialog_dofsebeprelat.setVisibility(View.VISIBLE);
                                                            dialog_dofuygunsuzluk.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                });


                                                // Offers gallery or camera for this slot. The slot
                                                // itself is not remembered: resimyerlestir fills the
                                                // slots in pick order.
                                                dialog_uygundegil_img1.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_uygundegil_img1);
                                                        popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                                                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                            @Override
                                                            public boolean onMenuItemClick(MenuItem item) {
                                                                // Matched against the exact menu item titles, so the
                                                                // menu resource must keep these titles.
                                                                if (item.getTitle().equals("GALERİ")){
                                                                    galeriac();
                                                                }
                                                                if (item.getTitle().equals("KAMERA")){
                                                                    kameraac();
                                                                }
                                                                // Returning false reports the click as not consumed.
                                                                return false;

                                                            }
                                                        });
                                                        popup.show();
                                                    }
                                                });
                                                // Same chooser as the first slot; the pick lands in
                                                // whichever slot its order gives.
                                                dialog_uygundegil_img2.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_uygundegil_img2);
                                                        popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                                                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                            @Override
                                                            public boolean onMenuItemClick(MenuItem item) {
                                                                if (item.getTitle().equals("GALERİ")){
                                                                    galeriac();
                                                                }
                                                                if (item.getTitle().equals("KAMERA")){
                                                                    kameraac();
                                                                }
                                                                return false;

                                                            }
                                                        });
                                                        popup.show();
                                                    }
                                                });

                                                // Save button for the risk path with the closing
                                                // flag. Each mode validates its own inputs, fills
                                                // the payload fields and starts the chain; the
                                                // chain's callbacks post the result and remove the
                                                // row.
                                                dialog_uygundegil_kaydet_button.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        if(dialog_secilenfaaliyet.equals("Arıza")){
                                                            // The ids are assigned before validation, so they
                                                            // are updated even when a toast stops the save.
                                                            gidensoruid=soru_model.get(position).getKAYITID();
                                                            gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                            gidenkaynak = gelenkaynak;
                                                            gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                            // Compares against "Seçiniz"; ariza_kategori_getir
                                                            // adds no such entry itself, so this only matches
                                                            // when the server's list contains it.
                                                            if(secilen_ariza_bolum.equals("Seçiniz")){
                                                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Arıza Bölümü Seçiniz", Toast.LENGTH_SHORT).show();
                                                            }
                                                            else{
                                                                if(dialog_uygundegil_faaliyet_aciklama.getText().toString().equals("")){
                                                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Arıza Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                                                                }
                                                                else{
                                                                    // Fault payload: explanation, department, category
                                                                    // label and the signed-in name, later passed to
                                                                    // veritabanina_ariza_kaydet by position.
                                                                    gidenaciklama = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                                    gidenbolum = secilen_ariza_bolum;
                                                                    gidenkategori = "Arıza";
                                                                    gidenkullanici = kullaniciad;

                                                                    gidenkaynak = gelenkaynak;
                                                                    gidensoruid = soru_model.get(position).getKAYITID();
                                                                    gidenutapkayitid = soru_model.get(position).getUTAP_KAYITID();

                                                                    // This copy also stores the Dof text fields and the
                                                                    // risk values; the values reach the "Uygun Değil"
                                                                    // post after the fault record is saved.
                                                                    giden_dofkonu = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                                    giden_dofuygunsuzluk = dialog_dofuygunsuzluk.getText().toString();
                                                                    girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;
                                                                    girilendeger1 = riskdeger1.toString();
                                                                    girilendeger2 = riskdeger2.toString();


                                                                    // Starts compression, the optional uploads and then
                                                                    // the fault save. This copy does not refresh the
                                                                    // adapter here.
                                                                    uygundegil_calisacakfonksiyon();



                                                                }
                                                            }
                                                        }
                                                        // Validates the spinner's shown item directly rather
                                                        // than secilen_faaliyet_yetkili.
                                                        if(dialog_secilenfaaliyet.equals("Faaliyet")){
                                                            if(dialog_uygundegil_bolumspinner.getSelectedItem().toString().equals("Seçiniz")){
                                                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Faaliyet Yetkili Seçiniz", Toast.LENGTH_SHORT).show();
                                                            }
                                                            else{

                                                                if(dialog_uygundegil_faaliyet_aciklama.getText().toString().equals("")){
                                                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Faaliyet Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                                                                }
                                                                else{
                                                                    gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                                    gidenkaynak = gelenkaynak;
                                                                    gidensoruid=soru_model.get(position).getKAYITID();
                                                                    gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                                    // girilendeger1 and girilendeger2 are not assigned
                                                                    // in this branch, so the later result post sends
                                                                    // whatever they last held.
                                                                    girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;

                                                                    gidenkategori = "Faaliyet";
                                                                    Log.v("denmeee","gulelelel");

                                                                    // Arguments in order: description, chosen
                                                                    // responsible person, signed-in name, question id,
                                                                    // source and checklist record id.
                                                                    uygundegil_faaliyet(
                                                                            dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                                            dialog_uygundegil_bolumspinner.getSelectedItem().toString(),
                                                                            kullaniciad,
                                                                            gidensoruid,
                                                                            gidenkaynak,
                                                                            gidenutapkayitid
                                                                    );
                                                                    mainAdapter.notifyDataSetChanged();
                                                                }
                                                            }
                                                        }
                                                        // Uses the non-short-circuit &, so the toast appears
                                                        // only when all four choices are still "Seçiniz"; a
                                                        // single choice lets the save through.
                                                        if(dialog_secilenfaaliyet.equals("Dof")){
                                                            if(secilen_dofcesit.equals("Seçiniz") & secilen_dofsebep.equals("Seçiniz") & secilen_faaliyet_yetkili.equals("Seçiniz") & secilen_dofdegersor.equals("Seçiniz") ){
                                                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Seçiniz Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                                                            }
                                                            else{
                                                                // Blocks only when both text fields are empty; one
                                                                // filled field is enough.
                                                                if(dialog_uygundegil_faaliyet_aciklama.getText().toString().isEmpty() & dialog_dofuygunsuzluk.getText().toString().isEmpty()){
                                                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Açıklama Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                                                                }

                                                                else
                                                                {
                                                                    gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                                    gidenkaynak = gelenkaynak;
                                                                    gidensoruid=soru_model.get(position).getKAYITID();
                                                                    gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();

                                                                    giden_dofkonu = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                                    giden_dofuygunsuzluk = dialog_dofuygunsuzluk.getText().toString();
                                                                    girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;
                                                                    // The risk values captured at tap time are stored
                                                                    // for the post after the Dof record is saved.
                                                                    girilendeger1 = riskdeger1.toString();
                                                                    girilendeger2 = riskdeger2.toString();

                                                                    // Starts compression, the optional uploads and the
                                                                    // Dof save.
                                                                    uygundegil_dofkaydet();

                                                                }
                                                            }
                                                        }
                                                    }


                                                });
                                                // Shown only after all listeners are attached, so no
                                                // mode change can arrive earlier.
                                                dialog_uygundegil.show();
                                            } else {// Alt Kontroller
                                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Alt Kontrollerde cevaplamadığınız sorularınız var. \n Lütfen sorulara cevap veriniz", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {//Açıklama girmeden cevap veremez
                                            Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Açıklama Girmeden Uygun Değil Diyemezsiniz", Toast.LENGTH_SHORT).show();
                                        }
                                }
                                else{
                                    // Risk path without the closing flag: only open sub-questions
                                    // block the dialog.
                                    if (altkontrolsoruvarmi.equals("Yok")) {

                                        // Second copy of the dialog build; its only differences
                                        // lie in the save button handler.
                                        dialog_uygundegil = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                                        dialog_uygundegil.setContentView(R.layout.saha_kontrol_faaliyet);
                                        dialog_uygundegil_sorutext =(TextView)dialog_uygundegil.findViewById(R.id.sorutext);
                                        dialog_uygundegil_radiogrup=(RadioGroup)dialog_uygundegil.findViewById(R.id.radiogrup);
                                        dialog_uygundegil_arizaradio=(RadioButton)dialog_uygundegil.findViewById(R.id.ariza_radio) ;
                                        dialog_uygundegil_faaliyetradio=(RadioButton)dialog_uygundegil.findViewById(R.id.faaliyetradio);
                                        dialog_uygundegil_bolumspinner=(Spinner)dialog_uygundegil.findViewById(R.id.bolumspinner);
                                        dialog_uygundegil_bolumtext=(TextView)dialog_uygundegil.findViewById(R.id.bolumtext);
                                        dialog_uygundegil_faaliyet_aciklama=(EditText)dialog_uygundegil.findViewById(R.id.faaliyet_aciklama);
                                        dialog_uygundegil_img1=(ImageView)dialog_uygundegil.findViewById(R.id.img1);
                                        dialog_uygundegil_img2=(ImageView)dialog_uygundegil.findViewById(R.id.img2);
                                        dialog_uygundegil_kaydet_button=(Button) dialog_uygundegil.findViewById(R.id.kaydetbutton);

                                        dialog_uygundegil_img1.setImageResource(android.R.drawable.ic_menu_camera);
                                        dialog_uygundegil_img2.setImageResource(android.R.drawable.ic_menu_camera);

                                        dialog_uygundegil_sorutext.setText(soru_model.get(position).getKONTROL_ADI());

                                        dialog_uygundegil_dofradio=(RadioButton)dialog_uygundegil.findViewById(R.id.dofradio);
                                        dialog_dofsebep=(Spinner)dialog_uygundegil.findViewById(R.id.sebepspinner);
                                        dialog_doffaaliyetsor=(Spinner)dialog_uygundegil.findViewById(R.id.doffaaliyetsorspinner);
                                        dialog_dofdegersor=(Spinner)dialog_uygundegil.findViewById(R.id.dgrsorspinner);
                                        dialog_dofuygunsuzluk=(EditText)dialog_uygundegil.findViewById(R.id.dof_uygunsuzluk);
                                        diaolog_dofsorrelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id.sorrelat);
                                        dialog_dofsebeprelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id.dofsebeprelat);

                                        diaolog_dofsorrelat.setVisibility(View.GONE);
                                        dialog_dofsebeprelat.setVisibility(View.GONE);
                                        dialog_dofuygunsuzluk.setVisibility(View.GONE);

                                        // Opens in Arıza mode with route key "uygundegil", as in
                                        // the first copy.
                                        ariza_kategori_getir();
                                        dialog_secilenfaaliyet="Arıza";
                                        nereden_geliyor="uygundegil";

                                        // Same mode switching as the first copy: it reloads
                                        // spinner contents and sets the route key.
                                        dialog_uygundegil_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                                                if(i ==  R.id.ariza_radio){

                                                    ariza_kategori_getir();
                                                    diaolog_dofsorrelat.setVisibility(View.GONE);
                                                    dialog_dofsebeprelat.setVisibility(View.GONE);
                                                    dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                    dialog_uygundegil_bolumtext.setText("Bolüm : ");
                                                    dialog_secilenfaaliyet="Arıza";
                                                    nereden_geliyor="uygundegil";
                                                }

                                                if(i ==  R.id.faaliyetradio){

                                                    diaolog_dofsorrelat.setVisibility(View.GONE);
                                                    dialog_dofsebeprelat.setVisibility(View.GONE);
                                                    dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                    yetkili_kisi_getir();
                                                    dialog_uygundegil_bolumtext.setText("Yetkili Kişi : ");
                                                    dialog_secilenfaaliyet="Faaliyet";
                                                    nereden_geliyor="uygundegilfaaliyet";
                                                }
                                                // Dof mode sets the route key before the loaders
                                                // run, so the responsible-person list goes to
                                                // doffaaliyetsor.
                                                if(i ==  R.id.dofradio){
                                                    dialog_uygundegil_bolumtext.setText("Döf Türü : ");
                                                    dialog_secilenfaaliyet="Dof";
                                                    nereden_geliyor="uygundegildof";
                                                    yetkili_kisi_getir();
                                                    dofcesidigetir();
                                                    dofdegersorgetir();
                                                    dofsebepgetir();
                                                    diaolog_dofsorrelat.setVisibility(View.VISIBLE);
                                                    dialog_dofsebeprelat.setVisibility(View.VISIBLE);
                                                    dialog_dofuygunsuzluk.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });


                                        // Gallery or camera chooser for the first slot; picks fill
                                        // slots in pick order.
                                        dialog_uygundegil_img1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_uygundegil_img1);
                                                popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                    @Override
                                                    public boolean onMenuItemClick(MenuItem item) {
                                                        if (item.getTitle().equals("GALERİ")){
                                                            galeriac();
                                                        }
                                                        if (item.getTitle().equals("KAMERA")){
                                                            kameraac();
                                                        }
                                                        return false;

                                                    }
                                                });
                                                popup.show();
                                            }
                                        });
                                        dialog_uygundegil_img2.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_uygundegil_img2);
                                                popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                    @Override
                                                    public boolean onMenuItemClick(MenuItem item) {
                                                        if (item.getTitle().equals("GALERİ")){
                                                            galeriac();
                                                        }
                                                        if (item.getTitle().equals("KAMERA")){
                                                            kameraac();
                                                        }
                                                        return false;

                                                    }
                                                });
                                                popup.show();
                                            }
                                        });

                                        // Save button for the risk path without the closing flag.
                                        // Its Arıza branch sets neither girilen_aciklama nor the
                                        // risk values, so the later result post uses their earlier
                                        // contents.
                                        dialog_uygundegil_kaydet_button.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // Fault mode: ids first, then department and text
                                                // checks.
                                                if(dialog_secilenfaaliyet.equals("Arıza")){
                                                    gidensoruid=soru_model.get(position).getKAYITID();
                                                    gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                    gidenkaynak = gelenkaynak;
                                                    gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                    if(secilen_ariza_bolum.equals("Seçiniz")){
                                                        Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Arıza Bölümü Seçiniz", Toast.LENGTH_SHORT).show();
                                                    }
                                                    else{
                                                        if(dialog_uygundegil_faaliyet_aciklama.getText().toString().equals("")){
                                                            Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Arıza Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                                                        }
                                                        else{
                                                            // Fault payload read later by
                                                            // veritabanina_ariza_kaydet, possibly from an upload
                                                            // callback.
                                                            gidenaciklama = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                            gidenbolum = secilen_ariza_bolum;
                                                            gidenkategori = "Arıza";
                                                            gidenkullanici = kullaniciad;

                                                            // Starts the chain, then refreshes the list at once;
                                                            // removal happens later in the save callback.
                                                            uygundegil_calisacakfonksiyon();
                                                            mainAdapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                }
                                                // Activity mode validates the spinner's shown item
                                                // and the description.
                                                if(dialog_secilenfaaliyet.equals("Faaliyet")){
                                                    if(dialog_uygundegil_bolumspinner.getSelectedItem().toString().equals("Seçiniz")){
                                                        Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Faaliyet Yetkili Seçiniz", Toast.LENGTH_SHORT).show();
                                                    }
                                                    else{

                                                        if(dialog_uygundegil_faaliyet_aciklama.getText().toString().equals("")){
                                                            Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Faaliyet Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                                                        }
                                                        else{
                                                            gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                            gidenkaynak = gelenkaynak;
                                                            gidensoruid=soru_model.get(position).getKAYITID();
                                                            gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                            // Only the explanation is refreshed; the measured
                                                            // values keep their earlier contents.
                                                            girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;

                                                            gidenkategori = "Faaliyet";
                                                            Log.v("denmeee","gulelelel");

                                                            uygundegil_faaliyet(
                                                                    dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                                    dialog_uygundegil_bolumspinner.getSelectedItem().toString(),
                                                                    kullaniciad,
                                                                    gidensoruid,
                                                                    gidenkaynak,
                                                                    gidenutapkayitid
                                                            );
                                                            mainAdapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                }
                                                // Dof check as in the first copy: blocked only when
                                                // all four choices are "Seçiniz".
                                                if(dialog_secilenfaaliyet.equals("Dof")){
                                                    if(secilen_dofcesit.equals("Seçiniz") & secilen_dofsebep.equals("Seçiniz") & secilen_faaliyet_yetkili.equals("Seçiniz") & secilen_dofdegersor.equals("Seçiniz") ){
                                                        Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Seçiniz Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                                                    }
                                                    else{
                                                        if(dialog_uygundegil_faaliyet_aciklama.getText().toString().isEmpty() & dialog_dofuygunsuzluk.getText().toString().isEmpty()){
                                                            Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Açıklama Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                                                        }

                                                        else
                                                        {
                                                            gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                            gidenkaynak = gelenkaynak;
                                                            gidensoruid=soru_model.get(position).getKAYITID();
                                                            gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();

                                                            giden_dofkonu = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                            giden_dofuygunsuzluk = dialog_dofuygunsuzluk.getText().toString();
                                                            girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;
                                                            // The risk values captured at tap time travel with
                                                            // the Dof save's result post.
                                                            girilendeger1 = riskdeger1.toString();
                                                            girilendeger2 = riskdeger2.toString();

                                                            uygundegil_dofkaydet();

                                                        }
                                                    }
                                                }
                                            }


                                        });
                                        // The list refresh right after showing the dialog changes
                                        // no data, since the row is removed only after a save.
                                        dialog_uygundegil.show();
                                        mainAdapter.notifyDataSetChanged();
                                    } else {// Alt Kontroller
                                        // Open sub-questions block this path as well.
                                        Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Alt Kontrollerde cevaplamadığınız sorularınız var. \n Lütfen sorulara cevap veriniz", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            else{//Hasar şiddet yok

                                // Reached when either risk value is missing.
                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Hasar ve Şiddet Bilgilerini Giriniz", Toast.LENGTH_SHORT).show();
                            }
                    }
                        //Risk Değerlendirmesi Yok Ise
                    else{

                        // Non-risk question that requires a measurement; only the first value is
                        // needed.
                        if(gelen_oln_deger_girilmeli.equals("-1")){
                            // Only null is tested here; the value is parsed as a double below.
                            if(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1!=null)
                            {
                                Double riskdeger1 = Double.parseDouble(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1);
                                //Açıklamalı Bir durum mu ?
                                if(Saha_Kontrol_Soru_Listesi_Adapter.kapanis_aciklama.equals("Evet")){

                                    if(Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama!=null){

                                            //Genel Modal dialog
                                            dialog_uygundegil = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                                            dialog_uygundegil.setContentView(R.layout.saha_kontrol_faaliyet);
                                            dialog_uygundegil_sorutext =(TextView)dialog_uygundegil.findViewById(R.id.sorutext);
                                            dialog_uygundegil_radiogrup=(RadioGroup)dialog_uygundegil.findViewById(R.id.radiogrup);
                                            dialog_uygundegil_arizaradio=(RadioButton)dialog_uygundegil.findViewById(R.id.ariza_radio) ;
                                            dialog_uygundegil_faaliyetradio=(RadioButton)dialog_uygundegil.findViewById(R.id.faaliyetradio);
                                            dialog_uygundegil_bolumspinner=(Spinner)dialog_uygundegil.findViewById(R.id.bolumspinner);
                                            dialog_uygundegil_bolumtext=(TextView)dialog_uygundegil.findViewById(R.id.bolumtext);
                                            dialog_uygundegil_faaliyet_aciklama=(EditText)dialog_uygundegil.findViewById(R.id.faaliyet_aciklama);
                                            dialog_uygundegil_img1=(ImageView)dialog_uygundegil.findViewById(R.id.img1);
                                            dialog_uygundegil_img2=(ImageView)dialog_uygundegil.findViewById(R.id.img2);
                                            dialog_uygundegil_kaydet_button=(Button) dialog_uygundegil.findViewById(R.id.kaydetbutton);

                                            dialog_uygundegil_img1.setImageResource(android.R.drawable.ic_menu_camera);
                                            dialog_uygundegil_img2.setImageResource(android.R.drawable.ic_menu_camera);

                                            dialog_uygundegil_sorutext.setText(soru_model.get(position).getKONTROL_ADI());

                                            dialog_uygundegil_dofradio=(RadioButton)dialog_uygundegil.findViewById(R.id.dofradio);
                                            dialog_dofsebep=(Spinner)dialog_uygundegil.findViewById(R.id.sebepspinner);
                                            dialog_doffaaliyetsor=(Spinner)dialog_uygundegil.findViewById(R.id.doffaaliyetsorspinner);
                                            dialog_dofdegersor=(Spinner)dialog_uygundegil.findViewById(R.id.dgrsorspinner);
                                            dialog_dofuygunsuzluk=(EditText)dialog_uygundegil.findViewById(R.id.dof_uygunsuzluk);
                                            diaolog_dofsorrelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id.sorrelat);
                                            dialog_dofsebeprelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id.dofsebeprelat);

                                            diaolog_dofsorrelat.setVisibility(View.GONE);
                                            dialog_dofsebeprelat.setVisibility(View.GONE);
                                            dialog_dofuygunsuzluk.setVisibility(View.GONE);

                                            // Opens in Arıza mode with route key "uygundegil".
                                            ariza_kategori_getir();
                                            dialog_secilenfaaliyet="Arıza";
                                            nereden_geliyor="uygundegil";

                                            // Same mode switching as the earlier copies.
                                            dialog_uygundegil_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                @Override
                                                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                                                    if(i ==  R.id.ariza_radio){

                                                        ariza_kategori_getir();
                                                        diaolog_dofsorrelat.setVisibility(View.GONE);
                                                        dialog_dofsebeprelat.setVisibility(View.GONE);
                                                        dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                        dialog_uygundegil_bolumtext.setText("Bolüm : ");
                                                        dialog_secilenfaaliyet="Arıza";
                                                        nereden_geliyor="uygundegil";
                                                    }

                                                    if(i ==  R.id.faaliyetradio){

                                                        diaolog_dofsorrelat.setVisibility(View.GONE);
                                                        dialog_dofsebeprelat.setVisibility(View.GONE);
                                                        dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                        yetkili_kisi_getir();
                                                        dialog_uygundegil_bolumtext.setText("Yetkili Kişi : ");
                                                        dialog_secilenfaaliyet="Faaliyet";
                                                        nereden_geliyor="uygundegilfaaliyet";
                                                    }
                                                    // Dof route key is set first so the people list goes
                                                    // to doffaaliyetsor.
                                                    if(i ==  R.id.dofradio){
                                                        dialog_uygundegil_bolumtext.setText("Döf Türü : ");
                                                        dialog_secilenfaaliyet="Dof";
                                                        nereden_geliyor="uygundegildof";
                                                        yetkili_kisi_getir();
                                                        dofcesidigetir();
                                                        dofdegersorgetir();
                                                        dofsebepgetir();
                                                        diaolog_dofsorrelat.setVisibility(View.VISIBLE);
                                                        dialog_dofsebeprelat.setVisibility(View.VISIBLE);
                                                        dialog_dofuygunsuzluk.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            });


                                            // Picture chooser for the first slot.
                                            dialog_uygundegil_img1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_uygundegil_img1);
                                                    popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                                                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                        @Override
                                                        public boolean onMenuItemClick(MenuItem item) {
                                                            if (item.getTitle().equals("GALERİ")){
                                                                galeriac();
                                                            }
                                                            if (item.getTitle().equals("KAMERA")){
                                                                kameraac();
                                                            }
                                                            return false;

                                                        }
                                                    });
                                                    popup.show();
                                                }
                                            });
                                            // Picture chooser for the second slot.
                                            dialog_uygundegil_img2.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_uygundegil_img2);
                                                    popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                                                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                        @Override
                                                        public boolean onMenuItemClick(MenuItem item) {
                                                            if (item.getTitle().equals("GALERİ")){
                                                                galeriac();
                                                            }
                                                            if (item.getTitle().equals("KAMERA")){
                                                                kameraac();
                                                            }
                                                            return false;

                                                        }
                                                    });
                                                    popup.show();
                                                }
                                            });

                                            // Save button for the measured path with an
                                            // explanation. Its Arıza branch assigns the ids and
                                            // values after starting the chain.
                                            dialog_uygundegil_kaydet_button.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {

                                                    if(dialog_secilenfaaliyet.equals("Arıza")){
                                                        gidensoruid=soru_model.get(position).getKAYITID();
                                                        gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                        gidenkaynak = gelenkaynak;
                                                        gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                        if(secilen_ariza_bolum.equals("Seçiniz")){
                                                            Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Arıza Bölümü Seçiniz", Toast.LENGTH_SHORT).show();
                                                        }
                                                        else{
                                                            if(dialog_uygundegil_faaliyet_aciklama.getText().toString().equals("")){
                                                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Arıza Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                                                            }
                                                            else{
                                                                gidenaciklama = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                                gidenbolum = secilen_ariza_bolum;
                                                                gidenkategori = "Arıza";
                                                                gidenkullanici = kullaniciad;

                                                                // The fields below are assigned after this call but
                                                                // still count. Every field read further down the
                                                                // chain is read in a network callback, and those run
                                                                // on the main thread only after this handler
                                                                // returns.
                                                                uygundegil_calisacakfonksiyon();

                                                                gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                                gidenkaynak = gelenkaynak;
                                                                gidensoruid=soru_model.get(position).getKAYITID();
                                                                gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                                girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;
                                                                // Only the first value exists on this path;
                                                                // girilendeger2 keeps its earlier contents.
                                                                girilendeger1 = riskdeger1.toString();

                                                                mainAdapter.notifyDataSetChanged();
                                                            }
                                                        }
                                                    }
                                                    // Activity mode with the same checks as the earlier
                                                    // copies.
                                                    if(dialog_secilenfaaliyet.equals("Faaliyet")){
                                                        if(dialog_uygundegil_bolumspinner.getSelectedItem().toString().equals("Seçiniz")){
                                                            Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Faaliyet Yetkili Seçiniz", Toast.LENGTH_SHORT).show();
                                                        }
                                                        else{

                                                            if(dialog_uygundegil_faaliyet_aciklama.getText().toString().equals("")){
                                                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Faaliyet Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                                                            }
                                                            else{
                                                                gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                                gidenkaynak = gelenkaynak;
                                                                gidensoruid=soru_model.get(position).getKAYITID();
                                                                gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                                girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;

                                                                gidenkategori = "Faaliyet";
                                                                Log.v("denmeee","gulelelel");

                                                                // Argument order matches
                                                                // veritabanina_faaliyet_kaydet, which receives the
                                                                // same six values when no picture is attached.
                                                                uygundegil_faaliyet(
                                                                        dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                                        dialog_uygundegil_bolumspinner.getSelectedItem().toString(),
                                                                        kullaniciad,
                                                                        gidensoruid,
                                                                        gidenkaynak,
                                                                        gidenutapkayitid
                                                                );
                                                                mainAdapter.notifyDataSetChanged();
                                                            }
                                                        }
                                                    }
                                                    // Dof mode; all four choices still "Seçiniz" is the
                                                    // only rejected combination.
                                                    if(dialog_secilenfaaliyet.equals("Dof")){
                                                        if(secilen_dofcesit.equals("Seçiniz") & secilen_dofsebep.equals("Seçiniz") & secilen_faaliyet_yetkili.equals("Seçiniz") & secilen_dofdegersor.equals("Seçiniz") ){
                                                            Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Seçiniz Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                                                        }
                                                        else{
                                                            if(dialog_uygundegil_faaliyet_aciklama.getText().toString().isEmpty() & dialog_dofuygunsuzluk.getText().toString().isEmpty()){
                                                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Açıklama Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                                                            }

                                                            else
                                                            {
                                                                gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                                gidenkaynak = gelenkaynak;
                                                                gidensoruid=soru_model.get(position).getKAYITID();
                                                                gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();

                                                                giden_dofkonu = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                                giden_dofuygunsuzluk = dialog_dofuygunsuzluk.getText().toString();
                                                                girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;
                                                                // Only the first measured value is stored for the
                                                                // later result post.
                                                                girilendeger1 = riskdeger1.toString();

                                                                uygundegil_dofkaydet();

                                                            }
                                                        }
                                                    }
                                                }


                                            });
                                            // The dialog opens without any sub-question check on
                                            // this path.
                                            dialog_uygundegil.show();


                                    }
                                    else{
                                        // Reached when the closing flag is "Evet" but no
                                        // explanation was typed.
                                        Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Açıklama Girmeden Cevap Verilemez", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                else{
                                    //Genel Modal dialog
                                    dialog_uygundegil = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                                    dialog_uygundegil.setContentView(R.layout.saha_kontrol_faaliyet);
                                    dialog_uygundegil_sorutext =(TextView)dialog_uygundegil.findViewById(R.id.sorutext);
                                    dialog_uygundegil_radiogrup=(RadioGroup)dialog_uygundegil.findViewById(R.id.radiogrup);
                                    dialog_uygundegil_arizaradio=(RadioButton)dialog_uygundegil.findViewById(R.id.ariza_radio) ;
                                    dialog_uygundegil_faaliyetradio=(RadioButton)dialog_uygundegil.findViewById(R.id.faaliyetradio);
                                    dialog_uygundegil_bolumspinner=(Spinner)dialog_uygundegil.findViewById(R.id.bolumspinner);
                                    dialog_uygundegil_bolumtext=(TextView)dialog_uygundegil.findViewById(R.id.bolumtext);
                                    dialog_uygundegil_faaliyet_aciklama=(EditText)dialog_uygundegil.findViewById(R.id.faaliyet_aciklama);
                                    dialog_uygundegil_img1=(ImageView)dialog_uygundegil.findViewById(R.id.img1);
                                    dialog_uygundegil_img2=(ImageView)dialog_uygundegil.findViewById(R.id.img2);
                                    dialog_uygundegil_kaydet_button=(Button) dialog_uygundegil.findViewById(R.id.kaydetbutton);

                                    dialog_uygundegil_img1.setImageResource(android.R.drawable.ic_menu_camera);
                                    dialog_uygundegil_img2.setImageResource(android.R.drawable.ic_menu_camera);

                                    dialog_uygundegil_sorutext.setText(soru_model.get(position).getKONTROL_ADI());

                                    dialog_uygundegil_dofradio=(RadioButton)dialog_uygundegil.findViewById(R.id.dofradio);
                                    dialog_dofsebep=(Spinner)dialog_uygundegil.findViewById(R.id.sebepspinner);
                                    dialog_doffaaliyetsor=(Spinner)dialog_uygundegil.findViewById(R.id.doffaaliyetsorspinner);
                                    dialog_dofdegersor=(Spinner)dialog_uygundegil.findViewById(R.id.dgrsorspinner);
                                    dialog_dofuygunsuzluk=(EditText)dialog_uygundegil.findViewById(R.id.dof_uygunsuzluk);
                                    diaolog_dofsorrelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id.sorrelat);
                                    dialog_dofsebeprelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id.dofsebeprelat);

                                    diaolog_dofsorrelat.setVisibility(View.GONE);
                                    dialog_dofsebeprelat.setVisibility(View.GONE);
                                    dialog_dofuygunsuzluk.setVisibility(View.GONE);

                                    // Starts in Arıza mode with route key "uygundegil".
                                    ariza_kategori_getir();
                                    dialog_secilenfaaliyet="Arıza";
                                    nereden_geliyor="uygundegil";

                                    // Same mode switching as the earlier copies.
                                    dialog_uygundegil_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(RadioGroup radioGroup, int i) {

                                            if(i ==  R.id.ariza_radio){

                                                ariza_kategori_getir();
                                                diaolog_dofsorrelat.setVisibility(View.GONE);
                                                dialog_dofsebeprelat.setVisibility(View.GONE);
                                                dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                dialog_uygundegil_bolumtext.setText("Bolüm : ");
                                                dialog_secilenfaaliyet="Arıza";
                                                nereden_geliyor="uygundegil";
                                            }

                                            if(i ==  R.id.faaliyetradio){

                                                diaolog_dofsorrelat.setVisibility(View.GONE);
                                                dialog_dofsebeprelat.setVisibility(View.GONE);
                                                dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                yetkili_kisi_getir();
                                                dialog_uygundegil_bolumtext.setText("Yetkili Kişi : ");
                                                dialog_secilenfaaliyet="Faaliyet";
                                                nereden_geliyor="uygundegilfaaliyet";
                                            }
                                            // Dof route key set before the loaders run.
                                            if(i ==  R.id.dofradio){
                                                dialog_uygundegil_bolumtext.setText("Döf Türü : ");
                                                dialog_secilenfaaliyet="Dof";
                                                nereden_geliyor="uygundegildof";
                                                yetkili_kisi_getir();
                                                dofcesidigetir();
                                                dofdegersorgetir();
                                                dofsebepgetir();
                                                diaolog_dofsorrelat.setVisibility(View.VISIBLE);
                                                dialog_dofsebeprelat.setVisibility(View.VISIBLE);
                                                dialog_dofuygunsuzluk.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });


                                    // Picture chooser for the first slot.
                                    dialog_uygundegil_img1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_uygundegil_img1);
                                            popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                @Override
                                                public boolean onMenuItemClick(MenuItem item) {
                                                    if (item.getTitle().equals("GALERİ")){
                                                        galeriac();
                                                    }
                                                    if (item.getTitle().equals("KAMERA")){
                                                        kameraac();
                                                    }
                                                    return false;

                                                }
                                            });
                                            popup.show();
                                        }
                                    });
                                    // Picture chooser for the second slot.
                                    dialog_uygundegil_img2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_uygundegil_img2);
                                            popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                @Override
                                                public boolean onMenuItemClick(MenuItem item) {
                                                    if (item.getTitle().equals("GALERİ")){
                                                        galeriac();
                                                    }
                                                    if (item.getTitle().equals("KAMERA")){
                                                        kameraac();
                                                    }
                                                    return false;

                                                }
                                            });
                                            popup.show();
                                        }
                                    });

                                    // Save button for the measured path without an explanation
                                    // requirement. Here Arıza sets the ids, explanation and first
                                    // value before starting the chain.
                                    dialog_uygundegil_kaydet_button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            if(dialog_secilenfaaliyet.equals("Arıza")){
                                                gidensoruid=soru_model.get(position).getKAYITID();
                                                gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                gidenkaynak = gelenkaynak;
                                                gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                if(secilen_ariza_bolum.equals("Seçiniz")){
                                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Arıza Bölümü Seçiniz", Toast.LENGTH_SHORT).show();
                                                }
                                                else{
                                                    if(dialog_uygundegil_faaliyet_aciklama.getText().toString().equals("")){
                                                        Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Arıza Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                                                    }
                                                    else{
                                                        gidenaciklama = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                        gidenbolum = secilen_ariza_bolum;
                                                        gidenkategori = "Arıza";
                                                        gidenkullanici = kullaniciad;

                                                        gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                        gidenkaynak = gelenkaynak;
                                                        gidensoruid=soru_model.get(position).getKAYITID();
                                                        gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                        girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;
                                                        // The value parsed at tap time is what the "Uygun
                                                        // Değil" post will carry.
                                                        girilendeger1 = riskdeger1.toString();

                                                        // With no pictures this saves the fault at once;
                                                        // otherwise the upload callbacks reach the same save
                                                        // through the route key.
                                                        uygundegil_calisacakfonksiyon();
                                                        mainAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                            // Activity mode with the same checks.
                                            if(dialog_secilenfaaliyet.equals("Faaliyet")){
                                                if(dialog_uygundegil_bolumspinner.getSelectedItem().toString().equals("Seçiniz")){
                                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Faaliyet Yetkili Seçiniz", Toast.LENGTH_SHORT).show();
                                                }
                                                else{

                                                    if(dialog_uygundegil_faaliyet_aciklama.getText().toString().equals("")){
                                                        Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Faaliyet Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                                                    }
                                                    else{
                                                        gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                        gidenkaynak = gelenkaynak;
                                                        gidensoruid=soru_model.get(position).getKAYITID();
                                                        gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                        girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;

                                                        gidenkategori = "Faaliyet";
                                                        Log.v("denmeee","gulelelel");

                                                        uygundegil_faaliyet(
                                                                dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                                dialog_uygundegil_bolumspinner.getSelectedItem().toString(),
                                                                kullaniciad,
                                                                gidensoruid,
                                                                gidenkaynak,
                                                                gidenutapkayitid
                                                        );
                                                        mainAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                            // Dof mode with the same checks.
                                            if(dialog_secilenfaaliyet.equals("Dof")){
                                                if(secilen_dofcesit.equals("Seçiniz") & secilen_dofsebep.equals("Seçiniz") & secilen_faaliyet_yetkili.equals("Seçiniz") & secilen_dofdegersor.equals("Seçiniz") ){
                                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Seçiniz Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                                                }
                                                else{
                                                    if(dialog_uygundegil_faaliyet_aciklama.getText().toString().isEmpty() & dialog_dofuygunsuzluk.getText().toString().isEmpty()){
                                                        Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Açıklama Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                                                    }

                                                    else
                                                    {
                                                        gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                        gidenkaynak = gelenkaynak;
                                                        gidensoruid=soru_model.get(position).getKAYITID();
                                                        gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();

                                                        giden_dofkonu = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                        giden_dofuygunsuzluk = dialog_dofuygunsuzluk.getText().toString();
                                                        girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;
                                                        // Only the first value exists on this path.
                                                        girilendeger1 = riskdeger1.toString();

                                                        uygundegil_dofkaydet();
                                                    }
                                                }
                                            }
                                        }


                                    });
                                    // Shown after wiring, as in every copy.
                                    dialog_uygundegil.show();
                                }
                            }
                            else{
                                // A required measurement is missing.
                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Değer Girilmeden Cevap Verilemez", Toast.LENGTH_SHORT).show();
                            }
                        }
                    //Ölçülen Değer İstenilmiyorsa direk açıklamaya bak ona göre modal aç
                        else{
                            //Açıklamalı Bir durum mu ?
                            if(Saha_Kontrol_Soru_Listesi_Adapter.kapanis_aciklama.equals("Evet")){
                                // Questions without a measurement go straight to the closing-flag
                                // check and need no values.
                                if(Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama!=null){

                                    //Genel Modal dialog
                                    dialog_uygundegil = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                                    dialog_uygundegil.setContentView(R.layout.saha_kontrol_faaliyet);
                                    dialog_uygundegil_sorutext =(TextView)dialog_uygundegil.findViewById(R.id.sorutext);
                                    dialog_uygundegil_radiogrup=(RadioGroup)dialog_uygundegil.findViewById(R.id.radiogrup);
                                    dialog_uygundegil_arizaradio=(RadioButton)dialog_uygundegil.findViewById(R.id.ariza_radio) ;
                                    dialog_uygundegil_faaliyetradio=(RadioButton)dialog_uygundegil.findViewById(R.id.faaliyetradio);
                                    dialog_uygundegil_bolumspinner=(Spinner)dialog_uygundegil.findViewById(R.id.bolumspinner);
                                    dialog_uygundegil_bolumtext=(TextView)dialog_uygundegil.findViewById(R.id.bolumtext);
                                    dialog_uygundegil_faaliyet_aciklama=(EditText)dialog_uygundegil.findViewById(R.id.faaliyet_aciklama);
                                    dialog_uygundegil_img1=(ImageView)dialog_uygundegil.findViewById(R.id.img1);
                                    dialog_uygundegil_img2=(ImageView)dialog_uygundegil.findViewById(R.id.img2);
                                    dialog_uygundegil_kaydet_button=(Button) dialog_uygundegil.findViewById(R.id.kaydetbutton);

                                    dialog_uygundegil_img1.setImageResource(android.R.drawable.ic_menu_camera);
                                    dialog_uygundegil_img2.setImageResource(android.R.drawable.ic_menu_camera);

                                    dialog_uygundegil_sorutext.setText(soru_model.get(position).getKONTROL_ADI());

                                    dialog_uygundegil_dofradio=(RadioButton)dialog_uygundegil.findViewById(R.id.dofradio);
                                    dialog_dofsebep=(Spinner)dialog_uygundegil.findViewById(R.id.sebepspinner);
                                    dialog_doffaaliyetsor=(Spinner)dialog_uygundegil.findViewById(R.id.doffaaliyetsorspinner);
                                    dialog_dofdegersor=(Spinner)dialog_uygundegil.findViewById(R.id.dgrsorspinner);
                                    dialog_dofuygunsuzluk=(EditText)dialog_uygundegil.findViewById(R.id.dof_uygunsuzluk);
                                    diaolog_dofsorrelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id.sorrelat);
                                    dialog_dofsebeprelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id.dofsebeprelat);

                                    diaolog_dofsorrelat.setVisibility(View.GONE);
                                    dialog_dofsebeprelat.setVisibility(View.GONE);
                                    dialog_dofuygunsuzluk.setVisibility(View.GONE);

                                    // Starts in Arıza mode with route key "uygundegil".
                                    ariza_kategori_getir();
                                    dialog_secilenfaaliyet="Arıza";
                                    nereden_geliyor="uygundegil";

                                    // Same mode switching as the earlier copies.
                                    dialog_uygundegil_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(RadioGroup radioGroup, int i) {

                                            if(i ==  R.id.ariza_radio){

                                                ariza_kategori_getir();
                                                diaolog_dofsorrelat.setVisibility(View.GONE);
                                                dialog_dofsebeprelat.setVisibility(View.GONE);
                                                dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                dialog_uygundegil_bolumtext.setText("Bolüm : ");
                                                dialog_secilenfaaliyet="Arıza";
                                                nereden_geliyor="uygundegil";
                                            }

                                            if(i ==  R.id.faaliyetradio){

                                                diaolog_dofsorrelat.setVisibility(View.GONE);
                                                dialog_dofsebeprelat.setVisibility(View.GONE);
                                                dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                yetkili_kisi_getir();
                                                dialog_uygundegil_bolumtext.setText("Yetkili Kişi : ");
                                                dialog_secilenfaaliyet="Faaliyet";
                                                nereden_geliyor="uygundegilfaaliyet";
                                            }
                                            // Dof route key set before the loaders run.
                                            if(i ==  R.id.dofradio){
                                                dialog_uygundegil_bolumtext.setText("Döf Türü : ");
                                                dialog_secilenfaaliyet="Dof";
                                                nereden_geliyor="uygundegildof";
                                                yetkili_kisi_getir();
                                                dofcesidigetir();
                                                dofdegersorgetir();
                                                dofsebepgetir();
                                                diaolog_dofsorrelat.setVisibility(View.VISIBLE);
                                                dialog_dofsebeprelat.setVisibility(View.VISIBLE);
                                                dialog_dofuygunsuzluk.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });


                                    // Picture chooser for the first slot.
                                    dialog_uygundegil_img1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_uygundegil_img1);
                                            popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                @Override
                                                public boolean onMenuItemClick(MenuItem item) {
                                                    if (item.getTitle().equals("GALERİ")){
                                                        galeriac();
                                                    }
                                                    if (item.getTitle().equals("KAMERA")){
                                                        kameraac();
                                                    }
                                                    return false;

                                                }
                                            });
                                            popup.show();
                                        }
                                    });
                                    // Picture chooser for the second slot.
                                    dialog_uygundegil_img2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_uygundegil_img2);
                                            popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                @Override
                                                public boolean onMenuItemClick(MenuItem item) {
                                                    if (item.getTitle().equals("GALERİ")){
                                                        galeriac();
                                                    }
                                                    if (item.getTitle().equals("KAMERA")){
                                                        kameraac();
                                                    }
                                                    return false;

                                                }
                                            });
                                            popup.show();
                                        }
                                    });

                                    // Save button for the no-measurement path with an explanation.
                                    // None of its branches sets measured values, so the result
                                    // post carries whatever girilendeger1 and girilendeger2 last
                                    // held.
                                    dialog_uygundegil_kaydet_button.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            if(dialog_secilenfaaliyet.equals("Arıza")){
                                                gidensoruid=soru_model.get(position).getKAYITID();
                                                gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                gidenkaynak = gelenkaynak;
                                                gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                if(secilen_ariza_bolum.equals("Seçiniz")){
                                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Arıza Bölümü Seçiniz", Toast.LENGTH_SHORT).show();
                                                }
                                                else{
                                                    if(dialog_uygundegil_faaliyet_aciklama.getText().toString().equals("")){
                                                        Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Arıza Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                                                    }
                                                    else{
                                                        gidenaciklama = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                        gidenbolum = secilen_ariza_bolum;
                                                        gidenkategori = "Arıza";
                                                        gidenkullanici = kullaniciad;

                                                        // Starts the fault chain; the route key stays
                                                        // "uygundegil" unless a radio changed it.
                                                        uygundegil_calisacakfonksiyon();
                                                        mainAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                            // Activity mode with the same checks.
                                            if(dialog_secilenfaaliyet.equals("Faaliyet")){
                                                if(dialog_uygundegil_bolumspinner.getSelectedItem().toString().equals("Seçiniz")){
                                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Faaliyet Yetkili Seçiniz", Toast.LENGTH_SHORT).show();
                                                }
                                                else{

                                                    if(dialog_uygundegil_faaliyet_aciklama.getText().toString().equals("")){
                                                        Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Faaliyet Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                                                    }
                                                    else{
                                                        gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                        gidenkaynak = gelenkaynak;
                                                        gidensoruid=soru_model.get(position).getKAYITID();
                                                        gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                        girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;

                                                        gidenkategori = "Faaliyet";
                                                        Log.v("denmeee","gulelelel");

                                                        uygundegil_faaliyet(
                                                                dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                                dialog_uygundegil_bolumspinner.getSelectedItem().toString(),
                                                                kullaniciad,
                                                                gidensoruid,
                                                                gidenkaynak,
                                                                gidenutapkayitid
                                                        );
                                                        mainAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
                                            // Dof mode with the same checks.
                                            if(dialog_secilenfaaliyet.equals("Dof")){
                                                if(secilen_dofcesit.equals("Seçiniz") & secilen_dofsebep.equals("Seçiniz") & secilen_faaliyet_yetkili.equals("Seçiniz") & secilen_dofdegersor.equals("Seçiniz") ){
                                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Seçiniz Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                                                }
                                                else{
                                                    if(dialog_uygundegil_faaliyet_aciklama.getText().toString().isEmpty() & dialog_dofuygunsuzluk.getText().toString().isEmpty()){
                                                        Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Açıklama Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                                                    }

                                                    else
                                                    {
                                                        // This copy labels the category "Dof" before the Dof
                                                        // save starts.
                                                        gidenkategori = "Dof";
                                                        gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                        gidenkaynak = gelenkaynak;
                                                        gidensoruid=soru_model.get(position).getKAYITID();
                                                        gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();

                                                        giden_dofkonu = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                        giden_dofuygunsuzluk = dialog_dofuygunsuzluk.getText().toString();
                                                        girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;

                                                        // Starts compression, the optional uploads and the
                                                        // Dof save.
                                                        uygundegil_dofkaydet();

                                                    }
                                                }
                                            }
                                        }


                                    });
                                    dialog_uygundegil.show();



                                }
                                else{
                                    // Reached when the closing flag demands an explanation that is
                                    // missing.
                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Açıklama Girmeden Cevap Verilemez", Toast.LENGTH_SHORT).show();
                                }
                            }

                            else{
                                //Genel Modal dialog
                                dialog_uygundegil = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                                dialog_uygundegil.setContentView(R.layout.saha_kontrol_faaliyet);
                                dialog_uygundegil_sorutext =(TextView)dialog_uygundegil.findViewById(R.id.sorutext);
                                dialog_uygundegil_radiogrup=(RadioGroup)dialog_uygundegil.findViewById(R.id.radiogrup);
                                dialog_uygundegil_arizaradio=(RadioButton)dialog_uygundegil.findViewById(R.id.ariza_radio) ;
                                dialog_uygundegil_faaliyetradio=(RadioButton)dialog_uygundegil.findViewById(R.id.faaliyetradio);
                                dialog_uygundegil_bolumspinner=(Spinner)dialog_uygundegil.findViewById(R.id.bolumspinner);
                                dialog_uygundegil_bolumtext=(TextView)dialog_uygundegil.findViewById(R.id.bolumtext);
                                dialog_uygundegil_faaliyet_aciklama=(EditText)dialog_uygundegil.findViewById(R.id.faaliyet_aciklama);
                                dialog_uygundegil_img1=(ImageView)dialog_uygundegil.findViewById(R.id.img1);
                                dialog_uygundegil_img2=(ImageView)dialog_uygundegil.findViewById(R.id.img2);
                                dialog_uygundegil_kaydet_button=(Button) dialog_uygundegil.findViewById(R.id.kaydetbutton);

                                dialog_uygundegil_img1.setImageResource(android.R.drawable.ic_menu_camera);
                                dialog_uygundegil_img2.setImageResource(android.R.drawable.ic_menu_camera);

                                dialog_uygundegil_sorutext.setText(soru_model.get(position).getKONTROL_ADI());

                                dialog_uygundegil_dofradio=(RadioButton)dialog_uygundegil.findViewById(R.id.dofradio);
                                dialog_dofsebep=(Spinner)dialog_uygundegil.findViewById(R.id.sebepspinner);
                                dialog_doffaaliyetsor=(Spinner)dialog_uygundegil.findViewById(R.id.doffaaliyetsorspinner);
                                dialog_dofdegersor=(Spinner)dialog_uygundegil.findViewById(R.id.dgrsorspinner);
                                dialog_dofuygunsuzluk=(EditText)dialog_uygundegil.findViewById(R.id.dof_uygunsuzluk);
                                diaolog_dofsorrelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id.sorrelat);
                                dialog_dofsebeprelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id.dofsebeprelat);

                                diaolog_dofsorrelat.setVisibility(View.GONE);
                                dialog_dofsebeprelat.setVisibility(View.GONE);
                                dialog_dofuygunsuzluk.setVisibility(View.GONE);

                                // Starts in Arıza mode with route key "uygundegil".
                                ariza_kategori_getir();
                                dialog_secilenfaaliyet="Arıza";
                                nereden_geliyor="uygundegil";

                                // Same mode switching as the earlier copies.
                                dialog_uygundegil_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup radioGroup, int i) {

                                        if(i ==  R.id.ariza_radio){

                                            ariza_kategori_getir();
                                            diaolog_dofsorrelat.setVisibility(View.GONE);
                                            dialog_dofsebeprelat.setVisibility(View.GONE);
                                            dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                            dialog_uygundegil_bolumtext.setText("Bolüm : ");
                                            dialog_secilenfaaliyet="Arıza";
                                            nereden_geliyor="uygundegil";
                                        }

                                        if(i ==  R.id.faaliyetradio){

                                            diaolog_dofsorrelat.setVisibility(View.GONE);
                                            dialog_dofsebeprelat.setVisibility(View.GONE);
                                            dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                            yetkili_kisi_getir();
                                            dialog_uygundegil_bolumtext.setText("Yetkili Kişi : ");
                                            dialog_secilenfaaliyet="Faaliyet";
                                            nereden_geliyor="uygundegilfaaliyet";
                                        }
                                        // Dof route key set before the loaders run.
                                        if(i ==  R.id.dofradio){
                                            dialog_uygundegil_bolumtext.setText("Döf Türü : ");
                                            dialog_secilenfaaliyet="Dof";
                                            nereden_geliyor="uygundegildof";
                                            yetkili_kisi_getir();
                                            dofcesidigetir();
                                            dofdegersorgetir();
                                            dofsebepgetir();
                                            diaolog_dofsorrelat.setVisibility(View.VISIBLE);
                                            dialog_dofsebeprelat.setVisibility(View.VISIBLE);
                                            dialog_dofuygunsuzluk.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });


                                // Picture chooser for the first slot.
                                dialog_uygundegil_img1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_uygundegil_img1);
                                        popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                            @Override
                                            public boolean onMenuItemClick(MenuItem item) {
                                                if (item.getTitle().equals("GALERİ")){
                                                    galeriac();
                                                }
                                                if (item.getTitle().equals("KAMERA")){
                                                    kameraac();
                                                }
                                                return false;

                                            }
                                        });
                                        popup.show();
                                    }
                                });
                                // Picture chooser for the second slot.
                                dialog_uygundegil_img2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_uygundegil_img2);
                                        popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                            @Override
                                            public boolean onMenuItemClick(MenuItem item) {
                                                if (item.getTitle().equals("GALERİ")){
                                                    galeriac();
                                                }
                                                if (item.getTitle().equals("KAMERA")){
                                                    kameraac();
                                                }
                                                return false;

                                            }
                                        });
                                        popup.show();
                                    }
                                });

                                // Save button for the unconditioned path; like the fifth copy, it
                                // sets no measured values.
                                dialog_uygundegil_kaydet_button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        if(dialog_secilenfaaliyet.equals("Arıza")){
                                            gidensoruid=soru_model.get(position).getKAYITID();
                                            gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                            gidenkaynak = gelenkaynak;
                                            gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                            if(secilen_ariza_bolum.equals("Seçiniz")){
                                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Arıza Bölümü Seçiniz", Toast.LENGTH_SHORT).show();
                                            }
                                            else{
                                                if(dialog_uygundegil_faaliyet_aciklama.getText().toString().equals("")){
                                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Arıza Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                                                }
                                                else{
                                                    gidenaciklama = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                    gidenbolum = secilen_ariza_bolum;
                                                    gidenkategori = "Arıza";
                                                    gidenkullanici = kullaniciad;

                                                    // Starts the fault chain for this row.
                                                    uygundegil_calisacakfonksiyon();
                                                    mainAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                        // Activity mode with the same checks.
                                        if(dialog_secilenfaaliyet.equals("Faaliyet")){
                                            if(dialog_uygundegil_bolumspinner.getSelectedItem().toString().equals("Seçiniz")){
                                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Faaliyet Yetkili Seçiniz", Toast.LENGTH_SHORT).show();
                                            }
                                            else{

                                                if(dialog_uygundegil_faaliyet_aciklama.getText().toString().equals("")){
                                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Faaliyet Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                                                }
                                                else{
                                                    gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                    gidenkaynak = gelenkaynak;
                                                    gidensoruid=soru_model.get(position).getKAYITID();
                                                    gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                    girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;

                                                    gidenkategori = "Faaliyet";
                                                    Log.v("denmeee","gulelelel");

                                                    uygundegil_faaliyet(
                                                            dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                            dialog_uygundegil_bolumspinner.getSelectedItem().toString(),
                                                            kullaniciad,
                                                            gidensoruid,
                                                            gidenkaynak,
                                                            gidenutapkayitid
                                                    );
                                                    mainAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                        // Dof mode with the same checks.
                                        if(dialog_secilenfaaliyet.equals("Dof")){
                                            if(secilen_dofcesit.equals("Seçiniz") & secilen_dofsebep.equals("Seçiniz") & secilen_faaliyet_yetkili.equals("Seçiniz") & secilen_dofdegersor.equals("Seçiniz") ){
                                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Seçiniz Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                                            }
                                            else{
                                                if(dialog_uygundegil_faaliyet_aciklama.getText().toString().isEmpty() & dialog_dofuygunsuzluk.getText().toString().isEmpty()){
                                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Açıklama Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                                                }

                                                else
                                                {
                                                    gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                    gidenkaynak = gelenkaynak;
                                                    gidensoruid=soru_model.get(position).getKAYITID();
                                                    gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();

                                                    giden_dofkonu = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                    giden_dofuygunsuzluk = dialog_dofuygunsuzluk.getText().toString();
                                                    // Category labelled "Dof" before the save starts.
                                                    gidenkategori = "Dof";
                                                    girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;

                                                    uygundegil_dofkaydet();
                                                }
                                            }
                                        }
                                    }


                                });
                                // Shows the dialog built for this path.
                                dialog_uygundegil.show();
                            }
                        }
                    }

                }


            }



            // Handles a "Gerek Yok" tap. Only the performer is checked; no sub-question, value or
            // explanation rules apply.
            @Override
            public void gerekyokradio(View view, int position) {
                if(kimyapiyor.equals("xx")){
                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Kullanıcı Seçiniz Kullanici Adınız "+kullaniciad+" olamaz", Toast.LENGTH_SHORT).show();
                }
                else{
                    // Posts the result with both values and the explanation null.
                    uygun_calisacakfonksiyon(soru_model.get(position).getKAYITID(), "Gerek Yok", null, null, null, kimyapiyor);
                    mainAdapter.removeAt(position);
                    mainAdapter.notifyDataSetChanged();
                }

            }

            // Opens the same dialog for a row without answering it. Its route keys use the
            // "faaliyet" prefix, so the save callbacks store the record but skip the result post
            // and the row removal. No performer or sub-question check runs first.
            @Override
            public void faaliyetac(View view, int position) {
                // Replaced a few lines below by "faaliyetariza" before anything reads it.
                nereden_geliyor="faaliyetac";
                // Builds a fresh dialog and rebinds the shared dialog_ fields to it, as the answer
                // paths do.
                dialog_uygundegil = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                dialog_uygundegil.setContentView(R.layout.saha_kontrol_faaliyet);
                dialog_uygundegil_sorutext =(TextView)dialog_uygundegil.findViewById(R.id.sorutext);
                dialog_uygundegil_radiogrup=(RadioGroup)dialog_uygundegil.findViewById(R.id.radiogrup);
                dialog_uygundegil_arizaradio=(RadioButton)dialog_uygundegil.findViewById(R.id.ariza_radio) ;
                dialog_uygundegil_faaliyetradio=(RadioButton)dialog_uygundegil.findViewById(R.id.faaliyetradio);
                dialog_uygundegil_bolumspinner=(Spinner)dialog_uygundegil.findViewById(R.id.bolumspinner);
                dialog_uygundegil_bolumtext=(TextView)dialog_uygundegil.findViewById(R.id.bolumtext);
                dialog_uygundegil_faaliyet_aciklama=(EditText)dialog_uygundegil.findViewById(R.id.faaliyet_aciklama);
                dialog_uygundegil_img1=(ImageView)dialog_uygundegil.findViewById(R.id.img1);
                dialog_uygundegil_img2=(ImageView)dialog_uygundegil.findViewById(R.id.img2);
                dialog_uygundegil_kaydet_button=(Button) dialog_uygundegil.findViewById(R.id.kaydetbutton);

                dialog_uygundegil_img1.setImageResource(android.R.drawable.ic_menu_camera);
                dialog_uygundegil_img2.setImageResource(android.R.drawable.ic_menu_camera);

                dialog_uygundegil_sorutext.setText(soru_model.get(position).getKONTROL_ADI());

                dialog_uygundegil_dofradio=(RadioButton)dialog_uygundegil.findViewById(R.id.dofradio);
                dialog_dofsebep=(Spinner)dialog_uygundegil.findViewById(R.id.sebepspinner);
                dialog_doffaaliyetsor=(Spinner)dialog_uygundegil.findViewById(R.id.doffaaliyetsorspinner);
                dialog_dofdegersor=(Spinner)dialog_uygundegil.findViewById(R.id.dgrsorspinner);
                dialog_dofuygunsuzluk=(EditText)dialog_uygundegil.findViewById(R.id.dof_uygunsuzluk);
                diaolog_dofsorrelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id.sorrelat);
                dialog_dofsebeprelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id.dofsebeprelat);

                diaolog_dofsorrelat.setVisibility(View.GONE);
                dialog_dofsebeprelat.setVisibility(View.GONE);
                dialog_dofuygunsuzluk.setVisibility(View.GONE);

                // Starts in Arıza mode.
                ariza_kategori_getir();
                dialog_secilenfaaliyet="Arıza";
                // With this route key, veritabanina_ariza_kaydet stores the fault and posts no
                // answer.
                nereden_geliyor="faaliyetariza";

                // Mode switching with the "faaliyet" route keys, which all skip the result post.
                dialog_uygundegil_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {

                        if(i ==  R.id.ariza_radio){

                            ariza_kategori_getir();
                            diaolog_dofsorrelat.setVisibility(View.GONE);
                            dialog_dofsebeprelat.setVisibility(View.GONE);
                            dialog_dofuygunsuzluk.setVisibility(View.GONE);
                            dialog_uygundegil_bolumtext.setText("Bolüm : ");
                            dialog_secilenfaaliyet="Arıza";
                            nereden_geliyor="faaliyetariza";
                        }

                        if(i ==  R.id.faaliyetradio){

                            diaolog_dofsorrelat.setVisibility(View.GONE);
                            dialog_dofsebeprelat.setVisibility(View.GONE);
                            dialog_dofuygunsuzluk.setVisibility(View.GONE);
                            yetkili_kisi_getir();
                            dialog_uygundegil_bolumtext.setText("Yetkili Kişi : ");
                            dialog_secilenfaaliyet="Faaliyet";
                            // The faaliyet save callback skips the result post for this key.
                            nereden_geliyor="faaliyetfaaliyet";
                        }
                        if(i ==  R.id.dofradio){
                            dialog_uygundegil_bolumtext.setText("Döf Türü : ");
                            dialog_secilenfaaliyet="Dof";
                            // Set before the loaders run so the people list goes to
                            // doffaaliyetsor.
                            nereden_geliyor="faaliyetdof";
                            yetkili_kisi_getir();
                            dofcesidigetir();
                            dofdegersorgetir();
                            dofsebepgetir();
                            diaolog_dofsorrelat.setVisibility(View.VISIBLE);
                            dialog_dofsebeprelat.setVisibility(View.VISIBLE);
                            dialog_dofuygunsuzluk.setVisibility(View.VISIBLE);
                        }
                    }
                });


                // Picture chooser for the first slot.
                dialog_uygundegil_img1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_uygundegil_img1);
                        popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getTitle().equals("GALERİ")){
                                    galeriac();
                                }
                                if (item.getTitle().equals("KAMERA")){
                                    kameraac();
                                }
                                return false;

                            }
                        });
                        popup.show();
                    }
                });
                // Picture chooser for the second slot.
                dialog_uygundegil_img2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_uygundegil_img2);
                        popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getTitle().equals("GALERİ")){
                                    galeriac();
                                }
                                if (item.getTitle().equals("KAMERA")){
                                    kameraac();
                                }
                                return false;

                            }
                        });
                        popup.show();
                    }
                });

                // Save button for the record-only dialog; the validation matches the answer
                // dialogs.
                dialog_uygundegil_kaydet_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if(dialog_secilenfaaliyet.equals("Arıza")){
                            gidensoruid=soru_model.get(position).getKAYITID();
                            gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                            gidenkaynak = gelenkaynak;
                            gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                            if(secilen_ariza_bolum.equals("Seçiniz")){
                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Arıza Bölümü Seçiniz", Toast.LENGTH_SHORT).show();
                            }
                            else{
                                if(dialog_uygundegil_faaliyet_aciklama.getText().toString().equals("")){
                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Arıza Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    gidenaciklama = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                    gidenbolum = secilen_ariza_bolum;
                                    gidenkategori = "Arıza";
                                    gidenkullanici = kullaniciad;

                                    // Saves the fault; the "faaliyetariza" key keeps the row in
                                    // the list.
                                    uygundegil_calisacakfonksiyon();
                                    mainAdapter.notifyDataSetChanged();

                                }
                            }
                        }
                        // Activity mode; with "faaliyetfaaliyet" the row stays and no result is
                        // posted.
                        if(dialog_secilenfaaliyet.equals("Faaliyet")){
                            if(dialog_uygundegil_bolumspinner.getSelectedItem().toString().equals("Seçiniz")){
                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Faaliyet Yetkili Seçiniz", Toast.LENGTH_SHORT).show();
                            }
                            else{

                                if(dialog_uygundegil_faaliyet_aciklama.getText().toString().equals("")){
                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Faaliyet Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                    gidenkaynak = gelenkaynak;
                                    gidensoruid=soru_model.get(position).getKAYITID();
                                    gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                    girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;

                                    gidenkategori = "Faaliyet";
                                    Log.v("denmeee","gulelelel");

                                    uygundegil_faaliyet(
                                            dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                            dialog_uygundegil_bolumspinner.getSelectedItem().toString(),
                                            kullaniciad,
                                            gidensoruid,
                                            gidenkaynak,
                                            gidenutapkayitid
                                    );
                                    mainAdapter.notifyDataSetChanged();

                                }
                            }
                        }
                        // Dof mode; with "faaliyetdof" the row stays.
                        if(dialog_secilenfaaliyet.equals("Dof")){
                            if(secilen_dofcesit.equals("Seçiniz") & secilen_dofsebep.equals("Seçiniz") & secilen_faaliyet_yetkili.equals("Seçiniz") & secilen_dofdegersor.equals("Seçiniz") ){
                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Seçiniz Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                            }
                            else{
                                if(dialog_uygundegil_faaliyet_aciklama.getText().toString().isEmpty() & dialog_dofuygunsuzluk.getText().toString().isEmpty()){
                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Açıklama Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                                }

                                else
                                {
                                    gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                    gidenkaynak = gelenkaynak;
                                    gidensoruid=soru_model.get(position).getKAYITID();
                                    gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();

                                    giden_dofkonu = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                    giden_dofuygunsuzluk = dialog_dofuygunsuzluk.getText().toString();
                                    // Category labelled "Dof" before the save.
                                    gidenkategori = "Dof";
                                    girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;

                                    uygundegil_dofkaydet();
                                }
                            }
                        }
                    }


                });
                dialog_uygundegil.show();
            }

            // Opens a dialog that adds pictures to an answered question. The existing thumbnails
            // are shown, and sending uploads the picks and links their names to the question
            // through veritabanina_resim_kaydet.
            @Override
            public void resimekle(View view, int position) {
                // Route key that makes resimyerlestir fill the resimekle slots and makes the
                // upload callbacks call veritabanina_resim_kaydet.
                nereden_geliyor="resimekle";
                dialog_resimekle = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                dialog_resimekle.setContentView(R.layout.saha_kontrol_resim_ekle1);
                dialog_resimekle_resim1 =(ImageView) dialog_resimekle.findViewById(R.id.rsm_resimekle1);
                dialog_resimekle_resim2 =(ImageView) dialog_resimekle.findViewById(R.id.rsm_resimekle2);
                dialog_resimekle_gonder=(Button) dialog_resimekle.findViewById(R.id.gonderbutton);


                dialog_resimekle_resim1.setImageResource(android.R.drawable.ic_menu_camera);
                dialog_resimekle_resim2.setImageResource(android.R.drawable.ic_menu_camera);

                // Stored picture file names of the question; null means that slot has no picture
                // yet.
                final String image_url1 = soru_model.get(position).getRESIM_1();
                final String image_url2 = soru_model.get(position).getRESIM_2();



                if(image_url1!=null){
                    String foto1="http://www.images.example/php/uploadedimages/small/"+image_url1;
                    // Loads the server's small copy of the stored picture, scaled to 50x50, into
                    // the slot.
                    Picasso.with(getApplicationContext()).load(foto1).resize(50, 50).into(dialog_resimekle_resim1);
                    Log.v("resim_1_varmi",image_url1);
                }
                if(image_url2!=null){
                    String foto2="http://www.images.example/php/uploadedimages/small/"+image_url2;
                    Picasso.with(getApplicationContext()).load(foto2).resize(50, 50).into(dialog_resimekle_resim2);
                    Log.v("resim_2_varmi",image_url2);
                }

                // Gallery or camera chooser; picks fill the slots in pick order.
                dialog_resimekle_resim1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_resimekle_resim1);
                        popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getTitle().equals("GALERİ")){
                                    galeriac();
                                }
                                if (item.getTitle().equals("KAMERA")){
                                    kameraac();
                                }
                                return false;

                            }
                        });
                        popup.show();
                    }
                });

                dialog_resimekle_resim2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PopupMenu popup = new PopupMenu(getApplicationContext(), dialog_resimekle_resim2);
                        popup.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getTitle().equals("GALERİ")){
                                    galeriac();
                                }
                                if (item.getTitle().equals("KAMERA")){
                                    kameraac();
                                }
                                return false;

                            }
                        });
                        popup.show();
                    }
                });


                // Sends the picked pictures for this row.
                dialog_resimekle_gonder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        giden_resimekle_soruid = soru_model.get(position).getKAYITID();
                        // butun_resimler is null until resimyerlestir has seen at least one pick,
                        // and that case shows a toast.
                        if(butun_resimler!=null) {

                            // Compresses the picks, then uploads the first; resim1_gonder chains
                            // the second upload and the database link.
                            resimboyutlandir();
                            if (gonderilen_resim1 != null ) {
                                File resim1 = new File(gonderilen_resim1);
                                resim1_gonder(resim1,rsm1name);
                                // Hidden rather than dismissed; veritabanina_resim_kaydet
                                // dismisses it after a successful link.
                                dialog_resimekle.hide();
                            }
                        }
                        else{
                            Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Resim Ekleyiniz.", Toast.LENGTH_SHORT).show();

                        }



                    }
                });


                dialog_resimekle.show();
            }

            // Opens the sub-question screen for this row's checklist record. Answering there is
            // what changes altkontrolsoruvarmi to "Yok".
            @Override
            public void altkontroller(View view, int position) {
                Intent a = new Intent(getApplicationContext(), Saha_Kontrol_Soru_Alt2_Detay.class);
                // Added because the Intent is built on the application context.
                a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                a.putExtra("utapkayitid", soru_model.get(position).getUTAP_KAYITID());
                a.putExtra("gelensoruadi", soru_model.get(position).getKONTROL_ADI());
                startActivity(a);

            }
        });
    }


    /**
     * Rewires the status spinner on every resume. The name filter is fixed to "BOS", so reloads
     * from the spinner never apply a question-name filter.
     */
    @Override
    public void onResume() {
        durum_getir(gelenutapkayitid,"BOS");
        super.onResume();
    }



    /**
     * Reloads the question list for a record, a result filter ("BOS" or a status label) and a name
     * filter ("BOS" for none). The adapter is cleared at once and refilled when the response
     * arrives.
     */
    public void verigetir(String kayitid,String sonuc,String soruadi) {
        Log.v("kayitid",kayitid);
        Log.v("sonuc",sonuc);
        Log.v("soruadi",soruadi);
        // Emptied before the request, so the list stays empty when the call fails or returns no
        // body.
        mainAdapter.clear();
        OkHttpClient client = Services.getOkHttpClient().build();
        API service = Services.getRetrofit(client,"http://deniztekstilmobil.com/php/newphp/").create(API.class);
        // The stored user code goes with the filters, so the server answers per user.
        Call<List<Saha_Kontrol_Soru_Listesi_Model>> call = service.soru_listesi(kullanicikod,kayitid,sonuc,soruadi);
        call.enqueue(new Callback<List<Saha_Kontrol_Soru_Listesi_Model>>() {
            @Override
            public void onResponse(Call<List<Saha_Kontrol_Soru_Listesi_Model>> call, Response<List<Saha_Kontrol_Soru_Listesi_Model>> response) {
                List<Saha_Kontrol_Soru_Listesi_Model> veriler = response.body();
                // A missing body leaves the list empty and leaves the "no questions" message as it
                // was.
                if (veriler == null) {
                    return;
                }
                // Each returned row is added to the adapter, its name is read back from soru_model
                // at the same index for the autocomplete, and its sub-question check starts.
                for (int i=0;i<veriler.size();i++) {
                    mainAdapter.addItem(veriler.get(i));
                    sorular = soru_model.get(i).getKONTROL_ADI();
                    listsorular.add(sorular);
                    // Threshold 2: the name suggestions appear after two typed characters.
                    sorusuzauto.setThreshold(2);
                    sorusuzadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_black_text, R.id.list_content, listsorular);
                    sorusuzauto.setAdapter(sorusuzadapter);
                   // One sub-question check starts per row, so altkontrolsoruvarmi ends up holding
                   // whichever of these responses completes last.
                   altkontrolsorudurum(kullanicikod,soru_model.get(i).getUTAP_KAYITID());
                }
                // An empty result shows the current spinner label in the message, such as "Uygun
                // Kriterine göre soru bulunamadı".
                if (veriler.size() == 0) {
                    sorudurum = "Yok";
                    soruvarmi.setVisibility(View.VISIBLE);
                    soruvarmi.setText(durum_spinner.getSelectedItem().toString()+" Kriterine göre soru bulunamadı");
                }
                else
                {
                    sorudurum = "Var";
                    soruvarmi.setVisibility(View.GONE);
                }
                Log.e("Soru Durum",sorudurum);
            }
            @Override
            public void onFailure(Call<List<Saha_Kontrol_Soru_Listesi_Model>> call, Throwable t) {
                Log.v("Hataa", t.toString());
            }
        });
        // Runs before the response, attaching the emptied adapter; rows appear as the callback
        // adds them.
        sorulistview.setAdapter(mainAdapter);
        mainAdapter.notifyDataSetChanged();
    }




    /**
     * Installs the listeners that drive reloads: a status selection calls verigetir with that
     * status, and picking a name in sorusuzauto stores it for suzbutton.
     */
    public void durum_getir(String kayitid,String soruadi) {
        durum_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // "Sürüyor" sends "BOS" as the result filter and clears any picked name; the other
                // labels send themselves as the filter.
                if (durum_spinner.getSelectedItem().toString().equals("Sürüyor"))
                {
                    spinner_durum ="Sürüyor";
                    verigetir(gelenutapkayitid,"BOS",soruadi);
                    secilensoru = null;
                    sorusuzauto.setText(null);
                }
                // The three remaining labels differ only in the filter they send; each also clears
                // the name box.
                if (durum_spinner.getSelectedItem().equals("Uygun"))
                {
                    spinner_durum ="Uygun";
                    verigetir(gelenutapkayitid, spinner_durum,soruadi);
                    sorusuzauto.setText(null);
                }
                if (durum_spinner.getSelectedItem().equals("Uygun Değil"))
                {
                    spinner_durum ="Uygun Değil";
                    verigetir(gelenutapkayitid, spinner_durum,soruadi);
                    sorusuzauto.setText(null);
                }
                if (durum_spinner.getSelectedItem().equals("Gerek Yok"))
                {
                    spinner_durum ="Gerek Yok";
                    verigetir(gelenutapkayitid, spinner_durum,soruadi);
                    sorusuzauto.setText(null);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // A tap opens the suggestions even before two characters are typed.
        sorusuzauto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorusuzauto.showDropDown();
            }
        });
        sorusuzauto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored only on a pick from the list; typing a name without picking leaves
                // secilensoru unchanged.
                secilensoru = sorusuzauto.getText().toString();
            }
        });
    }


    /**
     * The filter button reloads with result filter "BOS" and either the picked question name or
     * "BOS", then forgets the picked name so the next press loads everything.
     */
    public void suzbuttonclick() {
        suzbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (secilensoru != null)
                {
                    verigetir(gelenutapkayitid,"BOS", secilensoru);
                }
                else
                {
                    verigetir(gelenutapkayitid,"BOS","BOS");
                }
                secilensoru = null;
            }
        });
    }


    /**
     * Marks the whole checklist finished on the server for this record and user. Success is the
     * message "Başarılı"; any other reply is shown as a toast.
     */
    public void faaliyet_bitir() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://deniztekstilmobil.com/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);
        Call<ServerResponse> call = api.sahakontrolbitir(gelenutapkayitid,kullanicikod);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse == null) {
                    // A missing body shows the HTTP status message instead.
                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, response.message(), Toast.LENGTH_SHORT).show();
                } else if (!serverResponse.getMessage().equals("Başarılı")) {
                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Leaves the screen and asks the parent fragment to reload through its static
                    // vericek.
                    onBackPressed();
                    Log.v("deneme", "burad");
                    Saha_Kontrol_Listesi_Fragment.vericek();
                }
            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // A network failure is only logged; the screen stays open.
                Log.v("test", t.toString());
            }
        });
    }



    /**
     * Collects picked picture paths: code 200 brings the gallery's "all_path" array, and
     * CAMERA_REQUEST adds the camera's target file. Any known path refreshes the previews.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // A gallery result without the "all_path" extra leaves this array null, and the loop
            // below then throws.
            galeriden_gelen_path = data.getStringArrayExtra("all_path");
            galeri_array = new ArrayList<>();
            for (String string : galeriden_gelen_path) {
                galeri_item = new Galeri();
                galeri_item.sdcardPath = string;
                // Paths are appended, so repeated picks accumulate until basarili resets the list.
                secilen_resim_path.add(string);
            }
        }
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // The camera app wrote into kamera_resim_yolu, set in kameraac just before launch.
            secilen_resim_path.add(kamera_resim_yolu.getAbsolutePath());
        }
        // Also runs when the result was cancelled but earlier picks are still in the list.
        if (secilen_resim_path.size() != 0)
        {
            resimyerlestir();
        }
    }


    /**
     * Turns secilen_resim_path into butun_resimler and previews its first two entries. For
     * example, [a.jpg, b.jpg] becomes "a.jpg, b.jpg", splits into "a.jpg" and " b.jpg", and trims
     * to two paths. The route key chooses the ImageViews.
     */
    public void resimyerlestir() {
        if (secilen_resim_path != null)
        {
            butun_resimler = secilen_resim_path.toString();
            butun_resimler = butun_resimler.replace("[","");
            butun_resimler = butun_resimler.replace("]","");
            if (butun_resimler != null)
            {
                // List.toString separates entries with ", ", so splitting on commas and trimming
                // recovers each path.
                String[] items= butun_resimler.split(",");
                if (items.length >=1)
                {
                    rsm1 = items[0].trim();
                    // A missing file only prints a stack trace; decoding then goes ahead with a
                    // null stream.
                    FileInputStream in=null;
                    try {
                        in=new FileInputStream(rsm1);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Requests a tenth of each side. The decoder rounds this down to a power of
                    // two, 8, so a 4000x3000 photo decodes at about 500x375.
                    options.inSampleSize = 10;
                    Bitmap bitmap1 = BitmapFactory.decodeStream(in, null, options);
                    // Each dialog route previews the first pick in its first slot; "resimekle"
                    // uses the picture dialog's slot.
                    if (nereden_geliyor.equals("uygundegil")){
                        dialog_uygundegil_img1.setImageBitmap(bitmap1);
                    }
                    if (nereden_geliyor.equals("uygundegilfaaliyet")){
                        dialog_uygundegil_img1.setImageBitmap(bitmap1);
                    }
                    if (nereden_geliyor.equals("uygundegildof")){
                        dialog_uygundegil_img1.setImageBitmap(bitmap1);
                    }
                    if (nereden_geliyor.equals("faaliyetariza")){
                        dialog_uygundegil_img1.setImageBitmap(bitmap1);
                    }
                    if (nereden_geliyor.equals("faaliyetfaaliyet")){
                        dialog_uygundegil_img1.setImageBitmap(bitmap1);
                    }
                    if (nereden_geliyor.equals("faaliyetdof")){
                        dialog_uygundegil_img1.setImageBitmap(bitmap1);
                    }
                    if (nereden_geliyor.equals("resimekle")){
                        dialog_resimekle_resim1.setImageBitmap(bitmap1);
                    }
                }
                // The second pick goes to the second slot on the "uygundegil" routes and
                // "resimekle", and to the first slot on the "faaliyet" routes.
                if (items.length >=2)
                {
                    rsm2 = items[1].trim();
                    FileInputStream in=null;
                    try {
                        in=new FileInputStream(rsm2);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 10;
                    Bitmap bitmap2 = BitmapFactory.decodeStream(in, null, options);
                    if (nereden_geliyor.equals("uygundegil")){
                        dialog_uygundegil_img2.setImageBitmap(bitmap2);
                    }
                    if (nereden_geliyor.equals("uygundegilfaaliyet")){
                        dialog_uygundegil_img2.setImageBitmap(bitmap2);
                    }
                    if (nereden_geliyor.equals("uygundegildof")){
                        dialog_uygundegil_img2.setImageBitmap(bitmap2);
                    }
                    if (nereden_geliyor.equals("faaliyetariza")){
                        dialog_uygundegil_img1.setImageBitmap(bitmap2);
                    }
                    if (nereden_geliyor.equals("faaliyetfaaliyet")){
                        dialog_uygundegil_img1.setImageBitmap(bitmap2);
                    }
                    if (nereden_geliyor.equals("faaliyetdof")){
                        dialog_uygundegil_img1.setImageBitmap(bitmap2);
                    }
                    if (nereden_geliyor.equals("resimekle")){
                        dialog_resimekle_resim2.setImageBitmap(bitmap2);
                    }
                }
            }
        }
    }


    /**
     * Launches the camera to write a new JPEG named by the current milliseconds at the external
     * storage root. On Android 6 and later it asks for the listed permissions first and launches
     * only when read access is already granted.
     */
    public void kameraac() {
        String[] permission;
        // Requested together, so a single dialog covers storage and camera access.
        permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.VIBRATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.CAMERA};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request is answered asynchronously, so on a first tap without read access
            // nothing opens; the next tap launches the camera.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permission, 20);
            }
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Milliseconds keep the file names of successive captures apart.
                kamera_resim_yolu = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Asks the camera app to write the full picture to this file instead of returning
                // a thumbnail.
                intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));
                startActivityForResult(intentCapture, CAMERA_REQUEST);
            }
        } else {
            // Below Android 6 permissions are granted at install time, so the camera opens
            // directly.
            kamera_resim_yolu = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis()) + ".jpg");
            Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));
            startActivityForResult(intentCapture, CAMERA_REQUEST);
        }

    }


    /**
     * Starts a picker by the custom action "ACTION_MULTIPLE_PICK" and expects it to return paths
     * under "all_path" with request code 200, which onActivityResult handles.
     */
    public void galeriac() {
        final Intent intentGallery = new Intent("ACTION_MULTIPLE_PICK");
        intentGallery.putExtra("resimsayısı", "3");
        startActivityForResult(intentGallery, 200);
        // Clears the gallery adapter's items while the picker is open.
        galeri_adapter.clear();
    }





    /**
     * Loads the people who may perform this checklist into yapacakkullanici and decides the
     * initial kimyapiyor. The list loads asynchronously, while kimyapiyor is decided immediately
     * from the signed-in name.
     */
    public void yapacakkullanicigetir(){
        Log.v("utapkayitid",gelenutapkayitid);

        API api= Services.getRetrofit(Services.getOkHttpClient().build(), "http://api.example/php/newphp/").create(API.class);

        // Asks with list type "sahakontrol", the record id and the stored user code.
        api.mesaj_kullanici_bilgileri("sahakontrol",gelenutapkayitid,kullanicikod).enqueue(new Callback<List<Mesaj_Kullanici>>() {
            @Override
            public void onResponse(Call<List<Mesaj_Kullanici>> call, Response<List<Mesaj_Kullanici>> response) {
                mesajkullanici =response.body();
                // A null body leaves the dropdown unchanged.
                if (mesajkullanici == null) {
                    return;
                }


                // Arraylist kısmını temizliyoruz
                kisilerarray.clear();

                // A new adapter is set for each entry; the last one covers the whole list because
                // all of them share kisilerarray.
                for(int i=0; i<mesajkullanici.size(); i++){


                    gelenkisiler=mesajkullanici.get(i).getKULLANICI_ADI();
                    kisilerarray.add(gelenkisiler);



                    // Threshold 1: suggestions appear after one typed character.
                    yapacakkullanici.setThreshold(1);

                    ArrayAdapter adapter = new ArrayAdapter<>(getApplicationContext(),R.layout.list_black_text, R.id.list_content,
                            kisilerarray);

                    yapacakkullanici.setAdapter(adapter);
                }


                // Shows the signed-in name by default without changing kimyapiyor.
                yapacakkullanici.setText(kullaniciad);



            }

            @Override
            public void onFailure(Call<List<Mesaj_Kullanici>> call, Throwable t) {

            }
        });


        // The four listed account names get "xxx xxxx", which printInitials reduces to "xx", the
        // value the answer handlers reject until a person is picked. Any other name is used as is.
        if (!kullaniciad.equals( "DENEME USER") && !kullaniciad.equals( "Elektrik Bakım") && !kullaniciad.equals( "Mekanik Bakım") && !kullaniciad.equals( "Kazan Dairesi")) {
            kimyapiyor = kullaniciad;
        }
        else {
            kimyapiyor="xxx xxxx";
        }

        yapacakkullanici.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yapacakkullanici.showDropDown();
            }
        });


        // A pick replaces kimyapiyor with the chosen name's initials.
        yapacakkullanici.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {

                kimyapiyor= yapacakkullanici.getText().toString();
                printInitials(kimyapiyor);
                Log.v("kimyapıyorbunuu", kimyapiyor);

            }
        });

        // Reduces the initial kimyapiyor to initials, for example "xxx xxxx" to "xx".
        printInitials(kimyapiyor);
        Log.v("kimyapıyorbunuu", kimyapiyor);


    }


    /**
     * Reduces a space-separated name in kimyapiyor to the first letters of its first and last
     * words, such as "Abc Def Ghi" to "AG". A single-word name leaves kimyapiyor unchanged, and an
     * empty name throws at charAt(0).
     */
    private void printInitials(String name) {
        String[] names = name.split(" ");
        char firstCharacterOfFirstName = names[0].charAt(0);
        if (names.length > 1) {

            System.out.println("First character of first name: " + firstCharacterOfFirstName);
            char firstCharacterOfLastName = names[names.length-1].charAt(0);
            System.out.println("First character of last name: " + firstCharacterOfLastName);
            kimyapiyor=String.valueOf(firstCharacterOfFirstName) + String.valueOf(firstCharacterOfLastName);
        }
        else {
            System.out.println("First character name: " + firstCharacterOfFirstName);


        }
    }


    /**
     * Loads the people who may own an activity or Dof record and binds them to a dialog spinner
     * chosen by the route key at response time. The selection is stored in
     * secilen_faaliyet_yetkili.
     */
    public void yetkili_kisi_getir(){

        API api= Services.getRetrofit(Services.getOkHttpClient().build(), "http://api.example/php/newphp/").create(API.class);
        // Sends an empty filter value.
        api.periyodik_faaliyet_yetki("").enqueue(new Callback<List<Kullanici>>() {
            @Override
            public void onResponse(Call<List<Kullanici>> call, Response<List<Kullanici>> response) {
                model =response.body();
                if (model == null) {
                    return;
                }

                // Arraylist kısmını temizliyoruz
                kisilerarray.clear();

                for(int i=0; i<model.size(); i++){


                    gelenkisiler=model.get(i).getKULLANICI_ADI();
                    kisilerarray.add(gelenkisiler);

                    ArrayAdapter<String> dataAdapter  = new ArrayAdapter<>(Saha_Kontrol_Listesi_Detay.this, android.R.layout.simple_spinner_item, kisilerarray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                    // Dof routes use the dedicated responsible-person spinner; all others use
                    // bolumspinner, which in Faaliyet mode lists people.
                    if (nereden_geliyor.equals("uygundegildof") || nereden_geliyor.equals("faaliyetdof") ) {
                        dialog_doffaaliyetsor.setAdapter(dataAdapter);
                        dialog_doffaaliyetsor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                                secilen_faaliyet_yetkili = dialog_doffaaliyetsor.getSelectedItem().toString();
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parentView) {
                            }
                        });

                    }
                    else {
                        dialog_uygundegil_bolumspinner.setAdapter(dataAdapter);
                        dialog_uygundegil_bolumspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                                secilen_faaliyet_yetkili = dialog_uygundegil_bolumspinner.getSelectedItem().toString();
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parentView) {
                            }
                        });

                    }





                }

            }

            @Override
            public void onFailure(Call<List<Kullanici>> call, Throwable t) {

            }
        });

    }


    /**
     * Loads the "dofsebep" fixed list into the Dof reason spinner with "Seçiniz" first. For
     * example, three server rows show as four items, with index 0 as the placeholder.
     */
    public void dofsebepgetir(){


        API api= Services.getRetrofit(Services.getOkHttpClient().build(), "http://api.example/php/newphp/").create(API.class);

        api.sabitliste("dofsebep").enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                // Arraylist kısmını temizliyoruz
                dofsebeparray.clear();
                sabit_model =response.body();
                if (sabit_model == null) {
                    return;
                }

                // The placeholder is what the Dof save check compares against.
                dofsebeparray.add("Seçiniz");
                for(int i=0; i<sabit_model.size(); i++){

                     dofsebeparray.add(sabit_model.get(i).SUTUN1);

                    ArrayAdapter<String> dataAdapter  = new ArrayAdapter<>(Saha_Kontrol_Listesi_Detay.this, android.R.layout.simple_spinner_item, dofsebeparray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    dialog_dofsebep.setAdapter(dataAdapter);

                    // Stores the shown reason whenever the selection changes; the Dof save reads
                    // secilen_dofsebep.
                    dialog_dofsebep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                            secilen_dofsebep=dialog_dofsebep.getSelectedItem().toString();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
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
     * Loads the "dofcesit" fixed list into bolumspinner, the spinner that shows departments or
     * people in the other modes, with "Seçiniz" first.
     */
    public void dofcesidigetir(){
        API api= Services.getRetrofit(Services.getOkHttpClient().build(), "http://api.example/php/newphp/").create(API.class);

        api.sabitliste("dofcesit").enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                // Arraylist kısmını temizliyoruz
                dofcesitarray.clear();
                sabit_model =response.body();
                if (sabit_model == null) {
                    return;
                }

                dofcesitarray.add("Seçiniz");
                for(int i=0; i<sabit_model.size(); i++){




                    dofcesitarray.add(sabit_model.get(i).getSUTUN1());

                    ArrayAdapter<String> dataAdapter  = new ArrayAdapter<>(Saha_Kontrol_Listesi_Detay.this, android.R.layout.simple_spinner_item, dofcesitarray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Takes over bolumspinner while in Dof mode; secilen_dofcesit follows its
                    // selection.
                    dialog_uygundegil_bolumspinner.setAdapter(dataAdapter);

                    dialog_uygundegil_bolumspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                            secilen_dofcesit=dialog_uygundegil_bolumspinner.getSelectedItem().toString();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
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
     * Loads the "dofdegersor" fixed list into its Dof spinner with "Seçiniz" first.
     */
    public void dofdegersorgetir(){
        API api= Services.getRetrofit(Services.getOkHttpClient().build(), "http://api.example/php/newphp/").create(API.class);

        api.sabitliste("dofdegersor").enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                // Arraylist kısmını temizliyoruz
                dofdegersorarray.clear();
                sabit_model =response.body();
                if (sabit_model == null) {
                    return;
                }

                dofdegersorarray.add("Seçiniz");
                for(int i=0; i<sabit_model.size(); i++){

                    dofdegersorarray.add(sabit_model.get(i).SUTUN1);

                    ArrayAdapter<String> dataAdapter  = new ArrayAdapter<>(Saha_Kontrol_Listesi_Detay.this, android.R.layout.simple_spinner_item, dofdegersorarray);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    dialog_dofdegersor.setAdapter(dataAdapter);

                    dialog_dofdegersor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                            // The Dof save reads this value.
                            secilen_dofdegersor=dialog_dofdegersor.getSelectedItem().toString();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parentView) {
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
     * Loads the "İlgiliBirim" fixed list into bolumspinner as fault departments and tracks the
     * selection in secilen_ariza_bolum. No "Seçiniz" entry is added.
     */
    public void ariza_kategori_getir() {


        API api= Services.getRetrofit(Services.getOkHttpClient().build(), "http://api.example/php/newphp/").create(API.class);

        api.sabitliste("İlgiliBirim").enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, retrofit2.Response<List<Sabit_Liste_Model>> response) {

                sabit_model=response.body();
                if (sabit_model == null) {
                    return;
                }
                secilen_kategori="Arıza";

                // Cleared only after a body arrives, so a failed call keeps the previous entries.
                bolum_array.clear();
                for(int i=0; i<sabit_model.size(); i++){
                    if (secilen_kategori.equals("Arıza")) {

                        bolum = sabit_model.get(i).getSUTUN1();
                        bolum_array.add(bolum);
                        ArrayAdapter<String> dataAdapter  = new ArrayAdapter<>(Saha_Kontrol_Listesi_Detay.this, android.R.layout.simple_spinner_item, bolum_array);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        dialog_uygundegil_bolumspinner.setAdapter(dataAdapter);
                        dialog_uygundegil_bolumspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                                // Read by the Arıza save branches, which reject "Seçiniz".
                                secilen_ariza_bolum=dialog_uygundegil_bolumspinner.getSelectedItem().toString();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parentView) {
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
     * Posts one question's result to sh_sonuc_kaydet. Callers pass, in order, the question record
     * id, the result label, the first and second values, the explanation and the performer; these
     * go to the server in that order. Success shows a toast and calls basarili.
     */
    public  void uygun_calisacakfonksiyon(String soruid, String tamamlandi, String aciklama, String kullanici, String kaynakkod, String utapkayitidyol) {
        // The same indicator is shown again even when an earlier chain step already showed it.
        progress.setMessage("Kayıt İşlemi Gerçekleştiriliyor \n  Lütfen Bekleyiniz");
        progress.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://app-server.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API destekCanliPost = retrofit.create(API.class);
        Call<ServerResponse> call = destekCanliPost.sh_sonuc_kaydet(soruid,tamamlandi,aciklama,kullanici,kaynakkod,utapkayitidyol);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                progress.dismiss();
                // A missing body counts as failure, and the state is not reset.
                if (response.body() == null) {
                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Cevabınız Kayıt Edilemedi Lütfen Kontrol Ediniz", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Cevabınız Kayıt Edilmiştir.", Toast.LENGTH_SHORT).show();
                // Clears the route key, picture names and picked paths, so the next dialog starts
                // clean.
                basarili();

                Log.v("rrepsonser",response.message());
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                progress.dismiss();
                Log.v("hataaa",t.toString());
                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Cevabınız Kayıt Edilemedi Lütfen Kontrol Ediniz", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Starts the fault save. Without a picture it goes straight to veritabanina_ariza_kaydet; with
     * one, resim1_gonder uploads first and its callback calls the save chosen by the route key.
     */
    public void uygundegil_calisacakfonksiyon() {
        progress.setMessage("Kayıt İşlemi Gerçekleştiriliyor \n  Lütfen Bekleyiniz");
        progress.show();
        // Compression sets gonderilen_resim1 to null when nothing was picked, which selects the
        // direct branch.
        resimboyutlandir();
        if (gonderilen_resim1 != null) {

            // file path is available
            resim1_gonder(new File(gonderilen_resim1),rsm1name);
        } else {
            // Payload by position: category label, department, explanation, signed-in name,
            // question source id, record id and source.
            veritabanina_ariza_kaydet(gidenkategori,gidenbolum,gidenaciklama,gidenkullanici,gidenkaynakno,gidenutapkayitid,gidenkaynak);
            Log.v("galibabjudandas","giditoew");
        }

    }


    /**
     * Starts the activity save. Without a picture the six arguments go straight to
     * veritabanina_faaliyet_kaydet; with one, the upload callbacks rebuild the same values from
     * the dialog views and fields.
     */
    public void uygundegil_faaliyet(String faaliyet_, String faaliyetsorumlusu_, String kullaniciadi_, String soruid_, String kaynak_, String utapkayitid_) {
        progress.setMessage("Kayıt İşlemi Gerçekleştiriliyor \n  Lütfen Bekleyiniz");
        progress.show();
        resimboyutlandir();
        if (gonderilen_resim1 != null) {

            // file path is available
            resim1_gonder(new File(gonderilen_resim1),rsm1name);
        } else{
            Log.v("denmeee","dddsdsdsdddsd");
            veritabanina_faaliyet_kaydet(faaliyet_, faaliyetsorumlusu_,kullaniciadi_ , soruid_, kaynak_, utapkayitid_);
        }

    }


    /**
     * Starts the Dof save: compress, upload if a picture exists, then veritabanina_dof_kaydet,
     * which reads only fields.
     */
    public void uygundegil_dofkaydet() {
        progress.setMessage("Kayıt İşlemi Gerçekleştiriliyor \n Lütfen Bekleyiniz");
        progress.show();
        resimboyutlandir();
        if (gonderilen_resim1 != null) {

            // file path is available
            resim1_gonder(new File(gonderilen_resim1),rsm1name);
        } else{
            veritabanina_dof_kaydet();
        }

    }

    // Compresses up to two comma-separated pictures into the app folder for upload
    public void resimboyutlandir() {
        // Output folder for the compressed copies; created on first use.
        final File path = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL");
        if (!path.exists()) {
            path.mkdirs();
        }

        // An empty marker file in the output folder.
        final File nomedia = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL/.NOMEDIA");
        if (!nomedia.exists()) {
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        resim_yeni_kayit_yolu = Environment.getExternalStorageDirectory().getPath() + "/UTAP MOBIL";
        // Reset first, so a call without picks leaves both outputs null and the callers skip the
        // upload.
        gonderilen_resim1 = null;
        gonderilen_resim2 = null;
        rsm1name = null;
        rsm2name = null;

        // Picks arrive through butun_resimler, which resimyerlestir builds.
        if (butun_resimler != null) {

            String[] resim_ikiye_ayir = butun_resimler.split(",");

            if (resim_ikiye_ayir.length >= 1) {
                rsm1 = resim_ikiye_ayir[0].trim();
                // The upload name is the current milliseconds, "_", the decrypted user code and
                // ".jpg", such as "<millis>_<code>.jpg".
                rsm1name = String.valueOf(System.currentTimeMillis());
                rsm1name = rsm1name + "_" + decryptkullanicikod + ".jpg";
            File dosya1 = new File(rsm1);
                // Scales the picture to fit within 2000x2000 and re-encodes it as JPEG at quality
                // 60 in the output folder; the resulting path is what gets uploaded.
                gonderilen_resim1 = new Compressor.Builder(this)
                        .setMaxWidth(2000)
                        .setMaxHeight(2000)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                        .build()
                        .compressToFile(dosya1).toString();
            }
            // The second pick is handled the same way and gets its own name.
            if (resim_ikiye_ayir.length >= 2) {
                rsm2 = resim_ikiye_ayir[1].trim();
                rsm2name = String.valueOf(System.currentTimeMillis());
                rsm2name = rsm2name + "_" + decryptkullanicikod + ".jpg";
                File dosya2 = new File(rsm2);
                gonderilen_resim2 = new Compressor.Builder(this)
                        .setMaxWidth(2000)
                        .setMaxHeight(2000)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                        .build()
                        .compressToFile(dosya2).toString();
            }

        }

    }


    /**
     * Uploads one compressed picture as multipart field "file" under the given name. On success it
     * either uploads the second picture or, when there is none, runs the database save that the
     * route key selects. A failure shows the retry alert.
     */
    public void resim1_gonder(File dosya, String resim_isim) {
        MultipartBody.Part body;
        RequestBody yeniisim;
        // The part carries the chosen upload name, not the local file name.
        body = MultipartBody.Part.createFormData("file", resim_isim, RequestBody.create(MediaType.parse("*/*"), dosya));
        yeniisim = RequestBody.create(MediaType.parse("text/plain"), resim_isim);

        // Uses the Retrofit instance from AppConfig rather than building a new one.
        API getResponse = AppConfig.getRetrofit().create(API.class);
        Call<ServerResponse> call = getResponse.resimgonder(body, yeniisim, kullanicikod, "");
        call.enqueue(new Callback<ServerResponse>() {
                         @Override
                         public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                             ServerResponse serverResponse = response.body();
                             // Success needs a body whose getSuccess is true; anything else counts
                             // as failure.
                             if(serverResponse != null && serverResponse.getSuccess()){
                                 // The second picture is chained first, and resim2_gonder then
                                 // runs the database save.
                                 if (gonderilen_resim2 != null) {
                                     // file path is available
                                     File dosya2 = new File(gonderilen_resim2);
                                     resim2_gonder(dosya2,rsm2name);
                                 } else{
                                     // The route key picks the save. Both fault keys save a fault,
                                     // and both activity keys rebuild the description and
                                     // responsible person from the dialog views, which are still
                                     // bound to the open dialog.
                                     if (nereden_geliyor.equals("uygundegil")){
                                         veritabanina_ariza_kaydet(gidenkategori,gidenbolum,gidenaciklama,gidenkullanici,gidenkaynakno,gidenutapkayitid,gidenkaynak);
                                     }
                                     if (nereden_geliyor.equals("uygundegilfaaliyet")){
                                         veritabanina_faaliyet_kaydet(dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                 dialog_uygundegil_bolumspinner.getSelectedItem().toString(),kullaniciad,gidensoruid,gidenkaynak,gidenutapkayitid);
                                     }
                                     if (nereden_geliyor.equals("uygundegildof")){
                                         veritabanina_dof_kaydet();
                                     }
                                     if (nereden_geliyor.equals("faaliyetariza")){
                                         veritabanina_ariza_kaydet(gidenkategori,gidenbolum,gidenaciklama,gidenkullanici,gidenkaynakno,gidenutapkayitid,gidenkaynak);
                                     }
                                     if (nereden_geliyor.equals("faaliyetfaaliyet")){
                                         veritabanina_faaliyet_kaydet(dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                 dialog_uygundegil_bolumspinner.getSelectedItem().toString(),kullaniciad,gidensoruid,gidenkaynak,gidenutapkayitid);
                                     }
                                     if (nereden_geliyor.equals("faaliyetdof")){
                                         veritabanina_dof_kaydet();
                                     }
                                     // For the picture dialog, the uploaded names are linked to
                                     // the question record stored when send was pressed.
                                     if (nereden_geliyor.equals("resimekle")){
                                         Log.v("deneme",giden_resimekle_soruid);
                                         veritabanina_resim_kaydet(giden_resimekle_soruid);
                                     }
                                 }
                             }else{
                                 basarisiz();
                                 progress.hide();

                             }

                         }

                         @Override
                         public void onFailure(Call<ServerResponse> call, Throwable t) {
                             Log.v("hata",t.toString());
                             progress.hide();
                             basarisiz();

                         }
                     }
        );
    }


    /**
     * Uploads the second picture, then runs the same route-keyed database save as resim1_gonder's
     * single-picture path.
     */
    public void resim2_gonder(File dosya, String resim_isim) {
        MultipartBody.Part body;
        RequestBody yeniisim;
        body = MultipartBody.Part.createFormData("file", resim_isim, RequestBody.create(MediaType.parse("*/*"), dosya));
        yeniisim = RequestBody.create(MediaType.parse("text/plain"), resim_isim);

        API getResponse = AppConfig.getRetrofit().create(API.class);
        Call<ServerResponse> call = getResponse.resimgonder(body, yeniisim, kullanicikod, "");
        call.enqueue(new Callback<ServerResponse>() {
                         @Override
                         public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                             // Same success rule as the first upload.
                             ServerResponse serverResponse = response.body();
                             if(serverResponse != null && serverResponse.getSuccess()){

                                     if (nereden_geliyor.equals("uygundegil")){
                                         veritabanina_ariza_kaydet(gidenkategori,gidenbolum,gidenaciklama,gidenkullanici,gidenkaynakno,gidenutapkayitid,gidenkaynak);
                                     }
                                    if (nereden_geliyor.equals("uygundegilfaaliyet")){
                                        veritabanina_faaliyet_kaydet(dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                dialog_uygundegil_bolumspinner.getSelectedItem().toString(),kullaniciad,gidensoruid,gidenkaynak,gidenutapkayitid);
                                    }
                                     if (nereden_geliyor.equals("uygundegildof")){
                                         veritabanina_dof_kaydet();
                                     }
                                     if (nereden_geliyor.equals("faaliyetariza")){
                                         veritabanina_ariza_kaydet(gidenkategori,gidenbolum,gidenaciklama,gidenkullanici,gidenkaynakno,gidenutapkayitid,gidenkaynak);
                                     }
                                     if (nereden_geliyor.equals("faaliyetfaaliyet")){
                                         veritabanina_faaliyet_kaydet(dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                 dialog_uygundegil_bolumspinner.getSelectedItem().toString(),kullaniciad,gidensoruid,gidenkaynak,gidenutapkayitid);
                                     }
                                     if (nereden_geliyor.equals("faaliyetdof")){
                                         veritabanina_dof_kaydet();
                                     }
                                     if (nereden_geliyor.equals("resimekle")){
                                         veritabanina_resim_kaydet(giden_resimekle_soruid);
                                     }

                             }else{
                                 progress.hide();
                                 basarisiz();
                             }

                         }

                         @Override
                         public void onFailure(Call<ServerResponse> call, Throwable t) {
                             Log.v("hata2",t.toString());
                             progress.hide();
                             basarisiz();

                         }
                     }
        );
    }

    /**
     * Closes the busy indicator and shows a modal alert that can only be closed with its single
     * button.
     */
    public void basarisiz() {
        progress.dismiss();
        uyari_dialog.setMessage("Faaliyet  Kaydedilemedi. Tekrar Deneyiniz");
        uyari_dialog.setTitle("UTAP MOBIL");
        uyari_dialog.setCancelable(false);
        // The button only closes the alert; no retry starts automatically.
        uyari_dialog.setPositiveButton("TAMAM", (dialog, which) -> dialog.cancel());
        uyari_dialog.create();
        uyari_dialog.show();
    }


    /**
     * Resets everything a finished save chain leaves behind: route key, mode, category and all
     * picture names, paths and lists. The next dialog then starts with no picks and a fresh route
     * key.
     */
    public void basarili() {
        params = new RequestParams();
        url = "";
        gidenkategori = "";
        dialog_secilenfaaliyet ="";
        nereden_geliyor ="";
        progress.dismiss();
        rsm1name = null;
        rsm2name = null;
        rsm1 = null;
        rsm2 = null;
        secilen_resim_path.clear();
        galeri_adapter.clear();
        butun_resimler = null;
        gonderilen_resim1 = null;
        gonderilen_resim2 = null;
        butun_resimler = null;
        secilen_resim_path.clear();
        galeri_adapter.clear();
        galeriden_gelen_path = null;
        secilen_resim_path = new ArrayList<>();
    }


    ///DOF VERİTABANINA KAYIT
    public void veritabanina_dof_kaydet() {
        // Saves the Dof record from the secilen choices, the two text fields, the uploaded names,
        // the fixed source label "Kontrol Listesi", the record id and the user code.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-backend.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        API requestInterface = retrofit.create(API.class);
        Call<ServerResponse> serverResponseCall;

        serverResponseCall = requestInterface.dofkaydet(secilen_dofcesit, secilen_dofsebep, secilen_faaliyet_yetkili,
                secilen_dofdegersor, giden_dofkonu, giden_dofuygunsuzluk, rsm1name, rsm2name, "Kontrol Listesi",
                gidenutapkayitid, kullanicikod);

        serverResponseCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // Success here means a body whose message is null, while the other saves require
                // "Başarılı".
                if (response.body() != null && response.body().getMessage() == null) {
                    Log.v("Hataa1", response.message());
                    progress.dismiss();

                    // Answer dialogs also drop the row and post "Uygun Değil"; the record-only
                    // "faaliyetdof" route posts nothing. Removal here does not depend on the
                    // status filter.
                    if (!nereden_geliyor.equals("faaliyetdof")) {
                        mainAdapter.removeAt(uygundegilpozisyon);
                        mainAdapter.notifyDataSetChanged();
                        uygun_calisacakfonksiyon(gidensoruid, "Uygun Değil", girilendeger1, girilendeger2, girilen_aciklama, kimyapiyor);
                    }
                    // Closes the dialog, then basarili clears the picture state and route key.
                    dialog_uygundegil.dismiss();
                    basarili();

                } else {
                    progress.dismiss();
                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Kayıt Edilemedi.", Toast.LENGTH_SHORT).show();
                    Log.v("Hataa", response.message());
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                basarisiz();
                Log.v("GAhsfpdkghspdogksd == ", t.toString());
            }
        });
    }


    /**
     * Stores a fault record with bildirimkayit. The values arrive in the caller's order: category
     * label, department, explanation, signed-in name, question source id and record id. They
     * follow the user code, with "Kontrol Listesi" and the picture names filled in between.
     */
    public void veritabanina_ariza_kaydet(String tarih, String faaliyet_konu, String faaliyet_aciklama, String faaliyet_tipi,
                                          String faaliyet_sorumlu, String faaliyet_takibi, String faaliyet_sonuc) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-backend.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        API requestInterface = retrofit.create(API.class);
        Call<ServerResponse> serverResponseCall;

        // Position matters: the sixth argument is the fixed source label, and rsm1name and
        // rsm2name link the uploaded pictures.
        serverResponseCall = requestInterface.bildirimkayit(kullanicikod, tarih, faaliyet_konu,faaliyet_aciklama, faaliyet_tipi,
                "Kontrol Listesi", faaliyet_sorumlu, faaliyet_takibi, "", "", rsm1name, rsm2name, "", "");
        serverResponseCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                // Success needs the message "Başarılı".
                if (serverResponse != null && "Başarılı".equals(serverResponse.getMessage())) {
                    // The record-only route stores the fault and leaves the answer untouched.
                    if (nereden_geliyor.equals("faaliyetariza")) {
                        Log.v("buralara geliyor", "zzzzzzzzzzz");
                    } else {
                        // Posts the "Uygun Değil" result with the values and explanation captured
                        // when the dialog was saved.
                        uygun_calisacakfonksiyon(gidensoruid, "Uygun Değil", girilendeger1, girilendeger2, girilen_aciklama, kimyapiyor);
                        // The row is removed only while the list shows "Sürüyor".
                        if (durum_spinner.getSelectedItem().toString().equals("Sürüyor")) {
                            mainAdapter.removeAt(uygundegilpozisyon);
                            mainAdapter.notifyDataSetChanged();
                        }
                        Log.v("buralara geliyor", "aaa");
                    }
                    Log.v("buralara geliyor", "vbbb");
                    // Closes the dialog and the indicator, then clears the shared state.
                    dialog_uygundegil.dismiss();
                    progress.dismiss();
                    basarili();
                } else {
                    progress.dismiss();
                    basarisiz();
                }

            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                progress.dismiss();
                basarisiz();
                Log.v("burada geldi == ", t.toString());
            }
        });
    }



    /**
     * Stores an activity record with faaliyet_ac. The caller passes description, responsible
     * person, signed-in name, question id, source and record id; the question id and record id go
     * in as its ninth and sixth values.
     */
    public void veritabanina_faaliyet_kaydet(String tarih, String faaliyet_konu, String faaliyet_aciklama, String faaliyet_tipi,
                                             String faaliyet_sorumlu, String faaliyet_takibi) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-backend.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        API requestInterface = retrofit.create(API.class);
        Call<ServerResponse> serverResponsentCall;

        // Order sent: user code, description, responsible person, "Kontrol Listesi", signed-in
        // name, record id, two empty fields, question id, an empty field, both picture names and
        // two empty fields.
        serverResponsentCall = requestInterface.faaliyet_ac(kullanicikod, tarih, faaliyet_konu, "Kontrol Listesi",
                faaliyet_aciklama, faaliyet_takibi, "", "", faaliyet_tipi, "", rsm1name,
                rsm2name, "", "");

        serverResponsentCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                // Success needs the message "Başarılı".
                if (serverResponse != null && "Başarılı".equals(serverResponse.getMessage())) {

                    // Every route except "faaliyetfaaliyet" also posts "Uygun Değil"; the row is
                    // removed only while the list shows "Sürüyor".
                    if (!nereden_geliyor.equals("faaliyetfaaliyet")) {
                        uygun_calisacakfonksiyon(gidensoruid, "Uygun Değil", girilendeger1, girilendeger2, girilen_aciklama, kimyapiyor);
                        if (durum_spinner.getSelectedItem().toString().equals("Sürüyor")) {
                            mainAdapter.removeAt(uygundegilpozisyon);
                            mainAdapter.notifyDataSetChanged();
                        }
                        Log.v("deneme", "burada111");
                    }
                    dialog_uygundegil.dismiss();
                    progress.dismiss();
                    basarili();
                } else {
                    progress.dismiss();

                    basarisiz();
                    Log.v("veri kayıt hata", response.message());
                }

            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                progress.dismiss();
                basarisiz();
                Log.v("veri kayıt hata", t.toString());
            }
        });
    }


    ///RESİM VERİTABANINA KAYIT
    public void veritabanina_resim_kaydet(String adi) {

        // Links the uploaded picture names to an answered question through sh_resim_kaydet;
        // success needs the message "Başarılı".
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-backend.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        API requestInterface = retrofit.create(API.class);
        Call<ServerResponse> serverResponsentCall;

        // Either name may be null when only one picture was picked.
        serverResponsentCall = requestInterface.sh_resim_kaydet(adi, rsm1name, rsm2name, kullanicikod);

        serverResponsentCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();

                // On success basarili clears the picture state before the dialog closes.
                if (serverResponse != null && "Başarılı".equals(serverResponse.getMessage())) {
                    progress.dismiss();
                    basarili();
                    dialog_resimekle.dismiss();
                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Resim Kayıt Edildi", Toast.LENGTH_SHORT).show();
                } else {
                    progress.dismiss();
                    basarisiz();

                    Log.v("veri kayıtşş hata", response.message());
                }

            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                progress.dismiss();
                basarisiz();
                Log.v("veri kayıt hata", t.toString());
            }
        });



    }



    /**
     * Static, so it can also run where no instance is at hand. It asks for the open sub-questions
     * of a record on behalf of a user code and stores "Yok" or their count in altkontrolsoruvarmi.
     */
    public static void altkontrolsorudurum(String sorular, String veri) {
        Retrofit retrofit= Services.getRetrofit(Services.getOkHttpClient().build(),"http://mobile-backend.example/php/newphp/");

        retrofit.create(API.class).sahakontrol_altsorular(sorular, veri).enqueue(new Callback<List<Saha_Kontrol_Soru_Listesi_Model>>() {
            @Override
            public void onResponse(Call<List<Saha_Kontrol_Soru_Listesi_Model>> call, Response<List<Saha_Kontrol_Soru_Listesi_Model>> response) {
                List<Saha_Kontrol_Soru_Listesi_Model> verilerr = response.body();
                // A missing body leaves the previous value, as does a failure.
                if (verilerr == null) {
                    return;
                }
                if (verilerr.size() == 0) {
                    altkontrolsoruvarmi = "Yok";
                } else if (verilerr.size() != 0) {
                    // For example, two open sub-questions store "2", and the answer handlers
                    // refuse to post.
                    altkontrolsoruvarmi = String.valueOf(verilerr.size());
                }
            }
            @Override
            public void onFailure(Call<List<Saha_Kontrol_Soru_Listesi_Model>> call, Throwable t) {

            }
        });

    }
}
