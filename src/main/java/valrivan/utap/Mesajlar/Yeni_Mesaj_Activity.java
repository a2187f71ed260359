/*
 * Builds a message-composing screen. It loads the signed-in user's row from the local database,
 * decrypts the name and user code with MainActivity's master key, and fetches recipient names from
 * the server into a comma-separated autocomplete field. The camera and gallery buttons start other
 * activities; onActivityResult stores their output in shared fields (kamerapath, image) and shows
 * an attachment count, and resimgonder reads those same fields to compress and Base64-encode up to
 * four images. The send button acts only when the "nereden" extra is "sms": it posts the typed
 * text through smsupload, and a successful reply then triggers mesaj_notification.
 */
package valrivan.utap.Mesajlar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import valrivan.utap.APIModels.Mesaj_Kullanici;
import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.Fonksiyon.Galeri;
import valrivan.utap.Fonksiyon.Galeri_Adapter;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.ServerResponse;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Yeni_Mesaj_Activity extends Activity {
    ImageButton btnGalleryPickMul;
    GridView gridGallery;

    Handler handler;

    Galeri_Adapter adapter;
    /**
     * Raw path array returned by the picker activity under the "all_path" extra.
     */
    String[] all_path;
    TextView eksayisi;
    ImageView ekliresim;
    /**
     * Picked gallery paths joined as "a.jpg, b.jpg" by onActivityResult; resimgonder splits this
     * back on commas and trims each part.
     */
    String image;
    ImageButton camera;
    TextView kullaniciadi;
    MultiAutoCompleteTextView kisiler;
    /**
     * Still-encrypted user code as stored in the database; the server calls send it as-is, while
     * decryptkullanicikod goes into gallery upload file names.
     */
    String kullanicikod;
    String decryptkullanicikod;
    ImageButton gonder;
    EditText aciklama, konu;
    String mesajdonusturme;
    String konudonusturme;
    /**
     * Target file for the camera app, named once from the current millis in onCreate, so every
     * capture in one activity instance writes to the same file.
     */
    File destination;
    /**
     * Request code that tells the camera result apart from the gallery picker, which uses 200.
     */
    private static final int CAMERA_REQUEST = 1888;
    ImageLoader imageLoader;
    int id=1;
    TextView kimetexview, konutextview;
    /**
     * Screen mode read from the "nereden" extra; only the value "sms" changes the layout and
     * enables sending.
     */
    String neredengeliyor;
    /**
     * Set only after a successful capture; when it is non-null, resimgonder encodes the camera
     * photo into slot 1.
     */
    String kamerapath;
    String kisi;
    /**
     * Recipient names for the autocomplete; kullanicigetir appends to it without clearing it
     * first.
     */
    List<String> kull = new ArrayList<>();
    private ArrayAdapter<String> kisiadapter;
    ArrayList<Galeri> dataT;
    Galeri item;
    ArrayList<String> imagePaths;
    String gonderilenkullanıcı;
    /**
     * Slots 1 to 4 each hold a source path, an upload file name and a Base64 body; resimgonder
     * fills one slot per image, so there are at most four attachments.
     */
    String rsm1,rsm1name,encodersm1;
    String rsm2,rsm2name,encodersm2;
    String rsm3,rsm3name,encodersm3;
    String rsm4,rsm4name,encodersm4;
    Bitmap rsm1b, rsm2b, rsm3b, rsm4b;
    RequestParams params = new RequestParams();
    /**
     * Folder for the compressed copies, assigned in resimgonder before any Compressor call uses
     * it.
     */
    String dosyayolu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_mesaj);
        btnGalleryPickMul = (ImageButton) findViewById(R.id.galeri_button);
        camera = (ImageButton) findViewById(R.id.kamera);
        gonder = (ImageButton) findViewById(R.id.gonder_buton);
        kullaniciadi = (TextView) findViewById(R.id.kullaniciad);
        kisiler = (MultiAutoCompleteTextView) findViewById(R.id.kime);
        aciklama = (EditText) findViewById(R.id.ariza_aciklama);
        konu = (EditText) findViewById(R.id.konu);
        eksayisi=(TextView) findViewById(R.id.eksayisi);
        ekliresim=(ImageView)findViewById(R.id.ekli_resim);
        ekliresim.setImageResource(R.drawable.ekli_dosya);

        kimetexview=(TextView) findViewById(R.id.textView10);
        konutextview=(TextView) findViewById(R.id.textView12);
        btnGalleryPickMul.setImageResource(R.drawable.gallery_button);
        camera.setImageResource(R.drawable.camera_button);
        gonder.setImageResource(R.drawable.mesaj_gonder);
        // kullanici_detay returns a column-name map; if the "kullanici_kodu" key is missing, the
        // toString call below throws before the screen finishes setting up.
        Kullanicilar_Database kb = new Kullanicilar_Database(getApplicationContext());
        HashMap<String, String> user = kb.kullanici_detay(id);
        // Names are stored encrypted, so the display name is decrypted with the master key that
        // MainActivity holds.
        kullaniciadi.setText(String.valueOf(AesCipher.decrypt(MainActivity.masterkey, user.get("kullanici_adi"))));
        kullanicikod = user.get("kullanici_kodu").toString();

        decryptkullanicikod = String.valueOf(AesCipher.decrypt(MainActivity.masterkey, kullanicikod));
        // Starts an asynchronous recipient fetch, so the autocomplete stays empty until the server
        // answers.
        kullanicigetir();

        destination = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis()) + ".jpg");

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera app writes the full-size photo to destination
                // instead of returning it in the result Intent, which is why onActivityResult
                // reads the file.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(destination));
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        });
        // Must run before Galeri_Adapter is built, because the adapter receives the imageLoader
        // instance this call assigns.
        initImageLoader();
        handler = new Handler();
        gridGallery = (GridView) findViewById(R.id.gridGallery);

        adapter = new Galeri_Adapter(getApplication().getApplicationContext(), imageLoader);
        adapter.setMultiplePick(false);

        btnGalleryPickMul = (ImageButton) findViewById(R.id.galeri_button);
        btnGalleryPickMul.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Custom action string; whichever activity answers it must return the chosen paths
                // as the "all_path" string array. The count extra is passed as the string "0", not
                // an int.
                Intent i = new Intent("ACTION_MULTIPLE_PICK");
                i.putExtra("resimsayısı", "0");
                startActivityForResult(i, 200);
                // The grid adapter is emptied as soon as the picker is launched, before any result
                // comes back.
                adapter.clear();
            }
        });

        // Throws if the activity starts without extras or without "nereden", since both
        // getExtras() and equals are called with no null check.
        neredengeliyor = getIntent().getExtras().getString("nereden");
        // SMS mode hides the recipient field, subject, labels and both image pickers, leaving only
        // the message text and the send button.
        if(neredengeliyor.equals("sms")) {
            camera.setVisibility(View.GONE);
            btnGalleryPickMul.setVisibility(View.GONE);
            kisiler.setVisibility(View.GONE);
            konu.setVisibility(View.GONE);
            kimetexview.setVisibility(View.GONE);
            konutextview.setVisibility(View.GONE);

        }

        // The send listener reads neredengeliyor at click time, so that field is already set by
        // the time any click can happen.
        buttonclick();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reset on every result, including camera and cancelled results, so only the latest
        // gallery pick is ever counted.
        imagePaths = new ArrayList<String>();

        // 200: images picked from the gallery
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {

            // Example: picking a.jpg then b.jpg gives ["a.jpg","b.jpg"]; the loop below ends with
            // image "a.jpg, b.jpg".
            all_path = data.getStringArrayExtra("all_path");
            dataT = new ArrayList<Galeri>();

            // image is rebuilt from the whole list on each pass. The list's toString gives
            // "[a.jpg, b.jpg]", the brackets are stripped, and splitting on "," gives 2 parts, so
            // the label reads "2 ADET EK". The space left after each comma is why resimgonder
            // trims every part.
            for (String imagePath : all_path) {
                item = new Galeri();
                item.sdcardPath = imagePath;
                imagePaths.add(imagePath);

                image = imagePaths.toString();
                image=image.replace("[","");
                image=image.replace("]","");
                if (image != null) {
                    String[] resimlertoplam = image.split(",");
                    eksayisi.setVisibility(View.VISIBLE);
                    ekliresim.setVisibility(View.VISIBLE);

                    eksayisi.setText(resimlertoplam.length+" ADET EK");

                }


            }


        }


        // Camera result: the photo is already in destination, so only the path and the attachment
        // label need updating here.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {

            FileInputStream in = null;
            try {
                in = new FileInputStream(destination);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Asks the decoder for roughly one tenth of the width and height; Android rounds
            // non-power-of-two sample sizes down, so this decodes at 1/8.
            options.inSampleSize = 10;
            // Recording the path is what makes resimgonder include the camera photo.
            kamerapath = destination.getAbsolutePath();
            BitmapFactory.decodeStream(in, null, options);

            eksayisi.setVisibility(View.VISIBLE);
            ekliresim.setVisibility(View.VISIBLE);

            // Always shows one attachment, replacing any gallery count on the label, although an
            // earlier gallery list stays in image.
            eksayisi.setText("1 ADET EK");

            int imageOrientation = 90;
            Matrix matrix = new Matrix();
            matrix.postRotate(imageOrientation);


        }
    }


    /**
     * Only the SMS branch is handled, so in any other mode a tap on send does nothing.
     */
    public void buttonclick() {


        gonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            if(neredengeliyor.equals("sms")) {
                mesajdonusturme = aciklama.getText().toString();

                // matches("") is true only for an empty string; text made only of spaces passes
                // and is sent.
                if (mesajdonusturme.matches("")) {
                    Toast.makeText(Yeni_Mesaj_Activity.this.getApplicationContext(), "Mesaj Alanı Boş Geçilemez", Toast.LENGTH_SHORT).show();

                } else {

                    smsupload();
                }

            }

            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    public void kullanicigetir() {
        // Built through the Services helper with its OkHttp client, unlike smsupload and
        // mesaj_notification, which build a plain Retrofit with a Gson converter.
        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(), "http://mobile-api.example/php/newphp/");
        API serviceAPI = retrofit.create(API.class);
        // Two empty arguments, then the encrypted user code.
        Call<List<Mesaj_Kullanici>> call = serviceAPI.mesaj_kullanici_bilgileri("", "",kullanicikod);
        call.enqueue(new Callback<List<Mesaj_Kullanici>>() {
            @Override
            public void onResponse(Call<List<Mesaj_Kullanici>> call, Response<List<Mesaj_Kullanici>> response) {
                List<Mesaj_Kullanici> getirilenveri = response.body();
                // Retrofit gives a null body for non-2xx replies, and in that case the
                // autocomplete simply gets no names.
                if (getirilenveri == null) {
                    return;
                }

                // The adapter is rebuilt and reattached on each pass over the same growing list,
                // so the last one holds every name; suggestions appear after two typed characters.
                for (int i = 0; i < getirilenveri.size(); i++) {

                    kisi=getirilenveri.get(i).getKULLANICI_ADI();
                    kull.add(kisi);

                    kisiler.setThreshold(2);


                    kisiadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_black_text, R.id.list_content, kull);
                    kisiler.setAdapter(kisiadapter);

                }

            }

            // A failed fetch is ignored and leaves the recipient field with no suggestions.
            @Override
            public void onFailure(Call<List<Mesaj_Kullanici>> call, Throwable t) {

            }

        });


        // Set synchronously, before the response arrives, so several names separated by commas can
        // be entered once the adapter is attached.
        kisiler.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        kisiler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long rowId) {

            }
        });



    }

    private void initImageLoader() {
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving bitmap memory for the
        // gallery grid.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // A weak-reference memory cache lets the garbage collector reclaim cached bitmaps under
        // memory pressure.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache());


        ImageLoaderConfiguration config = builder.build();
        // ImageLoader is a process-wide singleton; the adapter in onCreate receives this same
        // instance.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }




    private void smsupload() {

        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-api.example/php/newphp/")

                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API serviceAPI = retrofit.create(API.class);

        // Sends the encrypted user code together with the message text typed in aciklama.
        Call<ServerResponse> call = serviceAPI.toplusms(kullanicikod, mesajdonusturme);
        // call.enqueue() lanzamos la petición de forma asíncrona y recibimos la respuesta en el método Callback.
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                // Counts as success only when a body exists and its message is exactly "Başarılı";
                // any other text or a null body shows the retry toast.
                if(response.body() != null && response.body().getMessage().equals("Başarılı")) {

                    Toast.makeText(Yeni_Mesaj_Activity.this.getApplicationContext(), "SMS Başarıyla gönderilmiştir", Toast.LENGTH_SHORT).show();

                    // The push notification is sent only after a confirmed SMS success.
                    mesaj_notification();
                }
                else
                {

                    Toast.makeText(Yeni_Mesaj_Activity.this.getApplicationContext(), "sms gonderilemedi tekrar deneyin", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                // Covers network and parsing failures; the throwable is also logged for debugging.
                Toast.makeText(Yeni_Mesaj_Activity.this.getApplicationContext(), "sms gonderilemedi tekrar deneyin", Toast.LENGTH_SHORT).show();
                Log.v("burada geldi == ", t.toString());
            }
        });
    }
    public void resimgonder(){


        // Creates the upload folder under external storage if it is missing; Compressor writes its
        // copies here.
        File dir = new File(Environment.getExternalStorageDirectory().getPath(), "DCIM/UTAP MOBIL");
        if (!dir.exists()) {
            dir.mkdirs();

        }

        // Creates an empty .NOMEDIA marker file in the same folder if it is not already there.
        File nomediyori = new File(Environment.getExternalStorageDirectory().getPath(), "DCIM/UTAP MOBIL/.NOMEDIA");
        if (!nomediyori.exists()) {
            try {
                nomediyori.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        dosyayolu=Environment.getExternalStorageDirectory().getPath() + "/DCIM/UTAP MOBIL";

        // The camera photo, if there is one, fills slot 1 and is named
        // "<millis>_<kullanicikod>.jpg" using the still-encrypted code.
        if(kamerapath!=null) {
            rsm1 ="";
            rsm1=kamerapath;
            File file= new File(rsm1);
            Log.v("UPLOAD KAMERA", rsm1);
            rsm1name = String.valueOf(System.currentTimeMillis());
            rsm1name=rsm1name+"_"+kullanicikod+".jpg";
            System.out.println("RESİM 1 name ="+rsm1name);




          // Scales the image to fit within 2000x2000 and writes a JPEG at quality 60 into
          // dosyayolu.
          File compressedImageFile = new Compressor.Builder(getApplicationContext())
                    .setMaxWidth(2000)
                    .setMaxHeight(2000)
                    .setQuality(60)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)


                  .setDestinationDirectoryPath(dosyayolu)
                    .build()
                    .compressToFile(file);

            Log.v("dENEMEE", compressedImageFile.toString());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 3 is rounded down to 2 by Android, so a 2000x1500 copy decodes to
            // 1000x750.
            options.inSampleSize=3;
            rsm1b= BitmapFactory.decodeFile(compressedImageFile.toString(),options);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 is ignored. Base64.DEFAULT also inserts a
            // line break every 76 output characters.
            rsm1b.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray= byteArrayOutputStream.toByteArray();
            encodersm1 = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }

        // Gallery paths are processed after the camera photo, so a first gallery image overwrites
        // slot 1 in place of the camera one. For example, "a.jpg, b.jpg" fills slots 1 and 2 only.
        if(image!=null){


                String[] resimlertoplam = image.split(",");


                if (resimlertoplam.length>= 1) {

                    rsm1 ="";
                    // trim removes the space left after each comma when image was built.
                    rsm1=resimlertoplam[0].trim();
                    rsm1name= String.valueOf(System.currentTimeMillis());
                    rsm1name=rsm1name+"_"+decryptkullanicikod+".jpg";
                    System.out.println("RESİM 2 name ="+rsm2name);

                    File file= new File(rsm1);
                    File compressedImageFile = new Compressor.Builder(getApplicationContext())
                            .setMaxWidth(2000)
                            .setMaxHeight(2000)
                            .setQuality(60)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(dosyayolu)
                            .build()
                            .compressToFile(file);

                    Log.v("dENEMEE", compressedImageFile.toString());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize=3;
                    rsm1b= BitmapFactory.decodeFile(compressedImageFile.toString(),options);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    rsm1b.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray= byteArrayOutputStream.toByteArray();
                    encodersm1 = Base64.encodeToString(byteArray, Base64.DEFAULT);


                }
                // Each later slot runs only when the list is long enough; any path after the
                // fourth is ignored.
                if (resimlertoplam.length >= 2) {

                    rsm2 ="";
                    rsm2=resimlertoplam[1].trim();
                    rsm2name= String.valueOf(System.currentTimeMillis());
                    rsm2name=rsm2name+"_"+decryptkullanicikod+".jpg";
                    System.out.println("RESİM 2 name ="+rsm2name);

                    File file= new File(rsm2);
                    File compressedImageFile = new Compressor.Builder(getApplicationContext())
                            .setMaxWidth(2000)
                            .setMaxHeight(2000)
                            .setQuality(60)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(dosyayolu)
                            .build()
                            .compressToFile(file);

                    Log.v("dENEMEE", compressedImageFile.toString());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize=3;
                    rsm2b= BitmapFactory.decodeFile(compressedImageFile.toString(),options);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    rsm2b.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray= byteArrayOutputStream.toByteArray();
                    encodersm2 = Base64.encodeToString(byteArray, Base64.DEFAULT);

                }

                if (resimlertoplam.length >= 3) {
                    rsm3 ="";
                    rsm3=resimlertoplam[2].trim();
                    rsm3name= String.valueOf(System.currentTimeMillis());
                    rsm3name=rsm3name+"_"+decryptkullanicikod+".jpg";
                    System.out.println("RESİM 3 name ="+rsm3name);

                    File file= new File(rsm3);
                    File compressedImageFile = new Compressor.Builder(getApplicationContext())
                            .setMaxWidth(2000)
                            .setMaxHeight(2000)
                            .setQuality(60)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(dosyayolu)
                            .build()
                            .compressToFile(file);

                    Log.v("dENEMEE", compressedImageFile.toString());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize=3;
                    rsm3b= BitmapFactory.decodeFile(compressedImageFile.toString(),options);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    rsm3b.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray= byteArrayOutputStream.toByteArray();
                    encodersm3= Base64.encodeToString(byteArray, Base64.DEFAULT);

                }

                if (resimlertoplam.length >= 4) {
                    rsm4 ="";
                    rsm4=resimlertoplam[3].trim();
                    rsm4name= String.valueOf(System.currentTimeMillis());
                    rsm4name=rsm4name+"_"+decryptkullanicikod+".jpg";
                    System.out.println("RESİM 4 name ="+rsm4name);
                    File file= new File(rsm4);
                    File compressedImageFile = new Compressor.Builder(getApplicationContext())
                            .setMaxWidth(2000)
                            .setMaxHeight(2000)
                            .setQuality(60)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(dosyayolu)
                            .build()
                            .compressToFile(file);

                    Log.v("dENEMEE", compressedImageFile.toString());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize=3;
                    rsm4b= BitmapFactory.decodeFile(compressedImageFile.toString(),options);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    rsm4b.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                    byte[] byteArray= byteArrayOutputStream.toByteArray();
                    encodersm4= Base64.encodeToString(byteArray, Base64.DEFAULT);

                }





        } //resim if

    }


    public void mesaj_notification() {

        // Uses a separate push server base address from the message API.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://push.example/mobile/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API serviceAPI = retrofit.create(API.class);

        // Sends an empty argument; the reply is not checked, and a failure is only logged.
        Call<ServerResponse> call = serviceAPI.mesajlarfirebase("");
        // call.enqueue() lanzamos la petición de forma asíncrona y recibimos la respuesta en el método Callback.
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("gelenhata == ", t.toString());
            }
        });


    }



}
