/*
 * Lets the user choose photos from a gallery picker or the camera, shows up to four of them as
 * thumbnails in equal-width slots, and uploads them one after another. The chosen paths live in
 * secilen_resim_path; resimyerlestir joins them into butun_resimler and fills the slot fields rsm1
 * to rsm4 and their thumbnails, and resimlayoutkontrol shows a slot only when the slot before it
 * holds an image. The send button calls resimgonder, which compresses the first four images into
 * the app folder. It then calls resim1_gonder, which starts a chain of Retrofit uploads in which
 * each successful response starts the next upload. The chain ends in basarili, which leaves the
 * screen, once no further compressed file exists, or in basarisiz at the first failed or
 * unsuccessful response.
 */
package valrivan.utap.OZEL_MENU.Resim_Gonderme;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.Fonksiyon.Galeri;
import valrivan.utap.Fonksiyon.Galeri_Adapter;
import valrivan.utap.Mesajlar.Mesaj_Resim_Buyut;
import valrivan.utap.R;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * All selection and upload state is held in fields that the helpers overwrite in place, so the
 * order in which they are called decides what the slots and the upload chain see.
 */
public class Resim_Gonder_Fragment extends FragmentActivity {
    AlertDialog.Builder dlgAlert;
    /**
     * Set by kameraac before the camera starts, and read again when the camera result arrives, to
     * record the path of the photo it saved.
     */
    File kamera_resim_yolu;
    String kullanici_adi;
    String kullanici_kodu;
    Button gonder;
    Handler handler;
    String[] galeriden_gelen_path;
    ArrayList<Galeri> galeri_array;
    Galeri galeri_item;
    ImageLoader imageLoader;
    Galeri_Adapter galeri_adapter;
    ProgressDialog progress;

    /**
     * Device width in pixels, from getDeviceWidth.
     */
    int en;
    /**
     * A quarter of the device width, used as the width of each of the four slot containers; a 1080
     * px wide screen gives 270 px per slot.
     */
    int altbant;
    RelativeLayout rsm1relat;
    RelativeLayout rsm2relat;
    RelativeLayout rsm3relat;
    RelativeLayout rsm4relat;

    /**
     * Request code that tells a camera result apart from the gallery result, which uses 200, in
     * onActivityResult.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Ordered list of chosen image paths; index 0 to 3 maps to slots 1 to 4, and it is the only
     * source used to rebuild the slots after an add or a delete.
     */
    ArrayList<String> secilen_resim_path;

    ImageView resim1;
    ImageView resim2;
    ImageView resim3;
    ImageView resim4;

    /**
     * Record number passed to kullanici_detay to load the user's stored data.
     */
    int id = 1;
    /**
     * Path shown in each slot, with null meaning the slot is empty; this decides which popup menu
     * a tap opens and which slots resimlayoutkontrol shows, and resimgonder sets the values again
     * from butun_resimler.
     */
    String rsm1;
    String rsm2;
    String rsm3;
    String rsm4;
    /**
     * Chosen paths joined with commas; null means nothing is selected, and the send button checks
     * for that.
     */
    String butun_resimler;
    /**
     * Folder that receives the compressed copies made by resimgonder.
     */
    String resim_yeni_kayit_yolu;
    /**
     * Names sent to the server for each image, built in resimgonder from a timestamp and the
     * decrypted user code.
     */
    String rsm1name;
    String rsm2name;
    String rsm3name;
    String rsm4name;
    /**
     * Paths of the compressed copies; the upload chain moves on to the next image only while the
     * next one of these is non-null.
     */
    String gonderilen_resim1;
    String gonderilen_resim2;
    String gonderilen_resim3;
    String gonderilen_resim4;
    TextView kullaniciad;
    String decryptkullanicikod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.resim_gonder_modul);
        // Loads the stored user record for id; the name and code read from it are decrypted with
        // MainActivity.masterkey.
        Kullanicilar_Database kullanicilar_session = new Kullanicilar_Database(getApplicationContext());
        HashMap<String, String> kullanici_veri = kullanicilar_session.kullanici_detay(id);


        // kullanici_kodu keeps the stored value as read. decryptkullanicikod holds the decrypted
        // code, which is used in upload file names.
        kullanici_kodu = kullanici_veri.get("kullanici_kodu");
        // The decrypted user name is displayed here and also sent with every upload request.
        kullanici_adi = AesCipher.decrypt(MainActivity.masterkey, kullanici_veri.get("kullanici_adi")).toString();

        decryptkullanicikod = AesCipher.decrypt(MainActivity.masterkey, kullanici_veri.get("kullanici_kodu")).toString();

        kullaniciad = findViewById(R.id.kullaniciad);

        kullaniciad.setText(kullanici_adi);

        resim1 = findViewById(R.id.resim1);
        resim2 = findViewById(R.id.resim2);
        resim3 = findViewById(R.id.resim3);
        resim4 = findViewById(R.id.resim4);

        gonder = findViewById(R.id.gonder_buton);

        // Camera icons act as placeholders for empty slots, matching what resimbos sets after a
        // delete.
        resim1.setImageResource(android.R.drawable.ic_menu_camera);
        resim2.setImageResource(android.R.drawable.ic_menu_camera);
        resim3.setImageResource(android.R.drawable.ic_menu_camera);
        resim4.setImageResource(android.R.drawable.ic_menu_camera);


        en = getDeviceWidth();

        // Worked example: a width of 1440 px gives slots of 360 px each, so four slots fill the
        // row.
        altbant = en / 4;
        secilen_resim_path = new ArrayList<>();
        // The adapter is set to single pick and is cleared each time galeriac launches the picker.
        galeri_adapter = new Galeri_Adapter(getApplicationContext(), imageLoader);
        galeri_adapter.setMultiplePick(false);
        // Not cancelable, so the user cannot dismiss the progress dialog while the upload chain is
        // running; each end of the chain hides or dismisses it.
        progress = new ProgressDialog(this);
        progress.setCancelable(false);

        rsm1relat = findViewById(R.id.resim1_relat);
        // The cast needs each slot container to sit inside a RelativeLayout parent; only the width
        // is changed, to the quarter-screen value.
        RelativeLayout.LayoutParams paramrs1 = (RelativeLayout.LayoutParams) rsm1relat.getLayoutParams();
        paramrs1.width = altbant;
        rsm1relat.setLayoutParams(paramrs1);

        rsm2relat = findViewById(R.id.resim2_relat);
        RelativeLayout.LayoutParams paramrs2 = (RelativeLayout.LayoutParams) rsm2relat.getLayoutParams();
        paramrs2.width = altbant;
        rsm2relat.setLayoutParams(paramrs2);

        rsm3relat = findViewById(R.id.resim3_relat);
        RelativeLayout.LayoutParams paramrs3 = (RelativeLayout.LayoutParams) rsm3relat.getLayoutParams();
        paramrs3.width = altbant;
        rsm3relat.setLayoutParams(paramrs3);

        rsm4relat = findViewById(R.id.resim4_relat);
        RelativeLayout.LayoutParams paramrs4 = (RelativeLayout.LayoutParams) rsm4relat.getLayoutParams();
        paramrs4.width = altbant;
        rsm4relat.setLayoutParams(paramrs4);

        // Listeners are attached first; resimlayoutkontrol then runs with every rsm field null, so
        // only slot 1 is visible at start.
        resimclick();
        resimlayoutkontrol();
        gonderbuton();

    }

    public void gonderbuton() {
        gonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // butun_resimler stays null until resimyerlestir has run for a non-empty list, and
                // it is set back to null when deleting from slot 1 empties the list.
                if (butun_resimler != null) {
                    progress.setMessage("Bildiriminiz Gönderiliyor \n  Lütfen Bekleyiniz");
                    progress.show();
                    // Compression runs on the calling thread and must finish first, because it
                    // fills gonderilen_resim1 to 4 and the rsm names that the chain reads.
                    resimgonder();
                    File gonderilecek_dosya_yolu = new File(gonderilen_resim1);
                    // Only the first upload starts here; each later upload is started from the
                    // previous one's success callback.
                    resim1_gonder(gonderilecek_dosya_yolu, rsm1name);
                } else
                    Toast.makeText(Resim_Gonder_Fragment.this, "Resim Seçiniz", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 200 matches the request code used by galeriac; the picker returns its chosen paths in
        // the "all_path" string array.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            galeriden_gelen_path = data.getStringArrayExtra("all_path");
            galeri_array = new ArrayList<>();
            for (String resim_path : galeriden_gelen_path) {
                galeri_item = new Galeri();
                galeri_item.sdcardPath = resim_path;
                // New paths are appended after the existing ones, so new picks fill the next free
                // slots instead of replacing earlier ones.
                secilen_resim_path.add(resim_path);
            }
        }

        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            // The camera saved its photo to kamera_resim_yolu through EXTRA_OUTPUT, so the path
            // comes from the field and not from data; a cancelled capture adds nothing.
            secilen_resim_path.add(kamera_resim_yolu.getAbsolutePath());
        }
        // Listeners are attached again; each one reads the rsm fields when it is tapped, so this
        // has the same effect as the listeners attached in onCreate.
        resimclick();

        // For an empty list toString gives "[]", which becomes an empty string once the brackets
        // are removed, so the slots are only refilled when at least one path exists.
        if (!secilen_resim_path.toString().replace("[", "").replace("]", "").isEmpty()) {
            resimyerlestir();
            resimlayoutkontrol();
        }
        // Visibility is recomputed whichever branch ran, so a cancelled pick still leaves the
        // slots consistent with the rsm fields.
        resimlayoutkontrol();
    }

    public void kameraac() {
        // The photo file is named after the current time in milliseconds, inside the "UTAP MOBIL"
        // folder on external storage, which keeps repeated captures apart.
        kamera_resim_yolu = new File(Environment.getExternalStorageDirectory() + "/UTAP MOBIL", String.valueOf(System.currentTimeMillis()) + ".jpg");

        // Creates the folder if it is missing, so the camera app has somewhere to write the file.
        kamera_resim_yolu.getParentFile().mkdirs();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full-size image to this file instead of
        // returning a thumbnail in the result intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));
        startActivityForResult(cameraIntent, CAMERA_REQUEST);

    }

    public void galeriac() {
        // Launched by a custom action string; the extra carries the number of paths already
        // chosen, as a string.
        Intent intent = new Intent("ACTION_MULTIPLE_PICK");
        intent.putExtra("resimsayısı", String.valueOf(secilen_resim_path.size()));
        // The request code 200 is what onActivityResult matches to read the picked paths.
        startActivityForResult(intent, 200);
        galeri_adapter.clear();
    }

    public void resimclick() {

        resim1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty slot offers gallery or camera, and a filled slot offers open or delete;
                // the two checks are exclusive because rsm1 is either null or not.
                if (rsm1 == null) {
                    final PopupMenu popupMenu = new PopupMenu(getApplicationContext(), resim1);
                    popupMenu.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            // Menu items are matched by their visible title text, so renaming a
                            // title in the menu resource stops that action from running.
                            if (menuItem.getTitle().equals("GALERİ")) {
                                galeriac();
                            }

                            if (menuItem.getTitle().equals("KAMERA")) {
                                kameraac();
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                }

                if (rsm1 != null) {
                    final PopupMenu popupMenu = new PopupMenu(getApplicationContext(), resim1);
                    popupMenu.getMenuInflater().inflate(R.menu.per_faaliyet_ac, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            if (menuItem.getTitle().equals("AÇ")) {
                                // Opens Mesaj_Resim_Buyut with the slot's file path under "resim"
                                // and "dosya" under "nereden".
                                Intent intent = new Intent(getApplicationContext(), Mesaj_Resim_Buyut.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("resim", rsm1);
                                intent.putExtra("nereden", "dosya");
                                startActivity(intent);
                            }
                            if (menuItem.getTitle().equals("SİL")) {
                                // Deleting slot 1 drops index 0, so later paths move down one
                                // index; resimbos clears the slots and resimyerlestir refills
                                // them from what is left in the list.
                                secilen_resim_path.remove(0);
                                Log.v("denemeee", butun_resimler.toString());
                                resimbos();
                                // When deleting the only image empties the list, butun_resimler is
                                // cleared so that the send button shows its prompt again.
                                if (!secilen_resim_path.isEmpty()) {
                                    resimyerlestir();
                                } else {
                                    butun_resimler = null;
                                }
                                resimlayoutkontrol();
                            }

                            return false;
                        }
                    });
                    popupMenu.show();
                }
            }
        });

        resim2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rsm2 == null) {
                    final PopupMenu popupMenu = new PopupMenu(getApplicationContext(), resim2);
                    popupMenu.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            if (menuItem.getTitle().equals("GALERİ")) {
                                galeriac();
                            }
                            if (menuItem.getTitle().equals("KAMERA")) {
                                kameraac();
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                }

                if (rsm2 != null) {
                    final PopupMenu popupMenu = new PopupMenu(getApplicationContext(), resim2);
                    popupMenu.getMenuInflater().inflate(R.menu.per_faaliyet_ac, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            if (menuItem.getTitle().equals("AÇ")) {
                                Intent intent = new Intent(getApplicationContext(), Mesaj_Resim_Buyut.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("resim", rsm2);
                                intent.putExtra("nereden", "dosya");
                                startActivity(intent);
                            }
                            if (menuItem.getTitle().equals("SİL")) {
                                // Slot 2 can only be filled when the list holds at least two
                                // paths, so after this removal the slot-1 path is still there and
                                // resimyerlestir rebuilds the slots from it.
                                secilen_resim_path.remove(1);
                                resimbos();
                                resimyerlestir();
                                resimlayoutkontrol();
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                }
            }
        });

        resim3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rsm3 == null) {
                    final PopupMenu popupMenu = new PopupMenu(getApplicationContext(), resim3);
                    popupMenu.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            if (menuItem.getTitle().equals("GALERİ")) {
                                galeriac();
                            }
                            if (menuItem.getTitle().equals("KAMERA")) {
                                kameraac();
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                }

                if (rsm3 != null) {
                    final PopupMenu popupMenu = new PopupMenu(getApplicationContext(), resim3);
                    popupMenu.getMenuInflater().inflate(R.menu.per_faaliyet_ac, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            if (menuItem.getTitle().equals("AÇ")) {
                                Intent intent = new Intent(getApplicationContext(), Mesaj_Resim_Buyut.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("resim", rsm3);
                                intent.putExtra("nereden", "dosya");
                                startActivity(intent);
                            }
                            if (menuItem.getTitle().equals("SİL")) {
                                // Removes index 2; the paths of slots 1 and 2 are still in the
                                // list, so the refill always has something to place.
                                secilen_resim_path.remove(2);
                                resimbos();
                                resimyerlestir();
                                resimlayoutkontrol();
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                }
            }
        });

        resim4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 4 follows the same pattern as the other slots, with index 3 in the list.
                if (rsm4 == null) {
                    final PopupMenu popupMenu = new PopupMenu(getApplicationContext(), resim4);
                    popupMenu.getMenuInflater().inflate(R.menu.per_faliyet_resim_sil, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            if (menuItem.getTitle().equals("GALERİ")) {
                                galeriac();
                            }
                            if (menuItem.getTitle().equals("KAMERA")) {
                                kameraac();
                            }
                            return false;
                        }
                    });
                    popupMenu.show();
                }
                if (rsm4 != null) {
                    final PopupMenu popupMenu = new PopupMenu(getApplicationContext(), resim4);
                    popupMenu.getMenuInflater().inflate(R.menu.per_faaliyet_ac, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {

                            if (menuItem.getTitle().equals("AÇ")) {
                                Intent intent = new Intent(getApplicationContext(), Mesaj_Resim_Buyut.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("resim", rsm4);
                                intent.putExtra("nereden", "dosya");
                                startActivity(intent);
                            }
                            if (menuItem.getTitle().equals("SİL")) {
                                // Removes index 3; the first three paths stay in place and slot 4
                                // is left empty by resimbos.
                                secilen_resim_path.remove(3);
                                resimbos();
                                resimyerlestir();
                                resimlayoutkontrol();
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
     * Each of slots 2 to 4 is visible only when the slot before it holds a path, and slot 1 is
     * never hidden here; with two images, slots 1 to 3 are visible and slot 4 is hidden, which
     * leaves one empty slot for adding.
     */
    public void resimlayoutkontrol() {

        if (rsm1 == null) {
            rsm2relat.setVisibility(View.GONE);
        } else
            rsm2relat.setVisibility(View.VISIBLE);

        if (rsm2 == null) {
            rsm3relat.setVisibility(View.GONE);
        } else
            rsm3relat.setVisibility(View.VISIBLE);

        if (rsm3 == null) {
            rsm4relat.setVisibility(View.GONE);
        } else
            rsm4relat.setVisibility(View.VISIBLE);

    }

    /**
     * Clears every slot before a refill; resimyerlestir only assigns slots up to the list length,
     * so without this call a deleted last image would keep its old path and thumbnail.
     */
    public void resimbos() {
        rsm1 = null;
        rsm2 = null;
        rsm3 = null;
        rsm4 = null;
        resim1.setImageResource(android.R.drawable.ic_menu_camera);
        resim2.setImageResource(android.R.drawable.ic_menu_camera);
        resim3.setImageResource(android.R.drawable.ic_menu_camera);
        resim4.setImageResource(android.R.drawable.ic_menu_camera);

    }

    /**
     * Rebuilds butun_resimler from the list and fills each slot that has a path with its trimmed
     * path and a small thumbnail.
     */
    public void resimyerlestir() {

        FileInputStream streamimg = null;
        Bitmap image_yerles;
        Bitmap reSized_image;
        Matrix matrix;
        if (secilen_resim_path != null) {
            // Example: ["/x/a.jpg", "/x/b.jpg"] becomes "[/x/a.jpg, /x/b.jpg]", then "/x/a.jpg,
            // /x/b.jpg" once the brackets are removed, and that string is stored as
            // butun_resimler.
            String halindekiresim = secilen_resim_path.toString();
            String ilkhali = halindekiresim.replace("[", "");
            String sonhali = ilkhali.replace("]", "");
            butun_resimler = sonhali;
            Log.v("RESİMLER", butun_resimler.toString());


            if (sonhali != null) {
                // Splitting on commas leaves a leading space on every path after the first, which
                // is why each part is trimmed before use.
                String[] galeri_resimleri = sonhali.split(",");

                if (galeri_resimleri.length >= 1) {
                    rsm1 = galeri_resimleri[0].trim();
                    try {
                        // If the file cannot be opened, the stream stays null and the null check
                        // below skips the scaling step.
                        streamimg = new FileInputStream(rsm1);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        streamimg = null;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Asks the decoder to subsample the image, so that a full camera photo is not
                    // loaded at full size just to make a thumbnail.
                    options.inSampleSize = 10;
                    image_yerles = BitmapFactory.decodeStream(streamimg, null, options);
                    resim1.setImageBitmap(image_yerles);

                    if (image_yerles != null) {
                    // Scales to exactly 50 by 50 without keeping the aspect ratio, so a 400 by 300
                    // decode is squeezed into a square.
                    reSized_image = Bitmap.createScaledBitmap(image_yerles, 50, 50, true);
                    matrix = new Matrix();
                    int rotation = 0;
                    matrix.postRotate(rotation);
                    // verilen kordinatlara göre bitmapi yeniden şekillendiriyoruz eski bitmap reSized_image

                    reSized_image = Bitmap.createBitmap(reSized_image, 0, 0, reSized_image.getWidth(),
                            reSized_image.getHeight(), matrix, true);
                    resim1.setImageBitmap(reSized_image);
                    }
                }
                // Slot 2 repeats the slot 1 steps with the second path; the same applies to slots
                // 3 and 4 below.
                if (galeri_resimleri.length >= 2) {
                    rsm2 = galeri_resimleri[1].trim();
                    try {
                        streamimg = new FileInputStream(rsm2);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        streamimg = null;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 10;
                    image_yerles = BitmapFactory.decodeStream(streamimg, null, options);
                    resim2.setImageBitmap(image_yerles);

                    if (image_yerles != null) {
                    reSized_image = Bitmap.createScaledBitmap(image_yerles, 50, 50, true);
                    matrix = new Matrix();
                    int rotation = 0;
                    matrix.postRotate(rotation);
                    reSized_image = Bitmap.createBitmap(reSized_image, 0, 0, reSized_image.getWidth(),
                            reSized_image.getHeight(), matrix, true);
                    resim2.setImageBitmap(reSized_image);
                    }
                }
                if (galeri_resimleri.length >= 3) {
                    rsm3 = galeri_resimleri[2].trim();
                    try {
                        streamimg = new FileInputStream(rsm3);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        streamimg = null;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 10;
                    image_yerles = BitmapFactory.decodeStream(streamimg, null, options);
                    resim3.setImageBitmap(image_yerles);

                    if (image_yerles != null) {
                    reSized_image = Bitmap.createScaledBitmap(image_yerles, 50, 50, true);
                    matrix = new Matrix();
                    int rotation = 0;
                    matrix.postRotate(rotation);
                    reSized_image = Bitmap.createBitmap(reSized_image, 0, 0, reSized_image.getWidth(),
                            reSized_image.getHeight(), matrix, true);
                    resim3.setImageBitmap(reSized_image);
                    }
                }
                if (galeri_resimleri.length >= 4) {
                    rsm4 = galeri_resimleri[3].trim();
                    try {
                        streamimg = new FileInputStream(rsm4);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        streamimg = null;
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 10;
                    image_yerles = BitmapFactory.decodeStream(streamimg, null, options);
                    resim4.setImageBitmap(image_yerles);
                    if (image_yerles != null) {
                    reSized_image = Bitmap.createScaledBitmap(image_yerles, 50, 50, true);
                    matrix = new Matrix();
                    int rotation = 0;
                    matrix.postRotate(rotation);
                    reSized_image = Bitmap.createBitmap(reSized_image, 0, 0, reSized_image.getWidth(),
                            reSized_image.getHeight(), matrix, true);
                    resim4.setImageBitmap(reSized_image);
                    }
                }

            }
        }
    }

    /**
     * Prepares the app folder and compresses the first four selected images, storing their output
     * paths and upload names in fields for the upload chain.
     */
    public void resimgonder() {

        File uygulamaklasoru = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL");

        if (!uygulamaklasoru.exists()) {
            // mkdirs creates any missing parent folders as well, and the folder is also where the
            // camera saves its photos.
            uygulamaklasoru.mkdirs();
        }

        // An empty marker file is created once in the app folder; a failure to create it is only
        // printed, and compression goes ahead.
        File nomedia = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL/.NOMEDIA");

        if (!nomedia.exists()) {
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        resim_yeni_kayit_yolu = Environment.getExternalStorageDirectory().getPath() + "/UTAP MOBIL";
        // Cleared first so that paths from an earlier send cannot extend the chain; after an
        // earlier send with three images, a new send with two leaves gonderilen_resim3 null and
        // the chain stops after two.
        gonderilen_resim1 = null;
        gonderilen_resim2 = null;
        gonderilen_resim3 = null;
        gonderilen_resim4 = null;
        // butun resimleri virgüle göre ayırıp ilk 4 resmi sıkıştırarak kaydediyoruz

        if (butun_resimler != null) {

            // Uses the same comma split and trim as resimyerlestir, so the images line up with the
            // slots as displayed.
            String[] galeri_resimleri = butun_resimler.split(",");

            if (galeri_resimleri.length >= 1) {
                rsm1 = galeri_resimleri[0].trim();
                String time = String.valueOf(System.currentTimeMillis());
                // The upload name has the form millisecond timestamp, underscore, decrypted user
                // code, ".jpg"; it is separate from the name of the compressed file on disk.
                rsm1name = time + "_" + decryptkullanicikod + ".jpg";

                File orj_yol = new File(rsm1);
                // Compressor scales the image to at most 2000 by 2000, writes it as JPEG at
                // quality 60 into the app folder, and returns the new File, whose path is stored
                // for upload.
                gonderilen_resim1 = new Compressor.Builder(getApplicationContext())
                        .setMaxWidth(2000)
                        .setMaxHeight(2000)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                        .build()
                        .compressToFile(orj_yol).toString();

            }
            if (galeri_resimleri.length >= 2) {
                rsm2 = galeri_resimleri[1].trim();
                String time = String.valueOf(System.currentTimeMillis());
                rsm2name = time + "_" + decryptkullanicikod + ".jpg";
                File orj_yol = new File(rsm2);
                gonderilen_resim2 = new Compressor.Builder(getApplicationContext())
                        .setMaxWidth(2000)
                        .setMaxHeight(2000)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                        .build()
                        .compressToFile(orj_yol).toString();

            }
            if (galeri_resimleri.length >= 3) {
                rsm3 = galeri_resimleri[2].trim();
                String time = String.valueOf(System.currentTimeMillis());
                rsm3name = time + "_" + decryptkullanicikod + ".jpg";
                File orj_yol = new File(rsm3);
                gonderilen_resim3 = new Compressor.Builder(getApplicationContext())
                        .setMaxWidth(2000)
                        .setMaxHeight(2000)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                        .build()
                        .compressToFile(orj_yol).toString();
            }
            if (galeri_resimleri.length >= 4) {
                rsm4 = galeri_resimleri[3].trim();
                String time = String.valueOf(System.currentTimeMillis());
                rsm4name = time + "_" + decryptkullanicikod + ".jpg";
                File orj_yol = new File(rsm4);
                gonderilen_resim4 = new Compressor.Builder(getApplicationContext())
                        .setMaxWidth(2000)
                        .setMaxHeight(2000)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                        .build()
                        .compressToFile(orj_yol).toString();
            }
        }
    }

    /**
     * Uploads the first compressed image; on success it starts resim2_gonder if a second image
     * exists, and otherwise it finishes the chain.
     */
    public void resim1_gonder(File gonderilecek_dosya_yolu, String rs1name) {

        MultipartBody.Part fileToUpload;
        fileToUpload = MultipartBody.Part.createFormData("file", rs1name, RequestBody.create(MediaType.parse("*/*"), gonderilecek_dosya_yolu));

        // The same upload name is sent again as a separate plain-text part.
        final RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), rs1name);

        API api = AppConfig.getRetrofit().create(API.class);

        // Passes the file part, the name part, an empty string and the decrypted user name to the
        // API's resimgonder call; enqueue runs it asynchronously and delivers the callbacks later.
        Call<ServerResponse> call = api.resimgonder(fileToUpload, filename, "", kullanici_adi);

        call.enqueue(new retrofit2.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                // Success needs both a parsed body and getSuccess true; an error response has no
                // body, so it falls into the failure branch.
                if (serverResponse != null && serverResponse.getSuccess()) {
                    Log.v("serverresponse", serverResponse.getMessage());

                    // A non-null second path means resimgonder compressed a second image, so the
                    // chain goes on with it and its upload name.
                    if (gonderilen_resim2 != null) {
                        File gonderilecek_dosya_yolu = new File(gonderilen_resim2);
                        resim2_gonder(gonderilecek_dosya_yolu, rsm2name);
                    } else {
                        basarili();
                        progress.hide();
                    }

                } else {
                    // Stops the chain; later images are not sent and the user stays on the screen
                    // with the selection unchanged.
                    basarisiz();
                    progress.hide();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // onFailure covers requests that got no response at all, such as network errors,
                // and it ends the chain the same way.
                Log.v("gelen hata1 ", t.toString());
                basarisiz();
                progress.hide();
            }
        });
    }

    /**
     * Same request as resim1_gonder for the second image; success goes on to the third image if
     * one was compressed.
     */
    public void resim2_gonder(File gonderilecek_dosya_yolu, String rsname) {
        MultipartBody.Part fileToUpload;
        fileToUpload = MultipartBody.Part.createFormData("file", rsname, RequestBody.create(MediaType.parse("*/*"), gonderilecek_dosya_yolu));
        final RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), rsname);
        API api = AppConfig.getRetrofit().create(API.class);
        Call<ServerResponse> call = api.resimgonder(fileToUpload, filename, "", kullanici_adi);

        call.enqueue(new retrofit2.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse != null && serverResponse.getSuccess()) {

                    if (gonderilen_resim3 != null) {
                        File gonderilecek_dosya_yolu = new File(gonderilen_resim3);
                        resim3_gonder(gonderilecek_dosya_yolu, rsm3name);
                    } else {
                        basarili();
                        progress.hide();
                    }
                } else {
                    progress.hide();
                    basarisiz();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("gelen hata2 ", t.toString());
                basarisiz();
                progress.hide();

            }
        });
    }

    /**
     * Same request for the third image; success goes on to the fourth image if one was compressed.
     */
    public void resim3_gonder(File gonderilecek_dosya_yolu, String rsname) {
        MultipartBody.Part fileToUpload;
        fileToUpload = MultipartBody.Part.createFormData("file", rsname, RequestBody.create(MediaType.parse("*/*"), gonderilecek_dosya_yolu));
        final RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), rsname);
        API api = AppConfig.getRetrofit().create(API.class);

        Call<ServerResponse> call = api.resimgonder(fileToUpload, filename, "", kullanici_adi);
        call.enqueue(new retrofit2.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse != null && serverResponse.getSuccess()) {

                    if (gonderilen_resim4 != null) {
                        Log.v("serverresponse", serverResponse.toString());
                        File gonderilecek_dosya_yolu = new File(gonderilen_resim4);
                        resim4_gonder(gonderilecek_dosya_yolu, rsm4name);
                    } else {
                        basarili();
                        progress.hide();
                    }
                } else {
                    progress.hide();
                    basarisiz();
                    Log.v("Resim hata3", response.toString());
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("gelen hata3 ", t.toString());

                basarisiz();
                progress.hide();
            }
        });
    }

    /**
     * Last possible link in the chain; there is no fifth image, so any successful response
     * finishes the send.
     */
    public void resim4_gonder(File gonderilecek_dosya_yolu, String rsname) {
        MultipartBody.Part fileToUpload;
        fileToUpload = MultipartBody.Part.createFormData("file", rsname, RequestBody.create(MediaType.parse("*/*"), gonderilecek_dosya_yolu));
        final RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), rsname);
        API api = AppConfig.getRetrofit().create(API.class);
        Call<ServerResponse> call = api.resimgonder(fileToUpload, filename, "", kullanici_adi);

        call.enqueue(new retrofit2.Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                // Only the fourth upload's success reaches this point, because every earlier link
                // in the chain must have succeeded first.
                if (serverResponse != null && serverResponse.getSuccess()) {
                    progress.hide();
                    basarili();
                } else {
                    progress.hide();
                    basarisiz();
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("gelen hata ", t.toString());
                basarisiz();
                progress.hide();
            }

        });
    }

    /**
     * Dismisses the progress dialog, shows the success toast and goes back, which leaves this
     * screen.
     */
    public void basarili() {
        progress.dismiss();
        Toast.makeText(this, "Resimler Başarıyla Gönderilmiştir", Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    /**
     * Only shows the failure toast; callers hide the progress dialog themselves, and pressing send
     * again compresses the images afresh and restarts from the first one.
     */
    public void basarisiz() {
        Toast.makeText(this, "Resimler Gönderilememiştir. Lütfen Tekrar Deneyiniz", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the default display's width in pixels, which onCreate divides into four slot widths.
     */
    public int getDeviceWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }


}
