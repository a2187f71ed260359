/*
 * Shows one open job and lets the user close it. onCreate reads the stored user and starts
 * parallel requests: the job's details, three fixed lists, the environment list, and the device
 * list once a machine is picked. Photos come from the gallery picker (request 200) and the camera
 * into secilen_resim_path. The save button runs a chain: resimgonder uploads one photo per call
 * and recurses on success. After the last photo, kaydet sends the closing record with up to four
 * photo names and finishes on success. A failure at any step ends in basarisiz.
 */
package valrivan.utap.OZEL_MENU.Kapanacak_Isler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.OZEL_MENU.Faaliyet_Acma.New_Faaliyet_Acma;
import valrivan.utap.OZEL_MENU.Faaliyet_Acma.Ortam_Model;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.AppConfig;
import valrivan.utap.interfaces.ServerResponse;

import id.zelory.compressor.Compressor;

import java.io.File;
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

/**
 * An open job: loads it (task, date, note, the reported photos when "resimvar"), closes it with the closing note,
 * device, machine, environment, responsible person, type group and up to 4 photos, or opens its control questions.
 */
public class Kapanacak_Isler_Detay extends Activity {
    /**
     * Request code that tells camera results apart from the gallery picker's request code 200 in
     * onActivityResult.
     */
    private static final int CAMERA_REQUEST = 1888;
    TextView kullaniciad, gorev, tarih, eklenen_resim;
    WebView aciklama;
    ImageView bildirilen_resim1, bildirilen_resim2;
    EditText kapanis_aciklama;
    AutoCompleteTextView gelen_makina, gelen_cihaz, gelen_ortam, gelen_yetkili, gelen_tur;
    /**
     * kullanicikod stays in its stored encrypted form and is sent that way in every request;
     * decryptkullanicikod is used only in uploaded file names. kaynakid and yapilacak_is stay null
     * until isgetir's response arrives.
     */
    String kullanicikod, decryptkullanicikod, gelenid, kaynakadi, kaynakid, yapilacak_is;
    /**
     * Local paths of photos to attach, from the picker and the camera, in the order they were
     * added. Entries are only ever appended.
     */
    ArrayList<String> secilen_resim_path = new ArrayList<>();
    /**
     * Server-side names of photos uploaded successfully in the current save attempt, in upload
     * order. kaydet reads the first four slots.
     */
    List<String> resim_adlari = new ArrayList<>();
    /**
     * File the camera app is told to write to. onActivityResult reads it back, so it must be set
     * before the camera intent starts.
     */
    File kamera_resim_yolu;
    ProgressDialog progress;
    API api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kapanacak_isler_detay);
        kullaniciad = (TextView) findViewById(R.id.kullaniciad);
        gorev = (TextView) findViewById(R.id.gorev);
        tarih = (TextView) findViewById(R.id.per_tarih);
        aciklama = (WebView) findViewById(R.id.on_aciklama);
        bildirilen_resim1 = (ImageView) findViewById(R.id.bildirilen_resim1);
        bildirilen_resim2 = (ImageView) findViewById(R.id.bildirilen_resim2);
        kapanis_aciklama = (EditText) findViewById(R.id.yapilan_aciklama);
        gelen_makina = (AutoCompleteTextView) findViewById(R.id.makina_getir);
        gelen_cihaz = (AutoCompleteTextView) findViewById(R.id.cihaz_getir);
        gelen_ortam = (AutoCompleteTextView) findViewById(R.id.ortam_getir);
        gelen_yetkili = (AutoCompleteTextView) findViewById(R.id.yetkili_getir);
        gelen_tur = (AutoCompleteTextView) findViewById(R.id.tur_getir);
        eklenen_resim = (TextView) findViewById(R.id.eksayisi);
        progress = new ProgressDialog(this);
        // The dialog cannot be cancelled by the user, so it stays up until kaydet or basarisiz
        // dismisses it. This keeps the save chain from being started twice.
        progress.setCancelable(false);

        // The stored name and code are AES ciphertext under MainActivity.masterkey; the name is
        // decrypted only for display.
        HashMap<String, String> kullanici = new Kullanicilar_Database(getApplicationContext()).kullanici_detay(1);
        kullaniciad.setText(String.valueOf(AesCipher.decrypt(MainActivity.masterkey, kullanici.get("kullanici_adi"))));
        kullanicikod = kullanici.get("kullanici_kodu");
        decryptkullanicikod = String.valueOf(AesCipher.decrypt(MainActivity.masterkey, kullanicikod));
        // The caller must pass extras; getString returns null for a missing "id" or "kaynakadi",
        // and that null is then sent on.
        gelenid = getIntent().getExtras().getString("id");
        kaynakadi = getIntent().getExtras().getString("kaynakadi");

        api = Services.getRetrofit(Services.getOkHttpClient().build(), "http://mobil-servis.example/php/newphp/").create(API.class);
        // Only the presence of "resimvar" matters, not its value. Any non-null string, even "0",
        // makes isgetir load the reported photos.
        isgetir(getIntent().getExtras().getString("resimvar") != null);
        liste(gelen_makina, "Makina");
        // The responsible-person list's source name is built by concatenation. For example, "turu"
        // = "Elektrik" asks for "ArızaElektrik", while a missing "turu" gives "Arızanull".
        liste(gelen_yetkili, "Arıza" + getIntent().getExtras().getString("turu"));
        liste(gelen_tur, "ArızaTurleri");
        ortamgetir();
        // Devices depend on the machine, so the device list is requested only when a machine is
        // chosen from the dropdown. Typing a machine name by hand does not refresh it.
        gelen_makina.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cihazgetir(gelen_makina.getText().toString());
            }
        });

        findViewById(R.id.galeri_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Galeri_Activity answers this action. The current photo count goes as a string so
                // the picker limits itself: with 3 photos held, it allows 1 more.
                Intent intent = new Intent("ACTION_MULTIPLE_PICK");
                intent.putExtra("resimsayısı", String.valueOf(secilen_resim_path.size()));
                startActivityForResult(intent, 200);
            }
        });
        findViewById(R.id.kamera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 4 photos held, the camera button does nothing. Each shot gets a new file
                // named by the current millisecond count in the external storage root.
                if (secilen_resim_path.size() < 4) {
                    kamera_resim_yolu = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                }
            }
        });
        findViewById(R.id.faaliyet_ac).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the job over to New_Faaliyet_Acma, with kaynakid and the task name as
                // isgetir filled them, then closes this screen.
                Intent intent = new Intent(getApplicationContext(), New_Faaliyet_Acma.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("kaynakadi", kaynakadi);
                intent.putExtra("kaynakid", kaynakid);
                intent.putExtra("faaliyet_adi", yapilacak_is);
                intent.putExtra("id", gelenid);
                startActivity(intent);
                finish();
            }
        });
        findViewById(R.id.kaydet_buton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the closing note is required; the other fields may be sent empty.
                if (kapanis_aciklama.getText().toString().equals("")) {
                    Toast.makeText(Kapanacak_Isler_Detay.this, "Açıklama Boş Geçilemez", Toast.LENGTH_SHORT).show();
                } else {
                    progress.setMessage("Kaydediliyor \n  Lütfen Bekleyiniz");
                    progress.show();
                    // Names from an earlier failed attempt are cleared, so a retry uploads every
                    // photo again from index 0 and never mixes in stale names.
                    resim_adlari.clear();
                    resimgonder(0);
                }
            }
        });
    }

    /**
     * Fetches the job and uses only the first element of the returned list. Besides filling the
     * views, it sets yapilacak_is and kaynakid for the activity-opening button. The first reported
     * photo is loaded whenever resimvar is true; the second only when its name is not empty.
     */
    public void isgetir(final boolean resimvar) {
        api.kapanacak_is_getir(kullanicikod, gelenid).enqueue(new Callback<List<Kapanacak_Isler_Model>>() {
            @Override
            public void onResponse(Call<List<Kapanacak_Isler_Model>> call, Response<List<Kapanacak_Isler_Model>> response) {
                Kapanacak_Isler_Model is = response.body().get(0);
                yapilacak_is = is.getYAPILACAK_IS();
                kaynakid = is.getKAYNAK_ID();
                gorev.setText(yapilacak_is);
                tarih.setText(is.getFAALIYET_TARIHI());
                aciklama.loadData(String.valueOf(is.getON_ACIKLAMA()), "text/html; charset=utf-8", "UTF-8");
                if (resimvar) {
                    Picasso.with(getApplicationContext()).load(API.Dosya_yolu + is.getATANAN_RESIM_1()).into(bildirilen_resim1);
                    if (!"".equals(is.getATANAN_RESIM_2())) {
                        Picasso.with(getApplicationContext()).load(API.Dosya_yolu + is.getATANAN_RESIM_2()).into(bildirilen_resim2);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Kapanacak_Isler_Model>> call, Throwable t) {
                Toast.makeText(Kapanacak_Isler_Detay.this, "İş Bilgileri Alınamadı", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills one input's suggestions with the SUTUN1 column of the fixed list named kaynak. On
     * failure the field keeps no suggestions but still accepts free text.
     */
    public void liste(final AutoCompleteTextView alan, String kaynak) {
        api.sabitliste(kaynak).enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                List<String> liste = new ArrayList<>();
                for (Sabit_Liste_Model satir : response.body()) {
                    liste.add(satir.getSUTUN1());
                }
                alan.setAdapter(new ArrayAdapter<>(getApplicationContext(), R.layout.list_black_text, R.id.list_content, liste));
            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {
            }
        });
    }

    /**
     * Offers the user's environments, taken from the ADI of each returned row, as suggestions for
     * the environment field.
     */
    public void ortamgetir() {
        api.risk_ortam(kullanicikod).enqueue(new Callback<List<Ortam_Model>>() {
            @Override
            public void onResponse(Call<List<Ortam_Model>> call, Response<List<Ortam_Model>> response) {
                List<String> liste = new ArrayList<>();
                for (Ortam_Model ortam : response.body()) {
                    liste.add(ortam.getADI());
                }
                gelen_ortam.setAdapter(new ArrayAdapter<>(getApplicationContext(), R.layout.list_black_text, R.id.list_content, liste));
            }

            @Override
            public void onFailure(Call<List<Ortam_Model>> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the devices of the given machine and replaces the device field's suggestions with them
     * on each machine pick.
     */
    public void cihazgetir(String makina) {
        api.makinagetirnew(kullanicikod, makina).enqueue(new Callback<List<Sabit_Liste_Model>>() {
            @Override
            public void onResponse(Call<List<Sabit_Liste_Model>> call, Response<List<Sabit_Liste_Model>> response) {
                List<String> liste = new ArrayList<>();
                for (Sabit_Liste_Model cihaz : response.body()) {
                    liste.add(cihaz.getCIHAZ_ADI());
                }
                gelen_cihaz.setAdapter(new ArrayAdapter<>(getApplicationContext(), R.layout.list_black_text, R.id.list_content, liste));
            }

            @Override
            public void onFailure(Call<List<Sabit_Liste_Model>> call, Throwable t) {
            }
        });
    }

    /**
     * Both sources append, so photos add up across several picks. The count label is refreshed
     * after every result, including cancelled ones. For example, 2 picked and then 1 shot shows "3
     * Resim".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            for (String yol : data.getStringArrayExtra("all_path")) {
                secilen_resim_path.add(yol);
            }
        }
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            secilen_resim_path.add(kamera_resim_yolu.getAbsolutePath());
        }
        eklenen_resim.setText(secilen_resim_path.size() + " Resim");
    }

    /** Compresses and uploads the photos one by one, then saves the job with their names. */
    public void resimgonder(final int sira) {
        // Base case of the recursion. Once sira reaches the list size, every photo is uploaded and
        // the record is saved; with no photos, the save goes straight to kaydet.
        if (sira == secilen_resim_path.size()) {
            kaydet();
            return;
        }
        // Compressed copies are written to this folder; mkdirs does nothing if the folder already
        // exists.
        File klasor = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL");
        klasor.mkdirs();
        // Scales the photo down to fit 2000 × 2000 and re-encodes it as JPEG at quality 60 before
        // upload. The original file is left in place.
        File resim = new Compressor.Builder(this)
                .setMaxWidth(2000)
                .setMaxHeight(2000)
                .setQuality(60)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath(klasor.getPath())
                .build()
                .compressToFile(new File(secilen_resim_path.get(sira)));
        // The name is the current milliseconds, an underscore and the decrypted user code, for
        // example 1234567_42.jpg. The same name goes in the multipart file part and the text
        // field.
        final String isim = System.currentTimeMillis() + "_" + decryptkullanicikod + ".jpg";
        MultipartBody.Part dosya = MultipartBody.Part.createFormData("file", isim, RequestBody.create(MediaType.parse("*/*"), resim));
        RequestBody ad = RequestBody.create(MediaType.parse("text/plain"), isim);
        // Uploads go through AppConfig's Retrofit instance, not the api field built in onCreate.
        Retrofit retrofit = AppConfig.getRetrofit();
        retrofit.create(API.class).resimgonder(dosya, ad, kullanicikod, "").enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                // Only a body whose getSuccess() is true counts. Then the name is recorded and the
                // next index is uploaded; anything else stops the chain at this photo.
                if (response.body() != null && response.body().getSuccess()) {
                    resim_adlari.add(isim);
                    resimgonder(sira + 1);
                } else {
                    basarisiz();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                basarisiz();
            }
        });
    }

    public void kaydet() {
        // Pads the names to four slots so the four photo arguments can always be read. For
        // example, one upload gives ["n1", "", "", ""].
        while (resim_adlari.size() < 4) {
            resim_adlari.add("");
        }
        // The status is always sent as "Tamamlandı". Field texts are sent as typed, whether or not
        // they match a suggestion.
        api.kapanacak_isler_kayit(kullanicikod, gelenid, kapanis_aciklama.getText().toString(), "Tamamlandı",
                gelen_cihaz.getText().toString(), gelen_makina.getText().toString(), gelen_ortam.getText().toString(),
                gelen_yetkili.getText().toString(), gelen_tur.getText().toString(),
                resim_adlari.get(0), resim_adlari.get(1), resim_adlari.get(2), resim_adlari.get(3)).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                progress.dismiss();
                // The save counts as done only when the message equals "Başarılı" exactly. The
                // dialog is dismissed first, so it closes on either branch.
                if (response.body() != null && "Başarılı".equals(response.body().getMessage())) {
                    Toast.makeText(getApplicationContext(), "İş Kapatıldı", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    basarisiz();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                basarisiz();
            }
        });
    }

    /**
     * Common end of every failed step. It hides the dialog so the save button can be pressed again
     * and tells the user to retry.
     */
    public void basarisiz() {
        progress.dismiss();
        Toast.makeText(this, "Kayıt Yapılamadı Lütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
    }
}
