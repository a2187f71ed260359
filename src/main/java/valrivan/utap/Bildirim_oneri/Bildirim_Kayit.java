/*
 * Runs a fragment form for filing a report. The user picks a category and a section from two
 * spinners filled by the server, types a description, and can attach up to four photos from the
 * camera or a multiple-pick gallery screen. Three production categories also need an extra number
 * field. Picked image paths build up in secilen_resim_path. resim_yerleştir flattens that list
 * into butun_resimler and draws one thumbnail per slot, and resimgonder later compresses the same
 * paths into a local folder. On submit, uploadFile builds the final description and starts an
 * asynchronous chain: resim1_gonder to resim4_gonder each upload one compressed image and start
 * the next only on success, and the last image present hands off to veritabanina_kaydet, which
 * posts the report record with the image names. Success shows a dialog and resets every field
 * through temizlik; any failure shows the failure dialog and leaves the form as it was.
 */
package valrivan.utap.Bildirim_oneri;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.Fonksiyon.Galeri;
import valrivan.utap.Fonksiyon.Galeri_Adapter;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Sabit_Liste_Model;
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

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECEIVE_BOOT_COMPLETED;
import static android.Manifest.permission.VIBRATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * The form state lives in plain fields that the click, spinner and Retrofit callbacks all read and
 * write. Because of that, the order of steps matters: paths are picked first, then resim_yerleştir
 * sets the rsm fields, resimgonder sets the gonderilen and name fields, and the upload chain and
 * veritabanina_kaydet read them last.
 */
public class Bildirim_Kayit extends Fragment {
    Spinner spinerkategori,spinerbolum;
    ImageButton galeri_buton,kamera_button,kaydet_buton,onceki_buton;
    ImageView img1,img2,img3,img4;
    EditText aciklama,bntext;
    /**
     * Backing lists for the two spinner adapters. Each is cleared and refilled from the first
     * column of every row the server returns.
     */
    List<String> kategori_array = new ArrayList<String>();
    List<String> bolum_array = new ArrayList<String>();
    /**
     * kullanicikod stays in encrypted form and is sent with every upload and with the record.
     * decryptkullanicikod is the decrypted code and only goes into generated file names.
     * secilen_kategori and secilen_bolum hold the current spinner choices.
     */
    String decryptkullanicikod,kullanici,bildirim_donusturme,secilen_kategori,kategori,bolum,secilen_bolum,kullanicikod;
    String sorgukategori,aciklama_string;
    TextView bolum_text,kategori_text;
    ArrayList<Galeri> galeri_array;
    Galeri galeri_item;
    List<Sabit_Liste_Model> bildirim_model;
    Galeri_Adapter galeri_adapter;
    ImageLoader imageLoader;
    /**
     * Request code matched in onActivityResult to recognise a camera capture. Gallery picks use
     * 200 instead.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Only written by temizlik, which puts empty values under the eight image keys.
     */
    RequestParams params = new RequestParams();
    ProgressDialog progress;
    AlertDialog.Builder dlgAlert;
    /**
     * Ordered list of chosen image paths; position 0 to 3 maps to thumbnail and upload slot 1 to
     * 4. It holds at most four entries because both add buttons are disabled once the list reaches
     * four.
     */
    ArrayList<String> secilen_resim_path;
    String[] galeriden_gelen_path;
    /**
     * kamera_resim_yolu is set to a fresh timestamped file just before each camera launch, and
     * onActivityResult adds that same file's path when the capture returns OK.
     */
    File kamera_resim_yolu,gecici_kamera_path;
    String resim_yeni_kayit_yolu;
    /**
     * rsm1 to rsm4 are the trimmed source paths per slot, taken from butun_resimler.
     * butun_resimler is the comma-joined text of secilen_resim_path, or null once no images are
     * chosen.
     */
    String rsm1, rsm2, rsm3, rsm4, butun_resimler;
    /**
     * Upload and record names per slot, in the form <millis>_<decrypted code>.jpg.
     * veritabanina_kaydet sends an empty string for any slot whose rsm path is null.
     */
    String rsm1name, rsm2name, rsm3name, rsm4name;
    /**
     * Paths of the compressed copies that resimgonder writes. A non-null value is what makes the
     * upload chain send that slot.
     */
    String gonderilen_resim1, gonderilen_resim2, gonderilen_resim3, gonderilen_resim4;
    Handler handler;
    RelativeLayout digerrelat;
    /**
     * en is the screen width in pixels, ustbant half of it and altbant a quarter. id is the local
     * user row read by kullanicigetir.
     */
    int en,ustbant,altbant,id;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment manager adds
        // the returned view itself.
        final View v = inflater.inflate(R.layout.bildirim_new, container, false );
        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(policy);

        //relative espitlerine layout paramatrelerini ekleme
        en = getDeviceWidth();
        // The top row holds three blocks at half the screen width each, and the bottom row four
        // blocks at a quarter each. For example, a 1080-pixel-wide screen gives 540 for the top
        // blocks and 270 for the bottom ones.
        ustbant=en/2;
        RelativeLayout kategori_relat = (RelativeLayout) v.findViewById(R.id.kategori_relat);
        RelativeLayout.LayoutParams kategori_relat_params = (RelativeLayout.LayoutParams) kategori_relat.getLayoutParams();
        kategori_relat_params.width = ustbant;
        kategori_relat.setLayoutParams(kategori_relat_params);

        RelativeLayout suz_relat = (RelativeLayout) v.findViewById(R.id.suz_relat);
        RelativeLayout.LayoutParams suz_relat_params = (RelativeLayout.LayoutParams) suz_relat.getLayoutParams();
        suz_relat_params.width = ustbant;
        suz_relat.setLayoutParams(suz_relat_params);

        // Kept in a field because the category spinner listener shows or hides this block, which
        // holds the extra number input.
        digerrelat = (RelativeLayout) v.findViewById(R.id.bn_relat);
        RelativeLayout.LayoutParams bn_relat_params = (RelativeLayout.LayoutParams) digerrelat.getLayoutParams();
        bn_relat_params.width = ustbant;
        digerrelat.setLayoutParams(bn_relat_params);

        // Each of the four button containers in the bottom row gets a quarter of the width, so
        // together they span the full screen.
        altbant = en/4;
        RelativeLayout galeri_relat = (RelativeLayout) v.findViewById(R.id.galeri_relat);
        RelativeLayout.LayoutParams galeri_relat_params = (RelativeLayout.LayoutParams) galeri_relat.getLayoutParams();
        galeri_relat_params.width = altbant;
        galeri_relat.setLayoutParams(galeri_relat_params);

        RelativeLayout kamera_relat = (RelativeLayout) v.findViewById(R.id.kamera_relat);
        RelativeLayout.LayoutParams kamera_relat_params = (RelativeLayout.LayoutParams) kamera_relat.getLayoutParams();
        kamera_relat_params.width = altbant;
        kamera_relat.setLayoutParams(kamera_relat_params);

        RelativeLayout gonder_relat = (RelativeLayout) v.findViewById(R.id.gonder_relat);
        RelativeLayout.LayoutParams gonder_relat_params = (RelativeLayout.LayoutParams) gonder_relat.getLayoutParams();
        gonder_relat_params.width = altbant;
        gonder_relat.setLayoutParams(gonder_relat_params);

        RelativeLayout onceki_relat = (RelativeLayout) v.findViewById(R.id.onceki_relat);
        RelativeLayout.LayoutParams onceki_relat_params = (RelativeLayout.LayoutParams) onceki_relat.getLayoutParams();
        onceki_relat_params.width = altbant;
        onceki_relat.setLayoutParams(onceki_relat_params);
        //relative espitlerine layout paramatrelerini ekleme Son

        //Tanimlamalar
        spinerkategori = (Spinner) v.findViewById(R.id.kategorispiner);
        spinerbolum = (Spinner) v.findViewById(R.id.bolumspiner);

        galeri_buton = (ImageButton) v.findViewById(R.id.galeri_button);
        kamera_button = (ImageButton) v.findViewById(R.id.kamera_button);
        kaydet_buton = (ImageButton) v.findViewById(R.id.gonder_button);
        onceki_buton = (ImageButton)  v.findViewById(R.id.onceki_bildirim_button);

        kategori_text = (TextView) v.findViewById(R.id.kategori_text);
        img1 = (ImageView) v.findViewById(R.id.img1);
        img2 = (ImageView) v.findViewById(R.id.img2);
        img3 = (ImageView) v.findViewById(R.id.img3);
        img4 = (ImageView) v.findViewById(R.id.img4);
        aciklama = (EditText) v.findViewById(R.id.ariza_aciklama);
        bntext = (EditText) v.findViewById(R.id.bntext);
        bolum_text = (TextView) v.findViewById(R.id.bolum_text);

        handler= new Handler();
        // Single picks only; the adapter is cleared each time the gallery screen is launched.
        galeri_adapter = new Galeri_Adapter(getActivity().getApplicationContext(), imageLoader);
        galeri_adapter.setMultiplePick(false);
        gecici_kamera_path = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis())+ ".jpg");
        // All four thumbnails start empty. resim_yerleştir fills only the slots that have a path.
        img1.setImageDrawable(null);
        img2.setImageDrawable(null);
        img3.setImageDrawable(null);
        img4.setImageDrawable(null);

        progress = new ProgressDialog(getActivity());
        // The progress dialog cannot be dismissed by the user; only the upload and record
        // callbacks hide or dismiss it.
        progress.setCancelable(false);

        secilen_resim_path = new ArrayList<>();
        // Hidden until a category that needs the number field is selected.
        digerrelat.setVisibility(View.GONE);
        initImageLoader();
        // kullanicigetir must run before any submit, because resimgonder puts decryptkullanicikod
        // into file names and the uploads send kullanicikod. comboboxgetir starts the category
        // request, and the following calls only attach click listeners.
        kullanicigetir();
        comboboxgetir();
        onceki_bildirime_git();
        galeriye_git();
        kamera_ac();
        initImageLoader();
        bildirim_gonder_button();
        return v;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // The picker returns every chosen path in the "all_path" string array extra. Each one
            // is appended to secilen_resim_path; galeri_array and galeri_item are filled here but
            // not read again in this class.
            galeriden_gelen_path = data.getStringArrayExtra("all_path");
            galeri_array = new ArrayList<>();
            for (String path : galeriden_gelen_path) {
                galeri_item = new Galeri();
                galeri_item.sdcardPath = path;
                secilen_resim_path.add(path);
            }
        }

        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // The camera writes to the file given as EXTRA_OUTPUT, so the path saved before launch
            // is the result; the returned Intent is not read.
            secilen_resim_path.add(kamera_resim_yolu.getAbsolutePath());
        }
        // Long-press delete handlers are re-attached after every result, including cancelled ones.
        // Thumbnails are redrawn only when at least one path exists.
        resimsil();
        if(secilen_resim_path.size()!=0){
            resim_yerleştir();
        }

    }

    /**
     * Redraws thumbnails from secilen_resim_path and refreshes rsm1 to rsm4. The list's toString
     * gives "[a, b]"; the brackets are stripped and the text split on commas, and each piece is
     * trimmed. For example, [/p/1.jpg, /p/2.jpg] becomes "/p/1.jpg, /p/2.jpg", which splits into
     * /p/1.jpg and /p/2.jpg for slots 1 and 2. Slots beyond the list length are left untouched, so
     * callers clear all four views first.
     */
    public void resim_yerleştir() {

        if (secilen_resim_path != null) {
            // Exactly four images disables both add buttons, so no fifth path can be added. Any
            // lower count re-enables them, which happens after a delete.
            if (secilen_resim_path.size() == 4) {
                galeri_buton.setEnabled(false);
                kamera_button.setEnabled(false);
            }else {
                galeri_buton.setEnabled(true);
                kamera_button.setEnabled(true);
            }

            butun_resimler = secilen_resim_path.toString();
            butun_resimler = butun_resimler.replace("[", "");
            butun_resimler = butun_resimler.replace("]", "");

            if(butun_resimler!=null){
                String[] yol= butun_resimler.split(",");
                if(yol.length>=1){
                    // Slot 1 handling. The blocks for slots 2 to 4 repeat it with the next index
                    // and ImageView.
                    rsm1=yol[0].trim();

                    FileInputStream in = null;
                    try {
                        in = new FileInputStream(rsm1);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes a subsampled bitmap, about one tenth per side (the decoder may round
                    // this to a power of two), so large camera photos do not load at full size
                    // just for a thumbnail.
                    options.inSampleSize = 10;
                    Bitmap myBitmap = BitmapFactory.decodeStream(in, null, options);
                    img1.setImageBitmap(myBitmap);

                    if (myBitmap != null) {
                    // The thumbnail is forced to 50 by 50 pixels, whatever the aspect ratio, and
                    // then turned 90 degrees. The full-size file is not changed; resimgonder works
                    // from the original path.
                    Bitmap scaled = Bitmap.createScaledBitmap(myBitmap, 50, 50, true);

                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    Bitmap rotatedBitmap = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), matrix, true);

                    img1.setImageBitmap(rotatedBitmap);
                    }
                }
                if(yol.length>=2){
                    rsm2=yol[1].trim();
                    FileInputStream in = null;
                    try {
                        in = new FileInputStream(rsm2);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 10;
                    Bitmap myBitmap = BitmapFactory.decodeStream(in, null, options);
                    img2.setImageBitmap(myBitmap);

                    if (myBitmap != null) {
                    Bitmap scaled = Bitmap.createScaledBitmap(myBitmap, 50, 50, true);

                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    Bitmap rotatedBitmap = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), matrix, true);

                    img2.setImageBitmap(rotatedBitmap);
                    }

                }
                if(yol.length>=3){
                    rsm3=yol[2].trim();
                    FileInputStream in = null;
                    try {
                        in = new FileInputStream(rsm3);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 10;
                    Bitmap myBitmap = BitmapFactory.decodeStream(in, null, options);
                    img3.setImageBitmap(myBitmap);

                    if (myBitmap != null) {
                    Bitmap scaled = Bitmap.createScaledBitmap(myBitmap, 50, 50, true);

                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    Bitmap rotatedBitmap = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), matrix, true);

                    img3.setImageBitmap(rotatedBitmap);
                    }

                }
                if(yol.length>=4){
                    rsm4=yol[3].trim();
                    FileInputStream in = null;
                    try {
                        in = new FileInputStream(rsm4);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 10;
                    Bitmap myBitmap = BitmapFactory.decodeStream(in, null, options);
                    img4.setImageBitmap(myBitmap);

                    if (myBitmap != null) {
                    Bitmap scaled = Bitmap.createScaledBitmap(myBitmap, 50, 50, true);

                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    Bitmap rotatedBitmap = Bitmap.createBitmap(scaled, 0, 0, scaled.getWidth(), scaled.getHeight(), matrix, true);

                    img4.setImageBitmap(rotatedBitmap);
                    }
                }
            }
        }
    }
    /**
     * Attaches a long-press popup to each thumbnail. Any item chosen in the popup removes that
     * slot's path, clears all four views and redraws from the list, so later images move up one
     * slot. For example, with three images, deleting slot 2 leaves [first, third]: img1 shows the
     * first, img2 the third, and img3 stays empty.
     */
    public void resimsil(){
        img1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                PopupMenu popupMenu = new PopupMenu(getActivity(), img1);
                popupMenu.getMenuInflater().inflate(R.menu.bildirim_resim_sil_popup, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Slot 1 needs at least one path. If this removal empties the list,
                        // butun_resimler is set to null so resimgonder compresses nothing and
                        // uploadFile goes straight to the record.
                        if (secilen_resim_path.size() < 1) {
                            return false;
                        }
                        secilen_resim_path.remove(0);
                        img1.setImageDrawable(null);
                        img2.setImageDrawable(null);
                        img3.setImageDrawable(null);
                        img4.setImageDrawable(null);
                        if(secilen_resim_path.size()!=0){
                            resim_yerleştir();
                        } else {
                            butun_resimler = null;
                        }
                        return false;
                    }
                });
                popupMenu.show();
                return false;
            }
        });



        img2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                PopupMenu popupMenu = new PopupMenu(getActivity(), img2);
                popupMenu.getMenuInflater().inflate(R.menu.bildirim_resim_sil_popup, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Slot 2 needs at least two paths, so at least one remains after removal
                        // and the redraw always has data. Slots 3 and 4 follow the same rule with
                        // three and four.
                        if (secilen_resim_path.size() <= 1) {
                            return false;
                        }
                        secilen_resim_path.remove(1);
                        img1.setImageDrawable(null);
                        img2.setImageDrawable(null);
                        img3.setImageDrawable(null);
                        img4.setImageDrawable(null);
                        resim_yerleştir();
                        return false;
                    }
                });
                popupMenu.show();
                return false;
            }
        });



        img3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                PopupMenu popupMenu = new PopupMenu(getActivity(), img3);
                popupMenu.getMenuInflater().inflate(R.menu.bildirim_resim_sil_popup, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        if (secilen_resim_path.size() <= 2) {
                            return false;
                        }
                        secilen_resim_path.remove(2);
                        img1.setImageDrawable(null);
                        img2.setImageDrawable(null);
                        img3.setImageDrawable(null);
                        img4.setImageDrawable(null);
                        resim_yerleştir();
                        return false;
                    }
                });
                popupMenu.show();
                return false;
            }
        });
        img4.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                PopupMenu popupMenu = new PopupMenu(getActivity(), img4);
                popupMenu.getMenuInflater().inflate(R.menu.bildirim_resim_sil_popup, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        if (secilen_resim_path.size() <= 3) {
                            return false;
                        }
                        secilen_resim_path.remove(3);
                        img1.setImageDrawable(null);
                        img2.setImageDrawable(null);
                        img3.setImageDrawable(null);
                        img4.setImageDrawable(null);
                        resim_yerleştir();
                        return false;
                    }
                });
                popupMenu.show();
                return false;
            }
        });
    }
    //GALERIDE RESIM SECMEK
    private void initImageLoader() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity())
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder()
                        .cacheOnDisc()
                        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build())
                .memoryCache(new WeakMemoryCache())
                .build();
        imageLoader=ImageLoader.getInstance();
        imageLoader.init(config);

    }
    /**
     * Attaches the camera button handler. From Android M on, a missing CAMERA grant triggers a
     * request for the whole izinler set under code 20. The grant check that follows runs straight
     * away, while the request is still pending, so on a first tap nothing launches; the user has
     * to tap again after granting.
     */
    public void kamera_ac(){
        kamera_button.setOnClickListener(new View.OnClickListener() {

            // Requested together under code 20. WRITE_EXTERNAL_STORAGE comes first, and that first
            // entry is the only one onRequestPermissionsResult checks.
            String[] izinler = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, RECEIVE_BOOT_COMPLETED, VIBRATE,
                    ACCESS_WIFI_STATE, ACCESS_NETWORK_STATE, INTERNET, CAMERA};

            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(izinler, 20);
                    }
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                        // A photo can only be added once the description field has text. Otherwise
                        // a toast is shown and no file is created.
                        if (aciklama.getText().toString().matches("")) {
                            Toast.makeText(getContext(), "Açıklama Girilmeden Resim Eklenemez", Toast.LENGTH_SHORT).show();
                        }else{
                            kamera_resim_yolu = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis())+ ".jpg");
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));
                            startActivityForResult(cameraIntent,CAMERA_REQUEST );
                        }
                    }
                }else{
                    // Below Android M, permissions come from the install, so only the description
                    // rule applies.
                    if (aciklama.getText().toString().matches("")) {
                        Toast.makeText(getContext(), "Açıklama Girilmeden Resim Eklenemez", Toast.LENGTH_SHORT).show();
                    }else{
                        kamera_resim_yolu = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis())+ ".jpg");
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));
                        startActivityForResult(cameraIntent,CAMERA_REQUEST );
                    }
                }

            }
        });
    }
    /**
     * Attaches the gallery button handler. Permissions are requested when WRITE_EXTERNAL_STORAGE
     * is missing, but the launch depends on READ_EXTERNAL_STORAGE being granted. As with the
     * camera, the check right after a request usually fails on the first tap.
     */
    public void galeriye_git() {
        galeri_buton.setOnClickListener(new View.OnClickListener() {

            String[] izinler = {WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE,RECEIVE_BOOT_COMPLETED,VIBRATE,ACCESS_WIFI_STATE,
                    ACCESS_NETWORK_STATE,INTERNET};

            @Override
            public void onClick(View v) {
                Log.v("deneme", "deneme");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(izinler, 20);
                    }
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        if (aciklama.getText().toString().matches("")) {
                            Toast.makeText(getContext(), "Açıklama Girilmeden Resim Eklenemez", Toast.LENGTH_SHORT).show();
                        }else{
                            // Launches the multiple-pick screen by its custom action string under
                            // request code 200. The current image count is passed in the
                            // "resimsayısı" extra as a string, e.g. "2", so the picker can know
                            // how many slots are already used.
                            Intent intent = new Intent("ACTION_MULTIPLE_PICK");
                            intent.putExtra("resimsayısı",String.valueOf(secilen_resim_path.size()));
                            startActivityForResult(intent, 200);
                            galeri_adapter.clear();
                        }
                    }

                }else{
                    if (aciklama.getText().toString().matches("")) {
                        Toast.makeText(getContext(), "Açıklama Girilmeden Resim Eklenemez", Toast.LENGTH_SHORT).show();
                    }else{
                        Intent intent = new Intent("ACTION_MULTIPLE_PICK");
                        intent.putExtra("resimsayısı",String.valueOf(secilen_resim_path.size()));
                        startActivityForResult(intent, 200);
                        galeri_adapter.clear();
                    }
                }

            }
        });
    }
    /**
     * Loads local user row 1 from the database and decrypts the user name and user code with
     * AesCipher and MainActivity.masterkey. The encrypted code is kept as well, because the server
     * calls send that form.
     */
    public void kullanicigetir() {
        id=1;
        Kullanicilar_Database db = new Kullanicilar_Database(getActivity());
        HashMap<String, String> kullanicilar = db.kullanici_detay(id);
        // String.valueOf turns a null decrypt result into the text "null" instead of leaving the
        // field null.
        kullanici=String.valueOf(AesCipher.decrypt(MainActivity.masterkey,kullanicilar.get("kullanici_adi")));
        kullanicikod = kullanicilar.get("kullanici_kodu").toString();
        decryptkullanicikod=String.valueOf(AesCipher.decrypt(MainActivity.masterkey,kullanicikod));
    }
    /**
     * Fills the category spinner from the server list named "Bildirim_Kayit", taking getSUTUN1 of
     * each row as an entry. A null body returns early and keeps whatever entries were there
     * before. Failures are ignored, leaving the spinner empty on a first load.
     */
    public void comboboxgetir() {
        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(), "http://bildirim.example/php/newphp/");
        API service = retrofit.create(API.class);
        Call < List < Sabit_Liste_Model >> call = service.sabitliste("Bildirim_Kayit");
        call.enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {

                bildirim_model = response.body();
                if (bildirim_model == null) {
                    return;
                }
                kategori_array.clear();

                for (int i = 0; i < bildirim_model.size(); i++) {
                    kategori = bildirim_model.get(i).getSUTUN1();
                    kategori_array.add(kategori);

                    // The adapter is rebuilt and set on every pass of the loop, so after the last
                    // row the spinner shows the full list.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, kategori_array);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinerkategori.setAdapter(adapter);
                }

            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {

            }
        });

        // Each category selection decides three things: the key used to fetch the section list,
        // the label over the section spinner, and whether the number block is shown. A spinner
        // reports its first item as selected once an adapter is set, so loading the categories
        // also starts the section request for the first category.
        spinerkategori.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                secilen_kategori = spinerkategori.getSelectedItem().toString();
                // "Arıza" fetches its sections under the key "İlgiliBirim". Every other category
                // uses its own text as the key, e.g. "KB Üretim Problemi" queries "KB Üretim
                // Problemi".
                if(secilen_kategori.equals("Arıza")){
                    sorgukategori = "İlgiliBirim";
                }else{
                    sorgukategori = secilen_kategori;
                }

                // Three categories (the two production problems and "Arıza") label the second
                // spinner "Bölüm"; every other category labels it "Adı".
                if(secilen_kategori.equals("KB Üretim Problemi"))
                {
                    bolum_text.setText("Bölüm");
                }
                else if(secilen_kategori.equals("BB Üretim Problemi"))
                {
                    bolum_text.setText("Bölüm");
                }
                else if(secilen_kategori.equals("Arıza"))
                {
                    bolum_text.setText("Bölüm");
                }
                else
                {
                    bolum_text.setText("Adı");
                }
                // The number block is shown for the two production problem categories and for "KB
                // Üretim Açıklama". These are the same three that bildirim_gonder_button and
                // uploadFile treat as needing a number.
                if(secilen_kategori.equals("KB Üretim Problemi"))
                {
                    digerrelat.setVisibility(View.VISIBLE);
                }

                else if(secilen_kategori.equals("KB Üretim Açıklama"))
                {
                    digerrelat.setVisibility(View.VISIBLE);
                }

                else if(secilen_kategori.equals("BB Üretim Problemi"))
                {
                    digerrelat.setVisibility(View.VISIBLE);
                }
                else
                {
                    digerrelat.setVisibility(View.GONE);
                }

                Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(), "http://bildirim.example/php/newphp/");
                API service = retrofit.create(API.class);
                Call < List < Sabit_Liste_Model >> call = service.sabitliste(sorgukategori);
                call.enqueue(new Callback<List<Sabit_Liste_Model>>() {
                    @Override
                    public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                        // Overwrites bildirim_model with the section rows. A null body returns
                        // early and keeps the previous section entries and selection.
                        bildirim_model = response.body();
                        if (bildirim_model == null) {
                            return;
                        }
                        bolum_array.clear();

                        for (int i = 0; i < bildirim_model.size(); i++) {
                            bolum = bildirim_model.get(i).getSUTUN1();
                            bolum_array.add(bolum);

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, bolum_array);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinerbolum.setAdapter(adapter);

                            // secilen_bolum only changes through this listener. Until a section is
                            // reported, it stays null and the submit button refuses to send.
                            spinerbolum.setOnItemSelectedListener(new  AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    secilen_bolum = spinerbolum.getSelectedItem().toString();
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
    /**
     * The previous-reports button opens Bildirim_Goster_Activity on top of the host activity.
     */
    public void onceki_bildirime_git(){
        onceki_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent git = new Intent(getActivity(),Bildirim_Goster_Activity.class);
                getActivity().startActivity(git);
            }
        });
    }

    private void bildirim_gonder_button() {
        // Checks run in a fixed order, and only the first failing check shows its toast. First the
        // description must not be empty. Then a section must be chosen that is not the "Seçiniz"
        // placeholder. Then, for the three number categories, the number field must not be empty.
        // Once a path passes, the button turns grey, the images are compressed and the upload
        // starts.
        kaydet_buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String aciklama_kontrol = aciklama.getText().toString();
                String bntext_kontrol =bntext.getText().toString();
                if (aciklama_kontrol.matches("")) {
                    // The progress dialog may still be showing from an earlier attempt, so it is
                    // hidden before a validation toast.
                    progress.hide();
                    Toast.makeText(getActivity(), "Açıklama Alanı Boş Geçilemez", Toast.LENGTH_SHORT).show();
                }

                else if (secilen_bolum == null || secilen_bolum.equals("Seçiniz")) {
                    progress.hide();
                    Toast.makeText(getActivity(), "Lütfen Bölüm / Adı Şeçiniz", Toast.LENGTH_SHORT).show();
                }

                else if(secilen_kategori.equals("KB Üretim Problemi"))
                {
                    if (bntext_kontrol.matches("")) {
                        Toast.makeText(getContext(), "Boyama No Boş Geçilemez",Toast.LENGTH_SHORT).show();
                    }else {
                        kaydet_buton.setBackgroundResource(R.color.gray);
                        bildirim_donusturme = aciklama.getText().toString();
                        // resimgonder must finish before uploadFile, because uploadFile reads the
                        // gonderilen_resim paths that resimgonder writes. The compression runs
                        // synchronously on the click thread.
                        resimgonder();
                        uploadFile();
                    }
                }
                else if(secilen_kategori.equals("KB Üretim Açıklama"))
                {
                    if (bntext_kontrol.matches("")) {
                        Toast.makeText(getContext(), "Boyama No Boş Geçilemez",Toast.LENGTH_SHORT).show();
                    }else {
                        kaydet_buton.setBackgroundResource(R.color.gray);
                        bildirim_donusturme = aciklama.getText().toString();
                        resimgonder();
                        uploadFile();
                    }
                }
                else if(secilen_kategori.equals("BB Üretim Problemi"))
                {
                    if (bntext_kontrol.matches("")) {
                        Toast.makeText(getContext(), "Boyama No Boş Geçilemez",Toast.LENGTH_SHORT).show();
                    }else {
                        kaydet_buton.setBackgroundResource(R.color.gray);
                        bildirim_donusturme = aciklama.getText().toString();
                        resimgonder();
                        uploadFile();
                    }
                }
                else {
                    kaydet_buton.setBackgroundResource(R.color.gray);
                    bildirim_donusturme = aciklama.getText().toString();

                    resimgonder();
                    uploadFile();
                }
            }
        });
    }
    /**
     * Makes sure the output folder and its marker file exist under external storage. Each path in
     * butun_resimler is then compressed to JPEG at quality 60, within 2000 by 2000 pixels, into
     * that folder. Each compressed file's path goes to the matching gonderilen_resim field, and a
     * fresh <millis>_<decrypted code>.jpg name goes to the matching rsm name field. If
     * butun_resimler is null, no slot is touched and the record is sent without images.
     */
    public void resimgonder() {

        File folder = new File(Environment.getExternalStorageDirectory()
                .getPath(), "/UTAP MOBIL");
        if (!folder.exists()) {
            // mkdirs also creates any missing parent folders. A failure is not checked here; it
            // only shows up later when the compressor writes.
            folder.mkdirs();
        }
        File noMedia = new File(Environment.getExternalStorageDirectory()
                .getPath(), "/UTAP MOBIL/.NOMEDIA");
        if (!noMedia.exists()) {
            try {
                noMedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        resim_yeni_kayit_yolu = (Environment.getExternalStorageDirectory()
                .getPath() + "/UTAP MOBIL");

        if(butun_resimler!=null){
            String[] yol= butun_resimler.split(",");
            if(yol.length>=1){
                rsm1=yol[0].trim();
                // The name comes from the current time in milliseconds plus the decrypted user
                // code, e.g. 1234_ABC.jpg for millis 1234 and code ABC. This is the name the
                // server receives, not the compressed file's own name on disk.
                rsm1name=(String.valueOf(System.currentTimeMillis()));
                rsm1name =(rsm1name+"_"+decryptkullanicikod+".jpg");
                File girilen_file = new File(rsm1);
                File compressedImage = new Compressor.Builder(getActivity())
                        .setMaxWidth(2000)
                        .setMaxHeight(2000)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                        .build()
                        .compressToFile(girilen_file);
                gonderilen_resim1=compressedImage.toString();
            }
            if(yol.length>=2){
                rsm2=yol[1].trim();
                rsm2name=(String.valueOf(System.currentTimeMillis()));
                rsm2name =(rsm2name+"_"+decryptkullanicikod+".jpg");
                File girilen_file = new File(rsm2);
                File compressedImage = new Compressor.Builder(getActivity())
                        .setMaxWidth(2000)
                        .setMaxHeight(2000)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                        .build()
                        .compressToFile(girilen_file);
                gonderilen_resim2=compressedImage.toString();

            }
            if(yol.length>=3){
                rsm3=yol[2].trim();
                rsm3name=(String.valueOf(System.currentTimeMillis()));
                rsm3name =(rsm3name+"_"+decryptkullanicikod+".jpg");
                File girilen_file = new File(rsm3);
                File compressedImage = new Compressor.Builder(getActivity())
                        .setMaxWidth(2000)
                        .setMaxHeight(2000)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                        .build()
                        .compressToFile(girilen_file);
                gonderilen_resim3=compressedImage.toString();
            }
            if(yol.length>=4){
                rsm4=yol[3].trim();
                rsm4name=(String.valueOf(System.currentTimeMillis()));
                rsm4name =(rsm4name+"_"+decryptkullanicikod+".jpg");
                File girilen_file = new File(rsm4);
                File compressedImage = new Compressor.Builder(getActivity())
                        .setMaxWidth(2000)
                        .setMaxHeight(2000)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                        .build()
                        .compressToFile(girilen_file);
                gonderilen_resim4=compressedImage.toString();
            }
        }

    }
    /**
     * Shows the blocking progress dialog and builds aciklama_string. For the three number
     * categories the number is padded or cut to exactly six characters and put before the
     * description. The upload chain starts at slot 1 when a compressed image exists; otherwise the
     * record is sent at once.
     */
    private void uploadFile() {
        progress.setMessage("Bildiriminiz Gönderiliyor \n  Lütfen Bekleyiniz");
        progress.show();

        secilen_kategori = spinerkategori.getSelectedItem().toString();

        if(secilen_kategori.equals("KB Üretim Problemi"))
        {
            // Appending six zeros and keeping the first six characters fixes the length. For
            // example, "123" becomes "123000" and "1234567" becomes "123456", so "123" with
            // description "leak" gives "123000 leak".
            aciklama_string=(bntext.getText().toString()+"000000").substring(0, 6)+" "+aciklama.getText().toString();
        }

        else if(secilen_kategori.equals("KB Üretim Açıklama"))
        {
            aciklama_string=(bntext.getText().toString()+"000000").substring(0, 6)+" "+aciklama.getText().toString() ;
        }

        else if(secilen_kategori.equals("BB Üretim Problemi"))
        {
            aciklama_string=(bntext.getText().toString()+"000000").substring(0, 6)+" "+aciklama.getText().toString() ;
        }
        else
        {
            aciklama_string=aciklama.getText().toString();
        }




        // Only slot 1 is checked here. Each later slot is reached only from the previous upload's
        // success callback, so images upload one at a time in slot order.
        if (gonderilen_resim1 != null) {

            File file = new File(gonderilen_resim1);
            resim1_gonder(file, rsm1name);
        } else {
            veritabanina_kaydet();
        }
    }

    /**
     * Uploads one image as a multipart "file" part named isim, plus a text/plain copy of the name
     * and the encrypted user code, through AppConfig's Retrofit client. On success it moves to
     * slot 2 if a compressed path exists, otherwise to veritabanina_kaydet. A null body, an
     * unsuccessful reply or a transport failure stops the chain, hides progress and shows the
     * failure dialog.
     */
    public void resim1_gonder(File file, String isim) {

        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", isim
                ,RequestBody.create(MediaType.parse("*/*"), file));
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), isim);
        Retrofit retrofit = AppConfig.getRetrofit();
        API getResponse = retrofit.create(API.class);

        Call <ServerResponse> call = getResponse.resimgonder(fileToUpload, filename,kullanicikod,"");
        call.enqueue(new Callback < ServerResponse > () {
            @Override
            public void onResponse(Call <ServerResponse> call, Response <ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse != null) {
                    if (serverResponse.getSuccess()) {
                        if(gonderilen_resim2!=null){
                            File file = new File(gonderilen_resim2);
                            resim2_gonder(file,rsm2name);

                        }else{
                            veritabanina_kaydet();
                        }
                    } else {
                        progress.hide();
                        basarisiz();
                        // Appending "" turns a null server message into the text "null", so the
                        // log call gets a string either way.
                        Log.v("gelen hata1", serverResponse.getMessage()+"");
                    }
                } else {
                    progress.hide();
                    basarisiz();
                }
            }

            @Override
            public void onFailure(Call <ServerResponse> call, Throwable t) {
                basarisiz();
                Log.v("Resim hata", t.toString());
                progress.hide();
            }
        });
    }
    /**
     * Slot 2 step of the chain, the same as resim1_gonder apart from the next slot. A null body
     * and an unsuccessful reply are handled in one condition.
     */
    public void resim2_gonder(File resim_uri,String isim){

        MultipartBody.Part fileToUpload2 = MultipartBody.Part.createFormData("file",isim,
                RequestBody.create(MediaType.parse("*/*"), resim_uri));
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), isim);
        Retrofit retrofit = AppConfig.getRetrofit();
        API getResponse = retrofit.create(API.class);
        Call <ServerResponse> call = getResponse.resimgonder(fileToUpload2, filename,kullanicikod,"");
        call.enqueue(new Callback < ServerResponse > () {
            @Override
            public void onResponse(Call <ServerResponse> call, Response <ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse != null && serverResponse.getSuccess()) {

                    if(gonderilen_resim3!=null){

                        File file = new File(gonderilen_resim3);
                        resim3_gonder(file,rsm3name);

                    }else{
                        veritabanina_kaydet();
                    }
                } else {
                    progress.hide();
                    basarisiz();
                    Log.v("Resim hata2", response.toString());
                }
            }

            @Override
            public void onFailure(Call <ServerResponse> call, Throwable t) {
                basarisiz();
                Log.v("Resim hata", t.toString());
                progress.hide();
            }
        });
    }
    /**
     * Slot 3 step of the chain. It continues to slot 4 only when a fourth compressed path exists.
     */
    public void resim3_gonder(File resim_uri,String isim){

        MultipartBody.Part fileToUpload3 = MultipartBody.Part.createFormData("file",isim,
                RequestBody.create(MediaType.parse("*/*"), resim_uri ));
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), isim);
        Retrofit retrofit = AppConfig.getRetrofit();
        API getResponse = retrofit.create(API.class);
        Call <ServerResponse> call = getResponse.resimgonder(fileToUpload3, filename,kullanicikod,"");
        call.enqueue(new Callback < ServerResponse > () {
            @Override
            public void onResponse(Call <ServerResponse> call, Response <ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse != null && serverResponse.getSuccess()) {
                    if(gonderilen_resim4!=null){
                        File file = new File(gonderilen_resim4);
                        resim4_gonder(file,rsm4name);
                    }else{
                        veritabanina_kaydet();
                    }
                } else {
                    progress.hide();
                    basarisiz();
                    Log.v("Resim hata3", response.toString());
                }
            }

            @Override
            public void onFailure(Call <ServerResponse> call, Throwable t) {
                basarisiz();
                Log.v("Resim hata", t.toString());
                progress.hide();
            }
        });
    }
    /**
     * Last step of the chain. Success always goes on to the record, because no fifth slot exists.
     */
    public void resim4_gonder(File resim_uri,String isim){
        MultipartBody.Part fileToUpload4 = MultipartBody.Part.createFormData(
                "file", isim,
                RequestBody.create(MediaType.parse("*/*"), resim_uri ));
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), isim);
        Retrofit retrofit = AppConfig.getRetrofit();
        API getResponse = retrofit.create(API.class);

        Call <ServerResponse> call = getResponse.resimgonder(fileToUpload4, filename,kullanicikod,"");
        call.enqueue(new Callback < ServerResponse > () {
            @Override
            public void onResponse(Call <ServerResponse> call, Response <ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse != null && serverResponse.getSuccess()) {
                    veritabanina_kaydet();
                } else {
                    progress.hide();
                    basarisiz();
                    Log.v("Resim hata4", response.toString());
                }
            }

            @Override
            public void onFailure(Call <ServerResponse> call, Throwable t) {
                basarisiz();
                Log.v("Resim hata", t.toString());
                progress.hide();
            }
        });
    }
    /**
     * Resets the form after a successful send: the text fields, the stored paths and names, the
     * thumbnails and the button colour. It also re-enables both add buttons. Replacing
     * secilen_resim_path with a new list sets the count back to zero, so the gallery is told no
     * slots are used. Calling it twice gives the same result.
     */
    public void temizlik(){
        aciklama.setText("");
        bntext.setText("");

        params.put("resim1", "");
        params.put("resim1name", "");
        params.put("resim2", "");
        params.put("resim2name", "");
        params.put("resim3", "");
        params.put("resim3name", "");
        params.put("resim4", "");
        params.put("resim4name", "");

        butun_resimler =null;
        rsm1 =null;
        rsm2 =null;
        rsm3 =null;
        rsm4 =null;
        secilen_resim_path = new ArrayList<>();
        galeri_buton.setEnabled(true);
        kamera_button.setEnabled(true);
        rsm1name =null;
        rsm2name =null;
        rsm3name =null;
        rsm4name =null;
        img1.setImageDrawable(null);
        img2.setImageDrawable(null);
        img3.setImageDrawable(null);
        img4.setImageDrawable(null);
        gonderilen_resim1 =null;
        gonderilen_resim2 =null;
        gonderilen_resim3 =null;
        gonderilen_resim4 =null;
        kaydet_buton.setBackgroundResource(R.color.windowBackground);




    }
    /**
     * Shows a success dialog that cannot be cancelled and only closes through its button, then
     * clears the form. The dialog shows immediately, while the clearing happens behind it.
     */
    public void basarili(){
        dlgAlert = new AlertDialog.Builder(getActivity());
        dlgAlert.setMessage("Bildriminiz Başarıyla Gönderilmiştir.");
        dlgAlert.setTitle("UTAP MOBIL");
        dlgAlert.setCancelable(false);
        dlgAlert.setPositiveButton("TAMAM",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        dlgAlert.create().show();
        temizlik();
    }
    /**
     * Failure dialog only; nothing is cleared, so the user can retry with the same input and
     * images.
     */
    public void basarisiz(){
        dlgAlert = new AlertDialog.Builder(getActivity());
        dlgAlert.setMessage("Bildiriminiz  Gönderilememiştir.");
        dlgAlert.setTitle("UTAP MOBIL");
        dlgAlert.setCancelable(false);
        dlgAlert.setPositiveButton("TAMAM",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        dlgAlert.create().show();
    }
    /**
     * Sends the report record once every image has uploaded. For any category other than "Arıza",
     * the two production problems and "KB Üretim Açıklama", both the section and the Eposta field
     * are forced to "Diğer". For example, a category "X" with section "Y" is sent as section
     * "Diğer". Those four named categories send an empty Eposta and keep the chosen section.
     */
    public void veritabanina_kaydet() {

        String Eposta ="";

        if(secilen_kategori.equals("Arıza")){
            Eposta ="";
        }

        else if(secilen_kategori.equals("KB Üretim Problemi") || secilen_kategori.equals("BB Üretim Problemi"))
        {
            Eposta ="";
        }

        else if(!secilen_kategori.equals("KB Üretim Açıklama"))
        {
            secilen_bolum="Diğer";
            Eposta ="Diğer";
        }
        else
        {
            Eposta="";
        }






        // A slot with no source path sends an empty name, so the server gets four name fields
        // every time. rsm paths are set by resim_yerleştir and the names by resimgonder.
        if(rsm1==null){
            rsm1name ="";
        }
        if(rsm2==null){
            rsm2name ="";
        }
        if(rsm3==null){
            rsm3name ="";
        }
        if(rsm4==null){
            rsm4name ="";
        }

        // Builds its own Retrofit instance with the Gson converter, not the shared Services or
        // AppConfig clients, so this call does not use their OkHttp setup.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://bildirim.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);

        Call<ServerResponse> call = api.bildirimkayit(kullanicikod,
                secilen_kategori,
                secilen_bolum,
                aciklama_string,
                kullanici,
                "",
                "",
                "",
                "",
                Eposta,
                rsm1name,
                rsm2name,
                rsm3name,
                rsm4name);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                ServerResponse serverResponse = response.body();

                // The record only counts as saved when the server message equals "Başarılı"
                // exactly. Any other message, a null body or an HTTP error goes to the failure
                // path. Both paths restore the button colour and dismiss the progress dialog.
                if(serverResponse != null && "Başarılı".equals(serverResponse.getMessage()))
                {
                    kaydet_buton.setBackgroundResource(R.color.windowBackground);

                    progress.dismiss();
                    basarili();
                    // basarili already clears the form, so this second call gives the same empty
                    // state again.
                    temizlik();
                    Log.v("test",serverResponse.getMessage());

                }
                else
                {
                    kaydet_buton.setBackgroundResource(R.color.windowBackground);

                    progress.dismiss();
                    basarisiz();
                    Log.v("test", response.message());
                }

            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                kaydet_buton.setBackgroundResource(R.color.windowBackground);

                progress.dismiss();
                basarisiz();
                Log.v("burada geldi == ", t.toString());

            }
        });


    }
    /**
     * Width in pixels of the default display in the current orientation. onCreateView uses it to
     * size the layout blocks.
     */
    public int getDeviceWidth() {

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 20: {

                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                    alertDialog.setMessage("Gerekli İzinleri Vermeden ÜTAP Mobil'i Kullanamazasınız.\nİzinleri Vermek için Ayarlara Gidiniz");
                    alertDialog.setTitle("ÜTAP MOBİL");
                    alertDialog.setPositiveButton("AYARLAR", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the system list of application settings so the user can grant
                            // the permissions by hand. FLAG_ACTIVITY_NEW_TASK starts it in its own
                            // task.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                    });
                    alertDialog.create().show();

                }
                return;
            }

        }
    }

}
