package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.Fonksiyon.Galeri_Adapter;
import valrivan.utap.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This screen shows the questions of one field control list. Each row can be answered Uygun, Uygun
 * Değil or Gerek Yok, can open an Arıza/Faaliyet/DÖF dialog, can get pictures, or can open its
 * sub-controls. Dialog views are shared fields that are reassigned every time a dialog is built.
 */
public class Saha_Kontrol_Listesi_Detay extends FragmentActivity {

    TextView kaynak_adi,kaynak,liste_adi;
    TextView soruvarmi;
    RecyclerView sorulistview;
    /**
     * These are static, so they are shared by every instance of this activity. Starting it again
     * overwrites the values of an earlier instance.
     */
    static String gelenutapkayitid,gelenkaynakno,gelenkaynakadi,gelenkaynak,gelenkategori,gelenlisteid,gelenlisteadi;
    /**
     * altkontrolsoruvarmi decides whether answers are allowed: "Yok" lets them through.
     * nereden_geliyor holds the mode the current dialog is in.
     */
    static String altkontrolsoruvarmi,nereden_geliyor;
    private List<Saha_Kontrol_Soru_Listesi_Model> soru_model;
    public Saha_Kontrol_Soru_Listesi_Adapter mainAdapter;
    AlertDialog.Builder dialog1;
    ProgressDialog progress;
    AutoCompleteTextView sorusuzauto,yapacakkullanici;
    Button suzbutton,onayagonder;
    RadioGroup dialog_uygundegil_radiogrup;
    RadioButton dialog_uygundegil_arizaradio,dialog_uygundegil_faaliyetradio,dialog_uygundegil_dofradio;
    Spinner dialog_uygundegil_bolumspinner,dialog_dofsebep,dialog_doffaaliyetsor,dialog_dofdegersor;
    TextView dialog_uygundegil_bolumtext,dialog_uygundegil_sorutext;
    EditText dialog_uygundegil_faaliyet_aciklama,dialog_dofuygunsuzluk;
    ImageView dialog_uygundegil_img1,dialog_uygundegil_img2;
    Dialog dialog_uygundegil,dialog_resimekle;
    Button dialog_uygundegil_kaydet_button,dialog_resimekle_gonder;
    ImageView dialog_resimekle_resim1,dialog_resimekle_resim2;
    ArrayList<String> secilen_resim_path;//resim listesi
    Galeri_Adapter galeri_adapter;
    ImageLoader imageLoader;
    TextView kullaniciadtext;
    String gidenutapkayitid,gidenbolum,gidenaciklama,gidenkategori,gidenkullanici;
    RelativeLayout diaolog_dofsorrelat,dialog_dofsebeprelat;
    String gidensoruid,kimyapiyor;
    String
            secilen_faaliyet_yetkili,
            secilen_dofdegersor,
            secilen_dofsebep,
            secilen_dofcesit,
            giden_dofkonu,
            giden_dofuygunsuzluk;
    String gidenkaynakno,gidenkaynak;
    String dialog_secilenfaaliyet;
    String secilen_ariza_bolum;
    Spinner durum_spinner;
    String spinner_durum;
    String giden_resimekle_soruid,butun_resimler,gonderilen_resim1,rsm1name;
    String girilen_aciklama,girilendeger1,girilendeger2;
    /**
     * This is set by uygundegilradio to the row that opened the current Uygun Değil dialog.
     */
    int uygundegilpozisyon;

    private ArrayAdapter<String> durumadapter;
    /**
     * These are the answer states offered in durum_spinner. spinner_durum starts as the first
     * entry, "Sürüyor".
     */
    private String[] durum_secenek = { "Sürüyor","Uygun","Uygun Değil","Gerek Yok"};

    /**
     * Row id passed to kullanici_detay when the local user record is read.
     */
    int id=1;

    String kullaniciad,kullanicikod,kullanicikodencryppt;

    /**
     * All values arrive as intent extras. getExtras() must be non-null, or the first getString
     * call throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saha_kontrol_detay);
        gelenutapkayitid= getIntent().getExtras().getString("utapkayitid");
        gelenkaynakno= getIntent().getExtras().getString("kaynakno");
        gelenkaynakadi= getIntent().getExtras().getString("kaynakadi");
        gelenkaynak= getIntent().getExtras().getString("kaynak");
        gelenkategori= getIntent().getExtras().getString("kategori");

        sorusuzauto = (AutoCompleteTextView) findViewById(R.id_2.sorusuzauto);
        suzbutton = (Button) findViewById(R.id_2.suzbutton);

        gelenlisteadi=getIntent().getExtras().getString("listeadi");
        gelenlisteid=getIntent().getExtras().getString("listeid");

        spinner_durum="Sürüyor";
        durum_spinner=(Spinner)findViewById(R.id_2.durum_spinner);

        sorulistview=(RecyclerView)findViewById(R.id_2.sorulistesi);
        soruvarmi=(TextView)findViewById(R.id_2.soruvarmi);

        onayagonder=(Button)findViewById(R.id_2.onaygonder);
        kullaniciadtext=(TextView)findViewById(R.id_2.kullaniciad);
        yapacakkullanici=(AutoCompleteTextView) findViewById(R.id_2.yapankullanici);
        //resimler için list
        secilen_resim_path = new ArrayList<String>();
        //resimleri alan adapter yapısı
        galeri_adapter=new Galeri_Adapter(getApplicationContext(),imageLoader);
        galeri_adapter.setMultiplePick(false);

        HashMap<String, String> kullanici = new HashMap<String, String>();
        Kullanicilar_Database db = new Kullanicilar_Database(getApplicationContext());
        kullanici=db.kullanici_detay(id);
        // kullanicikod keeps the value as stored and is what altkontrolsorudurum gets.
        // kullanicikodencryppt holds the decrypted value.
        kullanicikod = kullanici.get("kullanici_kodu");
        // decrypt runs with MainActivity.masterkey. Both user fields must be present in the
        // record, since toString is called on the result.
        kullanicikodencryppt = AesCipher.decrypt(MainActivity.masterkey, kullanici.get("kullanici_kodu")).toString();
        kullaniciad=AesCipher.decrypt(MainActivity.masterkey, kullanici.get("kullanici_adi")).toString();
        kullaniciadtext.setText(kullaniciad);

        kaynak=(TextView)findViewById(R.id_2.kaynak);
        kaynak_adi=(TextView)findViewById(R.id_2.kaynak_adi);
        liste_adi=(TextView)findViewById(R.id_2.liste_adi);

        kaynak.setText(gelenkaynak);
        kaynak_adi.setText(gelenkaynakadi);
        liste_adi.setText(gelenlisteadi);


        // The keyboard stays hidden when the screen opens, even though the filter field is an
        // AutoCompleteTextView.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        LinearLayoutManager lmm=new LinearLayoutManager(this);
        lmm.setOrientation(LinearLayoutManager.VERTICAL);

        // The layout manager and the list both start at row 0, so the first question is shown
        // first.
        lmm.scrollToPosition(0);
        sorulistview.setLayoutManager(lmm);
        //çocuk layoutu 0 dan itibaren gösterilsin istiyoruz
        sorulistview.smoothScrollToPosition(0);
        soru_model = new ArrayList<>();
        // Row changes do not change the RecyclerView's own size, so layout can skip remeasuring on
        // updates.
        sorulistview.setHasFixedSize(true);
        // soru_model starts empty. Callbacks read from this same list, so it must be the one the
        // adapter displays.
        mainAdapter = new Saha_Kontrol_Soru_Listesi_Adapter(soru_model,getApplicationContext());
        dialog1 = new AlertDialog.Builder(Saha_Kontrol_Listesi_Detay.this);
        progress = new ProgressDialog(Saha_Kontrol_Listesi_Detay.this);
        // The progress dialog cannot be closed by back or by touching outside it.
        progress.setCancelable(false);
        durumadapter = new ArrayAdapter<String>(
                Saha_Kontrol_Listesi_Detay.this,android.R.layout.simple_spinner_item, durum_secenek);
        //dialog için layout
        durumadapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //spinnerın üzerinde çıkan layoutumuz artık bizim oluşturduğumuz olacak
        durum_spinner.setAdapter(durumadapter);

        // The send-for-approval button finishes the activity through faaliyet_bitir.
        onayagonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                faaliyet_bitir();

            }
        });

        yapacakkullanicigetir();

        suzbuttonclick();



        // Every callback gets an adapter position and reads soru_model.get(position). The adapter
        // was built on the same list, so a row index and a list index have to stay the same row.
        // Save handlers read the row again when Save is pressed, so the question must still be at
        // that index then.
        mainAdapter.setOnItemClickListener(new Saha_Kontrol_Soru_Listesi_Adapter.OnItemClickListener() {

            @Override
            public void uygunradio(View view, int position) {

                // "xx": henüz kullanıcı seçilmemiş
                if(kimyapiyor.equals("xx")){
                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Kullanıcı Seçiniz Kullanici Adınız "+kullaniciad+" olamaz", Toast.LENGTH_SHORT).show();
                }
                else{
                    // The loop body runs exactly once, for i = 0. altkontrolsoruvarmi is read
                    // further down, after this call, to decide whether unanswered sub-controls
                    // block the answer.
                    for (int i=0;i<=0;i++)
                    {
                        altkontrolsorudurum(
                                kullanicikod,
                                soru_model.get(position).getUTAP_KAYITID());
                    }

                    // The range bounds are only used on the non-risk path with FAIL_OLSUN "-1".
                    Integer gelen_ist_deger1 = soru_model.get(position).getIST_DEGER1();
                    Integer gelen_ist_deger2 = soru_model.get(position).getIST_DEGER2();
                    String gelen_oln_deger_girilmeli = soru_model.get(position).getOLC_DEGER_GIRILMELI();

                    if (Saha_Kontrol_Soru_Listesi_Adapter.kategori.equals("Risk Değerlendirme")){

                        // In the Risk Değerlendirme category, only questions whose
                        // OLC_DEGER_GIRILMELI is "-1" are handled. For any other value, clicking
                        // Uygun records nothing and shows no message.
                        if(gelen_oln_deger_girilmeli.equals("-1")){
                            // Both Hasar and Şiddet texts are needed. Double.parseDouble throws a
                            // NumberFormatException on empty or non-numeric text, so the adapter
                            // must only store numbers in these fields.
                            if(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1!=null & Saha_Kontrol_Soru_Listesi_Adapter.girilendeger2 !=null)
                            {
                                Double riskdeger1 = Double.parseDouble(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1);
                                Double riskdeger2 = Double.parseDouble(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger2);

                                // The limit is strict: a Hasar × Şiddet product of 6 or less can
                                // be marked Uygun. For example, 2 × 3 = 6 passes, while 2 × 4 = 8
                                // shows the warning and records nothing.
                                if(riskdeger1*riskdeger2>6) {

                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Hasar ve Şiddet Çarpımı 6'dan fazla olduğu için uygun şeçilemez", Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    // With kapanis_aciklama "Evet", a note is needed before Uygun,
                                    // and sub-controls must also be answered.
                                    if(Saha_Kontrol_Soru_Listesi_Adapter.kapanis_aciklama.equals("Evet")) {// Açıklama Girmeden Uygun Diyemezsiniz
                                        if (Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama != null) {
                                            if (altkontrolsoruvarmi.equals("Yok")) {

                                                // Values go out as Double.toString text. Entering 2
                                                // and 3 sends "2.0" and "3.0", not "2" and "3".
                                                uygun_calisacakfonksiyon(
                                                        soru_model.get(position).getKAYITID(),
                                                        "Uygun",
                                                        riskdeger1.toString(),
                                                        riskdeger2.toString(),
                                                        Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama,
                                                        kimyapiyor);
                                                // Once a question is answered, it leaves the list.
                                                // Rows below it move up one index, so any position
                                                // held from before this call now points at a
                                                // different question.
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
                                        // Without the note requirement, only the sub-control check
                                        // remains.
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
                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Hasar/Şiddet Bilgilerini Giriniz ", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    else{// RİSK DEĞERLENDİRME YOKSA
                        //Ölçülen Değer Girilmeli İse
                        if(gelen_oln_deger_girilmeli.equals("-1")){//Ölçülen Değer girilmeli -1 demek
                            // Outside Risk Değerlendirme, only the first measured value is needed.
                            // The second one is always sent as null.
                            if(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1!=null & Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1!="")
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
                                        uygun_calisacakfonksiyon(soru_model.get(position).getKAYITID(), "Uygun", riskdeger1.toString(), null, Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama,kimyapiyor);
                                        mainAdapter.removeAt(position);
                                        mainAdapter.notifyDataSetChanged();

                                    }
                                }
                                //Uyum Durumu Yok İse
                                else{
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
                            // If no measured value is required, the answer is sent with both
                            // values null. Only the note from the adapter is passed along.
                            uygun_calisacakfonksiyon(soru_model.get(position).getKAYITID(), "Uygun", null, null, Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama,kimyapiyor);
                            mainAdapter.removeAt(position);
                            mainAdapter.notifyDataSetChanged();
                        }

                    }

                    }
            }

            @Override
            public void uygundegilradio(View View, int position) {
                if(kimyapiyor.equals("xx")){
                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Kullanıcı Seçiniz Kullanici Adınız "+kullaniciad+" olamaz", Toast.LENGTH_SHORT).show();
                }
                else{
                    // The position is kept in a field as well as captured by the dialog listeners
                    // below.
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

                       // Under Risk Değerlendirme, Uygun Değil requires both Hasar and Şiddet
                       // whatever OLC_DEGER_GIRILMELI says. There is no product limit here; the 6
                       // limit applies to Uygun only.
                       if(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1!=null & Saha_Kontrol_Soru_Listesi_Adapter.girilendeger2 !=null)
                            {
                                Double riskdeger1 = Double.parseDouble(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1);
                                Double riskdeger2 = Double.parseDouble(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger2);
                                // kapanis_aciklama "Evet" means a note must be entered first. The
                                // same Uygun Değil dialog opens with or without this check.
                                if(Saha_Kontrol_Soru_Listesi_Adapter.kapanis_aciklama.equals("Evet")){

                                                                        if(Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama!=null){
                                            // "Yok" means every sub-control is answered. Otherwise
                                            // the dialog is not opened at all.
                                            if (altkontrolsoruvarmi.equals("Yok")) {

                                                // A new Dialog is built on every click, and the
                                                // shared dialog_* view fields are pointed at this
                                                // one. Listeners created here always act on the
                                                // latest dialog.
                                                dialog_uygundegil = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                                                dialog_uygundegil.setContentView(R.layout.saha_kontrol_faaliyet);
                                                dialog_uygundegil_sorutext =(TextView)dialog_uygundegil.findViewById(R.id_2.sorutext);
                                                dialog_uygundegil_radiogrup=(RadioGroup)dialog_uygundegil.findViewById(R.id_2.radiogrup);
                                                dialog_uygundegil_arizaradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.ariza_radio) ;
                                                dialog_uygundegil_faaliyetradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.faaliyetradio);
                                                dialog_uygundegil_bolumspinner=(Spinner)dialog_uygundegil.findViewById(R.id_2.bolumspinner);
                                                dialog_uygundegil_bolumtext=(TextView)dialog_uygundegil.findViewById(R.id_2.bolumtext);
                                                dialog_uygundegil_faaliyet_aciklama=(EditText)dialog_uygundegil.findViewById(R.id_2.faaliyet_aciklama);
                                                dialog_uygundegil_img1=(ImageView)dialog_uygundegil.findViewById(R.id_2.img1);
                                                dialog_uygundegil_img2=(ImageView)dialog_uygundegil.findViewById(R.id_2.img2);
                                                dialog_uygundegil_kaydet_button=(Button) dialog_uygundegil.findViewById(R.id_2.kaydetbutton);

                                                dialog_uygundegil_img1.setImageResource(android.R.drawable.ic_menu_camera);
                                                dialog_uygundegil_img2.setImageResource(android.R.drawable.ic_menu_camera);

                                                dialog_uygundegil_sorutext.setText(soru_model.get(position).getKONTROL_ADI());

                                                dialog_uygundegil_dofradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.dofradio);
                                                dialog_dofsebep=(Spinner)dialog_uygundegil.findViewById(R.id_2.sebepspinner);
                                                dialog_doffaaliyetsor=(Spinner)dialog_uygundegil.findViewById(R.id_2.doffaaliyetsorspinner);
                                                dialog_dofdegersor=(Spinner)dialog_uygundegil.findViewById(R.id_2.dgrsorspinner);
                                                dialog_dofuygunsuzluk=(EditText)dialog_uygundegil.findViewById(R.id_2.dof_uygunsuzluk);
                                                diaolog_dofsorrelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id_2.sorrelat);
                                                dialog_dofsebeprelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id_2.dofsebeprelat);

                                                // These parts are only for DÖF. They stay hidden
                                                // until the DÖF radio is picked and are hidden again
                                                // when switching to Arıza or Faaliyet.
                                                diaolog_dofsorrelat.setVisibility(View.GONE);
                                                dialog_dofsebeprelat.setVisibility(View.GONE);
                                                dialog_dofuygunsuzluk.setVisibility(View.GONE);

                                                // The dialog opens in Arıza mode. These three lines
                                                // must match what the radio listener sets for Arıza,
                                                // or Save would run a different branch than the
                                                // screen shows.
                                                ariza_kategori_getir();
                                                dialog_secilenfaaliyet="Arıza";
                                                nereden_geliyor="uygundegil";

                                                // dialog_secilenfaaliyet selects the Save branch,
                                                // and nereden_geliyor records the mode. Each radio
                                                // sets both, so they stay in step with the shown
                                                // fields.
                                                dialog_uygundegil_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                    @Override
                                                    public void onCheckedChanged(RadioGroup radioGroup, int i) {

                                                        if(i ==  R.id_2.arizaradio){

                                                            ariza_kategori_getir();
                                                            diaolog_dofsorrelat.setVisibility(View.GONE);
                                                            dialog_dofsebeprelat.setVisibility(View.GONE);
                                                            dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                            dialog_uygundegil_bolumtext.setText("Bolüm : ");
                                                            dialog_secilenfaaliyet="Arıza";
                                                            nereden_geliyor="uygundegil";
                                                        }

                                                        if(i ==  R.id_2.faaliyetradio){

                                                            diaolog_dofsorrelat.setVisibility(View.GONE);
                                                            dialog_dofsebeprelat.setVisibility(View.GONE);
                                                            dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                            yetkili_kisi_getir();
                                                            dialog_uygundegil_bolumtext.setText("Yetkili Kişi : ");
                                                            dialog_secilenfaaliyet="Faaliyet";
                                                            nereden_geliyor="uygundegilfaaliyet";
                                                        }
                                                        // DÖF needs four lists: yetkili, çeşit, değer sorusu
                                                        // and sebep. Its extra panels are shown only after
                                                        // the lists are requested.
                                                        if(i ==  R.id_2.dofradio){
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


                                                // The popup item is matched by its title text.
                                                // Renaming "GALERİ" or "KAMERA" in
                                                // R.menu.per_faliyet_resim_sil stops these calls.
                                                // Returning false leaves the event unconsumed.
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

                                                // The three ifs are exclusive because
                                                // dialog_secilenfaaliyet holds only one of "Arıza",
                                                // "Faaliyet" or "Dof" at a time.
                                                dialog_uygundegil_kaydet_button.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {

                                                        if(dialog_secilenfaaliyet.equals("Arıza")){
                                                            // These row fields are set before validation, so
                                                            // they change even when a toast stops the save.
                                                            gidensoruid=soru_model.get(position).getKAYITID();
                                                            gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                            gidenkaynak = gelenkaynak;
                                                            gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                            // "Seçiniz" is the placeholder entry.
                                                            // secilen_ariza_bolum must already be non-null from
                                                            // the bölüm selection when Save is pressed.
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

                                                                    gidenkaynak = gelenkaynak;
                                                                    gidensoruid = soru_model.get(position).getKAYITID();
                                                                    gidenutapkayitid = soru_model.get(position).getUTAP_KAYITID();

                                                                    giden_dofkonu = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                                    giden_dofuygunsuzluk = dialog_dofuygunsuzluk.getText().toString();
                                                                    girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;
                                                                    // riskdeger1 and riskdeger2 are the values parsed
                                                                    // when Uygun Değil was clicked. Later edits in the
                                                                    // row are not picked up by this dialog.
                                                                    girilendeger1 = riskdeger1.toString();
                                                                    girilendeger2 = riskdeger2.toString();


                                                                    // This method takes no arguments and works from the
                                                                    // giden* fields. They have to be assigned, as in the
                                                                    // lines just before, before it runs.
                                                                    uygundegil_calisacakfonksiyon();



                                                                }
                                                            }
                                                        }
                                                        if(dialog_secilenfaaliyet.equals("Faaliyet")){
                                                            // The yetkili spinner must have a selected item.
                                                            // getSelectedItem() on an empty spinner returns
                                                            // null, and toString would then throw.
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

                                                                    // Unlike Arıza and DÖF, this save passes its values
                                                                    // as arguments instead of relying only on the shared
                                                                    // fields.
                                                                    uygundegil_faaliyet(
                                                                            dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                                            dialog_uygundegil_bolumspinner.getSelectedItem().toString(),
                                                                            kullaniciad,
                                                                            gidensoruid,
                                                                            gidenkaynak,
                                                                            gidenutapkayitid
                                                                    );
                                                                    // The list is only refreshed here. Unlike the Uygun
                                                                    // path, a question answered Uygun Değil is not
                                                                    // removed from soru_model.
                                                                    mainAdapter.notifyDataSetChanged();
                                                                }
                                                            }
                                                        }
                                                        if(dialog_secilenfaaliyet.equals("Dof")){
                                                            // The warning appears only when all four DÖF
                                                            // spinners are still on "Seçiniz". Choosing any one
                                                            // of them lets saving go on. All four fields are
                                                            // read, so each must be non-null by now.
                                                            if(secilen_dofcesit.equals("Seçiniz") & secilen_dofsebep.equals("Seçiniz") & secilen_faaliyet_yetkili.equals("Seçiniz") & secilen_dofdegersor.equals("Seçiniz") ){
                                                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Seçiniz Alanlarını Doldurunuz", Toast.LENGTH_SHORT).show();
                                                            }
                                                            else{
                                                                // Saving is blocked only when both texts are empty.
                                                                // Filling either the subject or the nonconformity
                                                                // field is enough to go on.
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
                                                                    girilendeger1 = riskdeger1.toString();
                                                                    girilendeger2 = riskdeger2.toString();

                                                                    // This method also reads its input from the shared
                                                                    // fields: giden_dofkonu, giden_dofuygunsuzluk,
                                                                    // girilen_aciklama, the girilendeger values and the
                                                                    // secilen_dof* selections. They must all be set
                                                                    // before this call.
                                                                    uygundegil_dofkaydet();

                                                                }
                                                            }
                                                        }
                                                    }


                                                });
                                                dialog_uygundegil.show();
                                            } else {// Alt Kontroller
                                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Alt Kontrollerde cevaplamadığınız sorularınız var. \n Lütfen sorulara cevap veriniz", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {//Açıklama girmeden cevap veremez
                                            Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Açıklama Girmeden Uygun Değil Diyemezsiniz", Toast.LENGTH_SHORT).show();
                                        }
                                }
                                else{
                                    // This is the same dialog as above but without the note
                                    // requirement. The sub-control check still applies.
                                    if (altkontrolsoruvarmi.equals("Yok")) {

                                        dialog_uygundegil = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                                        dialog_uygundegil.setContentView(R.layout.saha_kontrol_faaliyet);
                                        dialog_uygundegil_sorutext =(TextView)dialog_uygundegil.findViewById(R.id_2.sorutext);
                                        dialog_uygundegil_radiogrup=(RadioGroup)dialog_uygundegil.findViewById(R.id_2.radiogrup);
                                        dialog_uygundegil_arizaradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.ariza_radio) ;
                                        dialog_uygundegil_faaliyetradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.faaliyetradio);
                                        dialog_uygundegil_bolumspinner=(Spinner)dialog_uygundegil.findViewById(R.id_2.bolumspinner);
                                        dialog_uygundegil_bolumtext=(TextView)dialog_uygundegil.findViewById(R.id_2.bolumtext);
                                        dialog_uygundegil_faaliyet_aciklama=(EditText)dialog_uygundegil.findViewById(R.id_2.faaliyet_aciklama);
                                        dialog_uygundegil_img1=(ImageView)dialog_uygundegil.findViewById(R.id_2.img1);
                                        dialog_uygundegil_img2=(ImageView)dialog_uygundegil.findViewById(R.id_2.img2);
                                        dialog_uygundegil_kaydet_button=(Button) dialog_uygundegil.findViewById(R.id_2.kaydetbutton);

                                        dialog_uygundegil_img1.setImageResource(android.R.drawable.ic_menu_camera);
                                        dialog_uygundegil_img2.setImageResource(android.R.drawable.ic_menu_camera);

                                        dialog_uygundegil_sorutext.setText(soru_model.get(position).getKONTROL_ADI());

                                        dialog_uygundegil_dofradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.dofradio);
                                        dialog_dofsebep=(Spinner)dialog_uygundegil.findViewById(R.id_2.sebepspinner);
                                        dialog_doffaaliyetsor=(Spinner)dialog_uygundegil.findViewById(R.id_2.doffaaliyetsorspinner);
                                        dialog_dofdegersor=(Spinner)dialog_uygundegil.findViewById(R.id_2.dgrsorspinner);
                                        dialog_dofuygunsuzluk=(EditText)dialog_uygundegil.findViewById(R.id_2.dof_uygunsuzluk);
                                        diaolog_dofsorrelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id_2.sorrelat);
                                        dialog_dofsebeprelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id_2.dofsebeprelat);

                                        diaolog_dofsorrelat.setVisibility(View.GONE);
                                        dialog_dofsebeprelat.setVisibility(View.GONE);
                                        dialog_dofuygunsuzluk.setVisibility(View.GONE);

                                        ariza_kategori_getir();
                                        dialog_secilenfaaliyet="Arıza";
                                        nereden_geliyor="uygundegil";

                                        dialog_uygundegil_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                                                if(i ==  R.id_2.arizaradio){

                                                    ariza_kategori_getir();
                                                    diaolog_dofsorrelat.setVisibility(View.GONE);
                                                    dialog_dofsebeprelat.setVisibility(View.GONE);
                                                    dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                    dialog_uygundegil_bolumtext.setText("Bolüm : ");
                                                    dialog_secilenfaaliyet="Arıza";
                                                    nereden_geliyor="uygundegil";
                                                }

                                                if(i ==  R.id_2.faaliyetradio){

                                                    diaolog_dofsorrelat.setVisibility(View.GONE);
                                                    dialog_dofsebeprelat.setVisibility(View.GONE);
                                                    dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                    yetkili_kisi_getir();
                                                    dialog_uygundegil_bolumtext.setText("Yetkili Kişi : ");
                                                    dialog_secilenfaaliyet="Faaliyet";
                                                    nereden_geliyor="uygundegilfaaliyet";
                                                }
                                                if(i ==  R.id_2.dofradio){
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

                                                            uygundegil_calisacakfonksiyon();
                                                            mainAdapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                }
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
                                                            girilendeger1 = riskdeger1.toString();
                                                            girilendeger2 = riskdeger2.toString();

                                                            uygundegil_dofkaydet();

                                                        }
                                                    }
                                                }
                                            }


                                        });
                                        dialog_uygundegil.show();
                                        mainAdapter.notifyDataSetChanged();
                                    } else {// Alt Kontroller
                                        Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Alt Kontrollerde cevaplamadığınız sorularınız var. \n Lütfen sorulara cevap veriniz", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            else{//Hasar şiddet yok

                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Hasar ve Şiddet Bilgilerini Giriniz", Toast.LENGTH_SHORT).show();
                            }
                    }
                        //Risk Değerlendirmesi Yok Ise
                    else{

                        // Outside Risk Değerlendirme with a measured value required, only a null
                        // check is made before parsing. Empty text still reaches parseDouble.
                        if(gelen_oln_deger_girilmeli.equals("-1")){
                            if(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1!=null)
                            {
                                Double riskdeger1 = Double.parseDouble(Saha_Kontrol_Soru_Listesi_Adapter.girilendeger1);
                                //Açıklamalı Bir durum mu ?
                                if(Saha_Kontrol_Soru_Listesi_Adapter.kapanis_aciklama.equals("Evet")){

                                    if(Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama!=null){

                                            //Genel Modal dialog
                                            dialog_uygundegil = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                                            dialog_uygundegil.setContentView(R.layout.saha_kontrol_faaliyet);
                                            dialog_uygundegil_sorutext =(TextView)dialog_uygundegil.findViewById(R.id_2.sorutext);
                                            dialog_uygundegil_radiogrup=(RadioGroup)dialog_uygundegil.findViewById(R.id_2.radiogrup);
                                            dialog_uygundegil_arizaradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.ariza_radio) ;
                                            dialog_uygundegil_faaliyetradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.faaliyetradio);
                                            dialog_uygundegil_bolumspinner=(Spinner)dialog_uygundegil.findViewById(R.id_2.bolumspinner);
                                            dialog_uygundegil_bolumtext=(TextView)dialog_uygundegil.findViewById(R.id_2.bolumtext);
                                            dialog_uygundegil_faaliyet_aciklama=(EditText)dialog_uygundegil.findViewById(R.id_2.faaliyet_aciklama);
                                            dialog_uygundegil_img1=(ImageView)dialog_uygundegil.findViewById(R.id_2.img1);
                                            dialog_uygundegil_img2=(ImageView)dialog_uygundegil.findViewById(R.id_2.img2);
                                            dialog_uygundegil_kaydet_button=(Button) dialog_uygundegil.findViewById(R.id_2.kaydetbutton);

                                            dialog_uygundegil_img1.setImageResource(android.R.drawable.ic_menu_camera);
                                            dialog_uygundegil_img2.setImageResource(android.R.drawable.ic_menu_camera);

                                            dialog_uygundegil_sorutext.setText(soru_model.get(position).getKONTROL_ADI());

                                            dialog_uygundegil_dofradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.dofradio);
                                            dialog_dofsebep=(Spinner)dialog_uygundegil.findViewById(R.id_2.sebepspinner);
                                            dialog_doffaaliyetsor=(Spinner)dialog_uygundegil.findViewById(R.id_2.doffaaliyetsorspinner);
                                            dialog_dofdegersor=(Spinner)dialog_uygundegil.findViewById(R.id_2.dgrsorspinner);
                                            dialog_dofuygunsuzluk=(EditText)dialog_uygundegil.findViewById(R.id_2.dof_uygunsuzluk);
                                            diaolog_dofsorrelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id_2.sorrelat);
                                            dialog_dofsebeprelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id_2.dofsebeprelat);

                                            diaolog_dofsorrelat.setVisibility(View.GONE);
                                            dialog_dofsebeprelat.setVisibility(View.GONE);
                                            dialog_dofuygunsuzluk.setVisibility(View.GONE);

                                            ariza_kategori_getir();
                                            dialog_secilenfaaliyet="Arıza";
                                            nereden_geliyor="uygundegil";

                                            dialog_uygundegil_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                @Override
                                                public void onCheckedChanged(RadioGroup radioGroup, int i) {

                                                    if(i ==  R.id_2.arizaradio){

                                                        ariza_kategori_getir();
                                                        diaolog_dofsorrelat.setVisibility(View.GONE);
                                                        dialog_dofsebeprelat.setVisibility(View.GONE);
                                                        dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                        dialog_uygundegil_bolumtext.setText("Bolüm : ");
                                                        dialog_secilenfaaliyet="Arıza";
                                                        nereden_geliyor="uygundegil";
                                                    }

                                                    if(i ==  R.id_2.faaliyetradio){

                                                        diaolog_dofsorrelat.setVisibility(View.GONE);
                                                        dialog_dofsebeprelat.setVisibility(View.GONE);
                                                        dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                        yetkili_kisi_getir();
                                                        dialog_uygundegil_bolumtext.setText("Yetkili Kişi : ");
                                                        dialog_secilenfaaliyet="Faaliyet";
                                                        nereden_geliyor="uygundegilfaaliyet";
                                                    }
                                                    if(i ==  R.id_2.dofradio){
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

                                                                uygundegil_calisacakfonksiyon();

                                                                gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                                gidenkaynak = gelenkaynak;
                                                                gidensoruid=soru_model.get(position).getKAYITID();
                                                                gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();
                                                                girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;
                                                                girilendeger1 = riskdeger1.toString();

                                                                mainAdapter.notifyDataSetChanged();
                                                            }
                                                        }
                                                    }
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
                                                                girilendeger1 = riskdeger1.toString();

                                                                uygundegil_dofkaydet();

                                                            }
                                                        }
                                                    }
                                                }


                                            });
                                            dialog_uygundegil.show();


                                    }
                                    else{
                                        // This is the path for a required note that is missing. No
                                        // dialog is built.
                                        Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Açıklama Girmeden Cevap Verilemez", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                else{
                                    //Genel Modal dialog
                                    dialog_uygundegil = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                                    dialog_uygundegil.setContentView(R.layout.saha_kontrol_faaliyet);
                                    dialog_uygundegil_sorutext =(TextView)dialog_uygundegil.findViewById(R.id_2.sorutext);
                                    dialog_uygundegil_radiogrup=(RadioGroup)dialog_uygundegil.findViewById(R.id_2.radiogrup);
                                    dialog_uygundegil_arizaradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.ariza_radio) ;
                                    dialog_uygundegil_faaliyetradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.faaliyetradio);
                                    dialog_uygundegil_bolumspinner=(Spinner)dialog_uygundegil.findViewById(R.id_2.bolumspinner);
                                    dialog_uygundegil_bolumtext=(TextView)dialog_uygundegil.findViewById(R.id_2.bolumtext);
                                    dialog_uygundegil_faaliyet_aciklama=(EditText)dialog_uygundegil.findViewById(R.id_2.faaliyet_aciklama);
                                    dialog_uygundegil_img1=(ImageView)dialog_uygundegil.findViewById(R.id_2.img1);
                                    dialog_uygundegil_img2=(ImageView)dialog_uygundegil.findViewById(R.id_2.img2);
                                    dialog_uygundegil_kaydet_button=(Button) dialog_uygundegil.findViewById(R.id_2.kaydetbutton);

                                    dialog_uygundegil_img1.setImageResource(android.R.drawable.ic_menu_camera);
                                    dialog_uygundegil_img2.setImageResource(android.R.drawable.ic_menu_camera);

                                    dialog_uygundegil_sorutext.setText(soru_model.get(position).getKONTROL_ADI());

                                    dialog_uygundegil_dofradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.dofradio);
                                    dialog_dofsebep=(Spinner)dialog_uygundegil.findViewById(R.id_2.sebepspinner);
                                    dialog_doffaaliyetsor=(Spinner)dialog_uygundegil.findViewById(R.id_2.doffaaliyetsorspinner);
                                    dialog_dofdegersor=(Spinner)dialog_uygundegil.findViewById(R.id_2.dgrsorspinner);
                                    dialog_dofuygunsuzluk=(EditText)dialog_uygundegil.findViewById(R.id_2.dof_uygunsuzluk);
                                    diaolog_dofsorrelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id_2.sorrelat);
                                    dialog_dofsebeprelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id_2.dofsebeprelat);

                                    diaolog_dofsorrelat.setVisibility(View.GONE);
                                    dialog_dofsebeprelat.setVisibility(View.GONE);
                                    dialog_dofuygunsuzluk.setVisibility(View.GONE);

                                    ariza_kategori_getir();
                                    dialog_secilenfaaliyet="Arıza";
                                    nereden_geliyor="uygundegil";

                                    dialog_uygundegil_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(RadioGroup radioGroup, int i) {

                                            if(i ==  R.id_2.arizaradio){

                                                ariza_kategori_getir();
                                                diaolog_dofsorrelat.setVisibility(View.GONE);
                                                dialog_dofsebeprelat.setVisibility(View.GONE);
                                                dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                dialog_uygundegil_bolumtext.setText("Bolüm : ");
                                                dialog_secilenfaaliyet="Arıza";
                                                nereden_geliyor="uygundegil";
                                            }

                                            if(i ==  R.id_2.faaliyetradio){

                                                diaolog_dofsorrelat.setVisibility(View.GONE);
                                                dialog_dofsebeprelat.setVisibility(View.GONE);
                                                dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                yetkili_kisi_getir();
                                                dialog_uygundegil_bolumtext.setText("Yetkili Kişi : ");
                                                dialog_secilenfaaliyet="Faaliyet";
                                                nereden_geliyor="uygundegilfaaliyet";
                                            }
                                            if(i ==  R.id_2.dofradio){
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
                                                        girilendeger1 = riskdeger1.toString();

                                                        uygundegil_calisacakfonksiyon();
                                                        mainAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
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
                                                        girilendeger1 = riskdeger1.toString();

                                                        uygundegil_dofkaydet();
                                                    }
                                                }
                                            }
                                        }


                                    });
                                    dialog_uygundegil.show();
                                }
                            }
                            else{
                                // A measured value is required but none is stored for this row.
                                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Değer Girilmeden Cevap Verilemez", Toast.LENGTH_SHORT).show();
                            }
                        }
                    //Ölçülen Değer İstenilmiyorsa direk açıklamaya bak ona göre modal aç
                        else{
                            //Açıklamalı Bir durum mu ?
                            if(Saha_Kontrol_Soru_Listesi_Adapter.kapanis_aciklama.equals("Evet")){
                                if(Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama!=null){

                                    //Genel Modal dialog
                                    dialog_uygundegil = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                                    dialog_uygundegil.setContentView(R.layout.saha_kontrol_faaliyet);
                                    dialog_uygundegil_sorutext =(TextView)dialog_uygundegil.findViewById(R.id_2.sorutext);
                                    dialog_uygundegil_radiogrup=(RadioGroup)dialog_uygundegil.findViewById(R.id_2.radiogrup);
                                    dialog_uygundegil_arizaradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.ariza_radio) ;
                                    dialog_uygundegil_faaliyetradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.faaliyetradio);
                                    dialog_uygundegil_bolumspinner=(Spinner)dialog_uygundegil.findViewById(R.id_2.bolumspinner);
                                    dialog_uygundegil_bolumtext=(TextView)dialog_uygundegil.findViewById(R.id_2.bolumtext);
                                    dialog_uygundegil_faaliyet_aciklama=(EditText)dialog_uygundegil.findViewById(R.id_2.faaliyet_aciklama);
                                    dialog_uygundegil_img1=(ImageView)dialog_uygundegil.findViewById(R.id_2.img1);
                                    dialog_uygundegil_img2=(ImageView)dialog_uygundegil.findViewById(R.id_2.img2);
                                    dialog_uygundegil_kaydet_button=(Button) dialog_uygundegil.findViewById(R.id_2.kaydetbutton);

                                    dialog_uygundegil_img1.setImageResource(android.R.drawable.ic_menu_camera);
                                    dialog_uygundegil_img2.setImageResource(android.R.drawable.ic_menu_camera);

                                    dialog_uygundegil_sorutext.setText(soru_model.get(position).getKONTROL_ADI());

                                    dialog_uygundegil_dofradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.dofradio);
                                    dialog_dofsebep=(Spinner)dialog_uygundegil.findViewById(R.id_2.sebepspinner);
                                    dialog_doffaaliyetsor=(Spinner)dialog_uygundegil.findViewById(R.id_2.doffaaliyetsorspinner);
                                    dialog_dofdegersor=(Spinner)dialog_uygundegil.findViewById(R.id_2.dgrsorspinner);
                                    dialog_dofuygunsuzluk=(EditText)dialog_uygundegil.findViewById(R.id_2.dof_uygunsuzluk);
                                    diaolog_dofsorrelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id_2.sorrelat);
                                    dialog_dofsebeprelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id_2.dofsebeprelat);

                                    diaolog_dofsorrelat.setVisibility(View.GONE);
                                    dialog_dofsebeprelat.setVisibility(View.GONE);
                                    dialog_dofuygunsuzluk.setVisibility(View.GONE);

                                    ariza_kategori_getir();
                                    dialog_secilenfaaliyet="Arıza";
                                    nereden_geliyor="uygundegil";

                                    dialog_uygundegil_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(RadioGroup radioGroup, int i) {

                                            if(i ==  R.id_2.arizaradio){

                                                ariza_kategori_getir();
                                                diaolog_dofsorrelat.setVisibility(View.GONE);
                                                dialog_dofsebeprelat.setVisibility(View.GONE);
                                                dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                dialog_uygundegil_bolumtext.setText("Bolüm : ");
                                                dialog_secilenfaaliyet="Arıza";
                                                nereden_geliyor="uygundegil";
                                            }

                                            if(i ==  R.id_2.faaliyetradio){

                                                diaolog_dofsorrelat.setVisibility(View.GONE);
                                                dialog_dofsebeprelat.setVisibility(View.GONE);
                                                dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                                yetkili_kisi_getir();
                                                dialog_uygundegil_bolumtext.setText("Yetkili Kişi : ");
                                                dialog_secilenfaaliyet="Faaliyet";
                                                nereden_geliyor="uygundegilfaaliyet";
                                            }
                                            if(i ==  R.id_2.dofradio){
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

                                                        uygundegil_calisacakfonksiyon();
                                                        mainAdapter.notifyDataSetChanged();
                                                    }
                                                }
                                            }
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
                                                        // gidenkategori is set to "Dof" before the save
                                                        // fields, so uygundegil_dofkaydet sees the DÖF
                                                        // category.
                                                        gidenkategori = "Dof";
                                                        gidenkaynakno=soru_model.get(position).getKONTROL_KAYITID();
                                                        gidenkaynak = gelenkaynak;
                                                        gidensoruid=soru_model.get(position).getKAYITID();
                                                        gidenutapkayitid=soru_model.get(position).getUTAP_KAYITID();

                                                        giden_dofkonu = dialog_uygundegil_faaliyet_aciklama.getText().toString();
                                                        giden_dofuygunsuzluk = dialog_dofuygunsuzluk.getText().toString();
                                                        girilen_aciklama=Saha_Kontrol_Soru_Listesi_Adapter.girilenaciklama;

                                                        uygundegil_dofkaydet();

                                                    }
                                                }
                                            }
                                        }


                                    });
                                    dialog_uygundegil.show();



                                }
                                else{
                                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Açıklama Girmeden Cevap Verilemez", Toast.LENGTH_SHORT).show();
                                }
                            }

                            else{
                                //Genel Modal dialog
                                dialog_uygundegil = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                                dialog_uygundegil.setContentView(R.layout.saha_kontrol_faaliyet);
                                dialog_uygundegil_sorutext =(TextView)dialog_uygundegil.findViewById(R.id_2.sorutext);
                                dialog_uygundegil_radiogrup=(RadioGroup)dialog_uygundegil.findViewById(R.id_2.radiogrup);
                                dialog_uygundegil_arizaradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.ariza_radio) ;
                                dialog_uygundegil_faaliyetradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.faaliyetradio);
                                dialog_uygundegil_bolumspinner=(Spinner)dialog_uygundegil.findViewById(R.id_2.bolumspinner);
                                dialog_uygundegil_bolumtext=(TextView)dialog_uygundegil.findViewById(R.id_2.bolumtext);
                                dialog_uygundegil_faaliyet_aciklama=(EditText)dialog_uygundegil.findViewById(R.id_2.faaliyet_aciklama);
                                dialog_uygundegil_img1=(ImageView)dialog_uygundegil.findViewById(R.id_2.img1);
                                dialog_uygundegil_img2=(ImageView)dialog_uygundegil.findViewById(R.id_2.img2);
                                dialog_uygundegil_kaydet_button=(Button) dialog_uygundegil.findViewById(R.id_2.kaydetbutton);

                                dialog_uygundegil_img1.setImageResource(android.R.drawable.ic_menu_camera);
                                dialog_uygundegil_img2.setImageResource(android.R.drawable.ic_menu_camera);

                                dialog_uygundegil_sorutext.setText(soru_model.get(position).getKONTROL_ADI());

                                dialog_uygundegil_dofradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.dofradio);
                                dialog_dofsebep=(Spinner)dialog_uygundegil.findViewById(R.id_2.sebepspinner);
                                dialog_doffaaliyetsor=(Spinner)dialog_uygundegil.findViewById(R.id_2.doffaaliyetsorspinner);
                                dialog_dofdegersor=(Spinner)dialog_uygundegil.findViewById(R.id_2.dgrsorspinner);
                                dialog_dofuygunsuzluk=(EditText)dialog_uygundegil.findViewById(R.id_2.dof_uygunsuzluk);
                                diaolog_dofsorrelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id_2.sorrelat);
                                dialog_dofsebeprelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id_2.dofsebeprelat);

                                diaolog_dofsorrelat.setVisibility(View.GONE);
                                dialog_dofsebeprelat.setVisibility(View.GONE);
                                dialog_dofuygunsuzluk.setVisibility(View.GONE);

                                ariza_kategori_getir();
                                dialog_secilenfaaliyet="Arıza";
                                nereden_geliyor="uygundegil";

                                dialog_uygundegil_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup radioGroup, int i) {

                                        if(i ==  R.id_2.arizaradio){

                                            ariza_kategori_getir();
                                            diaolog_dofsorrelat.setVisibility(View.GONE);
                                            dialog_dofsebeprelat.setVisibility(View.GONE);
                                            dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                            dialog_uygundegil_bolumtext.setText("Bolüm : ");
                                            dialog_secilenfaaliyet="Arıza";
                                            nereden_geliyor="uygundegil";
                                        }

                                        if(i ==  R.id_2.faaliyetradio){

                                            diaolog_dofsorrelat.setVisibility(View.GONE);
                                            dialog_dofsebeprelat.setVisibility(View.GONE);
                                            dialog_dofuygunsuzluk.setVisibility(View.GONE);
                                            yetkili_kisi_getir();
                                            dialog_uygundegil_bolumtext.setText("Yetkili Kişi : ");
                                            dialog_secilenfaaliyet="Faaliyet";
                                            nereden_geliyor="uygundegilfaaliyet";
                                        }
                                        if(i ==  R.id_2.dofradio){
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

                                                    uygundegil_calisacakfonksiyon();
                                                    mainAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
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
                        }
                    }

                }


            }



            @Override
            public void gerekyokradio(View view, int position) {
                if(kimyapiyor.equals("xx")){
                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Kullanıcı Seçiniz Kullanici Adınız "+kullaniciad+" olamaz", Toast.LENGTH_SHORT).show();
                }
                else{
                    // Gerek Yok skips all value, note and sub-control checks. Only a selected user
                    // is needed, and the row is removed right after.
                    uygun_calisacakfonksiyon(soru_model.get(position).getKAYITID(), "Gerek Yok", null, null, null, kimyapiyor);
                    mainAdapter.removeAt(position);
                    mainAdapter.notifyDataSetChanged();
                }

            }

            // This opens the action dialog without giving an answer. The row stays in the list,
            // and nereden_geliyor uses "faaliyet…" values instead of "uygundegil…".
            @Override
            public void faaliyetac(View view, int position) {
                nereden_geliyor="faaliyetac";
                dialog_uygundegil = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                dialog_uygundegil.setContentView(R.layout.saha_kontrol_faaliyet);
                dialog_uygundegil_sorutext =(TextView)dialog_uygundegil.findViewById(R.id_2.sorutext);
                dialog_uygundegil_radiogrup=(RadioGroup)dialog_uygundegil.findViewById(R.id_2.radiogrup);
                dialog_uygundegil_arizaradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.ariza_radio) ;
                dialog_uygundegil_faaliyetradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.faaliyetradio);
                dialog_uygundegil_bolumspinner=(Spinner)dialog_uygundegil.findViewById(R.id_2.bolumspinner);
                dialog_uygundegil_bolumtext=(TextView)dialog_uygundegil.findViewById(R.id_2.bolumtext);
                dialog_uygundegil_faaliyet_aciklama=(EditText)dialog_uygundegil.findViewById(R.id_2.faaliyet_aciklama);
                dialog_uygundegil_img1=(ImageView)dialog_uygundegil.findViewById(R.id_2.img1);
                dialog_uygundegil_img2=(ImageView)dialog_uygundegil.findViewById(R.id_2.img2);
                dialog_uygundegil_kaydet_button=(Button) dialog_uygundegil.findViewById(R.id_2.kaydetbutton);

                dialog_uygundegil_img1.setImageResource(android.R.drawable.ic_menu_camera);
                dialog_uygundegil_img2.setImageResource(android.R.drawable.ic_menu_camera);

                dialog_uygundegil_sorutext.setText(soru_model.get(position).getKONTROL_ADI());

                dialog_uygundegil_dofradio=(RadioButton)dialog_uygundegil.findViewById(R.id_2.dofradio);
                dialog_dofsebep=(Spinner)dialog_uygundegil.findViewById(R.id_2.sebepspinner);
                dialog_doffaaliyetsor=(Spinner)dialog_uygundegil.findViewById(R.id_2.doffaaliyetsorspinner);
                dialog_dofdegersor=(Spinner)dialog_uygundegil.findViewById(R.id_2.dgrsorspinner);
                dialog_dofuygunsuzluk=(EditText)dialog_uygundegil.findViewById(R.id_2.dof_uygunsuzluk);
                diaolog_dofsorrelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id_2.sorrelat);
                dialog_dofsebeprelat=(RelativeLayout) dialog_uygundegil.findViewById(R.id_2.dofsebeprelat);

                diaolog_dofsorrelat.setVisibility(View.GONE);
                dialog_dofsebeprelat.setVisibility(View.GONE);
                dialog_dofuygunsuzluk.setVisibility(View.GONE);

                ariza_kategori_getir();
                dialog_secilenfaaliyet="Arıza";
                // This is the Arıza default for this entry point. It is the value Save sees if the
                // radio is never touched.
                nereden_geliyor="faaliyetariza";

                dialog_uygundegil_radiogrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {

                        if(i ==  R.id_2.arizaradio){

                            ariza_kategori_getir();
                            diaolog_dofsorrelat.setVisibility(View.GONE);
                            dialog_dofsebeprelat.setVisibility(View.GONE);
                            dialog_dofuygunsuzluk.setVisibility(View.GONE);
                            dialog_uygundegil_bolumtext.setText("Bolüm : ");
                            dialog_secilenfaaliyet="Arıza";
                            nereden_geliyor="faaliyetariza";
                        }

                        if(i ==  R.id_2.faaliyetradio){

                            diaolog_dofsorrelat.setVisibility(View.GONE);
                            dialog_dofsebeprelat.setVisibility(View.GONE);
                            dialog_dofuygunsuzluk.setVisibility(View.GONE);
                            yetkili_kisi_getir();
                            dialog_uygundegil_bolumtext.setText("Yetkili Kişi : ");
                            dialog_secilenfaaliyet="Faaliyet";
                            nereden_geliyor="faaliyetfaaliyet";
                        }
                        if(i ==  R.id_2.dofradio){
                            dialog_uygundegil_bolumtext.setText("Döf Türü : ");
                            dialog_secilenfaaliyet="Dof";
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

                // Save works as in the Uygun Değil dialogs. The difference is that no Hasar/Şiddet
                // values are captured, since none were parsed on this path.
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

                                    uygundegil_calisacakfonksiyon();
                                    mainAdapter.notifyDataSetChanged();

                                }
                            }
                        }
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

            // This dialog adds pictures to one question. Existing pictures are loaded as 50×50
            // thumbnails, and a null name keeps the camera icon.
            @Override
            public void resimekle(View view, int position) {
                nereden_geliyor="resimekle";
                dialog_resimekle = new Dialog(Saha_Kontrol_Listesi_Detay.this);
                dialog_resimekle.setContentView(R.layout.saha_kontrol_resim_ekle1);
                dialog_resimekle_resim1 =(ImageView) dialog_resimekle.findViewById(R.id_2.rsm_resimekle1);
                dialog_resimekle_resim2 =(ImageView) dialog_resimekle.findViewById(R.id_2.rsm_resimekle2);
                dialog_resimekle_gonder=(Button) dialog_resimekle.findViewById(R.id_2.gonderbutton);


                dialog_resimekle_resim1.setImageResource(android.R.drawable.ic_menu_camera);
                dialog_resimekle_resim2.setImageResource(android.R.drawable.ic_menu_camera);

                // RESIM_1 and RESIM_2 are file names. Each is appended to the base path of the
                // small-image folder.
                final String image_url1 = soru_model.get(position).getRESIM_1();
                final String image_url2 = soru_model.get(position).getRESIM_2();



                if(image_url1!=null){
                    String foto1="http://www.images.example/php/uploadedimages/small/"+image_url1;
                    // Picasso loads the image asynchronously into the ImageView. If loading fails,
                    // the camera icon set above stays.
                    Picasso.with(getApplicationContext()).load(foto1).resize(50, 50).into(dialog_resimekle_resim1);
                    Log.v("resim_1_varmi",image_url1);
                }
                if(image_url2!=null){
                    String foto2="http://www.images.example/php/uploadedimages/small/"+image_url2;
                    Picasso.with(getApplicationContext()).load(foto2).resize(50, 50).into(dialog_resimekle_resim2);
                    Log.v("resim_2_varmi",image_url2);
                }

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


                // The question id is read when Send is pressed, so the row must still be at this
                // position.
                dialog_resimekle_gonder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        giden_resimekle_soruid = soru_model.get(position).getKAYITID();
                        // Nothing is sent until butun_resimler is non-null. Until then, a toast
                        // asks for a picture.
                        if(butun_resimler!=null) {

                            // resimboyutlandir must fill gonderilen_resim1 and rsm1name. If
                            // gonderilen_resim1 is still null, the dialog stays open with no
                            // message.
                            resimboyutlandir();
                            if (gonderilen_resim1 != null ) {
                                File resim1 = new File(gonderilen_resim1);
                                // Only the first prepared picture is sent here.
                                resim1_gonder(resim1,rsm1name);
                                // hide() keeps the dialog object rather than dismissing it. A new
                                // one is built on the next resimekle click.
                                dialog_resimekle.hide();
                            }
                        }
                        else{
                            Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Lütfen Resim Ekleyiniz.", Toast.LENGTH_SHORT).show();

                        }



                    }
                });


                // The picture dialog is shown only after both thumbnails have been requested and
                // all listeners are attached.
                dialog_resimekle.show();
            }

            @Override
            public void altkontroller(View view, int position) {
                // The sub-control screen receives the row's UTAP_KAYITID and question name. The
                // intent uses the application context and adds FLAG_ACTIVITY_NEW_TASK.
                Intent a = new Intent(getApplicationContext(), Saha_Kontrol_Soru_Alt2_Detay.class);
                a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                a.putExtra("utapkayitid", soru_model.get(position).getUTAP_KAYITID());
                a.putExtra("gelensoruadi", soru_model.get(position).getKONTROL_ADI());
                startActivity(a);

            }
        });
    }
}
