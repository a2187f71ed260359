/*
 * Shows a login screen where the user enters a code, accepts an agreement and is checked against a
 * remote service before the main screen opens. On creation it fetches a key into the static
 * masterkey field in the background, reads any user stored on the device, and either goes straight
 * to MainActivity or clears the app's data. It then sets up the help text, agreement link and
 * login button, and asks for permissions. A login encrypts the entered code with masterkey and
 * sends it through Retrofit. On a usable match it stores the encrypted code and name locally and
 * makes three server calls whose results are ignored (default settings, push token, message
 * notification). A tap that comes before the key arrives gets a "server unreachable" toast and
 * starts the key fetch again.
 */
package valrivan.utap.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.loopj.android.http.RequestParams;

import valrivan.utap.APIModels.Kullanici;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.ServerResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Kullanici_Giris extends Activity {
    EditText kullanicikodu;
    AesCipher kodencrypt;
    RequestParams params = new RequestParams();
    /**
     * Both are filled asynchronously: masterkey by the masterkey_al callback and token in
     * onCreate. Being static, a value fetched once is still seen by later instances of this
     * activity.
     */
    static String masterkey,token;
    String kullanici_kodu;
    TextView kkne,sozlesmeyazi;
    CheckBox sozlesme;
    Button giris;
    ArrayList<HashMap<String, String>> kullanici_liste;
    /**
     * The row number passed to kullanici_detay, so only the user stored under id 1 is checked for
     * an earlier login.
     */
    int id=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kullanici_giris);
        //Masterkey Uygulamaya Dahil ediyoruz
        masterkey_al();
        //Kullanıcı Düzenleye Giriş Yapmış mı kontrol ediyoruz yani kullanici kodunun uzunluğuna bakıyoruz
        Kullanicilar_Database cr = new Kullanicilar_Database(getApplicationContext());
        kullanici_liste = cr.kullanicilar();
        HashMap<String,String> kullanicilar=cr.kullanici_detay(id);
        kullanici_kodu=kullanicilar.get("kullanici_kodu");
        token = FirebaseInstanceId.getInstance().getToken();
        // A non-empty user table means a login already happened on this device, since giriskontrol
        // stores the user there.
        if (kullanici_liste.size() != 0) {
            // The element count from splitting on the empty string is used as the code's length.
            // What is stored is the encrypted code that giriskontrol wrote, not the code the user
            // typed.
            String a[]=kullanici_kodu.split("");
            Log.v("kod_uzunluk",String.valueOf(a.length));
            // When the count is 11 the stored data is wiped. Any other count goes to MainActivity.
            // In both cases the rest of onCreate still runs, because finish() does not return from
            // this method.
            if (a.length==11){
                clearAppData();
            }
            else{
                Intent sayfa = new Intent(getApplicationContext(), MainActivity.class);
                sayfa.putExtra("sayfaac", "hayır");
                startActivity(sayfa);
                Kullanici_Giris.this.finish();
            }
        }
        kkne=(TextView)findViewById(R.id.kknedir);
        // Tapping the help text opens a dialog saying that the user code is the national ID
        // number. Its button only closes the dialog.
        kkne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new  AlertDialog.Builder(Kullanici_Giris.this);

                alertDialogBuilder.setTitle("ÜTAP Mobil");
                alertDialogBuilder
                        .setMessage("Kullanıcı Kodunuz TC kimlik numaranızdır. Eğer giriş yapamıyorsanız" +
                                " \nBilgi İşlemden Destek alınız ")
                        .setPositiveButton("TAMAM",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {

                            }
        });
                alertDialogBuilder.show();

        }
        });
        sozlesmeyazi=(TextView)findViewById(R.id.sozlesmeyazitext);
        sozlesmeyazi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sayfa = new Intent(getApplicationContext(), Sozleme_webview.class);
                startActivity(sayfa);
                
            }
        });
        sozlesme=(CheckBox)findViewById(R.id.sozlesme_onay);
        sozlesme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (sozlesme.isChecked()) {
                    
                }else {
                }
            }
        });
//İzinleri Kontrol Ediyoruz
        IzinKontroEt();
        giris = (Button) findViewById(R.id.giris);
        // Login only goes ahead when the agreement box is ticked. Otherwise a toast explains that
        // acceptance is required and no request is sent.
        giris.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sozlesme.isChecked()) {
                    giriskontrol();
                }
                else
                {
                    Toast.makeText(Kullanici_Giris.this, "Kullanıcı sözleşmesini onaylamadan ÜTAP Mobil kullanamazsınız. Sözleşmeyi okuyup onaylayın",Toast.LENGTH_SHORT).show();
                    
                }
            }
        });
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void clearAppData() {
        try {
            // clearing app data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ((ActivityManager)getApplicationContext().getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData(); // note: it has a return value!
            }
            else {
                String packageName = getApplicationContext().getPackageName();
                Runtime runtime = Runtime.getRuntime();
                runtime.exec("pm clear "+packageName);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is tested. If it is missing, the whole array is requested at
     * once with request code 20, which onRequestPermissionsResult matches. Below Android M nothing
     * is asked, since permissions are granted at install time there.
     */
    private void IzinKontroEt() {
        final String permissions[] = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECEIVE_BOOT_COMPLETED,
                Manifest.permission.VIBRATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, 20);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 20:
                // Only the first result is read, which belongs to WRITE_EXTERNAL_STORAGE, the
                // first entry of the requested array. If it is denied, or the result array is
                // empty, a dialog says the app cannot be used without the permissions.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {

                    AlertDialog.Builder alert = new AlertDialog.Builder(this);
                    alert.setMessage("GEREKLİ YETKİLERİ VERMEDEN KULLANAMAZSINIZ");
                    alert.setTitle("ÜTAP MOBİL");
                    alert.setPositiveButton("TAMAM",null);
                    alert.setCancelable(true);
                    AlertDialog dialog = alert.create();
                    dialog.show();
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            System.exit(0);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
    /**
     * The code is encrypted before the empty check, so the encrypt call runs even on empty input
     * or a null masterkey. Checks run in order: empty input first, then a missing key, and only
     * then the network request.
     */
    public void giriskontrol() {
        kullanicikodu = (EditText) findViewById(R.id.kullanicikodu);
        final String cevrilmiskod = kullanicikodu.getText().toString();
        kodencrypt=AesCipher.encrypt(masterkey,cevrilmiskod);
        if (cevrilmiskod.equals("")){
            Toast.makeText(getApplicationContext(),"Kullanıcı Kodu Boş Geçilemez",Toast.LENGTH_LONG).show();
        }
        else if (masterkey == null) {
            Toast.makeText(getApplicationContext(),"Sunucuya Ulaşılamadı Lütfen Tekrar Deneyiniz",Toast.LENGTH_LONG).show();
            // Starts the key request again, so a later tap can succeed once the response has set
            // masterkey.
            masterkey_al();
        }
        else if (cevrilmiskod != null) {
                    OkHttpClient.Builder httpClient = Services.getOkHttpClient();
                    // This request is built through the Services helpers with their OkHttp client.
                    // The other calls in this class build a plain Retrofit instance with a Gson
                    // converter.
                    Retrofit retrofit = Services.getRetrofit(httpClient.build(), "http://app-server.example/php/newphp/");
                    API request = retrofit.create(API.class);
                    // The server receives only the encrypted code, as the string form of the
                    // AesCipher result.
                    request.kullanicicek(kodencrypt.toString()).enqueue(new Callback<List<Kullanici>>() {
                        @Override
                        public void onResponse(Call<List<Kullanici>> call, Response<List<Kullanici>> response) {
                           List<Kullanici> kullanici=response.body();
                            // An empty or missing body ends the callback silently, with no message
                            // to the user.
                            if (kullanici == null || kullanici.isEmpty()) {
                                return;
                            }
                            // The loop runs once, so only the first record in the list is
                            // examined.
                            for (int i=0;i<1;i++)
                            {
                                String kod=String.valueOf(kullanici.get(i).getKULLANICI_KODU());
                                // The server answers "-1" in the code field when the user is
                                // unknown. Any code other than "-1" that does not match the typed
                                // plaintext is ignored without a message.
                                if (kod.equals("-1")){
                                    Toast.makeText(Kullanici_Giris.this, "KULLANICI KODU BULUNAMADI \n LÜTFEN KONTROL EDİNİZ", Toast.LENGTH_SHORT).show();
                                }
                                else if (kod.equals(cevrilmiskod)){
                                    // The record must be marked "Evet" in its usable field. Any
                                    // other value shows the "cannot be used" toast.
                                    if (kullanici.get(i).getKULLANILABILIR().equals("Evet")){
                                       //Encrypt
                                        final AesCipher kullanici_adi_ec=AesCipher.encrypt(masterkey,kullanici.get(i).getKULLANICI_ADI());
                                        final AesCipher kullanici_kodu_ec=AesCipher.encrypt(masterkey,kullanici.get(i).getKULLANICI_KODU());
                                        //Decrypt
                                        final AesCipher kullanici_adi_dec=AesCipher.decrypt(masterkey,kullanici_adi_ec.toString());
                                        final AesCipher kullanici_kodu_dec=AesCipher.decrypt(masterkey,kullanici_kodu_ec.toString());
                                        Toast.makeText(getApplicationContext(), "SAYIN " + kullanici_adi_dec + " HOŞGELDİNİZ", Toast.LENGTH_LONG).show();
                                        Kullanicilar_Database fr=new Kullanicilar_Database(getApplicationContext());
                                        // Only the encrypted code and name are written to the
                                        // local table. This is the row onCreate later finds to
                                        // skip the login screen.
                                        fr.kullanici_ekle(kullanici_kodu_ec.toString(),kullanici_adi_ec.toString());
                                        fr.close();
                                        // Saves the starting settings for this user on the server:
                                        // three options "AÇIK", the "GUNDUZ" colour and a time
                                        // window from 08:00 to 18:00. The encrypted code is the
                                        // key.
                                        ayarkaydet(kullanici_kodu_ec.toString(),"AÇIK","AÇIK","AÇIK","GUNDUZ","08:00","18:00");
                                        Intent sayfa = new Intent(getApplicationContext(), MainActivity.class);
                                        // token is the value read in onCreate and is sent as it
                                        // was at that moment.
                                        token_kayit(kullanici_kodu_ec.toString(),token);
                                        mesaj_notification();
                                        sayfa.putExtra("sayfaac", "hayır");
                                        startActivity(sayfa);
                                        Kullanici_Giris.this.finish();
                                    }
                                    else {
                                        Toast.makeText(Kullanici_Giris.this, "KULLANICI KODU KULLANILAMAZ\nLÜTFEN BİLGİ İŞLEMDEN DESTEK ALINIZ", Toast.LENGTH_SHORT).show();

                                    }
                                }

                            }
                        }
                        @Override
                        public void onFailure(Call<List<Kullanici>> call, Throwable t) {
                            // A failed login request is only logged. The user sees no message and
                            // can tap again.
                            Log.v("aaa",t.toString());
                        }
                    });

                }
            }
    /**
     * Sends the given settings under the given code and ignores the reply. A failure is only
     * logged, so the login flow goes on either way.
     */
    public void ayarkaydet(String KullaniciKodu,String pushmesaj,String pushalarm,String beniare,String renk,String baslazamani,String bitiszamani){
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://app-server.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        API api=retrofit.create(API.class);
        api.ayarkaydet(KullaniciKodu,pushmesaj,pushalarm,beniare,renk,baslazamani,bitiszamani).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                    Log.v("gelenhata == ",""+t.toString());
            }

        });
    }
    /**
     * Calls the message endpoint with an empty argument. It is not linked to any user, and its
     * reply is ignored.
     */
    public void mesaj_notification(){
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://app-server.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        API api=retrofit.create(API.class);
        api.mesajlarfirebase("").enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("gelenhata == ",""+t.toString());
            }

        });
    }
    /**
     * Registers the push token under the encrypted user code. Nothing is retried if the call
     * fails.
     */
    public void token_kayit(String KullaniciKodu, String token){
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://app-server.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        API api=retrofit.create(API.class);
        api.tokenkayit(KullaniciKodu,token).enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {

            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("gelenhata == ",""+t.toString());
            }

        });
    }
    /**
     * masterkey is set only when the response has a body, from its message field. A failed call
     * leaves the earlier value, null on first start, in place.
     */
    public void masterkey_al(){
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://app-server.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        API api=retrofit.create(API.class);
        api.testediyoruz("OTczZDY1NGNmZGM2ZjZjNjoIbX7YT+EE0uvKwrLCHr0=","ZDJmYjdkMGI1YTA4MjUxMaZ1PCWvTzm/zK4hJ8fV0qE=").enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                if (response.body() != null) {
                    masterkey = response.body().getMessage();
                }
                // the key itself is not written to the log
                Log.v("master key","alındı");
            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("gelenhata == ",""+t.toString());
            }

        });
    }
}
