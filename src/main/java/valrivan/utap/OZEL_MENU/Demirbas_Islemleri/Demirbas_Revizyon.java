/*
 * Edits one existing fixed-asset record whose id and current state arrive in the launching intent:
 * it fills a form from the server, lets the user attach one photo, validates every field and sends
 * the record back with its state moved one step on. onCreate starts several independent Retrofit
 * loads that fill the spinners and autocomplete lists, and the responsible-user load starts
 * verigetir, which copies the record into the form and selects the matching spinner entries once
 * their adapters exist. Spinner and autocomplete listeners write the secilen* fields, the
 * validators write the *input fields, and verigonder reads both. Saving runs saveaction, then
 * resimboyutlandır and resim1_gonder when a new photo was picked, then verigonder and finally
 * basarili or basarisiz.
 */
package valrivan.utap.OZEL_MENU.Demirbas_Islemleri;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import valrivan.utap.APIModels.Mesaj_Kullanici;
import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.Fonksiyon.Galeri;
import valrivan.utap.Fonksiyon.Galeri_Adapter;
import valrivan.utap.Fonksiyon.barkod.DeviceList;
import valrivan.utap.Mesajlar.Mesaj_Resim_Buyut;
import valrivan.utap.OZEL_MENU.Faaliyet_Acma.Ortam_Model;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Sabit_Liste_Model;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.AppConfig;
import valrivan.utap.interfaces.ServerResponse;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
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

public class Demirbas_Revizyon extends FragmentActivity {
    /**
     * urunid, gelenresim1 and gelenresim2 are copied from the loaded record in verigetir and stay
     * null until that response arrives; urunid feeds the generated serial number.
     */
    String urunid,gelenresim1,gelenresim2;
    /**
     * Record id from the intent extra "id"; it is the key for both the load in verigetir and the
     * update in verigonder.
     */
    String gelenid;
     /**
      * Key passed to kullanici_detay when reading the stored user; nothing in this class changes
      * it.
      */
     int kid=1;
    /**
     * kullanici keeps the stored user name as read, not decrypted; kullanicikod is sent unchanged
     * with most requests and is part of every uploaded photo name.
     */
    String kullanici,kullanicikod;
    RadioButton radio_kendisidemirbas,radio_birdemirbasabaglı;
    /**
     * Either "demirbas" or "baglidemirbas", set by the radio listener; validatebaglidemirbas asks
     * for a linked asset only in the second case.
     */
    String radiodurum;
    RadioGroup radio_demirbasdurum;
    private CheckBox chkserinoyok;
    private EditText markainputtext,modelinputtext,serinoinputtext,kullanimadinputtext,demirbasinputtext,konuminputtext;
    /**
     * These strings are filled as a side effect of the validate* methods, so they hold the current
     * form text only after saveaction has run its validators; verigonder reads them.
     */
    String markainput,modelinput,serinoinput,kullanimadiinput,demirbasadiinput,konuminput,etiketdurum;
    /**
     * The adapters are created inside response callbacks and stay null until their list arrives,
     * which is why verigetir checks each one for null before matching.
     */
    ArrayAdapter<String> bolumadapater;
    ArrayAdapter<String> trafoadapater;
    ArrayAdapter<String> ortam_adapter;
    ArrayAdapter<String>grupdataAdapter;
    ArrayAdapter<String>makinatipidataAdapter;
    /**
     * Written by both bolumgetir and verigetir, so it holds whichever of those two responses
     * arrived last.
     */
    List<Demirbas_Model>demirbas_model;
    List<Ortam_Model>ortam_Model;
    List<Mesaj_Kullanici>sorumlu_model;
    /**
     * Shared by the machine-type and machine-group loads; each callback copies it into its own
     * array straight away, so the overwrite does not mix the lists.
     */
    List<Sabit_Liste_Model>sabitliste_model;
    ArrayList<Galeri> galeri_array;
    Galeri_Adapter galeri_adapter;
    Galeri galeri_item;
    Handler handler;
    ImageLoader imageLoader;
    /**
     * Request code for the camera intent; the gallery uses 200, and onActivityResult tells the two
     * apart by these values.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Backing lists for the adapters; the callbacks only append to them, and the shown code never
     * clears them.
     */
    List<String> bolum_array = new ArrayList<>();
    List<String> ortam_array = new ArrayList<>();
    List<String> trafo_array = new ArrayList<>();
    List<String> makinatipi_array = new ArrayList<>();
    List<String> makinagrup_array = new ArrayList<>();
    List<String> sorumluarray = new ArrayList<>();
    List<String> baglidemirbasarray = new ArrayList<>();

    String bolumstring;
    String baglidemirbasstring,makinatipistring,makinagrupstring,ortamstring,sorumlustring,secilentrafo;
    /**
     * rsm1 is the local path of the photo in the first slot or null; rsm1name is the file name
     * sent to the server; butun_resimler is the comma-joined path list; gonderilen_resim1 is the
     * path of the compressed copy.
     */
    String secilenbaglidemirbas,secilenmakinatipi,secilenmakinagrup,secilenbolum,secilenortam,secilensorumlu,rsm1,rsm1name,rsm2name,rsm2,butun_resimler,gonderilen_resim1,gonderilen_resim2;
    Spinner spinner_bolum, spinner_ortam,spinner_trafo,spinner_tipi,spinner_grup;
    RelativeLayout baglidemirbasrelat;
    AutoCompleteTextView autocomple_baglidemirbas,autocomplate_sorumlu;
    private static final int REQUEST_ENABLE_BT = 0;
    String resim_yeni_kayit_yolu;
    private static BluetoothDevice btdevices;
    private static BluetoothSocket btsocket;
    private static OutputStream outputStream;
    static Bitmap bmp,dbmp,cs,dcs;
    ImageView resim1,resim2;
    /**
     * galeriden_gelen_path is the raw gallery result; secilen_resim_path gathers every picked path
     * in order, and its first entry is the one shown and uploaded; kamera_resim_yolu is the file
     * the camera is told to write.
     */
    String[] galeriden_gelen_path;
    ArrayList<String> secilen_resim_path;
    File kamera_resim_yolu;
    /**
     * Built as non-cancellable so the user cannot dismiss it by tapping outside or pressing back;
     * its message is set in saveaction and it is hidden when the photo upload fails.
     */
    ProgressDialog progress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before any loader runs, because the response callbacks write
        // straight into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demirbas_revizyon);
        markainputtext=(EditText) findViewById(R.id.markainputtext);
        modelinputtext=(EditText)findViewById(R.id.modelinputtext);
        serinoinputtext=(EditText)findViewById(R.id.serinoinputtext);
        chkserinoyok=(CheckBox)findViewById(R.id.chk_serinoyok);
        demirbasinputtext=(EditText)findViewById(R.id.demirmasinputtext);
        radio_demirbasdurum=(RadioGroup)findViewById(R.id.radio_demirbasdurum);
        radio_kendisidemirbas=(RadioButton)findViewById(R.id.radio_kendisidemirbas);
        radio_birdemirbasabaglı=(RadioButton)findViewById(R.id.radio_demirbasabaglı);
        autocomple_baglidemirbas=(AutoCompleteTextView)findViewById(R.id.baglioldugudemirbas);
        kullanimadinputtext=(EditText)findViewById(R.id.kullanimadinputtext);
        spinner_bolum=(Spinner)findViewById(R.id.bolum_spinner);
        konuminputtext=(EditText)findViewById(R.id.konuminputtext);
        spinner_ortam=(Spinner)findViewById(R.id.spinnerortam);
        autocomplate_sorumlu=(AutoCompleteTextView)findViewById(R.id.sorumlusu_text);
        spinner_trafo=(Spinner)findViewById(R.id.spinner_trafo);
        spinner_tipi=(Spinner)findViewById(R.id.spinner_tipi);
        spinner_grup=(Spinner)findViewById(R.id.spinner_grup);
        baglidemirbasrelat=(RelativeLayout)findViewById(R.id.relat3);
        chkserinoyok=(CheckBox)findViewById(R.id.chk_serinoyok);
        resim1=(ImageView)findViewById(R.id.img1);
        resim2=(ImageView)findViewById(R.id.img2);
        // Shows the camera icon until a photo is placed; the click menus decide by rsm1, not by
        // the image.
        resim1.setImageResource(android.R.drawable.ic_menu_camera);
        // The form starts in standalone mode, so the linked-asset row is hidden and radiodurum is
        // set to match the checked button.
        baglidemirbasrelat.setVisibility(View.GONE);
        radio_kendisidemirbas.setChecked(true);
        radiodurum="demirbas";
        // getExtras() must not be null and both extras are expected; etiketdurum is later compared
        // with equals in verigonder, so a missing "etiketdurum" stops the save there.
        gelenid= getIntent().getExtras().getString("id");
        etiketdurum= getIntent().getExtras().getString("etiketdurum");
        handler=new Handler();
        galeri_adapter=new Galeri_Adapter(getApplicationContext(),imageLoader);
        galeri_adapter.setMultiplePick(false);
        secilen_resim_path=new ArrayList<>();
        progress=new ProgressDialog(Demirbas_Revizyon.this);
        progress.setCancelable(false);
        Kullanicilar_Database kullanicilar_database=new Kullanicilar_Database(getApplicationContext());
        // The map holds the stored user; the name is decrypted with MainActivity.masterkey only
        // for the header text, while kullanici and kullanicikod keep the stored values.
        HashMap<String,String> detay=kullanicilar_database.kullanici_detay(kid);
        kullanici=detay.get("kullanici_adi");
        kullanicikod=detay.get("kullanici_kodu");
        TextView kullaniciad=(TextView)findViewById(R.id.kullaniciad);
        kullaniciad.setText(AesCipher.decrypt(MainActivity.masterkey,detay.get("kullanici_adi")).toString());

        // The asset name is read-only and comes only from verigetir, yet validatedemirbasdi
        // requires it, so saving fails until the record has loaded.
        demirbasinputtext.setClickable(false);
        demirbasinputtext.setEnabled(false);
        // Each loader except trafo_getir sends an asynchronous request, so responses may arrive in
        // any order; only verigetir is chained, started from the sorumlugetir response so the
        // responsible-user list exists first.
        bolumgetir();
        ortamgetir();
        trafo_getir();
        makinatipigetir();
        makinagrupgetir();
        sorumlugetir();
        radiogrupdurum();
        demirbas_getir();
        resimclick();
        serino_uret();

    }

    /**
     * Attaches a listener only; the serial is generated at the moment the box is ticked, so it
     * uses whatever urunid holds then.
     */
    public void serino_uret(){
        chkserinoyok.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(chkserinoyok.isChecked()){
                    // For example urunid "12" and gelenid "345" give "utp-12345"; if the record
                    // has not loaded yet, Java string concatenation gives "utp-null345".
                    serinoinputtext.setText("utp-"+urunid+gelenid);
                }else{
                    // Unticking empties the field, so a serial loaded from the record is gone too
                    // and must be retyped.
                    serinoinputtext.setText(null);
                }
            }
        });
    }

    /**
     * Loads this one record by gelenid with the other filters blank and copies its first row into
     * the form.
     */
    public void verigetir(){
        String hosturl="http://utap-backend.example/php/newphp/";
        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(),hosturl);
        API api=retrofit.create(API.class);
        Call<List<Demirbas_Model>> call=api.demirbasgetir(gelenid,"","","","","",kullanicikod);
        call.enqueue(new Callback<List<Demirbas_Model>>() {
            @Override
            public void onResponse(Call<List<Demirbas_Model>> call, Response<List<Demirbas_Model>> response) {
                demirbas_model=response.body();
                // An empty or null body returns at once, and onFailure does nothing, so in both
                // cases the form stays blank and urunid stays null.
                if (demirbas_model == null || demirbas_model.isEmpty()) {
                    return;
                }
                demirbasinputtext.setText(demirbas_model.get(0).getDEMIRBAS_ADI());
                kullanimadinputtext.setText(demirbas_model.get(0).getKULLANIM_ADI());
                markainputtext.setText(demirbas_model.get(0).getMARKASI());
                modelinputtext.setText(demirbas_model.get(0).getMODEL_NO());
                serinoinputtext.setText(demirbas_model.get(0).getSERINO());
                // setPrompt only sets the title of the spinner dialog; the actual selection is
                // made by the matching loops below.
                spinner_bolum.setPrompt(demirbas_model.get(0).getBOLUMU());
                spinner_ortam.setPrompt(demirbas_model.get(0).getORTAM_ADI());
                konuminputtext.setText(demirbas_model.get(0).getKONUM());
                autocomplate_sorumlu.setText(demirbas_model.get(0).getSORUMLUSU());
                // Photo names are kept so saveaction can reuse gelenresim1 as rsm1name when the
                // user picks no new photo.
                gelenresim1=demirbas_model.get(0).getRESIM1();
                gelenresim2=demirbas_model.get(0).getRESIM2();
                urunid=demirbas_model.get(0).getURUN_ID();
                // Only the first stored photo is displayed, fetched from the server's small-image
                // folder and scaled to 120 by 100.
                if(gelenresim1!=null){
                    Picasso.with(getApplicationContext()).load("http://www.utap-backend.example/php/uploadedimages/small/" + gelenresim1).resize(120,100).into(resim1);

                }

                // Each loop compares the record value with every adapter entry and selects the
                // match; for example with entries "Seçiniz", "A", "B" and a record type "B",
                // setSelection(2) is called. A null adapter means its list has not arrived yet,
                // and that spinner keeps its default entry.
                for (int x = 0; makinatipidataAdapter != null && x < makinatipidataAdapter.getCount(); x++) {
                    if(demirbas_model.get(0).getDEMIRBAS_TIPI().equals(makinatipidataAdapter.getItem(x))){
                        spinner_tipi.setSelection(makinatipidataAdapter.getPosition(makinatipidataAdapter.getItem(x)));
                    }
                }
                for (int x = 0; grupdataAdapter != null && x < grupdataAdapter.getCount(); x++) {
                    if(demirbas_model.get(0).getGRUBU().equals(grupdataAdapter.getItem(x))){
                        spinner_grup.setSelection(grupdataAdapter.getPosition(grupdataAdapter.getItem(x)));
                    }
                }
                // The environment, department and transformer values are checked for null before
                // equals; for type and group the record value is the receiver of equals.
                for (int x = 0; ortam_adapter != null && x < ortam_adapter.getCount(); x++) {
                    if(demirbas_model.get(0).getORTAM_ADI()!=null)
                        if(demirbas_model.get(0).getORTAM_ADI().equals(ortam_adapter.getItem(x))){
                            spinner_ortam.setSelection(ortam_adapter.getPosition(ortam_adapter.getItem(x)));

                        }
                }
                for (int x = 0; bolumadapater != null && x < bolumadapater.getCount(); x++) {
                    if(demirbas_model.get(0).getBOLUMU()!=null)
                        if(demirbas_model.get(0).getBOLUMU().equals(bolumadapater.getItem(x))){
                            spinner_bolum.setSelection(bolumadapater.getPosition(bolumadapater.getItem(x)));

                        }
                }
                // trafoadapater is built synchronously in onCreate, so this loop always has
                // entries to match against.
                for (int x = 0; trafoadapater != null && x < trafoadapater.getCount(); x++){
                    if(demirbas_model.get(0).getTRAFO()!=null)
                        if(demirbas_model.get(0).getTRAFO().equals(trafoadapater.getItem(x))){
                            spinner_trafo.setSelection(trafoadapater.getPosition(trafoadapater.getItem(x)));
                        }
                }
            }

            @Override
            public void onFailure(Call<List<Demirbas_Model>> call, Throwable t) {

            }
        });
    }

    /**
     * The single | operator evaluates every validator even after one fails, so all wrong fields
     * show their error at once and every input string is refreshed before verigonder reads it.
     */
    public void saveaction(View view) {
        if (!validatedemirbasdi() | !validatemarka() | !validatemodel() | !validateserino() | !validatekullaniadinputtext() | !validatekonuminputtext() | !validatebolum() | !validateortam() | !validatetrafo() | !validatemakinatipi() | !validatesorumlu() | !validategrup() | !validatebaglidemirbas()) {
            Toast.makeText(this, "Kontrol Etmediğiniz Noktalar var \n Lütfen Kontrol Ediniz", Toast.LENGTH_SHORT).show();
            return;
        }
        progress.setMessage("Demirbaş Güncelleniyor  \n  Lütfen Bekleyiniz");
        // A newly picked photo is compressed and uploaded first, and verigonder is called only
        // from the upload callback.
        if (rsm1 != null) {
            resimboyutlandır();
            File file = new File(gonderilen_resim1);
            resim1_gonder(file, rsm1name);
        } else {
            // With no new photo but one already on the record, the stored name is sent again and
            // no upload happens.
            if (gelenresim1 != null) {
                rsm1name = gelenresim1;
                verigonder();
            } else {
                popupMessage("Kontrol Resmi Eklemediniz. Lütfen resim ekleyiniz");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The gallery activity returns its choices as the string array "all_path"; each path is
        // appended, so earlier picks stay in the list.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            galeriden_gelen_path = data.getStringArrayExtra("all_path");
            galeri_array = new ArrayList<>();
            for (String string : galeriden_gelen_path) {
                galeri_item = new Galeri();
                galeri_item.sdcardPath = string;
                secilen_resim_path.add(string);
            }
        }

        // The camera has written its image to the file chosen in kameraac, so that path is
        // appended.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK){
            secilen_resim_path.add(kamera_resim_yolu.getAbsolutePath());
        }

        // Listeners are attached again after every result.
        resimclick();
        // The list's toString with the brackets removed is empty only for an empty list, for
        // example "[]" becomes "", so nothing is placed when no path was added.
        if (!secilen_resim_path.toString().replace("[", "").replace("]", "").isEmpty()) {
            resimyerlestir();
        }
        // The socket is fetched from DeviceList after any activity result; an exception is printed
        // and otherwise ignored.
        try {
            btsocket = DeviceList.getSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds butun_resimler from the list text, for example ["/a/1.jpg", "/a/2.jpg"] gives
     * "/a/1.jpg, /a/2.jpg", then splits on commas and trims, so rsm1 becomes "/a/1.jpg" and only
     * that photo is shown.
     */
    public void resimyerlestir() {
        if (secilen_resim_path != null) {
            butun_resimler = secilen_resim_path.toString();
            butun_resimler = butun_resimler.replace("[", "");
            butun_resimler = butun_resimler.replace("]", "");
            if (butun_resimler != null) {
                String[] resimler = butun_resimler.split(",");
                if (resimler.length >= 1) {
                    rsm1 = resimler[0].trim();
                    Picasso.with(getApplicationContext()).load(new File(rsm1)).resize(100, 100).into(resim1);
                }
            }
        }
    }

    /**
     * Prepares the output folder and compresses the first picked photo; it depends on
     * butun_resimler, which resimyerlestir set when rsm1 was placed.
     */
    public void resimboyutlandır() {
        File direct = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL");
        if (!direct.exists()) {
            direct.mkdirs();
        }
        // An empty .NOMEDIA marker file in the folder tells the Android media scanner to skip it;
        // failure to create it is printed and ignored.
        File nomedia = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL/.NOMEDIA");
        if (!nomedia.exists()) {
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        resim_yeni_kayit_yolu = Environment.getExternalStorageDirectory().getPath() + "/UTAP MOBIL";
        if (butun_resimler != null) {
            String[] resimler_listesi = butun_resimler.split(",");
            if (resimler_listesi.length >= 1) {
                rsm1 = resimler_listesi[0].trim();
                // The upload name is the current millisecond count, an underscore and the user
                // code, for example 123456789 and "K7" give "123456789_K7.jpg", so two saves by
                // one user in the same millisecond would share a name.
                rsm1name = String.valueOf(System.currentTimeMillis());
                rsm1name = rsm1name + "_" + kullanicikod + ".jpg";
                File file = new File(rsm1);
                // Compressor scales the image to fit within 2000 by 2000, re-encodes it as JPEG at
                // quality 60 into the folder above and returns the new file, whose path becomes
                // gonderilen_resim1; the picked original is left untouched.
                gonderilen_resim1 = new Compressor.Builder(this)
                        .setMaxWidth(2000f)
                        .setMaxHeight(2000f)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                        .build()
                        .compressToFile(file)
                        .toString();
            }
        }
    }

    /**
     * The menu depends on whether a photo is placed: with rsm1 null it offers gallery or camera,
     * otherwise open or delete. Items are matched by their title text, so the menu resources must
     * use exactly these titles.
     */
    public void resimclick() {
        resim1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rsm1 == null) {
                    PopupMenu popupMenu = new PopupMenu(getApplicationContext(), resim1);
                    popupMenu.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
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
                    popupMenu.show();
                } else {
                    PopupMenu popupMenu = new PopupMenu(getApplicationContext(), resim1);
                    popupMenu.getMenuInflater().inflate(R.menu.per_faaliyet_ac, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getTitle().equals("AÇ")) {
                                // Opens the full-size viewer with the local path under the extra
                                // "resim".
                                Intent intent = new Intent(getApplicationContext(), Mesaj_Resim_Buyut.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("resim", rsm1);
                                startActivity(intent);
                            }
                            // Removes the first path and re-runs resimyerlestir, which may set
                            // rsm1 to the next path, but the two lines after it reset rsm1 and the
                            // icon, so the slot ends empty while any later paths stay in the list.
                            if (item.getTitle().equals("SİL")) {
                                secilen_resim_path.remove(0);
                                Log.v("denemeee", butun_resimler.toString());
                                if (butun_resimler != null) {
                                    resimyerlestir();
                                }
                                rsm1 = null;
                                resim1.setImageResource(android.R.drawable.ic_menu_camera);

                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                }
            }
        });
        // Picks made from this image go through the same galeriac and kameraac calls, so they land
        // in secilen_resim_path and are placed in resim1.
        resim2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rsm2 == null) {
                    PopupMenu popupMenu = new PopupMenu(getApplicationContext(), resim2);
                    popupMenu.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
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
                    popupMenu.show();
                } else {
                    PopupMenu popupMenu = new PopupMenu(getApplicationContext(), resim2);
                    popupMenu.getMenuInflater().inflate(R.menu.per_faaliyet_ac, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getTitle().equals("AÇ")) {
                                Intent intent = new Intent(getApplicationContext(), Mesaj_Resim_Buyut.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("resim2", rsm2);
                                startActivity(intent);
                            }
                            if (item.getTitle().equals("SİL")) {
                                secilen_resim_path.remove(0);
                                Log.v("denemeee", butun_resimler.toString());
                                if (butun_resimler != null) {
                                    resimyerlestir();
                                }
                                rsm1 = null;
                                resim1.setImageResource(android.R.drawable.ic_menu_camera);
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                }
            }
        });
    }


    /**
     * The file sits in the external storage root and is named after the current milliseconds;
     * passing its Uri as EXTRA_OUTPUT makes the camera write the full image there, and the field
     * keeps the path for onActivityResult.
     */
    public void kameraac(){
        kamera_resim_yolu = new File(Environment.getExternalStorageDirectory(),
                String.valueOf(System.currentTimeMillis()) + ".jpg");
        Intent kamera_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        kamera_intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));
        startActivityForResult(kamera_intent, CAMERA_REQUEST);
    }

    public void galeriac(){
        // Starts whichever activity handles the action string "ACTION_MULTIPLE_PICK", passing the
        // number of photos already picked as text under "resimsayısı"; the result comes back with
        // request code 200.
        Intent intent = new Intent("ACTION_MULTIPLE_PICK");
        intent.putExtra("resimsayısı", String.valueOf(secilen_resim_path.size()));
        startActivityForResult(intent,200);
        galeri_adapter.clear();
    }

    /**
     * Keeps radiodurum and the visibility of the linked-asset row in step with the checked radio
     * button.
     */
    public void radiogrupdurum(){
        radio_demirbasdurum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.radio_kendisidemirbas){
                    radiodurum="demirbas";
                    baglidemirbasrelat.setVisibility(View.GONE);
                }

                if(checkedId==R.id.radio_demirbasabaglı){
                    radiodurum="baglidemirbas";
                    baglidemirbasrelat.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Each text validator stores the trimmed text in its field, sets an error on the view when the
     * rule fails and clears it otherwise, so a fixed field loses its old error on the next save.
     */
    private boolean validatedemirbasdi(){
        demirbasadiinput=demirbasinputtext.getText().toString().trim();

        if(demirbasadiinput.isEmpty()){
            demirbasinputtext.setError("Demirbaş Adı Boş Geçilemez");
            return false;
        }else{
            demirbasinputtext.setError(null);
            return true;
        }
    }

    private boolean validatemarka(){
        markainput=markainputtext.getText().toString().trim();

        if(markainput.isEmpty()){
            markainputtext.setError("Marka Boş geçilemez");
            return false;
        }else{
            markainputtext.setError(null);
            return true;
        }
    }

    private boolean validatemodel(){
        modelinput=modelinputtext.getText().toString().trim();

        if(modelinput.isEmpty()){
            modelinputtext.setError("Model Boş geçilemez");
            return false;
        }else{
            modelinputtext.setError(null);
            return true;
        }
    }

    /**
     * Besides empty text the serial rejects a lone "-"; text such as " - " is also rejected
     * because trim runs first.
     */
    private boolean validateserino(){
        serinoinput= serinoinputtext.getText().toString().trim();

        if(serinoinput.isEmpty()){
            serinoinputtext.setError("Seri No Boş Geçilemez");
            return false;
        }
        else if(serinoinput.equals("-")){
            serinoinputtext.setError("Seri No '-' olamaz");
            return false;
        }
        else{
            serinoinputtext.setError(null);
            return true;
        }
    }

    private boolean validatekullaniadinputtext(){
        kullanimadiinput=kullanimadinputtext.getText().toString().trim();

        if(kullanimadiinput.isEmpty()){
            kullanimadinputtext.setError("Kullanici Adi boş geçilemez");
            return false;
        }else{
            kullanimadinputtext.setError(null);
            return true;
        }
    }

    /**
     * Location follows the same two rules as the serial number: not empty and not "-".
     */
    private boolean validatekonuminputtext(){
        konuminput=konuminputtext.getText().toString().trim();

        if(konuminput.isEmpty()){
            konuminputtext.setError("Konum Boş Geçilemez");
            return false;
        }
        else if(konuminput.equals("-")){
            konuminputtext.setError("Konum '-' olamaz");
            return false;
        }
        else{
            konuminputtext.setError(null);
            return true;
        }
    }

    /**
     * The selected view is cast to TextView because the spinner uses simple_spinner_item, whose
     * view is a TextView; the error is shown on that view. The placeholder "Seçiniz" counts as no
     * choice.
     */
    private boolean validatebolum(){
        TextView errorma = (TextView)spinner_bolum.getSelectedView();
        if(secilenbolum.equals("Seçiniz")|secilenbolum.isEmpty()){

            errorma.setError("Bölüm Seçiniz");
            return false;
        }else{
            errorma.setError(null);
            return true;
        }
    }

    /**
     * The environment list has no "Seçiniz" entry, so this check fails only when an entry itself
     * has that text or is empty.
     */
    private boolean validateortam(){
        TextView errorma = (TextView)spinner_ortam.getSelectedView();
        if(secilenortam.equals("Seçiniz")|secilenortam.isEmpty()){
            errorma.setError("Ortam Seçiniz");
            return false;
        }else{
            errorma.setError(null);
            return true;
        }
    }

    private boolean validatetrafo(){
        TextView errorma = (TextView)spinner_trafo.getSelectedView();
        if(secilentrafo.equals("Seçiniz")|secilentrafo.isEmpty()){
            errorma.setError("Trafo Seçiniz");
            return false;
        }else{
            errorma.setError(null);
            return true;
        }
    }

    private boolean validatemakinatipi(){
        TextView errorma = (TextView)spinner_tipi.getSelectedView();
        if(secilenmakinatipi.equals("Seçiniz")|secilenmakinatipi.isEmpty()){
            errorma.setError("Makina Tipi Seçiniz");
            return false;
        }else{
            errorma.setError(null);
            return true;
        }
    }

    private boolean validategrup(){
        TextView errorma = (TextView)spinner_grup.getSelectedView();
        if(secilenmakinagrup.equals("Seçiniz")|secilenmakinagrup.isEmpty()){
            errorma.setError("Makina Grubu Seçiniz");
            return false;
        }else{
            errorma.setError(null);
            return true;
        }
    }

    /**
     * Only requires some text; typed text that matches no entry in the user list still passes.
     */
    private boolean validatesorumlu(){
        String sorumlu=autocomplate_sorumlu.getText().toString().trim();
        if(sorumlu.isEmpty()){
            autocomplate_sorumlu.setError("Yetkili Giriniz");
            return false;
        }else{
            autocomplate_sorumlu.setError(null);
            return true;
        }
    }

    /**
     * In standalone mode this always passes, whatever the linked-asset field holds.
     */
    private boolean validatebaglidemirbas(){
        String baglidemirbas=autocomple_baglidemirbas.getText().toString().trim();
        if(radiodurum.equals("baglidemirbas")){
            if(baglidemirbas.isEmpty()){
                autocomple_baglidemirbas.setError("Bağlı Demirbaşı Seçiniz");
                return false;
            }else{
                autocomple_baglidemirbas.setError(null);
                return true;
            }
        }
        return true;
    }


    /**
     * Builds its own Retrofit with the Gson converter and asks demirbasmarkabolum for "Bolum"; the
     * list gets the "Seçiniz" placeholder first, then each SORGUTUR value.
     */
    public void bolumgetir(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://utap-backend.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);
        Call<List<Demirbas_Model>> call=api.demirbasmarkabolum("Bolum");
        call.enqueue(new Callback<List<Demirbas_Model>>() {
            @Override
            public void onResponse(Call<List<Demirbas_Model>> call, Response<List<Demirbas_Model>> response) {
                demirbas_model=response.body();
                if (demirbas_model == null) {
                    return;
                }
                bolum_array.add("Seçiniz");
                // A new adapter is built and set on every pass, so the spinner ends with the full
                // list; an empty response leaves the spinner showing only the placeholder with no
                // adapter set, since nothing inside the loop runs.
                for(int x=0;x<demirbas_model.size();x++){
                    bolumstring=demirbas_model.get(x).getSORGUTUR();
                    bolum_array.add(bolumstring);
                    bolumadapater=new ArrayAdapter<String>(getApplicationContext(),android.R.layout.simple_spinner_item,bolum_array);
                    bolumadapater.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_bolum.setAdapter(bolumadapater);
                }
            }

            @Override
            public void onFailure(Call<List<Demirbas_Model>> call, Throwable t) {


            }
        });
        // The listener is attached at once, before the response, and stores the text of whatever
        // entry becomes selected.
        spinner_bolum.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                secilenbolum=spinner_bolum.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void makinatipigetir(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://utap-backend.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);
        // Asks sabitliste for "makinatip"; entries are trimmed here, unlike the group entries, and
        // the adapter is set once after the loop.
        Call<List<Sabit_Liste_Model>> call=api.sabitliste("makinatip");
        call.enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                sabitliste_model=response.body();
                if (sabitliste_model == null) {
                    return;
                }
                makinatipi_array.add("Seçiniz");
                for(int x=0;x<sabitliste_model.size();x++){

                    makinatipistring=sabitliste_model.get(x).getSUTUN1();
                    makinatipi_array.add(makinatipistring.trim());

                }

                makinatipidataAdapter=new ArrayAdapter<String>(getApplicationContext(),android.R.layout.simple_spinner_item,makinatipi_array);
                makinatipidataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner_tipi.setAdapter(makinatipidataAdapter);

            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {

            }
        });
        spinner_tipi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                secilenmakinatipi=spinner_tipi.getSelectedItem().toString();
                // Changing the type moves the group back to the placeholder, which is at index 0
                // because it was added first, so a group must be picked again after each type
                // change.
                if (grupdataAdapter != null) {
                    spinner_grup.setSelection(grupdataAdapter.getPosition("Seçiniz"));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void makinagrupgetir(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://utap-backend.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);
        // Asks sabitliste for "makinagrup" and fills the group spinner the same way as the
        // department spinner, placeholder first.
        Call<List<Sabit_Liste_Model>> call=api.sabitliste("makinagrup");
        call.enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                sabitliste_model=response.body();
                if (sabitliste_model == null) {
                    return;
                }
                makinagrup_array.add("Seçiniz");
                for(int x=0;x<sabitliste_model.size();x++){

                    makinagrupstring=sabitliste_model.get(x).getSUTUN1();
                    makinagrup_array.add(makinagrupstring);
                    grupdataAdapter=new ArrayAdapter<String>(getApplicationContext(),android.R.layout.simple_spinner_item,makinagrup_array);
                    grupdataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_grup.setAdapter(grupdataAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {

            }
        });
        spinner_grup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                secilenmakinagrup=spinner_grup.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void ortamgetir(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://utap-backend.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api=retrofit.create(API.class);
        // The environment list is requested for kullanicikod, and no placeholder is added, so the
        // first environment is selected by default.
        Call<List<Ortam_Model>> call=api.risk_ortam(kullanicikod);
        call.enqueue(new Callback<List<Ortam_Model>>() {
            @Override
            public void onResponse(Call<List<Ortam_Model>> call, Response<List<Ortam_Model>> response) {
                ortam_Model=response.body();
                if (ortam_Model == null) {
                    return;
                }
                for(int x=0;x<ortam_Model.size();x++){
                    ortamstring=ortam_Model.get(x).getADI();
                    ortam_array.add(ortamstring);
                    ortam_adapter=new ArrayAdapter<String>(getApplicationContext(),android.R.layout.simple_spinner_item,ortam_array);
                    ortam_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_ortam.setAdapter(ortam_adapter);

                }

            }

            @Override
            public void onFailure(Call<List<Ortam_Model>> call, Throwable t) {


            }
        });
        spinner_ortam.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                secilenortam=spinner_ortam.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    public void sorumlugetir(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://utap-backend.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api=retrofit.create(API.class);
        // Loads user records for kullanicikod with the other two filters blank; each KULLANICI_ADI
        // becomes an autocomplete entry.
        Call<List<Mesaj_Kullanici>>call=api.mesaj_kullanici_bilgileri("","",kullanicikod);
        call.enqueue(new Callback<List<Mesaj_Kullanici>>() {
            @Override
            public void onResponse(Call<List<Mesaj_Kullanici>> call, Response<List<Mesaj_Kullanici>> response) {
                sorumlu_model=response.body();
                if (sorumlu_model == null) {
                    return;
                }
                for(int x=0;x<sorumlu_model.size();x++){
                    sorumlustring=sorumlu_model.get(x).getKULLANICI_ADI();
                    sorumluarray.add(sorumlustring);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.list_black_text, R.id.list_content, sorumluarray);
                    autocomplate_sorumlu.setAdapter(adapter);

                }
                // The record itself is loaded only after this list arrives; if this request fails,
                // verigetir never runs and the form stays empty.
                verigetir();

            }

            @Override
            public void onFailure(Call<List<Mesaj_Kullanici>> call, Throwable t) {

            }
        });
        // secilensorumlu is set only when an entry is picked from the drop-down; otherwise
        // verigonder falls back to the typed text.
        autocomplate_sorumlu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                secilensorumlu=autocomplate_sorumlu.getText().toString();
            }
        });
        // Tapping the field opens the full list without any typing.
        autocomplate_sorumlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autocomplate_sorumlu.showDropDown();
            }
        });
    }

    /**
     * Fixed local list with no request, so the transformer adapter exists before any response and
     * verigetir can always match the record value.
     */
    public void trafo_getir() {
        trafo_array.add("Seçiniz");
        trafo_array.add("Yok");
        trafo_array.add("Trafo - 1");
        trafo_array.add("Trafo - 2");
        trafo_array.add("Trafo - 3");

        trafoadapater = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, trafo_array);
        trafoadapater.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_trafo.setAdapter(trafoadapater);
        spinner_trafo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                secilentrafo = spinner_trafo.getSelectedItem().toString();
                Log.v("secilen trafo", secilentrafo);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void demirbas_getir(){
        String hosturl="http://utap-backend.example/php/newphp/";
        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(),hosturl);
        API api=retrofit.create(API.class);
        // With every filter blank the request returns the user's assets, whose names fill the
        // linked-asset autocomplete.
        Call<List<Demirbas_Model>> call=api.demirbasgetir("","","","","","",kullanicikod);
        call.enqueue(new Callback<List<Demirbas_Model>>() {
            @Override
            public void onResponse(Call<List<Demirbas_Model>> call, Response<List<Demirbas_Model>> response) {
                List<Demirbas_Model> baglidemirbas=response.body();
                if (baglidemirbas == null) {
                    return;
                }
                for (int x=0;x<baglidemirbas.size();x++){
                    baglidemirbasstring=baglidemirbas.get(x).getDEMIRBAS_ADI();

                    baglidemirbasarray.add(baglidemirbasstring);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.list_black_text, R.id.list_content, baglidemirbasarray);
                    autocomple_baglidemirbas.setAdapter(adapter);

                }
            }

            @Override
            public void onFailure(Call<List<Demirbas_Model>> call, Throwable t) {

            }
        });
        // Records the picked linked-asset name; typing alone does not set it.
        autocomple_baglidemirbas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                secilenbaglidemirbas=autocomple_baglidemirbas.getText().toString();
            }
        });
        autocomple_baglidemirbas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autocomple_baglidemirbas.showDropDown();
            }
        });
    }

    /**
     * Sends the photo as multipart part "file" under the given name with a wildcard media type,
     * plus the same name as plain text, using the Retrofit from AppConfig.
     */
    public void resim1_gonder(File file,String resim1name){
        MultipartBody.Part body_resim1=MultipartBody.Part.createFormData("file",resim1name, RequestBody.create(MediaType.parse("*/*"),file ));
        RequestBody resimadi_1=RequestBody.create(MediaType.parse("text/plain"), resim1name);
        Retrofit retrofit=AppConfig.getRetrofit();
        API api=retrofit.create(API.class);

        Call<ServerResponse> call=api.resimgonder(body_resim1,resimadi_1,kullanicikod,"");
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse=response.body();
                // Only a body reporting success goes on to verigonder; a null body, a false
                // success or a network failure hides the progress dialog and sends no record.
                if(serverResponse!=null){
                    if(serverResponse.getSuccess()){
                        verigonder();
                    }else{
                        progress.hide();
                    }
                }else{
                    progress.hide();
                }

            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("hata",t.toString());
                progress.hide();
            }
        });
    }

    /**
     * Shows the success toast, leaves and finishes this screen, then calls the static
     * listeverigetir of Demirbas_Sorgulama with "islistesi" and "Kontrol Edilecek".
     */
    public void basarili(){
        Toast.makeText(this, "Demirbaş Başarıyla Güncellenmiştir.", Toast.LENGTH_SHORT).show();
        this.onBackPressed();
        finish();
        Demirbas_Sorgulama.listeverigetir("islistesi","Kontrol Edilecek");
    }

    public void basarisiz(){
        Toast.makeText(this, "Hata!! Demirbaş Güncellenemedi", Toast.LENGTH_SHORT).show();
    }

    public void verigonder(){
        String sorumlu_db=autocomplate_sorumlu.getText().toString();
        // Falls back to the typed text when no drop-down pick was made, so free text can be sent
        // as the responsible user.
        if(secilensorumlu==null){
            secilensorumlu=sorumlu_db;
        }
        // The next state is sent; etiketdurum keeps the record's own state, so a save tried again after a failure sends the same one.
        String yeni_durum = etiketdurum;
        // For example "Kontrol Edilecek" is sent as "Etiketlenecek" and "Etiketlenecek" as
        // "Bitti"; any other state is sent unchanged.
        if(etiketdurum.equals("Kontrol Edilecek")){
            yeni_durum="Etiketlenecek";
        }else if(etiketdurum.equals("Etiketlenecek")) {
            yeni_durum="Bitti";
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://utap-backend.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);
        // Arguments are positional, so their order must match the demirbaskayit declaration in
        // API; null is passed in the eighth place, and the spinner values are the strings the
        // listeners stored.
        Call<ServerResponse> call=api.demirbaskayit(kullanicikod,gelenid,yeni_durum,demirbasadiinput,markainput,modelinput,serinoinput,null,kullanimadiinput,secilenbolum,secilenortam,konuminput,secilensorumlu,secilentrafo,secilenmakinatipi,secilenmakinagrup,rsm1name,rsm2name);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse=response.body();
                // A null body and a network failure both show the failure toast, the exact message
                // "Başarılı" counts as success, any other message is shown as it is, and a body
                // without a message is only logged.
                if(serverResponse==null){
                    basarisiz();
                }else if(serverResponse.getMessage()!=null){
                    if(serverResponse.getMessage().equals("Başarılı")){
                        basarili();
                    }else{
                        Toast.makeText(Demirbas_Revizyon.this, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Log.v("hatalıbirşeyvar","hataa");
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                basarisiz();
            }
        });
    }




    /**
     * Shows a modal error dialog whose single button only dismisses it, so the user stays on the
     * form.
     */
    public void popupMessage(String mesaj){
        AlertDialog.Builder alert=new AlertDialog.Builder(Demirbas_Revizyon.this);
        alert.setMessage(mesaj);
        alert.setIcon(R.drawable.error);
        alert.setTitle("HATA");
        alert.setNegativeButton("Tamam", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.create().show();
    }
}
