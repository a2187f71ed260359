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

// Activity state: dialog views, form controls, gallery data and lists.
public class Saha_Kontrol_Listesi_Detay extends FragmentActivity {
    /**
     * Static, so this list is shared by every instance of this activity and keeps its contents for
     * the life of the process. A new instance sees the entries left by the previous one until they
     * are cleared.
     */
    public static List<String> kisilerarray = new ArrayList<>();
    List<String> listsorular = new ArrayList<>();
    List<String> bolum_array = new ArrayList<>();
    int id = 1;
    private List<Saha_Kontrol_Soru_Listesi_Model> soru_model;

    List<Mesaj_Kullanici> mesajkullanici;
    List<Kullanici> model;
    List<Sabit_Liste_Model> sabit_model;
    private ArrayAdapter<String> sorusuzadapter;
    public Saha_Kontrol_Soru_Listesi_Adapter mainAdapter;
    /**
     * These three lists are also static and so are shared across instances in the same way as
     * kisilerarray.
     */
    public static List<String> dofsebeparray = new ArrayList<>();
    public static List<String> dofcesitarray = new ArrayList<>();
    public static List<String> dofdegersorarray = new ArrayList<>();
    String spinner_durum, secilen_faaliyet_yetkili, secilen_ariza_bolum, secilen_dofcesit, secilen_dofsebep, secilen_dofdegersor;
    Spinner durum_spinner;
    RelativeLayout diaolog_dofsorrelat;
    /**
     * Static string fields such as this one keep their last value across activity instances. Each
     * must be reassigned before it is read, or a stale value carries over.
     */
    static String altkontrolsoruvarmi;
    static String sorudurum;
    RecyclerView sorulistview;
    /**
     * The status choices, in this fixed order.
     */
    private String[] durum_secenek = {"Sürüyor", "Uygun", "Uygun Değil", "Gerek Yok"};
    static String gelenlisteid, gelenlisteadi, gelenkategori, gelenutapkayitid;
    static String gelenkaynak, gelenkaynakno, gelenkaynakadi;
    String bolum;
    /**
     * Starts as an empty string rather than null.
     */
    static String secilen_resim = "";
    static String nereden_geliyor;
    String gidenbolum, gidenfaaliyet, gidenfaaliyet_sorumlusu, gidenaciklama, gidenkategori, gidenkullanici, gidenutapkayitid, gidenkaynak, gidenkaynakno;
    String gidensoruid;
    private ArrayAdapter<String> durumadapter;
    Dialog dialog_uygundegil, dialog_bulguvar, dialog_resimekle;
    RadioButton dialog_uygundegil_faaliyetradio, dialog_uygundegil_arizaradio, dialog_uygundegil_dofradio;
    RadioGroup dialog_uygundegil_radiogrup;
    EditText dialog_uygundegil_faaliyet_aciklama, dialog_dofuygunsuzluk;
    Button dialog_uygundegil_kaydet_button, dialog_resimekle_gonder;
    TextView kullaniciadtext, dialog_uygundegil_bolumtext, dialog_uygundegil_sorutext;
    String dialog_secilenfaaliyet;
    Spinner dialog_uygundegil_bolumspinner;
    private static final int CAMERA_REQUEST = 1888;
    // dialog bulgu var
    Spinner dialog_dofsebep, dialog_dofdegersor, dialog_doffaaliyetsor;
    RelativeLayout dialog_dofsebeprelat;
    // Bulgu var gönderilen değerler
    String giden_dofuygunsuzluk, giden_dofkonu;
    String url;
    int uygundegilpozisyon;
    AlertDialog.Builder dialog1;
    ImageView dialog_uygundegil_img1, dialog_uygundegil_img2, dialog_resimekle_resim1, dialog_resimekle_resim2;

    TextView soruvarmi, liste_adi, kaynak_adi, kaynak;

    // galeri
    String[] galeriden_gelen_path;
    ArrayList<Galeri> galeri_array;
    Galeri galeri_item;
    Galeri_Adapter galeri_adapter;
    String rsm1, rsm2;
    ImageLoader imageLoader;

    String rsm1name, rsm2name;
    String butun_resimler;
    ArrayList<String> secilen_resim_path;

    // api parametreleri
    RequestParams params = new RequestParams();
    String giden_resimekle_soruid;
    ProgressDialog progress;
    String secilen_kategori, secilensoru;
    Button onayagonder;
    Button suzbutton;
    AutoCompleteTextView sorusuzauto, yapacakkullanici;

    String girilen_aciklama, girilendeger1, girilendeger2;
    String gonderilen_resim1, gonderilen_resim2;
    String kimyapiyor, kullaniciad, kullanicikod, kullanicikodencryppt;
    String sorular;

    // kamera resim açma
    File kamera_resim_yolu;
    String resim_yeni_kayit_yolu;
    String gelenkisiler;
}
