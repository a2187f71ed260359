package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import valrivan.utap.Fonksiyon.Galeri;
import valrivan.utap.Fonksiyon.Galeri_Adapter;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.ServerResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Saha_Kontrol_Listesi_Detay extends FragmentActivity {

    static String gelenutapkayitid,nereden_geliyor;
    RecyclerView sorulistview;
    public Saha_Kontrol_Soru_Listesi_Adapter mainAdapter;
    private List<Saha_Kontrol_Soru_Listesi_Model> soru_model;
    String sorular,secilensoru;
    List<String> listsorular = new ArrayList<>();
    String kullanicikod;
    static String sorudurum;
    AutoCompleteTextView sorusuzauto;
    private ArrayAdapter<String> sorusuzadapter;
    Button suzbutton;
    Spinner durum_spinner;
    TextView soruvarmi;
    String spinner_durum,rsm1,rsm2;
    ArrayList<String> secilen_resim_path;
    File kamera_resim_yolu;
    String butun_resimler;
    Galeri_Adapter galeri_adapter;
    Galeri galeri_item;
    String[] galeriden_gelen_path;
    ArrayList<Galeri> galeri_array;
    ImageView dialog_uygundegil_img1,dialog_uygundegil_img2,dialog_resimekle_resim1,dialog_resimekle_resim2;

    @Override
    public void onResume() {
        durum_getir(gelenutapkayitid,"BOS");
        super.onResume();
    }


    public void verigetir(String kayitid,String sonuc,String soruadi) {
        Log.v("kayitid",kayitid);
        Log.v("sonuc",sonuc);
        Log.v("soruadi",soruadi);
        mainAdapter.clear();
        OkHttpClient client = Services.getOkHttpClient().build();
        API service = Services.getRetrofit(client,"http://deniztekstilmobil.com/php/newphp/").create(API.class);
        Call<List<Saha_Kontrol_Soru_Listesi_Model>> call = service.soru_listesi(kullanicikod,kayitid,sonuc,soruadi);
        call.enqueue(new Callback<List<Saha_Kontrol_Soru_Listesi_Model>>() {
            @Override
            public void onResponse(Call<List<Saha_Kontrol_Soru_Listesi_Model>> call, Response<List<Saha_Kontrol_Soru_Listesi_Model>> response) {
                List<Saha_Kontrol_Soru_Listesi_Model> veriler = response.body();
                for (int i=0;i<veriler.size();i++) {
                    mainAdapter.addItem(veriler.get(i));
                    sorular = soru_model.get(i).getKONTROL_ADI();
                    listsorular.add(sorular);
                    sorusuzauto.setThreshold(2);
                    sorusuzadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_black_text, R.id.list_content, listsorular);
                    sorusuzauto.setAdapter(sorusuzadapter);
                   altkontrolsorudurum(kullanicikod,soru_model.get(i).getUTAP_KAYITID());
                }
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
        sorulistview.setAdapter(mainAdapter);
        mainAdapter.notifyDataSetChanged();
    }



    public void durum_getir(String kayitid,String soruadi) {
        durum_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (durum_spinner.getSelectedItem().toString().equals("Sürüyor"))
                {
                    spinner_durum ="Sürüyor";
                    verigetir(gelenutapkayitid,"BOS",soruadi);
                    secilensoru = null;
                    sorusuzauto.setText(null);
                }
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
        sorusuzauto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sorusuzauto.showDropDown();
            }
        });
        sorusuzauto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                secilensoru = sorusuzauto.getText().toString();
            }
        });
    }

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
                if (!serverResponse.getMessage().equals("Başarılı")) {
                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    onBackPressed();
                    Log.v("deneme", "burad");
                    Saha_Kontrol_Listesi_Fragment.vericek();
                }
            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("test", t.toString());
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            galeriden_gelen_path = data.getStringArrayExtra("all_path");
            galeri_array = new ArrayList<>();
            for (String string : galeriden_gelen_path) {
                galeri_item = new Galeri();
                galeri_item.sdcardPath = string;
                secilen_resim_path.add(string);
            }
        }
        if (requestCode == 1888 && resultCode == RESULT_OK) {
            secilen_resim_path.add(kamera_resim_yolu.getAbsolutePath());
        }
        if (secilen_resim_path.size() != 0)
        {
            resimyerlestir();
        }
    }

    public void resimyerlestir() {
        if (secilen_resim_path != null)
        {
            butun_resimler = secilen_resim_path.toString();
            butun_resimler = butun_resimler.replace("[","");
            butun_resimler = butun_resimler.replace("]","");
            if (butun_resimler != null)
            {
                String[] items= butun_resimler.split(",");
                if (items.length >=1)
                {
                    rsm1 = items[0].trim();
                    FileInputStream fdt=null;
                    try {
                        fdt=new FileInputStream(rsm1);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 10;
                    Bitmap bitmap1 = BitmapFactory.decodeStream(fdt, null, options);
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
                if (items.length >=2)
                {
                    rsm2 = items[1].trim();
                    FileInputStream fdt1=null;
                    try {
                        fdt1=new FileInputStream(rsm2);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 10;
                    Bitmap bitmap2 = BitmapFactory.decodeStream(fdt1, null, options);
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

    public void kameraac() {
        String[] permission;
        permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.VIBRATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.CAMERA};
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permission, 20);
            }
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                kamera_resim_yolu = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));
                startActivityForResult(intentCapture, 1888);
            }
        } else {
            kamera_resim_yolu = new File(Environment.getExternalStorageDirectory(), String.valueOf(System.currentTimeMillis()) + ".jpg");
            Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(kamera_resim_yolu));
            startActivityForResult(intentCapture, 1888);
        }

    }

    public void galeriac() {
        final Intent intentGallery = new Intent("ACTION_MULTIPLE_PICK");
        intentGallery.putExtra("resimsayısı", "3");
        startActivityForResult(intentGallery, 200);
        galeri_adapter.clear();
    }
}
