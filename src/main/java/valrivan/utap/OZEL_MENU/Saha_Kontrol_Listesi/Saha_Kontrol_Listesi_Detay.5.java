package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.AppConfig;
import valrivan.utap.interfaces.ServerResponse;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Saha_Kontrol_Listesi_Detay extends FragmentActivity {
    public  void uygun_calisacakfonksiyon(String soruid, String tamamlandi, String aciklama, String kullanici, String kaynakkod, String utapkayitidyol) {
        progress.setMessage("Kay\u0131t \u0130\u015flemi Ger\u00e7ekle\u015ftiriliyor \n  L\u00fctfen Bekleyiniz");
        progress.show();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://app-server.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API destekCanliPost = retrofit.create(API.class);
        Call<ServerResponse> call = destekCanliPost.sh_sonuc_kaydet(soruid,tamamlandi,aciklama,kullanici,kaynakkod,utapkayitidyol);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                progress.dismiss();
                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Cevab\u0131n\u0131z Kay\u0131t Edilmi\u015ftir.", Toast.LENGTH_SHORT).show();
                basarili();

                Log.v("rrepsonser",response.message());
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                progress.dismiss();
                Log.v("hataaa",t.toString());
                Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Cevab\u0131n\u0131z Kay\u0131t Edilemedi L\u00fctfen Kontrol Ediniz", Toast.LENGTH_SHORT).show();
            }
        });

    }
    public void uygundegil_calisacakfonksiyon() {
        progress.setMessage("Kay\u0131t \u0130\u015flemi Ger\u00e7ekle\u015ftiriliyor \n  L\u00fctfen Bekleyiniz");
        progress.show();
        resimboyutlandir();
        if (gonderilen_resim1 != null) {

            // file path is available
            resim1_gonder(new File(gonderilen_resim1),rsm1name);
        } else {
            veritabanina_ariza_kaydet(gidenkategori,gidenbolum,gidenaciklama,gidenkullanici,gidenkaynakno,gidenutapkayitid,gidenkaynak);
            Log.v("galibabjudandas","giditoew");
        }

    }

    public void uygundegil_faaliyet(String faaliyet_, String faaliyetsorumlusu_, String kullaniciadi_, String soruid_, String kaynak_, String utapkayitid_) {
        progress.setMessage("Kay\u0131t \u0130\u015flemi Ger\u00e7ekle\u015ftiriliyor \n  L\u00fctfen Bekleyiniz");
        progress.show();
        resimboyutlandir();
        if (gonderilen_resim1 != null) {

            // file path is available
            resim1_gonder(new File(gonderilen_resim1),rsm1name);
        } else{
            Log.v("denmeee","dddsdsdsdddsd");
            veritabanina_faaliyet_kaydet(faaliyet_, faaliyetsorumlusu_,kullaniciadi_ , soruid_, kaynak_, utapkayitid_);
        }

    }

    public void uygundegil_dofkaydet() {
        progress.setMessage("Kay\u0131t \u0130\u015flemi Ger\u00e7ekle\u015ftiriliyor \n L\u00fctfen Bekleyiniz");
        progress.show();
        resimboyutlandir();
        if (gonderilen_resim1 != null) {

            // file path is available
            resim1_gonder(new File(gonderilen_resim1),rsm1name);
        } else{
            veritabanina_dof_kaydet();
        }

    }


    Spinner dialog_uygundegil_bolumspinner;
    EditText dialog_uygundegil_faaliyet_aciklama;
    ProgressDialog progress;
    String butun_resimler;
    String resim_yeni_kayit_yolu;
    String rsm1;
    String rsm1name;
    String gonderilen_resim1;
    String rsm2;
    String rsm2name;
    String gonderilen_resim2;
    static String nereden_geliyor;
    String giden_resimekle_soruid;

    String kullanicikod;
    String kullaniciad;
    String kullanicikodencryppt;

    String gidensoruid;
    String gidenkategori;
    String gidenbolum;
    String gidenaciklama;
    String gidenkullanici;
    String gidenkaynakno;
    String gidenkaynak;
    String gidenutapkayitid;
    String gidenfaaliyet;
    String gidenfaaliyet_sorumlusu;
    // Compresses up to two comma-separated pictures into the app folder for upload
    public void resimboyutlandir() {
        final File path = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL");
        if (!path.exists()) {
            path.mkdirs();
        }

        final File nomedia = new File(Environment.getExternalStorageDirectory().getPath(), "/UTAP MOBIL/.NOMEDIA");
        if (!nomedia.exists()) {
            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        resim_yeni_kayit_yolu = Environment.getExternalStorageDirectory().getPath() + "/UTAP MOBIL";

        if (butun_resimler != null) {

            String[] resim_ikiye_ayir = butun_resimler.split(",");

            if (resim_ikiye_ayir.length >= 1) {
                rsm1 = resim_ikiye_ayir[0].trim();
                rsm1name = String.valueOf(System.currentTimeMillis());
                rsm1name = rsm1name + "_" + kullanicikodencryppt + ".jpg";
            File dosya1 = new File(rsm1);
                gonderilen_resim1 = new Compressor.Builder(this)
                        .setMaxWidth(2000)
                        .setMaxHeight(2000)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                        .build()
                        .compressToFile(dosya1).toString();
            }
            if (resim_ikiye_ayir.length >= 2) {
                rsm2 = resim_ikiye_ayir[1].trim();
                rsm2name = String.valueOf(System.currentTimeMillis());
                rsm2name = rsm2name + "_" + kullanicikodencryppt + ".jpg";
                File dosya2 = new File(rsm2);
                gonderilen_resim2 = new Compressor.Builder(this)
                        .setMaxWidth(2000)
                        .setMaxHeight(2000)
                        .setQuality(60)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(resim_yeni_kayit_yolu)
                        .build()
                        .compressToFile(dosya2).toString();
            }

        }

    }

    public void resim1_gonder(File dosya, String resim_isim) {
        MultipartBody.Part body;
        RequestBody yeniisim;
        body = MultipartBody.Part.createFormData("file", resim_isim, RequestBody.create(MediaType.parse("*/*"), dosya));
        yeniisim = RequestBody.create(MediaType.parse("text/plain"), resim_isim);

        API getResponse = AppConfig.getRetrofit().create(API.class);
        Call<ServerResponse> call = getResponse.resimgonder(body, yeniisim, kullanicikod, "");
        call.enqueue(new Callback<ServerResponse>() {
                         @Override
                         public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                             ServerResponse serverResponse = response.body();
                             if(serverResponse != null){

                                 if(serverResponse.getSuccess()){
                                     if (gonderilen_resim2 != null) {
                                         // file path is available
                                         File dosya2 = new File(gonderilen_resim2);
                                         resim2_gonder(dosya2,rsm2name);
                                     } else{
                                         if (nereden_geliyor.equals("uygundegil")){
                                             veritabanina_ariza_kaydet(gidenkategori,gidenbolum,gidenaciklama,gidenkullanici,gidenkaynakno,gidenutapkayitid,gidenkaynak);
                                         }
                                         if (nereden_geliyor.equals("uygundegilfaaliyet")){
                                             veritabanina_faaliyet_kaydet(gidenfaaliyet,gidenfaaliyet_sorumlusu,kullaniciad,gidensoruid,gidenkaynak,gidenutapkayitid);
                                             veritabanina_faaliyet_kaydet(dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                     dialog_uygundegil_bolumspinner.getSelectedItem().toString(),kullaniciad,gidensoruid,gidenkaynak,gidenutapkayitid);
                                         }
                                         if (nereden_geliyor.equals("uygundegildof")){
                                             veritabanina_dof_kaydet();
                                         }
                                         if (nereden_geliyor.equals("faaliyetariza")){
                                             veritabanina_ariza_kaydet(gidenkategori,gidenbolum,gidenaciklama,gidenkullanici,gidenkaynakno,gidenutapkayitid,gidenkaynak);
                                         }
                                         if (nereden_geliyor.equals("faaliyetfaaliyet")){
                                             veritabanina_faaliyet_kaydet(dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                     dialog_uygundegil_bolumspinner.getSelectedItem().toString(),kullaniciad,gidensoruid,gidenkaynak,gidenutapkayitid);
                                         }
                                         if (nereden_geliyor.equals("faaliyetdof")){
                                             veritabanina_dof_kaydet();
                                         }
                                         if (nereden_geliyor.equals("resimekle")){
                                             Log.v("deneme",giden_resimekle_soruid);
                                             veritabanina_resim_kaydet(giden_resimekle_soruid);
                                         }
                                     }
                                 }else{
                                     basarisiz();
                                     progress.hide();

                                 }
                             }

                         }

                         @Override
                         public void onFailure(Call<ServerResponse> call, Throwable t) {
                             Log.v("hata",t.toString());
                             progress.hide();
                             basarisiz();

                         }
                     }
        );
    }

    public void resim2_gonder(File dosya, String resim_isim) {
        MultipartBody.Part body;
        RequestBody yeniisim;
        body = MultipartBody.Part.createFormData("file", resim_isim, RequestBody.create(MediaType.parse("*/*"), dosya));
        yeniisim = RequestBody.create(MediaType.parse("text/plain"), resim_isim);

        API getResponse = AppConfig.getRetrofit().create(API.class);
        Call<ServerResponse> call = getResponse.resimgonder(body, yeniisim, kullanicikod, "");
        call.enqueue(new Callback<ServerResponse>() {
                         @Override
                         public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

                             ServerResponse serverResponse = response.body();
                             if(serverResponse != null){

                                 if(serverResponse.getSuccess()){

                                         if (nereden_geliyor.equals("uygundegil")){
                                             veritabanina_ariza_kaydet(gidenkategori,gidenbolum,gidenaciklama,gidenkullanici,gidenkaynakno,gidenutapkayitid,gidenkaynak);
                                         }
                                        if (nereden_geliyor.equals("uygundegilfaaliyet")){
                                            veritabanina_faaliyet_kaydet(dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                    dialog_uygundegil_bolumspinner.getSelectedItem().toString(),kullaniciad,gidensoruid,gidenkaynak,gidenutapkayitid);
                                        }
                                         if (nereden_geliyor.equals("uygundegildof")){
                                             veritabanina_dof_kaydet();
                                         }
                                         if (nereden_geliyor.equals("faaliyetariza")){
                                             veritabanina_ariza_kaydet(gidenkategori,gidenbolum,gidenaciklama,gidenkullanici,gidenkaynakno,gidenutapkayitid,gidenkaynak);
                                         }
                                         if (nereden_geliyor.equals("faaliyetfaaliyet")){
                                             veritabanina_faaliyet_kaydet(dialog_uygundegil_faaliyet_aciklama.getText().toString(),
                                                     dialog_uygundegil_bolumspinner.getSelectedItem().toString(),kullaniciad,gidensoruid,gidenkaynak,gidenutapkayitid);
                                         }
                                         if (nereden_geliyor.equals("faaliyetdof")){
                                             veritabanina_dof_kaydet();
                                         }
                                         if (nereden_geliyor.equals("resimekle")){
                                             veritabanina_resim_kaydet(giden_resimekle_soruid);
                                         }

                                 }else{
                                     progress.hide();
                                     basarisiz();
                                 }
                             }

                         }

                         @Override
                         public void onFailure(Call<ServerResponse> call, Throwable t) {
                             Log.v("hata2",t.toString());
                             progress.hide();
                             basarisiz();

                         }
                     }
        );
    }
}
