package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;

import com.loopj.android.http.RequestParams;
import valrivan.utap.Fonksiyon.Galeri_Adapter;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.ServerResponse;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Saha_Kontrol_Listesi_Detay extends FragmentActivity {
    String kimyapiyor;
    static String nereden_geliyor;
    AlertDialog.Builder dialog1;
    int uygundegilpozisyon;
    Dialog dialog_uygundegil;
    Dialog dialog_resimekle;
    String kullanicikod;
    ProgressDialog progress;

    String gidenutapkayitid;

    String secilen_dofcesit;
    String secilen_dofsebep;
    String secilen_faaliyet_yetkili;
    String secilen_dofdegersor;
    String giden_dofkonu;
    String giden_dofuygunsuzluk;

    RequestParams params = new RequestParams();

    String url;
    String gidensoruid;
    String gidenkategori;
    static String altkontrolsoruvarmi;
    String dialog_secilenfaaliyet;

    //Resim Ekleme
    String butun_resimler;
    String rsm1, rsm2, rsm1name, rsm2name;
    String gonderilen_resim1, gonderilen_resim2;

    String girilendeger1, girilendeger2, girilen_aciklama;
    Spinner durum_spinner;

    //Resim İşlemleri
    String[] galeriden_gelen_path;
    ArrayList<String> secilen_resim_path;
    Galeri_Adapter galeri_adapter;
    public Saha_Kontrol_Soru_Listesi_Adapter mainAdapter;
    public void basarisiz() {
        progress.dismiss();
        dialog1.setMessage("Faaliyet  Kaydedilemedi. Tekrar Deneyiniz");
        dialog1.setTitle("UTAP MOBIL");
        dialog1.setCancelable(false);
        dialog1.setPositiveButton("TAMAM", (dialog, which) -> dialog.cancel());
        dialog1.create();
        dialog1.show();
    }

    public void basarili() {
        params = new RequestParams();
        url = "";
        gidenkategori = "";
        dialog_secilenfaaliyet ="";
        nereden_geliyor ="";
        progress.dismiss();
        rsm1name = null;
        rsm2name = null;
        rsm1 = null;
        rsm2 = null;
        secilen_resim_path.clear();
        galeri_adapter.clear();
        butun_resimler = null;
        gonderilen_resim1 = null;
        gonderilen_resim2 = null;
        butun_resimler = null;
        secilen_resim_path.clear();
        galeri_adapter.clear();
        galeriden_gelen_path = null;
        secilen_resim_path = new ArrayList<>();
    }

    ///DOF VERİTABANINA KAYIT
    public void veritabanina_dof_kaydet() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-backend.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        API requestInterface = retrofit.create(API.class);
        Call<ServerResponse> serverResponseCall;

        serverResponseCall = requestInterface.dofkaydet(secilen_dofcesit, secilen_dofsebep, secilen_faaliyet_yetkili,
                secilen_dofdegersor, giden_dofkonu, giden_dofuygunsuzluk, rsm1name, rsm2name, "Kontrol Listesi",
                gidenutapkayitid, kullanicikod);

        serverResponseCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if (response.body().getMessage() == null) {
                    Log.v("Hataa1", response.message());
                    progress.dismiss();
                    basarili();

                    if (!nereden_geliyor.equals("faaliyetdof")) {
                        mainAdapter.removeAt(uygundegilpozisyon);
                        mainAdapter.notifyDataSetChanged();
                        uygun_calisacakfonksiyon(gidensoruid, "Uygun Değil", girilendeger1, girilendeger2, girilen_aciklama, kimyapiyor);
                        dialog_uygundegil.dismiss();
                        basarili();
                    }

                } else {
                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Kayıt Edilemedi.", Toast.LENGTH_SHORT).show();
                    Log.v("Hataa", response.message());
                }
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                basarisiz();
                Log.v("GAhsfpdkghspdogksd == ", t.toString());
            }
        });
    }

    public void veritabanina_ariza_kaydet(String tarih, String faaliyet_konu, String faaliyet_aciklama, String faaliyet_tipi,
                                          String faaliyet_sorumlu, String faaliyet_takibi, String faaliyet_sonuc) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-backend.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        API requestInterface = retrofit.create(API.class);
        Call<ServerResponse> serverResponseCall;

        serverResponseCall = requestInterface.bildirimkayit(kullanicikod, tarih, faaliyet_konu,faaliyet_aciklama, faaliyet_tipi,
                "Kontrol Listesi", faaliyet_sorumlu, faaliyet_takibi, "", "", rsm1name, rsm2name, "", "");
        serverResponseCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse.getMessage().equals("Başarılı")) {
                    if (nereden_geliyor.equals("faaliyetariza")) {
                        Log.v("buralara geliyor", "zzzzzzzzzzz");
                    } else {
                        uygun_calisacakfonksiyon(gidensoruid, "Uygun Değil", girilendeger1, girilendeger2, girilen_aciklama, kimyapiyor);
                        if (durum_spinner.getSelectedItem().toString().equals("Sürüyor")) {
                            mainAdapter.removeAt(uygundegilpozisyon);
                            mainAdapter.notifyDataSetChanged();
                        }
                        Log.v("buralara geliyor", "aaa");
                    }
                    Log.v("buralara geliyor", "vbbb");
                    dialog_uygundegil.dismiss();
                    progress.dismiss();
                    basarili();
                } else {
                    progress.dismiss();
                    basarisiz();
                }

            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                progress.dismiss();
                basarisiz();
                Log.v("burada geldi == ", t.toString());
            }
        });
    }


    public void veritabanina_faaliyet_kaydet(String tarih, String faaliyet_konu, String faaliyet_aciklama, String faaliyet_tipi,
                                             String faaliyet_sorumlu, String faaliyet_takibi) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-backend.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        API requestInterface = retrofit.create(API.class);
        Call<ServerResponse> serverResponsentCall;

        serverResponsentCall = requestInterface.faaliyet_ac(kullanicikod, tarih, faaliyet_konu, "Kontrol Listesi",
                faaliyet_aciklama, faaliyet_takibi, "", "", faaliyet_tipi, "", rsm1name,
                rsm2name, "", "");

        serverResponsentCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse.getMessage().equals("Başarılı")) {

                    if (!nereden_geliyor.equals("faaliyetfaaliyet")) {
                        uygun_calisacakfonksiyon(gidensoruid, "Uygun Değil", girilendeger1, girilendeger2, girilen_aciklama, kimyapiyor);
                        if (durum_spinner.getSelectedItem().toString().equals("Sürüyor")) {
                            mainAdapter.removeAt(uygundegilpozisyon);
                            mainAdapter.notifyDataSetChanged();
                        }
                        basarili();
                        Log.v("deneme", "burada111");
                    }
                    dialog_uygundegil.dismiss();
                    progress.dismiss();
                } else {
                    progress.dismiss();

                    basarili();
                    Log.v("veri kayıt hata", serverResponse.getMessage().toString());
                }

            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                progress.dismiss();
                basarisiz();
                Log.v("veri kayıt hata", t.toString());
            }
        });
    }

    ///RESİM VERİTABANINA KAYIT
    public void veritabanina_resim_kaydet(String adi) {

        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://mobile-backend.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        API requestInterface = retrofit.create(API.class);
        Call<ServerResponse> serverResponsentCall;

        serverResponsentCall = requestInterface.sh_resim_kaydet(adi, rsm1name, rsm2name, kullanicikod);

        serverResponsentCall.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();

                if (serverResponse.getMessage().equals("Başarılı")) {
                    progress.dismiss();
                    basarili();
                    dialog_resimekle.dismiss();
                    Toast.makeText(Saha_Kontrol_Listesi_Detay.this, "Resim Kayıt Edildi", Toast.LENGTH_SHORT).show();
                } else {
                    progress.dismiss();
                    basarisiz();

                    Log.v("veri kayıtşş hata", serverResponse.getMessage());
                }

            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                progress.dismiss();
                basarisiz();
                Log.v("veri kayıt hata", t.toString());
            }
        });



    }


    public static void altkontrolsorudurum(String sorular, String veri) {
        Retrofit retrofit= Services.getRetrofit(Services.getOkHttpClient().build(),"http://mobile-backend.example/php/newphp/");

        retrofit.create(API.class).sahakontrol_altsorular(sorular, veri).enqueue(new Callback<List<Saha_Kontrol_Soru_Listesi_Model>>() {
            @Override
            public void onResponse(Call<List<Saha_Kontrol_Soru_Listesi_Model>> call, Response<List<Saha_Kontrol_Soru_Listesi_Model>> response) {
                List<Saha_Kontrol_Soru_Listesi_Model> verilerr = response.body();
                if (verilerr.size() == 0) {
                    altkontrolsoruvarmi = "Yok";
                } else if (verilerr.size() != 0) {
                    altkontrolsoruvarmi = String.valueOf(verilerr.size());
                }
            }
            @Override
            public void onFailure(Call<List<Saha_Kontrol_Soru_Listesi_Model>> call, Throwable t) {

            }
        });

    }

}
