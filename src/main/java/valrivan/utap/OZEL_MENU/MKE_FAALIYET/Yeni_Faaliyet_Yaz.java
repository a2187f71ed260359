/*
 * Shows one fault or activity record, in one of two modes chosen by the "nereden" extra. In detail
 * mode it fetches a record by id and shows its text and up to four remote thumbnails, read-only.
 * In form mode it fills four autocomplete fields from server lists, takes two descriptions and up
 * to four photos from the gallery or camera, then saves. Saving runs in a fixed order:
 * kaydet_button validates, resimboyutlandır compresses each photo, and uploadFile starts a chain
 * of upload calls in which each success starts the next slot and the last one calls
 * veritabanina_kaydet. secilen_resim_path is the source list of photo paths; resimyerlestir turns
 * it into butun_resimler and rsm1..rsm4, and the compression step reads those.
 */
package valrivan.utap.OZEL_MENU.MKE_FAALIYET;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.Fonksiyon.Galeri;
import valrivan.utap.Fonksiyon.Galeri_Adapter;
import valrivan.utap.Mesajlar.Mesaj_Resim_Buyut;
import valrivan.utap.OZEL_MENU.Faaliyet_Acma.Ortam_Model;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Kapanacak_Isler_Fragment;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Kapanacak_Isler_Model;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Sabit_Liste_Model;
import valrivan.utap.OZEL_MENU.Sat_Stok.Kapanacak_Stok;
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
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One screen for both modes; dialog and progress are created only in the form branch of onCreate,
 * so the save and result dialogs assume that branch ran.
 */
public class Yeni_Faaliyet_Yaz extends Activity {


    /**
     * Rebuilt for every item in the machine response; each rebuilt adapter wraps the same
     * listmakina list.
     */
    private ArrayAdapter<String> adaptermakina;//ustte sadece tanımladık
    /**
     * Shared by basarili and basarisiz; each call sets a new message and a new positive button on
     * this same builder before showing it.
     */
    AlertDialog.Builder dialog;
    /**
     * Holds the last authority response body; it is null until that response arrives.
     */
    List<Sabit_Liste_Model> yetkili_model;
    List<Sabit_Liste_Model> makina_model;
    List<Sabit_Liste_Model> tur_model;
    List<Ortam_Model>ortam_model;
    /**
     * Set only in detail mode; basarili and onBackPressed check it for null to tell the two modes
     * apart.
     */
    String neredengeliyor;
    Button kaydet,uruntuketim,temizle;
    AutoCompleteTextView gelen_ortam,gelen_makina,gelen_yetkili,gelen_tur;
    /**
     * Scratch values that keep only the last item text read in each list loop.
     */
    String turler,yetkililer,ortamlar,makinalar;
    /**
     * These four lists back the autocomplete adapters; responses only append to them, so each list
     * grows with every successful load.
     */
    List<String> listortam = new ArrayList<String>();
    List<String> listmakina = new ArrayList<String>();
    List<String> listyetkili = new ArrayList<String>();
    List<String> listtur = new ArrayList<String>();
    ImageLoader imageLoader;
    private ArrayAdapter<String> ortamadapter;
    private ArrayAdapter<String> turadapter;
    private ArrayAdapter<String> yetkiliadapter;
    TextView kullaniciad;
    /**
     * relat3 is hidden in detail mode; the four rsmNrelat containers are the photo slots, and
     * resimlayoutkontrol shows or hides them.
     */
    RelativeLayout relat3,makina_relat,ortam_relat,yapan_layout,tur_layout,rsm1relat,rsm2relat,rsm3relat,rsm4relat;
    /**
     * kullanicikod keeps the stored, still encrypted code, which is sent with the requests;
     * decryptkullanicikod is the decrypted code, used only to build upload file names.
     */
    String kullanicikod,kullanici,decryptkullanicikod;
    /**
     * Row id passed to the local user database; kullanicigetir always sets it to 1.
     */
    int id;
    ImageView resim1,resim2,resim3,resim4;
    TextView sayfa_ad;
    ProgressDialog progress;
    EditText ariza_aciklama,yapilan_aciklama;
    CheckBox makinayok_check;
    /**
     * makinayok_text is either "var" or "yok" and picks which validation branch kaydet_button
     * runs; the secilen_* values change only when a list item is picked or the checkbox clears
     * one.
     */
    String makinayok_text,gelenid,secilen_tur,secilen_yetkili,gelentur,secilen_ortam,secilen_makina;
    Galeri_Adapter galeri_adapter;
    /**
     * Raw path array returned by the gallery picker under "all_path".
     */
    String galeriden_gelen_path[];
    /**
     * Ordered local paths of the chosen photos; after resimyerlestir, index 0 to 3 map to slots 1
     * to 4, and any extra entries are not shown.
     */
    ArrayList<String> secilen_resim_path;
    ArrayList<Galeri> galeri_array;
    Galeri galeri_item;
    /**
     * Request code for the camera result; the gallery uses 200, and onActivityResult separates the
     * two results by these codes.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * en is the screen width in pixels, ustbant half of it and dortlu_bant a quarter; a 1080 px
     * screen gives 540 and 270.
     */
    int en,ustbant,dortlu_bant;
    RequestParams params = new RequestParams();
    Handler handler;
    /**
     * File the camera app writes to; kameraac must set it before the CAMERA_REQUEST result
     * arrives, because onActivityResult reads its path.
     */
    File kamera_resim_yolu;
    /**
     * rsmN is the local path shown in slot N, and null marks the slot empty; rsmNname is its
     * upload name, gonderilen_resimN the compressed copy, neredenN the source tag for the viewer,
     * and butun_resimler the comma-joined list.
     */
    String rsm1,rsm2,rsm3,rsm4,rsm1name,rsm2name,rsm3name,rsm4name,gonderilen_resim1,gonderilen_resim2,gonderilen_resim3,gonderilen_resim4
            ,resim_yeni_kayit_yolu,butun_resimler,nereden4,nereden3,nereden2,nereden1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout holding these ids.
        setContentView(R.layout.faaliyet_yazma);
        gelen_ortam = (AutoCompleteTextView)findViewById(R.id.ortam_getir);
        gelen_makina = (AutoCompleteTextView) findViewById(R.id.makina_getir);
        gelen_yetkili = (AutoCompleteTextView) findViewById(R.id.yetkili_getir);
        gelen_tur = (AutoCompleteTextView)findViewById(R.id.tur_getir);
        makinayok_check = (CheckBox)findViewById(R.id.makina_yok);
        resim1 = (ImageView)findViewById(R.id.resim1);
        resim2 = (ImageView)findViewById(R.id.resim2);
        resim3 = (ImageView)findViewById(R.id.resim3);
        resim4 = (ImageView)findViewById(R.id.resim4);
        kaydet = (Button)findViewById(R.id.kaydet_buton);
        ariza_aciklama = (EditText)findViewById(R.id.ariza_aciklama);
        yapilan_aciklama = (EditText)findViewById(R.id.yapilan_aciklama);
        kullaniciad= (TextView)findViewById(R.id.kullaniciad);
        relat3 = (RelativeLayout)findViewById(R.id.relat3);
        sayfa_ad = (TextView)findViewById(R.id.sayfa_ad);
        uruntuketim= (Button)findViewById(R.id.uruntuketim);
        temizle =(Button)findViewById(R.id.temizle);
        // The camera icon marks an empty slot until resimyerlestir loads a photo into it.
        resim1.setImageResource(android.R.drawable.ic_menu_camera);
        resim2.setImageResource(android.R.drawable.ic_menu_camera);
        resim3.setImageResource(android.R.drawable.ic_menu_camera);
        resim4.setImageResource(android.R.drawable.ic_menu_camera);
        // Widths are computed once here; a later rotation does not resize the views set below.
        en=getDeviceWidth();
        ustbant= en/2;
        dortlu_bant = en/4;
        ortam_relat = (RelativeLayout)findViewById(R.id.ortam_layout);
        // The cast requires each of these containers to sit inside a RelativeLayout parent in the
        // layout; a different parent would throw ClassCastException.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ortam_relat.getLayoutParams();
        // Each of the four selector containers gets half the screen width, so two fit side by side
        // on a row.
        params1.width= ustbant;
        ortam_relat.setLayoutParams(params1);
        makina_relat = (RelativeLayout)findViewById(R.id.makina_layout);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) makina_relat.getLayoutParams();
        params2.width= ustbant;
        makina_relat.setLayoutParams(params2);
        yapan_layout = (RelativeLayout)findViewById(R.id.yapan_layout);
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) yapan_layout.getLayoutParams();
        params3.width= ustbant;
        yapan_layout.setLayoutParams(params3);
        tur_layout = (RelativeLayout)findViewById(R.id.tur_layout);
        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) tur_layout.getLayoutParams();
        params4.width= ustbant;
        tur_layout.setLayoutParams(params4);
        // Each photo slot gets a quarter of the width, so all four fit one row; 1080 px gives 270
        // px per slot.
        rsm1relat = (RelativeLayout)findViewById(R.id.resim1_relat);
        RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) rsm1relat.getLayoutParams();
        params5.width=dortlu_bant;
        rsm1relat.setLayoutParams(params5);
        rsm2relat = (RelativeLayout)findViewById(R.id.resim2_relat);
        RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) rsm2relat.getLayoutParams();
        params6.width=dortlu_bant;
        rsm2relat.setLayoutParams(params6);
        rsm3relat = (RelativeLayout)findViewById(R.id.resim3_relat);
        RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) rsm3relat.getLayoutParams();
        params7.width=dortlu_bant;
        rsm3relat.setLayoutParams(params7);
        rsm4relat = (RelativeLayout)findViewById(R.id.resim4_relat);
        RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) rsm4relat.getLayoutParams();
        params8.width=dortlu_bant;
        rsm4relat.setLayoutParams(params8);
        // Kept as a field; no shown code posts to it.
        handler = new Handler();
         //resim eklemek için
        galeri_adapter = new Galeri_Adapter(getApplicationContext(), imageLoader);
        galeri_adapter.setMultiplePick(false);
        //gelen resimleri listeye almak için
        secilen_resim_path = new ArrayList<String>();

        // Runs first so kullanicikod is ready for yerlestir's request in detail mode.
        kullanicigetir();//ilk burada kullaniciyi getiriyor
        // getExtras() must not be null, so every Intent that opens this screen has to carry
        // extras; a non-null "nereden" selects the read-only detail mode.
        if (getIntent().getExtras().getString("nereden") != null) {//başarılı olanların biri yazayım diye
            gelenid = getIntent().getExtras().getString("id");
            // Asynchronous: the fields fill only when the response arrives, after onCreate has
            // returned.
            yerlestir();
            // The save button and the relat3 container are hidden, so nothing in detail mode can
            // start a save.
            kaydet.setVisibility(View.GONE);
            relat3.setVisibility(View.GONE);//eger bitene tiklandi ise butonlarin gizlenmesi için
            neredengeliyor=getIntent().getExtras().getString("nereden");
            sayfa_ad.setText("Arıza Ayrıntı");
        } else {
            // gelentur is used three ways: in the authority list name, as a field of the saved
            // record, and as an extra passed on to other screens.
            gelentur = getIntent().getExtras().getString("kaynakadi");//arıza bakımlar mı dersek arıza siz biz mi bunu getiriyor
            Log.v("hopaaa", "hopaaa");
            // Created only in this branch, so uploadFile, basarili and basarisiz rely on form
            // mode.
            dialog = new AlertDialog.Builder(this);
            progress = new ProgressDialog(this);
            // Not cancelable, so the user cannot dismiss it while the upload chain is still
            // running.
            progress.setCancelable(false);
            // Disabled at start because makinayok_text starts as "var"; the checkbox swaps which
            // of the machine and environment fields is enabled.
            gelen_ortam.setEnabled(false);//başlangaıçta bu gri olsun
            makinayok_text = "var";//öntanımlı açık

            // Reads the same user row again; the values match the first call.
            kullanicigetir();
            // The four list loads below run in parallel, and their responses can arrive in any
            // order.
            makina_getir();
            makinayok();
            riskortam_getir();//ortam risk dosyadan getirir
            tur_getir();
            yetkiligetir();
            // With no photos yet, only slot 1 stays visible.
            resimlayoutkontrol();
            resimclick();
            kaydet_button();
            uruntuketimclick();
        }

    }

        //detaya buradan geldik//burada davur arızanın detaylrını getirip yerleştiriyoruz
    public void yerlestir(){
        // A fresh Retrofit instance is built for each call on top of the shared OkHttp builder
        // from Services.
        final Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(),"http://mobil-servis.example/php/newphp/");
        API request = retrofit.create(API.class);
        // Looks up the record by gelenid together with the user code.
        Call<List<Kapanacak_Isler_Model>> call = request.faaliyet_id(gelenid,kullanicikod);
        call.enqueue(new Callback<List<Kapanacak_Isler_Model>>() {
            @Override
            public void onResponse(Call<List<Kapanacak_Isler_Model>> call, Response<List<Kapanacak_Isler_Model>> response) {
                    List<Kapanacak_Isler_Model> jsonResponse = response.body();
                    // A null body, as after a non-2xx status or a parse failure, leaves the fields
                    // blank and the icons in place.
                    if (jsonResponse == null) {
                        return;
                    }
                // Each pass writes element 0, so the screen shows the first record whatever the
                // list size; an empty list leaves the fields untouched.
                for (int i=0;i<jsonResponse.size();i++) {
                    gelen_ortam.setText(jsonResponse.get(0).getALAN1());
                    gelen_makina.setText(jsonResponse.get(0).getALAN2());
                    gelen_yetkili.setText(jsonResponse.get(0).getALAN3());
                    gelen_tur.setText(jsonResponse.get(0).getALAN4());
                    ariza_aciklama.setText(jsonResponse.get(0).getYAPILACAK_IS());
                    yapilan_aciklama.setText(jsonResponse.get(0).getKAPANIS_ACIKLAMA());
                    // resimgoster skips a null or empty name, so missing photos keep the camera
                    // icon and get no click action.
                    resimgoster(resim1, jsonResponse.get(0).getRESIM_1());
                    resimgoster(resim2, jsonResponse.get(0).getRESIM_2());
                    resimgoster(resim3, jsonResponse.get(0).getRESIM_3());
                    resimgoster(resim4, jsonResponse.get(0).getRESIM_4());
                }
            }
            @Override
            public void onFailure(Call<List<Kapanacak_Isler_Model>> call, Throwable t) {
                // Failures only build a string, so the user sees empty fields and no message.
                t.toString();
            }
        });
    }

    //biten arızanın resmini gösterir, dokununca büyük açar
    public void resimgoster(ImageView resim, final String resimadi) {
        // Returns before any listener is set, so an empty slot does nothing when tapped in detail
        // mode.
        if (resimadi == null || resimadi.equals("")) {
            return;
        }
        // The full address is API.Dosya_yolu followed by the stored name, loaded as a 50x50
        // thumbnail.
        Picasso.with(getApplicationContext()).load(API.Dosya_yolu + resimadi).resize(50, 50).into(resim);
        resim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The viewer gets the stored name plus "url", unlike resimclick, which passes
                // local paths tagged "dosya".
                Intent intent = new Intent(getApplicationContext(), Mesaj_Resim_Buyut.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("resim", resimadi);
                intent.putExtra("nereden", "url");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the gallery request code used in galeriac; a cancelled pick gives a different
        // result code and is ignored.
        if (requestCode == 200 && resultCode == RESULT_OK) { // resim secildiginde
            // When RESULT_OK arrives, data is expected to carry a non-null "all_path" array;
            // otherwise the loop below would throw.
            galeriden_gelen_path = data.getStringArrayExtra("all_path");//resim path listede
            galeri_array = new ArrayList<Galeri>();
            // New paths are appended after the ones already chosen, so the next free slot gets the
            // first new path.
            for (String string : galeriden_gelen_path) { // gelen resimleri listele ekle
                galeri_item = new Galeri();
                galeri_item.sdcardPath = string;
                secilen_resim_path.add(string);
            }
        }
        // The camera wrote its image to the file chosen in kameraac, so that path is added instead
        // of anything read from data.
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {//kameradan resim sonrı
            secilen_resim_path.add(kamera_resim_yolu.getAbsolutePath());
        }
        // Listeners are registered again; setOnClickListener replaces the previous ones, so they
        // do not pile up.
        resimclick();
        // List toString gives "[a, b]", which becomes "a, b"; an empty list gives "", so a
        // cancelled pick with no earlier photos skips placing images.
        String rsm = secilen_resim_path.toString().replace("[","").replace("]","");//başta bunu boş kabul eediyor
        if(!rsm.isEmpty()) {
            resimyerlestir();
            resimlayoutkontrol();
        }

        // Also runs when the list is empty, so slot visibility always matches the current rsm
        // fields.
        resimlayoutkontrol();//resimler için gizle gser işlemi
        // Registers the checkbox listener again, replacing the previous one.
        makinayok();//chectbox için işlem...
    }


    //kullanıcı ad ve kod getirme
    public void kullanicigetir(){

        // Reads local user row 1.
        id = 1;//burada kullanici getirme işlemini yazdıryoruz çünkü hem ekran hem de arkaplan göndeme işlemi burada yapılacak
        Kullanicilar_Database db = new Kullanicilar_Database(getApplicationContext());
        HashMap<String, String> m = new HashMap<String, String>();//kullanici adı ve kodu için oluşturulan hashmap
        // The map must hold "kullanici_adi" and "kullanici_kodu"; a missing key would make the
        // toString calls below throw.
        m = db.kullanici_detay(id);//kullanicilar database içerisinde bılunan kullanici_detay fonksiyonuna gidiyor
        // secili otn paramtresini yollluyor
        kullanici = AesCipher.decrypt(MainActivity.masterkey, m.get("kullanici_adi")).toString();//nulanicidan gelen değeri yazdıyoruz bunu xml için
        // Kept in stored form, since the server requests send this value.
        kullanicikod = m.get("kullanici_kodu").toString();//kullanici kod için gelen
        //şifreyi açmak için
        decryptkullanicikod = m.get("kullanici_kodu").toString();
        // The decrypted code is used only in the upload file names built in resimboyutlandır.
        decryptkullanicikod = AesCipher.decrypt(MainActivity.masterkey,decryptkullanicikod).toString();
        kullaniciad.setText(kullanici);
    }

    /**
     * The order matters: resimboyutlandır must fill gonderilen_resimN and rsmNname before
     * uploadFile reads them; compression runs right here, before any network call starts.
     */
    public void calicakfonsiyon(){
        resimboyutlandır();//resimleri boyutlandırıyor..
        uploadFile();//resimgönder //buranın alt kollarında veri tabanına gönderme işlemleri var...

    }


    //dosygonderilecek
    private void uploadFile(){
        // The progress dialog stays up until the final save answers or an upload fails; both paths
        // hide it.
        progress.setMessage("Bildiriminiz Gönderiliyor \n  Lütfen Bekleyiniz");
        progress.show();
        //burada herbir resimi göndermek için çağırıyoruz...
        if(gonderilen_resim1 != null) {
            File file = new File(gonderilen_resim1);
            resim1_gonder(file, rsm1name);//resim boyutlandırma bitti.. //buranın alt kollarında veri tabanına gönderme işlemleri var...
        }else if(gonderilen_resim2 != null) {
            File file = new File(gonderilen_resim2);
            resim2_gonder(file, rsm2name);//resim boyutlandırma bitti.. //buranın alt kollarında veri tabanına gönderme işlemleri var...
        }else if(gonderilen_resim3 != null) {
            File file = new File(gonderilen_resim3);
            resim3_gonder(file, rsm3name);//resim boyutlandırma bitti.. //buranın alt kollarında veri tabanına gönderme işlemleri var...
        }else if(gonderilen_resim4 != null) {
            File file = new File(gonderilen_resim4);
            resim4_gonder(file, rsm4name);//resim boyutlandırma bitti.. //buranın alt kollarında veri tabanına gönderme işlemleri var...
        }else
            {//burada da resim yoksa direk kayıt ediypor sadece..
                // With no compressed photo, the record is saved at once and rsm1name..rsm4name
                // stay as they are, null if never set.
                veritabanina_kaydet();
        }
    }

    //dosyayı göndereceğiz şimdi resimleri ie
    public void resim1_gonder(File resim1,String proname1){

        // Sends the file as form part "file" under the given name with a wildcard media type, plus
        // the same name as a plain-text part.
        MultipartBody.Part file1 = MultipartBody.Part.createFormData("file",proname1, RequestBody.create(MediaType.parse("*/*"),resim1));
        RequestBody name1 = RequestBody.create(MediaType.parse("text/plain"),proname1);//bunları gönderme
        // Uses AppConfig's Retrofit instance, not the Services builder used for the lists.
        final API getResponse = AppConfig.getRetrofit().create(API.class);
        Call<ServerResponse> call = getResponse.resimgonder(file1,name1,kullanicikod,"");
        call.enqueue(new Callback<ServerResponse>() {//istege ait göndermenin geldi ne olduğu
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();//sunucudan geri cevap
                // A step counts as done only with a body whose getSuccess is true; then it moves
                // to slot 2, or to the final save if slot 2 has no compressed path.
                if (serverResponse != null && serverResponse.getSuccess()) { //eğer boş değil ise yani cevap var ise
                    if (gonderilen_resim2 != null) {
                        File file = new File(gonderilen_resim2);
                        resim2_gonder(file, rsm2name);//resim boyutlandırma bitti.. //buranın alt kollarında veri tabanına gönderme işlemleri var...
                    }else{
                        //burada başarılıya da geçiliyor olacak
                        veritabanina_kaydet();
                    }
                } else {
                    // Any failed step stops the chain without saving; the dialog lets the user
                    // press save again, and the uploads start over from slot 1.
                    progress.hide();
                    basarisiz();
                }
            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {//serverle bağlantı hatası varsa
                progress.hide();
                basarisiz();
            }

        });
    }

    /**
     * Same protocol as resim1_gonder for the second photo; on success it moves on to slot 3 or to
     * the final save.
     */
    public void resim2_gonder(File resim2,String proname2){

        MultipartBody.Part file2 = MultipartBody.Part.createFormData("file",proname2, RequestBody.create(MediaType.parse("*/*"),resim2));
        RequestBody name2 = RequestBody.create(MediaType.parse("text/plain"),proname2);//bunları gönderme
        final API getResponse = AppConfig.getRetrofit().create(API.class);
        Call<ServerResponse> call = getResponse.resimgonder(file2,name2,kullanicikod,"");
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse != null && serverResponse.getSuccess()) {
                    if (gonderilen_resim3 != null) {
                        File file = new File(gonderilen_resim3);
                        resim3_gonder(file, rsm3name);//resim boyutlandırma bitti.. //buranın alt kollarında veri tabanına gönderme işlemleri var...
                    }else{
                        //burada başarılıya da geçiliyor olacak
                        veritabanina_kaydet();
                    }
                } else {
                    progress.hide();
                    basarisiz();
                }
            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                progress.hide();
                basarisiz();
            }

        });
    }

    /**
     * Same protocol for the third photo; on success it moves on to slot 4 or to the final save.
     */
    public void resim3_gonder(File resim3,String proname3){

        MultipartBody.Part file3 = MultipartBody.Part.createFormData("file",proname3, RequestBody.create(MediaType.parse("*/*"),resim3));
        RequestBody name3 = RequestBody.create(MediaType.parse("text/plain"),proname3);//bunları gönderme
        final API getResponse = AppConfig.getRetrofit().create(API.class);
        Call<ServerResponse> call1 = getResponse.resimgonder(file3,name3,kullanicikod,"");
        call1.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse != null && serverResponse.getSuccess()) {
                    if (gonderilen_resim4 != null) {
                        File file = new File(gonderilen_resim4);
                        resim4_gonder(file, rsm4name);//resim boyutlandırma bitti.. //buranın alt kollarında veri tabanına gönderme işlemleri var...
                    }else{
                        //burada başarılıya da geçiliyor olacak
                        veritabanina_kaydet();
                    }
                } else {
                    progress.hide();
                    basarisiz();
                }
            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                progress.hide();
                basarisiz();
            }

        });
    }

    /**
     * Last link of the chain: a successful fourth upload always leads to the final save.
     */
    public void resim4_gonder(File resim4,String proname4){

        MultipartBody.Part file4 = MultipartBody.Part.createFormData("file",proname4, RequestBody.create(MediaType.parse("*/*"),resim4));
        RequestBody name4 = RequestBody.create(MediaType.parse("text/plain"),proname4);//bunları gönderme
        final API getResponse = AppConfig.getRetrofit().create(API.class);
        Call<ServerResponse> call1 = getResponse.resimgonder(file4,name4,kullanicikod,"");
        call1.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse != null && serverResponse.getSuccess()) {
                    //burada başarılıya da geçiliyor olacak
                    veritabanina_kaydet();
                } else {
                    progress.hide();
                    basarisiz();
                }
            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                progress.hide();
                basarisiz();
            }

        });
    }

    //kaydet butonu
    public void kaydet_button(){
        // Checks run in a fixed order and stop at the first failure, showing one toast per
        // failure; only a fully valid form reaches calicakfonsiyon.
        kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In "var" mode a machine is required. A value counts only if it was picked from
                // the list and the text was not edited afterwards: picking "X" and then typing
                // "X2" fails the equals check and asks for a list choice.
                if (makinayok_text.equals("var")){//makina yok işaretli değil ise
                    //yukarıda makina getir tanımlandı orada autocompletetextview click item eklendi ami makina genl oluyor ordan geliyor şimdi
                    if(secilen_makina != null ){
                        if  (secilen_makina.equals(gelen_makina.getText().toString())){
                            if(secilen_tur != null){
                                if (secilen_tur.equals(gelen_tur.getText().toString())){
                                    if(secilen_yetkili != null){
                                        if(secilen_yetkili.equals(gelen_yetkili.getText().toString())) {
                                            // matches("") is true only for a completely empty
                                            // field, so a field holding just spaces passes.
                                            if (ariza_aciklama.getText().toString().matches("")) {
                                                Toast.makeText(Yeni_Faaliyet_Yaz.this,"Arıza / Faaliyet Boş Geçilemez",Toast.LENGTH_SHORT).show();
                                            } else if (yapilan_aciklama.getText().toString().matches("")) {
                                                Log.v("ariza","bos");
                                                Toast.makeText(Yeni_Faaliyet_Yaz.this,"Yapılan İşlem Boş Geçilemez",Toast.LENGTH_SHORT).show();
                                            } else {
                                                // Starts compression and then the upload chain.
                                                calicakfonsiyon();
                                            }
                                        }else {
                                            Toast.makeText(Yeni_Faaliyet_Yaz.this,"Lütfen Listeden Yetkili Seçiniz",Toast.LENGTH_SHORT).show();
                                        }
                                    } else{
                                        Toast.makeText(Yeni_Faaliyet_Yaz.this,"Yetkili Boş Geçilemez",Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(Yeni_Faaliyet_Yaz.this,"Lütfen Listeden Tür Seçiniz",Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(Yeni_Faaliyet_Yaz.this,"Tür Boş Geçilemez",Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            Toast.makeText(Yeni_Faaliyet_Yaz.this,"Lütfen Listeden Makina Seçiniz",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Yeni_Faaliyet_Yaz.this,"Makina Boş Geçilemez",Toast.LENGTH_SHORT).show();
                    }
                }else if (makinayok_text.equals("yok")){
                    if (secilen_ortam != null) {
                        if (secilen_ortam.equals(gelen_ortam.getText().toString())) {
                            if(secilen_tur != null ){
                                if (secilen_tur.equals(gelen_tur.getText().toString())){
                                    if(secilen_yetkili != null){
                                        if(secilen_yetkili.equals(gelen_yetkili.getText().toString())) {
                                            if (ariza_aciklama.getText().toString().matches("")) {
                                                Toast.makeText(Yeni_Faaliyet_Yaz.this,"Arıza / Faaliyet Boş Geçilemez",Toast.LENGTH_SHORT).show();
                                            } else if (yapilan_aciklama.getText().toString().matches("")) {
                                                Log.v("ariza","bos");
                                                Toast.makeText(Yeni_Faaliyet_Yaz.this,"Yapılan İşlem Boş Geçilemez",Toast.LENGTH_SHORT).show();
                                            } else {
                                                calicakfonsiyon();
                                            }
                                        }else {
                                            Toast.makeText(Yeni_Faaliyet_Yaz.this,"Lütfen Listeden Yetkili Seçiniz",Toast.LENGTH_SHORT).show();
                                        }
                                    } else{
                                        Toast.makeText(Yeni_Faaliyet_Yaz.this,"Yetkili Boş Geçilemez",Toast.LENGTH_SHORT).show();
                                    }
                                }else {
                                    Toast.makeText(Yeni_Faaliyet_Yaz.this,"Lütfen Listeden Tür Seçiniz",Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Toast.makeText(Yeni_Faaliyet_Yaz.this,"Tür Boş Geçilemez",Toast.LENGTH_SHORT).show();
                            }


                        }else{
                            // A mismatched environment shows the same toast text as a mismatched
                            // machine.
                            Toast.makeText(Yeni_Faaliyet_Yaz.this,"Lütfen Listeden Makina Seçiniz",Toast.LENGTH_SHORT).show();
                        }


                    }else{
                        Toast.makeText(Yeni_Faaliyet_Yaz.this,"Ortam  Boş Geçilemez",Toast.LENGTH_SHORT).show();
                    }

                }


            }
        });

    }


    //YETKİLİLERE BURADAN ULAŞILACAK
    public void yetkiligetir(){



        // Built on the same Services client as the other list loads.
        final Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(),"http://mobil-servis.example/php/newphp/");
        final API request = retrofit.create(API.class);

        // The list name is "Arıza" joined with gelentur, so the authority choices depend on the
        // source type passed in the intent.
        final Call<List<Sabit_Liste_Model>> call = request.sabitliste("Arıza"+gelentur);

        call.enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {

                // The body may be null on an error status, and then the field simply gets no
                // suggestions.
                yetkili_model = response.body();
                if (yetkili_model == null) {
                    return;
                }
                // Each item appends its SUTUN1 value, and a new adapter is set on each pass; the
                // last one wraps the full list.
                for (int i=0;i<yetkili_model.size();i++) {
                    yetkililer =yetkili_model.get(i).getSUTUN1();
                    listyetkili.add(yetkililer);
                    // Threshold 1: suggestions appear after one typed character, where the other
                    // three fields need two.
                    gelen_yetkili.setThreshold(1);

                    yetkiliadapter = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.list_black_text, R.id.list_content, listyetkili);
                    gelen_yetkili.setAdapter(yetkiliadapter);

                }
            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {

            }
        });

        // Takes the field text at the moment of picking; kaydet_button later compares it with the
        // current text to catch edits made after the pick.
        gelen_yetkili.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                secilen_yetkili =  gelen_yetkili.getText().toString();//textview'e atadık en son
            }
        });

        //boşken tıklanınca listeyi çıkarır
        gelen_yetkili.setOnClickListener(new View.OnClickListener(){
            // Opens the full list on tap without any typing, once the adapter is set.
            public void onClick(View v) {
                gelen_yetkili.showDropDown();
            }
        });
    }
    //yetkili getir sonu

    //arızaturlerini getirme
    public void tur_getir(){


        final Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(),"http://mobil-servis.example/php/newphp/");
        final API request = retrofit.create(API.class);
        // Fixed list name for the type choices, unlike the authority list, whose name depends on
        // gelentur.
        final Call<List<Sabit_Liste_Model>> call = request.sabitliste("ArızaTurleri");
        call.enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                tur_model = response.body();
                if (tur_model == null) {
                    return;
                }
                for (int i=0;i<tur_model.size();i++) {
                    turler =tur_model.get(i).getSUTUN1();
                    listtur.add(turler);
                    // Two typed characters are needed before filtered suggestions show; tapping
                    // still shows the full list.
                    gelen_tur.setThreshold(2);
                    turadapter = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.list_black_text, R.id.list_content, listtur);
                    gelen_tur.setAdapter(turadapter);

                }
            }
            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {
                Log.v("hata",t.toString());

            }
        });
        //buton tıklanınca listenin gelmesi için
        gelen_tur.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                gelen_tur.showDropDown();
            }
        });

        gelen_tur.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               // Saved for the list-choice check in kaydet_button.
               secilen_tur =  gelen_tur.getText().toString();//textview'e atadık en son
            }
        });

    }


    //MAKİNAYI GETİR
    public void makina_getir(){


        final Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(),"http://mobil-servis.example/php/newphp/");
        final API request = retrofit.create(API.class);

        // Fixed list name for the machine choices.
        final Call<List<Sabit_Liste_Model>> call = request.sabitliste("Makina");


        call.enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {

                makina_model = response.body();
                if (makina_model == null) {
                    return;
                }
                for (int i=0;i<makina_model.size();i++) {
                    makinalar =makina_model.get(i).getSUTUN1();
                    listmakina.add(makinalar);
                    gelen_makina.setThreshold(2);

                    adaptermakina = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.list_black_text, R.id.list_content, listmakina);
                    gelen_makina.setAdapter(adaptermakina);

                }
            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {
                Log.v("hata",t.toString());

            }
        });
        //buton tıklanınca listenin gelmesi için
        gelen_makina.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                gelen_makina.showDropDown();
            }
        });

        gelen_makina.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saved for the list-choice check in kaydet_button; the checkbox clears it when
                // "no machine" is checked.
                secilen_makina =  gelen_makina.getText().toString();//textview'e atadık en son
            }
        });


    }


    //makina yok checnox
    public void makinayok(){
        // The listener reads the checkbox state after the click, so the mode always follows the
        // visible check mark.
        makinayok_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checked: the mode becomes "yok", the machine field is locked, the environment
                // field opens, and any machine choice is dropped so it is not sent with the
                // record.
                if (((CheckBox)v).isChecked()) {
                    makinayok_text = "yok";
                    gelen_makina.setEnabled(false);//makina için okuuuu
                    gelen_ortam.setEnabled(true);//arıza risk ortam aktif
                    secilen_makina=null;//makina iç,n seçilen temizlendi

                } else {
                    // Unchecked: back to "var", and the environment choice is dropped; the text in
                    // the disabled field stays.
                    makinayok_text = "var";
                    gelen_makina.setEnabled(true);
                    gelen_ortam.setEnabled(false);
                    secilen_ortam=null;//ortam için temizlendi.
                }
            }
        });
    }

    //ortam get risklii ortamlar
    public void riskortam_getir(){
        final Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(),"http://mobil-servis.example/php/newphp/");
        final API request = retrofit.create(API.class);
        // Environments are requested per user code, unlike the fixed list names of the other
        // loads.
        final Call<List<Ortam_Model>> call = request.risk_ortam(kullanicikod);

        call.enqueue(new Callback<List<Ortam_Model>>() {
            @Override
            public void onResponse(Call<List<Ortam_Model>> call, Response<List<Ortam_Model>> response) {

                ortam_model = response.body();
                if (ortam_model == null) {
                    return;
                }
                for (int i=0;i<ortam_model.size();i++) {
                    // Shows ADI rather than SUTUN1, because this response uses a different model.
                    ortamlar =ortam_model.get(i).getADI();
                    listortam.add(ortamlar);
                    gelen_ortam.setThreshold(2);

                    ortamadapter = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.list_black_text, R.id.list_content, listortam);
                    gelen_ortam.setAdapter(ortamadapter);

                }
            }

            @Override
            public void onFailure(Call<List<Ortam_Model>> call, Throwable t) {

            }
        });
        //buton tıklanınca listenin gelmesi için
        gelen_ortam.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                gelen_ortam.showDropDown();
            }
        });

        gelen_ortam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                secilen_ortam =  gelen_ortam.getText().toString();//textview'e atadık en son
            }
        });

    }

    //URUN TUKETIME BURADAN ULAŞMAK İÇİN EVENT
    public void uruntuketimclick(){
        // Opens the product consumption screen with the current selections; this screen stays
        // open.
        uruntuketim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),Kapanacak_Stok.class);//urun tüketime git
                //burada makinayı geçelim
                if (makinayok_text.equals("var")){//makina yok işaretli değil ise
                    intent.putExtra("secilenmakina",secilen_makina);//makina ve cinhazı geçiyoruz
                    intent.putExtra("secilencihaz",secilen_ortam);
                    intent.putExtra("faaliyet",ariza_aciklama.getText().toString());
                }else {
                    intent.putExtra("secilenmakina","makinayok");//makinamız yok
                }
                intent.putExtra("gelentur",gelentur);
                // Fixed values, since no record exists yet when this screen opens the other one.
                intent.putExtra("kayitid","bos");
                intent.putExtra("kaynakno","yok");
                startActivity(intent);
            }
        });
    }
    //resimlerin gelişi için
    public void resimlayoutkontrol(){

        // Slot N+1 shows only when slot N holds a photo, so photos are added in order; slot 1 is
        // always visible. With only rsm1 set, slot 2 shows and slots 3 and 4 hide.
        if (rsm1 == null ){
            rsm2relat.setVisibility(View.GONE);
        }else {
            rsm2relat.setVisibility(View.VISIBLE);
        }
        if (rsm2 == null ){
            rsm3relat.setVisibility(View.GONE);
        }else {
            rsm3relat.setVisibility(View.VISIBLE);
        }
        if (rsm3 == null ){
            rsm4relat.setVisibility(View.GONE);
        }else {
            rsm4relat.setVisibility(View.VISIBLE);
        }

    }

    public void resimbos(){
        // Clears all four slots so that, after a removal, resimyerlestir refills only as many
        // slots as paths remain; gonderilen_resimN and neredenN are left as they are.
        rsm1=null;rsm2=null;rsm3=null;rsm4=null;
        resim1.setImageResource(android.R.drawable.ic_menu_camera);
        resim2.setImageResource(android.R.drawable.ic_menu_camera);
        resim3.setImageResource(android.R.drawable.ic_menu_camera);
        resim4.setImageResource(android.R.drawable.ic_menu_camera);
    }

    //kamerayı açıp resmi ordan çekiyoruz burada yeeni bir kod ile kameraji atıyoruz...
    public void kameraac(){
        // The file name is the current millisecond count plus ".jpg", at the root of external
        // storage.
        kamera_resim_yolu = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis()) +".jpg");//file eklendi
        Intent intent  = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//kameraya açılıyor
        // Passes a file Uri, so the camera writes the full image straight to kamera_resim_yolu.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));//açılan kamera resmi kamera path yolunda
        startActivityForResult(intent, CAMERA_REQUEST);//onsonuc verdiğimiz yer
    }

    //galeriden bir veya daha çok resmi alıyoruz
    public void galeriac(){
        // Launched by a plain action string, so some activity registered for
        // "ACTION_MULTIPLE_PICK" must handle it and return "all_path".
        Intent intent = new Intent("ACTION_MULTIPLE_PICK");//galeriye açılıyor
        // Sends the number of photos already chosen, as a string under "resimsayısı".
        intent.putExtra("resimsayısı",String.valueOf(secilen_resim_path.size()));//gelen resler boyutu gönderilii...
        // 200 is the request code onActivityResult checks for gallery results.
        startActivityForResult(intent, 200);//onsonuc verdiğimiz yer
        galeri_adapter.clear();
    }

    public void resimclick(){
        // An empty slot opens the gallery/camera menu; a filled slot opens the open/delete menu.
        // Items are matched by title, so the titles in the menu resources must equal these strings
        // exactly.
        resim1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rsm1==null) {
                    PopupMenu popup = new PopupMenu(getApplicationContext(), resim1);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());//eklenen menu per_faliyet_resim_sil menuyu alıyor
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            if (item.getTitle().equals("GALERİ")) {//başlığı GALERİ ise

                                galeriac();
                            }
                            if (item.getTitle().equals("KAMERA")) {//kamera

                                kameraac();
                            }

                            return false;
                        }
                    });
                    popup.show();//popup açılıyor
                }else {
                    PopupMenu popup = new PopupMenu(getApplicationContext(), resim1);
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.per_faaliyet_ac, popup.getMenu());//eklenen menu per_faaliyet_ac eklenen menuyu alıyor
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            // Opens the viewer with the slot's local path and nereden1, which
                            // resimyerlestir sets to "dosya".
                            if (item.getTitle().equals("AÇ")) {//başlığı AÇ ise

                                Intent intent = new Intent(getApplicationContext(),Mesaj_Resim_Buyut.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("resim",rsm1);
                                intent.putExtra("nereden",nereden1);
                                startActivity(intent);
                            }
                            if (item.getTitle().equals("SİL")) {
                                // Removing index 0 shifts the later paths left: with [a, b, c],
                                // deleting slot 1 leaves [b, c], and after the refill slot 1 shows
                                // b, slot 2 shows c and slot 3 is empty.
                                secilen_resim_path.remove(0);//ikinci sayı resim numarası hangisi silindi var çıkartıyor
                                Log.v("denemeee",butun_resimler.toString());
                                resimbos();//resim nulldu ama gönderilecek main resim durduru
                                if(butun_resimler != null){
                                    // Rebuilds the slots from the shortened list; if the list is
                                    // now empty it sets butun_resimler to null, so compression
                                    // later finds no photos.
                                    resimyerlestir();//resimleri yerleştirir
                                }

                                // Hides slots that no longer follow a filled one.
                                resimlayoutkontrol();
                            }

                            return false;
                        }
                    });

                    popup.show();//popup açılıyor
                }
            }
        });
        resim2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rsm2==null) {
                    PopupMenu popup = new PopupMenu(getApplicationContext(), resim2);//hangi seçenek,menüyle açılacağını bildiriyoruz burada buarda seçeneklerin nasıl açılacağı var berlyoruz
                    MenuInflater inflater = popup.getMenuInflater();//xmldekli inflaterı çalıştırırcapz yani bu işlem var
                    inflater.inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());//eklenen menu per_faliyet_resim_sil menuyu alıyor
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            if (item.getTitle().equals("GALERİ")) {//başlığı GALERİ ise

                                galeriac();
                            }
                            if (item.getTitle().equals("KAMERA")) {//kamera

                                kameraac();
                            }

                            return false;
                        }
                    });
                    popup.show();//popup açılıyor
                }else {
                    PopupMenu popup = new PopupMenu(getApplicationContext(), resim2);//hangi seçenek,menüyle açılacağını bildiriyoruz burada buarda seçeneklerin nasıl açılacağı var berlyoruz
                    MenuInflater inflater = popup.getMenuInflater();//xmldekli inflaterı çalıştırırcapz yani bu işlem var
                    inflater.inflate(R.menu.per_faaliyet_ac, popup.getMenu());//eklenen menu per_faaliyet_ac eklenen menuyu alıyor
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            if (item.getTitle().equals("AÇ")) {//başlığı AÇ ise

                                Intent intent = new Intent(getApplicationContext(),Mesaj_Resim_Buyut.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("resim",rsm2);
                                intent.putExtra("nereden",nereden2);
                                startActivity(intent);
                            }
                            if (item.getTitle().equals("SİL")) {
                                // Index 1 for slot 2; slot 2 holds a photo only when the list had
                                // at least two entries, so the index exists.
                                secilen_resim_path.remove(1);//ikinci sayı resim numarası hangisi silindi var çıkartıyor
                                resimbos();
                                resimyerlestir();
                                resimlayoutkontrol();//resim için arka sıra var mı yok mu kontrolü
                            }
                            return false;
                        }
                    });

                    popup.show();//popup açılıyor
                }
            }
        });
        resim3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rsm3==null) {
                    PopupMenu popup = new PopupMenu(getApplicationContext(), resim3);//hangi seçenek,menüyle açılacağını bildiriyoruz burada buarda seçeneklerin nasıl açılacağı var berlyoruz
                    MenuInflater inflater = popup.getMenuInflater();//xmldekli inflaterı çalıştırırcapz yani bu işlem var
                    inflater.inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());//eklenen menu per_faliyet_resim_sil menuyu alıyor
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            if (item.getTitle().equals("GALERİ")) {//başlığı GALERİ ise

                                galeriac();
                            }
                            if (item.getTitle().equals("KAMERA")) {//kamera

                                kameraac();
                            }

                            return false;
                        }
                    });
                    popup.show();//popup açılıyor
                }else {
                    PopupMenu popup = new PopupMenu(getApplicationContext(), resim3);//hangi seçenek,menüyle açılacağını bildiriyoruz burada buarda seçeneklerin nasıl açılacağı var berlyoruz
                    MenuInflater inflater = popup.getMenuInflater();//xmldekli inflaterı çalıştırırcapz yani bu işlem var
                    inflater.inflate(R.menu.per_faaliyet_ac, popup.getMenu());//eklenen menu per_faaliyet_ac eklenen menuyu alıyor
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            if (item.getTitle().equals("AÇ")) {//başlığı AÇ ise

                                Intent intent = new Intent(getApplicationContext(),Mesaj_Resim_Buyut.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("resim",rsm3);
                                intent.putExtra("nereden",nereden3);
                                startActivity(intent);
                            }
                            if (item.getTitle().equals("SİL")) {
                                // Index 2 for slot 3; the later paths shift down by one slot after
                                // the refill.
                                secilen_resim_path.remove(2);//ikinci sayı resim numarası hangisi silindi var çıkartıyor
                                resimbos();
                                resimyerlestir();
                                resimlayoutkontrol();
                            }
                            return false;
                        }
                    });
                    popup.show();//popup açılıyor
                }
            }
        });
        resim4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rsm4==null) {
                    PopupMenu popup = new PopupMenu(getApplicationContext(), resim4);//hangi seçenek,menüyle açılacağını bildiriyoruz burada buarda seçeneklerin nasıl açılacağı var berlyoruz
                    MenuInflater inflater = popup.getMenuInflater();//xmldekli inflaterı çalıştırırcapz yani bu işlem var
                    inflater.inflate(R.menu.per_faliyet_resim_sil, popup.getMenu());//eklenen menu per_faliyet_resim_sil menuyu alıyor
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            if (item.getTitle().equals("GALERİ")) {//başlığı GALERİ ise
                                galeriac();
                            }
                            if (item.getTitle().equals("KAMERA")) {//kamera
                                kameraac();
                            }

                            return false;
                        }
                    });
                    popup.show();//popup açılıyor
                }else {
                    PopupMenu popup = new PopupMenu(getApplicationContext(), resim4);//hangi seçenek,menüyle açılacağını bildiriyoruz burada buarda seçeneklerin nasıl açılacağı var berlyoruz
                    MenuInflater inflater = popup.getMenuInflater();//xmldekli inflaterı çalıştırırcapz yani bu işlem var
                    inflater.inflate(R.menu.per_faaliyet_ac, popup.getMenu());//eklenen menu per_faaliyet_ac eklenen menuyu alıyor
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            if (item.getTitle().equals("AÇ")) {//başlığı AÇ ise

                                Intent intent = new Intent(getApplicationContext(),Mesaj_Resim_Buyut.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("resim",rsm4);
                                intent.putExtra("nereden",nereden4);
                                startActivity(intent);
                            }
                            if (item.getTitle().equals("SİL")) {
                                // Index 3 for slot 4, the last slot shown; nothing after it is
                                // visible to shift in.
                                secilen_resim_path.remove(3);//ikinci sayı resim numarası hangisi silindi var çıkartıyor
                                resimbos();
                                resimyerlestir();
                                resimlayoutkontrol();
                            }
                            return false;
                        }
                    });
                    popup.show();//popup açılıyor
                }

            }
        });
    }

    public void resimyerlestir() {


        // For a null or empty list it only clears butun_resimler; slot fields stay as they are,
        // which is why removals call resimbos first.
        if (secilen_resim_path != null && !secilen_resim_path.isEmpty()) {
            // List toString joins with ", ", and the brackets are removed next: ["/p/1.jpg",
            // "/p/2.jpg"] becomes "/p/1.jpg, /p/2.jpg", then splitting on commas and trimming
            // gives back the two paths.
            butun_resimler = secilen_resim_path.toString();//array listitesi bu yolla içersindekileri string çeviriyoruz
            butun_resimler = butun_resimler.replace("[", "");//bizim isteemediğimiz simgeleri kaldırıyoruz  mesela başındaki [ simgesi
            butun_resimler = butun_resimler.replace("]", "");//bizim isteemediğimiz simgeleri kaldırıyoruz  mesela sonundaki ] simgesi
            Log.v("RESİMLER",butun_resimler);

            if (butun_resimler != null) {
                String[] rsmm = butun_resimler.split(",");//string veriyi virgülde böldürüyoruz ve diziye alıyoruz
                // Only the first four paths are used; slot 1 is loaded at 100x100 and slots 2 to 4
                // at 50x50.
                if (rsmm.length >= 1) {
                    rsm1 = rsmm[0].trim();//gelen pathlerin başındaki bitişindekki boşukları kaldırır
                    Log.v("rsm", rsm1);
                    Picasso.with(getApplicationContext()).load(new File(rsm1)).resize(100,100).into(resim1);//gelen resimi yerleştiri
                    // "dosya" tells the viewer that rsm1 is a local file path, not a server name.
                    nereden1="dosya";
                }
                if (rsmm.length >= 2) {
                    rsm2 = rsmm[1].trim();//1 indisinde olan pathi veriyor
                    Picasso.with(getApplicationContext()).load(new File(rsm2)).resize(50, 50).into(resim2);//gelen resimi yerleştiri
                    nereden2="dosya";
                }
                if (rsmm.length >= 3) {
                    rsm3 = rsmm[2].trim();//2 indisinde olan pathi veriyor
                    Picasso.with(getApplicationContext()).load(new File(rsm3)).resize(50, 50).into(resim3);//gelen resimi yerleştiri
                    nereden3="dosya";
                }
                if (rsmm.length >= 4) {
                    rsm4 = rsmm[3].trim();//3 indisinde olan pathi veriyor
                    Picasso.with(getApplicationContext()).load(new File(rsm4)).resize(50, 50).into(resim4);//gelen resimi yerleştiri
                    nereden4="dosya";
                }
            }
        } else {
            butun_resimler = null;
        }
    }

    public void resimboyutlandır(){

        // Compressed copies go to a fixed folder under external storage, which is created if
        // missing.
        File photo1=new File(Environment.getExternalStorageDirectory().getPath(),"/UTAP MOBIL");//resimlerimizi koyacağımız klasör
        if(!photo1.exists())
        {//eğer yol yoksa
            photo1.mkdirs();//pathle verdiğimiz yolun oluşturulacağya yer
        }
        File niciamedya = new File(Environment.getExternalStorageDirectory().getPath() +"/UTAP MOBIL/.NOMEDIA");//yukarıda veriyi atıyoruz şimdi bunu url olarak yazıyoruz
        // Also creates an empty marker file in that folder; an IOException is only printed and
        // compression still goes on.
        if(!niciamedya.exists()) {
            try {
                niciamedya.createNewFile();//dosyayı oluşturuoyrz.
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        resim_yeni_kayit_yolu = Environment.getExternalStorageDirectory().getPath() +"/UTAP MOBIL";//sıkıştırılan resimlerin kaydedileceği yer

            // Reads butun_resimler as left by the last resimyerlestir; when it is null, no slot is
            // compressed and the gonderilen_resimN values from any earlier pass stay in place.
            if (butun_resimler != null) {
                String[] rsmm = butun_resimler.split(",");//string veriyi virgülde böldürüyoruz ve diziye alıyoruz

                if (rsmm.length >= 1) {
                    //resmi adlandırıyor
                    rsm1 = rsmm[0].trim();//gelen pathlerin başındaki bitişindekki boşukları kaldırır
                    // The upload name is the current milliseconds, "_", the decrypted user code
                    // and ".jpg", as in 1234567890123_CODE.jpg.
                    rsm1name = String.valueOf(System.currentTimeMillis());//zaman damgasını ad olarak alıyor
                    rsm1name= rsm1name +"_"+decryptkullanicikod+".jpg";//türünü ekliyor
                    //resmi boyutlandırıyor
                    File picture1 = new File(rsm1);
                    // Scales the photo to fit 2000x2000 and writes a quality-60 JPEG into the
                    // folder above; the returned file path becomes the upload source. The work
                    // blocks the calling thread until it ends.
                    gonderilen_resim1 = new Compressor.Builder(this)//bu işlem için en başta compres konulması gerkecek gradle dosyası
                            .setMaxWidth(2000)
                            .setMaxHeight(2000)
                            .setQuality(60)//jpeg 50 olabilir
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(resim_yeni_kayit_yolu)//yukarıda belirlenen yol
                            .build()
                            .compressToFile(picture1).toString();//direk işlemin yapılacağı fonksiyonu buraya yazıyoruz...
                }
                if (rsmm.length >= 2) {
                    //resmi adlandırıyor
                    rsm2 = rsmm[1].trim();//gelen pathlerin başındaki bitişindekki boşukları kaldırır
                    // A new timestamp is read for each slot, so each photo gets its own name even
                    // for the same user.
                    rsm2name = String.valueOf(System.currentTimeMillis());//zaman damgasını ad olarak alıyor
                    rsm2name= rsm2name +"_"+decryptkullanicikod+".jpg";//türünü ekliyor
                    //resmi boyutlandırıyor
                    File picture2 = new File(rsm2);
                    gonderilen_resim2 = new Compressor.Builder(this)//bu işlem için en başta compres konulması gerkecek gradle dosyası
                            .setMaxWidth(2000)
                            .setMaxHeight(2000)
                            .setQuality(60)//jpeg 50 olabilir
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(resim_yeni_kayit_yolu)//yukarıda belirlenen yol
                            .build()
                            .compressToFile(picture2).toString();//direk işlemin yapılacağı fonksiyonu buraya yazıyoruz...
                }
                if (rsmm.length >= 3) {
                    //resmi adlandırıyor
                    rsm3 = rsmm[2].trim();//gelen pathlerin başındaki bitişindekki boşukları kaldırır
                    rsm3name = String.valueOf(System.currentTimeMillis());//zaman damgasını ad olarak alıyor
                    rsm3name= rsm3name +"_"+decryptkullanicikod+".jpg";//türünü ekliyor
                    //resmi boyutlandırıyor
                    File picture3 = new File(rsm3);
                    gonderilen_resim3 = new Compressor.Builder(this)//bu işlem için en başta compres konulması gerkecek gradle dosyası
                            .setMaxWidth(2000)
                            .setMaxHeight(2000)
                            .setQuality(60)//jpeg 50 olabilir
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(resim_yeni_kayit_yolu)//yukarıda belirlenen yol
                            .build()
                            .compressToFile(picture3).toString();//direk işlemin yapılacağı fonksiyonu buraya yazıyoruz...
                }
                if (rsmm.length >= 4) {
                    //resmi adlandırıyor
                    rsm4 = rsmm[3].trim();//gelen pathlerin başındaki bitişindekki boşukları kaldırır
                    rsm4name = String.valueOf(System.currentTimeMillis());//zaman damgasını ad olarak alıyor
                    rsm4name= rsm4name +"_"+ decryptkullanicikod + ".jpg";//türünü ekliyor
                    //resmi boyutlandırıyor
                    File picture4 = new File(rsm4);
                    gonderilen_resim4 = new Compressor.Builder(this)//bu işlem için en başta compres konulması gerkecek gradle dosyası
                            .setMaxWidth(2000)
                            .setMaxHeight(2000)
                            .setQuality(60)//jpeg 50 olabilir
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(resim_yeni_kayit_yolu)//yukarıda belirlenen yol
                            .build()
                            .compressToFile(picture4).toString();//direk işlemin yapılacağı fonksiyonu buraya yazıyoruz...
                }
            }
        }


    public void veritabanina_kaydet(){
        // Builds its own Retrofit instance with a Gson converter, not the Services or AppConfig
        // instances used elsewhere.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://mobil-servis.example/php/newphp/")//burad gidilecke php
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API api = retrofit.create(API.class);
        // Sends the user code, name, the fixed "Arıza" and "Aktarılacak" values, both
        // descriptions, gelentur, the four upload names (null for unused slots) and the four list
        // choices; after the checkbox logic, the unused one of environment and machine is normally
        // null.
        Call<ServerResponse> call = api.yeni_ariza_kaydet(kullanicikod,kullanici,"Arıza",ariza_aciklama.getText().toString(),gelentur
                                                    ,"Aktarılacak",rsm1name,rsm2name,rsm3name,rsm4name,yapilan_aciklama.getText().toString()
                                                    ,secilen_ortam,secilen_makina,secilen_yetkili,secilen_tur);//direk buradaki operation methoduna gidecek gönderilen değerler
        call.enqueue(new Callback<ServerResponse>() {//veri api.phpden geldi şimdi
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse  jsonResponse = response.body();

                // Success needs a body whose message is exactly "Başarılı"; any other text counts
                // as a failure.
                if (jsonResponse != null && jsonResponse.getMessage().equals("Başarılı")) {//olumlu cevapp
                    progress.hide();
                    basarili();
                } else {
                    // The form keeps its data, so the user can press save again.
                    basarisiz();
                    progress.hide();

                }
            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                basarisiz();
                progress.hide();
                Log.v("burada geldi == ",t.toString());
            }

        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(),Kapanacak_Isler_Fragment.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("kaynakadi",gelentur);//faaliyetsme veya arıza
        if (neredengeliyor!=null){
            intent.putExtra("nereden","bitenlerden");
        }
        // Closes this screen before the default back handling runs.
        finish();
        super.onBackPressed();
    }


    public void basarili(){
        // The dialog cannot be dismissed by back or by tapping outside, so the user must press the
        // button.
        dialog.setMessage("Faaliyet  Başarıyla Kaydedildi.");
        dialog.setTitle("UTAP MOBIL");
        dialog.setCancelable(false);
        dialog.setPositiveButton("TAMAM",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //kendi kodlarımızı giriyoruz
                        Intent intent = new Intent(getApplicationContext(),Kapanacak_Isler_Fragment.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("kaynakadi",gelentur);//faaliyetsme veya arıza
                        if (neredengeliyor!=null){
                            intent.putExtra("nereden","bitenlerden");
                        }
                        // Closing the dialog finishes the activity, which ends this entry.
                        finish();
                    }
                });
        dialog.create();
        dialog.show();
    }

    public void basarisiz(){
        // Shown after any upload or save failure; the button only closes the dialog and leaves the
        // form and photos in place.
        dialog.setMessage("Faaliyet  Kaydedilemedi. Tekrar Deneyiniz");
        dialog.setTitle("UTAP MOBIL");
        dialog.setCancelable(false);
        dialog.setPositiveButton("TAMAM",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //kendi kodlarımızı giriyoruz
                        dialog.cancel();
                    }
                });
        dialog.create();
        dialog.show();
    }






    /**
     * Returns the default display's width in pixels, which onCreate uses to size the selector and
     * photo rows.
     */
    public int getDeviceWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }



}
