/*
 * Shows the signed-in user's maintenance jobs in a two-column grid and lets the user record a job
 * as done, with a note, a chosen staff member and a photo that is optional or required. onCreate
 * decrypts the stored user's name and code, wires the filter button and grid taps, then loads the
 * list through vericek. Every later filter and every successful save calls vericek again with the
 * last filter values. Tapping a row opens a dialog that loads the staff list and takes a camera
 * photo through kamera_ac and onActivityResult. On save it either compresses and uploads the photo
 * first (resimboyutlandır, resim1_gonder) or goes straight to diaolog_veri_kaydet. Shared fields
 * carry the chosen row, staff member and photo path from the dialog to the save calls, and
 * temizlik clears them after a successful save.
 */
package valrivan.utap.OZEL_MENU.MKE_BAKIM;

import android.Manifest;
import android.app.Activity;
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
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.Fonksiyon.RecyclerClick_Listener;
import valrivan.utap.Fonksiyon.RecyclerTouchListener;
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Kapanacak_Isler_Model;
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
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MKE_Bakim_Detay extends FragmentActivity {
    TextView kullaniciad, dialog_bakimad, dialog_makinaad, uyaritext;
    String gelentur;
    EditText dialog_aciklama;
    ImageView dialog_resim;
    AutoCompleteTextView bakim_auto, makina_auto;
    Spinner dialog_personel;
    Button dialog_kaydet, suzmeclick;
    /**
     * Row id passed to kullanici_detay in onCreate to read the stored user.
     */
    int id = 1;
    String secilen_yetkili;
    private List<Kapanacak_Isler_Model> model;
    RecyclerView recyclerView;
    private MKE_Bakim_Adapter adapter;
    /**
     * Last filter values sent to vericek. "bos" is the value onCreate passes for the unfiltered
     * first load, and a blank filter field is turned back into it. They are reused to reload the
     * list after a save.
     */
    String g_makina = "bos";
    String g_bakim = "bos";
    RequestParams params = new RequestParams();
    String kullanicikod, string_dialog_makinaadi, string_dialog_bakimadi, string_dialog_id;
    Dialog dialog;
    String decryptkullanicikod, secilenbakim, secilenmakina;
    private ArrayAdapter<String> makinaadapter, bakimadapter;
    List<Sabit_Liste_Model> yetkili_model;
    ProgressDialog progress;

    /**
     * Request code that ties the camera result in onActivityResult back to kamera_ac.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Path of the captured photo. The empty string means no photo, and the save button and
     * resimyerlestir test for it.
     */
    String secilen_resim = "";
    File kamera_resim_yolu;
    String rsm1, rsm1name, gonderilen_resim1, resim_yeni_kayit_yolu,
            yetkililer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mke_bakim_liste);

        bakim_auto = findViewById(R.id.text_bakimadi);
        makina_auto = findViewById(R.id.text_makinaadi);
        recyclerView = findViewById(R.id.bakim_list);
        kullaniciad = findViewById(R.id.kullaniciad);
        uyaritext = findViewById(R.id.uyaritext);
        uyaritext.setVisibility(View.GONE);
        suzmeclick = findViewById(R.id.suzmebuton);
        progress = new ProgressDialog(this);
        progress.setCancelable(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.requestFocus();

        model = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.smoothScrollToPosition(0);
        // The adapter must exist before vericek runs, because vericek clears it first. Row taps
        // read from the same model list handed to it here.
        adapter = new MKE_Bakim_Adapter(model, getApplicationContext());
        // The stored user's code is kept in two forms: kullanicikod, as read, is sent to the
        // server, and the decrypted form only goes into photo file names in resimboyutlandır.
        Kullanicilar_Database db = new Kullanicilar_Database(getApplicationContext());
        HashMap<String, String> kullanici = db.kullanici_detay(id);
        kullanicikod = kullanici.get("kullanici_kodu");
        decryptkullanicikod = AesCipher.decrypt(MainActivity.masterkey, kullanici.get("kullanici_kodu")).toString();
        String k_ad = AesCipher.decrypt(MainActivity.masterkey, kullanici.get("kullanici_adi")).toString();
        kullaniciad.setText(k_ad);


        // Listeners are set before the first load so the filter button and row taps are ready once
        // rows arrive.
        suzmeislemleri();
                listviewclick();
                vericek(kullanicikod, "BAKIM", "bos", "bos");
    }

    /**
     * Reads both filter fields at tap time. An empty field becomes "bos" and any text is sent as
     * typed, so machine text "PRES" with an empty job field calls vericek(code, "BAKIM", "bos",
     * "PRES").
     */
    public void suzmeislemleri() {
        suzmeclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (makina_auto.getText().toString().equals("")) {
                    g_makina = "bos";
                } else {

                    g_makina = makina_auto.getText().toString();
                }
                if (bakim_auto.getText().toString().equals("")) {
                    Log.v("bb", "bb");
                    g_bakim = "bos";
                } else {

                    g_bakim = bakim_auto.getText().toString();
                    Log.v("aa", "aa");
                }
                Log.e("aaa", g_makina);
                Log.e("aaaa", g_bakim);
                vericek(kullanicikod, "BAKIM", g_bakim, g_makina);

            }
        });

    }

    /**
     * Fetches rows with the given filters and appends them to the grid adapter without clearing
     * it. It also builds the machine-name suggestions from each row's ALAN2.
     */
    public void makinasuz(String kullaniciKodu, String tur, String bakim, String makina) {

        API service = Services.getRetrofit(Services.getOkHttpClient().build(), "http://mobil-servis.example/php/newphp/").create(API.class);
        Call<List<Kapanacak_Isler_Model>> call = service.bakim_modulu(kullaniciKodu, tur, bakim, makina);

        call.enqueue(new Callback<List<Kapanacak_Isler_Model>>() {
            @Override
            public void onResponse(Call<List<Kapanacak_Isler_Model>> call, retrofit2.Response<List<Kapanacak_Isler_Model>> response) {

                List<Kapanacak_Isler_Model> modele = response.body();
                if (modele == null) {
                    return;
                }
                // An empty list shows the warning text. A null body returns before this, leaving
                // the current screen unchanged.
                if (modele.size() != 0) {
                    for (int i = 0; i < modele.size(); i++) {

                        adapter.addItem(modele.get(i));
                        // Only consecutive repeats are skipped, since makinaad holds just the
                        // previous name. Rows A, A, B, A add A, B, A to the suggestions, and the
                        // list keeps growing across calls because it is never cleared.
                        if (makinaad == null || !makinaad.equals(modele.get(i).getALAN2())) {
                            makinaad = modele.get(i).getALAN2();
                            listmakinaadi.add(makinaad);
                            // Suggestions appear after two typed characters. The adapter is
                            // rebuilt over the same list each time a name is added.
                            makina_auto.setThreshold(2);
                            makinaadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_black_textsize, R.id.list_content, listmakinaadi);
                            makina_auto.setAdapter(makinaadapter);


                        }
                    }
                } else {
                    uyaritext.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<Kapanacak_Isler_Model>> call, Throwable t) {

            }
        });
        // A tap opens the full suggestion list without typing anything.
        makina_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makina_auto.showDropDown();
            }

        });

        makina_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Keeps the picked machine name. The filter button reads the field text itself,
                // not this value.
                secilenmakina = makina_auto.getText().toString();

            }
        });

    }

    /**
     * Previous names seen by makinasuz and bakimsuz, used to skip back-to-back duplicates while
     * building suggestions.
     */
    String makinaad;
    String bakimad;
    /**
     * Staff names for the dialog spinner, refilled on every staff-list response with "Seçiniz" as
     * the first entry.
     */
    List<String> listyetkili = new ArrayList<String>();
    List<String> listbakimadi = new ArrayList<String>();
    List<String> listmakinaadi = new ArrayList<String>();

    /**
     * Same fetch as makinasuz, but it only fills the job-name suggestions from YAPILACAK_IS and
     * leaves the grid adapter untouched.
     */
    public void bakimsuz(String kullaniciKodu, String tur, String bakim, String makina) {

        API service = Services.getRetrofit(Services.getOkHttpClient().build(), "http://mobil-servis.example/php/newphp/").create(API.class);
        Call<List<Kapanacak_Isler_Model>> call = service.bakim_modulu(kullaniciKodu, tur, bakim, makina);

        call.enqueue(new Callback<List<Kapanacak_Isler_Model>>() {
            @Override
            public void onResponse(Call<List<Kapanacak_Isler_Model>> call, retrofit2.Response<List<Kapanacak_Isler_Model>> response) {

                List<Kapanacak_Isler_Model> modele = response.body();
                if (modele == null) {
                    return;
                }
                if (modele.size() != 0) {
                    for (int i = 0; i < modele.size(); i++) {
                        // As with machine names, only a repeat of the immediately preceding job
                        // name is skipped.
                        if (bakimad == null || !bakimad.equals(modele.get(i).getYAPILACAK_IS())) {
                            bakimad = modele.get(i).getYAPILACAK_IS();
                            listbakimadi.add(bakimad);
                            bakim_auto.setThreshold(2);
                            bakimadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_black_textsize, R.id.list_content, listbakimadi);
                            bakim_auto.setAdapter(bakimadapter);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Kapanacak_Isler_Model>> call, Throwable t) {

            }
        });
        bakim_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bakim_auto.showDropDown();
            }
        });
        bakim_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps the picked job name. The filter button reads the field text directly.
                secilenbakim = bakim_auto.getText().toString();
            }
        });
    }


    /**
     * Clears the grid at once, then refills it when the response arrives. The adapter is attached
     * right away, so the grid stays empty until the call returns. A failed call or a null body
     * leaves it empty with no message.
     */
    public void vericek(String kullaniciKodu, String tur, String bakim, String makina) {
        adapter.clear();
        API service = Services.getRetrofit(Services.getOkHttpClient().build(), "http://mobil-servis.example/php/newphp/").create(API.class);
        Call<List<Kapanacak_Isler_Model>> call = service.bakim_modulu(kullaniciKodu, tur, bakim, makina);

        call.enqueue(new Callback<List<Kapanacak_Isler_Model>>() {
            @Override
            public void onResponse(Call<List<Kapanacak_Isler_Model>> call, retrofit2.Response<List<Kapanacak_Isler_Model>> response) {

                List<Kapanacak_Isler_Model> modele = response.body();
                if (modele == null) {
                    return;
                }



                // The warning is hidden before the rows are checked and shown again only when the
                // server returns an empty list.
                uyaritext.setVisibility(View.GONE);
                if (modele.size() != 0) {
                    for (int i = 0; i < modele.size(); i++) {

                        adapter.addItem(modele.get(i));
                        // The type of the first row is stored for the dialog's staff request. An
                        // empty result leaves the previous value in place.
                        gelentur= modele.get(0).getTURU();

                            }
                } else {
                    uyaritext.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<Kapanacak_Isler_Model>> call, Throwable t) {

            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * Each tap on a grid row builds a fresh dialog for that row and rewires all of its listeners.
     * The row's job name, machine name and record id are copied into fields that the save path
     * reads later.
     */
    public void listviewclick() {
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerClick_Listener() {
            @Override
            public void onClick(View view, int position) {
                string_dialog_bakimadi = model.get(position).getYAPILACAK_IS();
                string_dialog_makinaadi = model.get(position).getALAN2();
                // The record id identifies which job diaolog_veri_kaydet marks as done.
                string_dialog_id = model.get(position).getKAYITID();
                Log.v("kayit id", string_dialog_id);
                dialog = new Dialog(MKE_Bakim_Detay.this);
                dialog.setContentView(R.layout.mke_bakim_kaydet);
                dialog_bakimad = (TextView) dialog.findViewById(R.id.dialog_bakimad);
                dialog_makinaad = (TextView) dialog.findViewById(R.id.dialog_makinaad);
                dialog_resim = (ImageView) dialog.findViewById(R.id.dialog_resimm);
                dialog_aciklama = (EditText) dialog.findViewById(R.id.dialog_aciklama);
                dialog_personel = (Spinner) dialog.findViewById(R.id.personelad);
                //Sabit Servisten Çekilecek Yetkililer Belirtiliyor
                API service1 = Services.getRetrofit(Services.getOkHttpClient().build(), "http://www.mobil-servis.example/php/").create(API.class);
                // The staff list is requested by the prefix "Arıza" plus the type stored by the
                // last vericek response.
                Call<List<Sabit_Liste_Model>> call1 = service1.sabitliste("Arıza" + gelentur);

                call1.enqueue(new Callback<List<Sabit_Liste_Model>>() {
                    @Override
                    public void onResponse(Call<List<Sabit_Liste_Model>> call, retrofit2.Response<List<Sabit_Liste_Model>> response) {

                        // The list is reset before the body is checked, so a null body leaves only
                        // "Seçiniz" and no adapter is attached.
                        listyetkili.clear();
                        listyetkili.add("Seçiniz");
                         yetkili_model = response.body();
                         if (yetkili_model == null) {
                             return;
                         }
                        // The adapter is rebuilt on every pass over the same list, so the last one
                        // holds every name. An empty response never reaches this, and the spinner
                        // gets no adapter.
                        for (int i = 0; i < yetkili_model.size(); i++) {
                            yetkililer = yetkili_model.get(i).getSUTUN1();
                            listyetkili.add(yetkililer);

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, listyetkili);
                            adapter.setDropDownViewResource(
                                    android.R.layout.simple_spinner_dropdown_item);
                            dialog_personel.setAdapter(adapter);

                        }

                    }

                    @Override
                    public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable th) {

                        Log.v("burda",th.toString());

                    }
                });

                // Spinners report their initial position when laid out, so this usually first
                // stores "Seçiniz", and the save button rejects that value.
                dialog_personel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // On selecting a spinner item
                            secilen_yetkili = dialog_personel.getSelectedItem().toString();

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });
                dialog_makinaad.requestFocus();
                dialog_bakimad.setText("Bakım Adı  : " + string_dialog_bakimadi);
                dialog_makinaad.setText("Makina Adı: " + string_dialog_makinaadi);
                dialog_resim.setImageResource(android.R.drawable.ic_menu_camera);
                dialog_kaydet = (Button) dialog.findViewById(R.id.dialog_kaydet);

                // Tapping the image starts the camera. The result comes back through
                // onActivityResult into secilen_resim.
                dialog_resim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        kamera_ac();
                    }
                });
                dialog_kaydet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The job's time span is taken from the shown job name: the text after "["
                        // is split on "," and the second part is kept without "]". A name ending
                        // "[Haftalık,1 Gün]" gives "1 Gün". A name with no "[" or no comma after
                        // it throws here.
                        String d_m = dialog_bakimad.getText().toString().split("\\[")[1].split(",")[1].replace("]", "");

                        // Nothing is saved until a real staff member is picked.
                        if (secilen_yetkili == null || secilen_yetkili.equals("Seçiniz")){
                            Toast.makeText(MKE_Bakim_Detay.this, "Bakım Personelini Şeçmediniz!!!", Toast.LENGTH_SHORT).show();


                        }else{

                            // For "1 Gün" jobs the photo is optional. With a photo it is
                            // compressed and uploaded, and the record is saved only after the
                            // upload succeeds; without one the record is saved at once.
                            if (d_m.equals("1 Gün")) {

                        if (secilen_resim != "") {
                           resimboyutlandır();
                        File file=new File(gonderilen_resim1);
                                    resim1_gonder(file,rsm1name);
                                } else {
                            diaolog_veri_kaydet();
                        }
                    } else {
                        // For every other span a photo is required. Without one the user only gets
                        // a message naming the span and the dialog stays open.
                        if (secilen_resim != "") {
                            resimboyutlandır();
                            File file=new File(gonderilen_resim1);
                            resim1_gonder(file,rsm1name);
                        } else {
                            progress.cancel();

                        Toast.makeText(MKE_Bakim_Detay.this, d_m + "lık Faliyetlerde Resim Eklemek Zorundasınız", Toast.LENGTH_SHORT).show();}
                        }
                    }
                }});

                dialog.show();
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The photo path is taken only for a successful camera result. A cancelled capture keeps
        // the earlier value, usually "".
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            secilen_resim = kamera_resim_yolu.getAbsolutePath();
        }

        // resimyerlestir runs after every result and itself skips the work when no photo path is
        // set.
        if (secilen_resim != null) {
            resimyerlestir();
        }

    }


    /**
     * Shows a small preview of the captured photo in the dialog. It decodes a reduced copy, scales
     * it to 100×100 and turns it 90 degrees.
     */
    public void resimyerlestir() {
        if (secilen_resim != "") {
            FileInputStream in = null;
            try {
                in = new FileInputStream(secilen_resim);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // BitmapFactory rounds this down to a power of two, so a 4000×3000 photo decodes at
            // 1/8 scale as 500×375. This keeps the preview decode small.
            options.inSampleSize = 10;
            Bitmap bm = BitmapFactory.decodeStream(in, null, options);
            // If the file cannot be decoded, the photo choice is dropped so the save path treats
            // the job as having no photo.
            if (bm == null) {
                secilen_resim = "";
                return;
            }
            dialog_resim.setImageBitmap(bm);
            bm = Bitmap.createScaledBitmap(bm, 100, 100, true);
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // The rotated copy replaces the unrotated bitmap set just above.
            Bitmap rotatedBitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            dialog_resim.setImageBitmap(rotatedBitmap);

        }
    }

    /**
     * Opens the camera, with the output written to a new timestamp-named JPEG in external storage.
     * On Android M and later it first asks for the listed permissions with request code 20 when
     * write access is missing.
     */
    public void kamera_ac() {

                String[] izinler = {
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.RECEIVE_BOOT_COMPLETED",
                        "android.permission.VIBRATE",
                        "android.permission.ACCESS_WIFI_STATE",
                        "android.permission.ACCESS_NETWORK_STATE",
                        "android.permission.INTERNET"
                };


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        requestPermissions(izinler, 20);
                    }

                    // Without read access nothing happens on this tap. The user has to tap the
                    // image again after granting the permission.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {


                    } else {
                        kamera_resim_yolu = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");

                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));
                        startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    }
                } else {
                    // Before Android M permissions are granted at install time, so the camera
                    // opens directly.
                    kamera_resim_yolu = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");

                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                }

    }

    /**
     * Makes sure the "UTAP MOBIL" folder and its ".NOMEDIA" file exist, then compresses the
     * captured photo into that folder. The JPEG is capped at 2000×2000 with quality 60.
     */
    public void resimboyutlandır() {
        File Screenshot = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL");
        if (!Screenshot.exists()) {
            Screenshot.mkdirs();
        }
        Screenshot = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL/.NOMEDIA");
        if (!Screenshot.exists()) {
            try {
                Screenshot.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        resim_yeni_kayit_yolu = Environment.getExternalStorageDirectory().getPath() + "/UTAP MOBIL";


        if (secilen_resim != null) {

            rsm1 = secilen_resim.toString();
            // The upload name is the current milliseconds, "_", the decrypted user code and
            // ".jpg", for example "123_K42.jpg" for time 123 and code K42. It is the name both the
            // upload and the saved record use.
            rsm1name = String.valueOf(System.currentTimeMillis());
            rsm1name = rsm1name + "_" + decryptkullanicikod + ".jpg";
            File actualImage = new File(rsm1);
            // Compression runs on the calling thread. The path of the new file is what
            // resim1_gonder uploads.
            gonderilen_resim1 = new Compressor.Builder(this)
                    .setMaxWidth(2000)
                    .setMaxHeight(2000)
                    .setQuality(60)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                    .build()
                    .compressToFile(actualImage).toString();
        }

    }

    /**
     * Uploads the compressed photo as a multipart "file" part under the given name, together with
     * a plain-text copy of the name. Only a response with success set leads to
     * diaolog_veri_kaydet; a false flag, a null body or a failed call goes to resim_gonderilemedi.
     */
    public void resim1_gonder(File file,String imname) {
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imname, RequestBody.create(MediaType.parse("*/*"), file));
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), imname);

        API service = AppConfig.getRetrofit().create(API.class);

        Call<ServerResponse> call = service.resimgonder(body, name, kullanicikod, "");
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, retrofit2.Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse != null && serverResponse.getSuccess()) {
                    diaolog_veri_kaydet();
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

    // The photo did not go: the form stays open with its fields, to be sent again
    public void resim_gonderilemedi() {
        progress.hide();
        Toast.makeText(MKE_Bakim_Detay.this, "Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
    }


    /**
     * Clears the photo and record fields after a successful save. The next row tap reassigns the
     * dialog views and the record id, and a later save without a photo sends an empty photo name.
     */
    public void temizlik() {
        rsm1name = "";
        string_dialog_id = "";
        secilen_resim = "";
        dialog_resim = null;
    }

    /**
     * Saves the completion with the user code, the typed note, the record id, the chosen staff
     * member and the photo name. Before any photo has been taken this session, the photo name is
     * still null.
     */
    public void diaolog_veri_kaydet() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://mobil-servis.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        API api = retrofit.create(API.class);
        Call<ServerResponse> call = api.bakimkayit(kullanicikod, dialog_aciklama.getText().toString(), string_dialog_id, secilen_yetkili, rsm1name);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, retrofit2.Response<ServerResponse> response) {
                ServerResponse cikis = response.body();

                // Success counts only when the message text equals "Başarılı"; any other message,
                // an HTTP error body or a null body takes the failure branch.
                if (cikis != null && "Başarılı".equals(cikis.getMessage())) {
                    Toast.makeText(MKE_Bakim_Detay.this, "Kayıt İşlemi Başarı ile Gerçekleşmiştir.", Toast.LENGTH_SHORT).show();
                    temizlik();
                    progress.dismiss();
                // The grid is reloaded with the last applied filters, so a "PRES" machine filter
                // stays in effect after the save.
                vericek(kullanicikod, "BAKIM", g_bakim, g_makina);
                    dialog.dismiss();
                } else {
                    Log.v("Gelen Hata", response.message());

                    progress.dismiss();

                    Toast.makeText(MKE_Bakim_Detay.this, "Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();

                    // Unlike a failed photo upload, a failed save closes the dialog, so the note
                    // and chosen staff member must be entered again.
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable th) {
                progress.dismiss();

                Toast.makeText(MKE_Bakim_Detay.this, "Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();

                dialog.dismiss();
                Log.v("deneme == ", "" + th.toString());

            }
        });

    }


}
