/*
 * Checks connectivity, fetches a key from the server, decrypts the locally stored user name with
 * it, then loads the user's permission flags and builds a tabbed pager whose pages depend on those
 * flags. Control runs as a chain of asynchronous Retrofit callbacks: the key response calls
 * kullaniciveriler() and son_giris(), and the user-data response calls setupViewPager(), then tab
 * setup, then setupTabIcons(). setupViewPager() and setupTabIcons() must test the flags in the
 * same order, because tab views are matched to pages by position through the shared sayfa counter.
 * Static fields expose the key, page indices and two permission values to other classes.
 */
package valrivan.utap.Activity;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.loopj.android.http.RequestParams;

import valrivan.utap.APIModels.Kullanici;
import valrivan.utap.Ayarlar.Ayarlar_Activity;
import valrivan.utap.Bildirim_oneri.Bildirim_Kayit;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Enerji_Izleme.Enerji_Izleme_Fragment;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.Kadran.Kadran_Fragment;
import valrivan.utap.Kumas_Maliyet.Kumas_Maliyet_Fragment;
import valrivan.utap.Mesajlar.Mesajlar_Fragment;
import valrivan.utap.OZEL_MENU.Ozel_Menu_Fragment;
import valrivan.utap.Onaylamalar.Onaylar_Fragment;
import valrivan.utap.POLITIKA.Politika_Fragment;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.Yemek_Listesi.Yemek_Fragment;
import valrivan.utap.interfaces.API;
import valrivan.utap.interfaces.ServerResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends AppCompatActivity {

    /**
     * yemeksayfa ends up as the index of the YEMEK page, which is always added; sayfa is a running
     * page counter that both setupViewPager and setupTabIcons reset to 0.
     */
    int yemeksayfa,sayfa;
    /**
     * Key returned by the first server call; static so Risklerim_Webview can decrypt stored values
     * with it. Null until that response arrives.
     */
    public static String masterkey;
    private ProgressBar spinner;
    ImageView ayarlarbutton;
    TextView kullaniciadi;
    /**
     * The gelen* strings hold per-user flags from the server's user record; a page is added only
     * when its flag equals exactly "Evet", and a grup of "Boyahane" adds two more pages.
     */
    String token,kullanicikod,grup,kullaniciad,gelenkullanılabilirlik,gelenmesaj,gelenonaylar,gelenbildirim,gelenkbkadran,gelenbbkadran,gelenozelmenu,gelenenerjiizleme,gelenkumasmaliyet;
    AesCipher kullaniciad_decrypt,kullanicikod_decrypt;
    /**
     * Row id of the user record read from Kullanicilar_Database.
     */
    int id = 1;
    /**
     * Page indices as strings, filled by setupViewPager: onaylarsayfa when approvals are enabled,
     * mesajsayfa when messages are enabled; parsed back by mesajsayfaac and getFragment.
     */
    private static String mesajsayfa,onaylarsayfa;
    /**
     * Index of the messages page; stays 0 when messages are not enabled.
     */
    int mesajlarsayfa = 0;
    /**
     * Ids of the notifications cancelled in onCreate; only notifications posted under these same
     * ids are cleared.
     */
    final int MESAJ_BILDIRIM_ID=1;
    final int ONAY_BILDIRIM_ID=2;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Static, so getFragment reads the adapter most recently built by any instance.
     */
    private static ViewPagerAdapter adapter;
    /**
     * Copied from the user record for other classes to read; null until kullaniciveriler applies a
     * usable record.
     */
    public static String mesaj_yetki,smsyetki;
    /**
     * Time of the previous back press in milliseconds; static, so it is shared across instances.
     */
    private static long back_pressed;


    /**
     * Builds the screen and, when online, starts the asynchronous chain; the settings button is
     * wired after both branches, so it responds even when the offline dialog is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        token = FirebaseInstanceId.getInstance().getToken();

        // Replaces the VM policy with one that has no detections enabled, so no VM-level
        // StrictMode checks run.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        ayarlarbutton = (ImageView) findViewById(R.id.ayarlarbutton);

        // Subscribes this device to the Firebase Cloud Messaging topic "test" so messages sent to
        // that topic reach it.
        FirebaseMessaging.getInstance().subscribeToTopic("test");

        // Offline: only a dialog is shown, and none of the network calls below are made.
        if (!isOnline())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Lütfen İnternet Bağlantınızı Kontrol Ediniz");
            builder.setTitle("UTAP MOBIL");
            builder.setPositiveButton("OK", null);
            builder.setCancelable(false);
            // This replaces the "OK" button set just above; pressing it ends the process with
            // System.exit(0), and setCancelable(false) makes it the only way to close the dialog.
            builder.setPositiveButton("TAMAM", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    System.exit(0);
                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }else {

            // Reads stored user row 1; the name is decrypted below with the server key, while the
            // code is sent to the server as stored.
            Kullanicilar_Database db = new Kullanicilar_Database(getApplicationContext());
            HashMap<String, String> kullani_bilgi_hashMap = db.kullanici_detay(id);
            kullanicikod = kullani_bilgi_hashMap.get("kullanici_kodu");
            kullaniciad = kullani_bilgi_hashMap.get("kullanici_adi");

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://app-server.example/php/newphp/")
                    .addConverterFactory(GsonConverterFactory.create()) //Here we are using the GsonConverterFactory to directly convert json data to object
                    .build();
            API api = retrofit.create(API.class);

            // Requests the key with two fixed arguments; the response message becomes masterkey.
            Call<ServerResponse> call1 = api.testediyoruz("OTczZDY1NGNmZGM2ZjZjNjoIbX7YT+EE0uvKwrLCHr0=", "ZDJmYjdkMGI1YTA4MjUxMaZ1PCWvTzm/zK4hJ8fV0qE=");

            call1.enqueue(new Callback<ServerResponse>() {
                @Override
                public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                    ServerResponse serverResponse = response.body();
                    // A null body, as Retrofit gives for an error status, stops the chain: no
                    // name, no pager and no son_giris call.
                    if (serverResponse == null) {
                        return;
                    }
                    // Must be set before kullaniciveriler(), because the pager it builds creates
                    // Risklerim_Webview, which decrypts with this key.
                    masterkey = serverResponse.getMessage();
                    kullaniciad_decrypt = AesCipher.decrypt(masterkey, kullaniciad);
                    // The spinner is looked up here, before kullaniciveriler() and
                    // setupViewPager() use it.
                    spinner = (ProgressBar)findViewById(R.id.progressBar);

                    kullaniciadi = (TextView) findViewById(R.id.kullaniciad);
                    kullaniciadi.setText(kullaniciad_decrypt.toString());

                    // Both requests run concurrently; only the user-data response changes the UI.
                    kullaniciveriler();
                    son_giris(kullanicikod);
                }
                @Override
                public void onFailure(Call<ServerResponse> call, Throwable t) {
                    Log.v("gelenhata == ", t.toString());
                }
            });

            // Clears any pending notifications posted under ids 1 and 2 when the app opens online.
            NotificationManager cancel = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            cancel.cancel(MESAJ_BILDIRIM_ID);
            cancel.cancel(ONAY_BILDIRIM_ID);
            }

        ayarlarbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i =new Intent(getApplicationContext(),Ayarlar_Activity.class);
                startActivity(i);
            }
        });
    }

    /**
     * Opens the page named by the "sayfaac" intent extra: "hayır" selects page 0, "onaylar" the
     * approvals index and "evet" the messages index; any other value leaves the pager where
     * setAdapter put it. Called at the end of setupViewPager, so the indices are already set.
     * Example: with suggestions and approvals enabled, onaylarsayfa is "1", so "onaylar" opens
     * page 1.
     */
    public void mesajsayfaac(){
        if (getIntent().getExtras().getString("sayfaac").equals("hayır")){
            viewPager.setCurrentItem(0);
        }
        else if (getIntent().getExtras().getString("sayfaac").equals("onaylar")) {
            viewPager.setCurrentItem(Integer.parseInt(onaylarsayfa));
        }
        else if (getIntent().getExtras().getString("sayfaac").equals("evet")){
            viewPager.setCurrentItem(mesajlarsayfa);
        }
    }


    /**
     * Gives each tab an icon-and-label view, stepping sayfa through the same flag checks in the
     * same order as setupViewPager so every view lands on its own page's tab. Must run after
     * tabLayout.setupWithViewPager, which creates the tabs that getTabAt returns. The YEMEK view
     * goes on the final value of sayfa, which equals yemeksayfa.
     */
    private void setupTabIcons() {
        sayfa = 0;
        if (gelenbildirim.equals("Evet")) {
            TextView öneri = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            öneri.setText("ÖNERİ / İSTEK");
            öneri.setTextSize(10);
            öneri.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bildirim, 0, 0);
            tabLayout.getTabAt(sayfa).setCustomView(öneri);
            sayfa= sayfa+1;
        }



        if (gelenonaylar.equals("Evet")) {
            TextView onaylar = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            onaylar.setText("ONAYLAR");
            onaylar.setTextSize(10);
            onaylar.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.onaylar, 0, 0);
            tabLayout.getTabAt(sayfa).setCustomView(onaylar);
            sayfa=sayfa+1;
        }


        if (gelenkumasmaliyet.equals("Evet")) {
            TextView kumasmaliyet = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            kumasmaliyet.setText("KUMAS MALİYET");
            kumasmaliyet.setTextSize(10);
            kumasmaliyet.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.maliyet, 0, 0);
            tabLayout.getTabAt(sayfa).setCustomView(kumasmaliyet);
            sayfa=sayfa+1;
        }


        // Either kadran flag gives a single KADRAN tab; the else-if keeps it to one when both are
        // "Evet", as setupViewPager does.
        if (gelenkbkadran.equals("Evet")) {
            TextView kadran = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            kadran.setText("KADRAN");
            kadran.setTextSize(10);
            kadran.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.uretim, 0, 0);
            tabLayout.getTabAt(sayfa).setCustomView(kadran);
            sayfa=sayfa+1;
        }
        else if (gelenbbkadran.equals("Evet")){
            TextView kadran = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            kadran.setText("KADRAN");
            kadran.setTextSize(10);
            kadran.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.uretim, 0, 0);
            tabLayout.getTabAt(sayfa).setCustomView(kadran);
            sayfa=sayfa+1;
        }

        if (gelenozelmenu.equals("Evet")) {
            TextView ozel_menu_sekme = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            ozel_menu_sekme.setText("OZEL MENU");
            ozel_menu_sekme.setTextSize(10);
            ozel_menu_sekme.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ozel_menu, 0, 0);
            tabLayout.getTabAt(sayfa).setCustomView(ozel_menu_sekme);
            sayfa=sayfa+1;
        }
        if (gelenenerjiizleme.equals("Evet")) {
            TextView enerjiizleme = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            enerjiizleme.setText("ENERJİ İZLEME");
            enerjiizleme.setTextSize(10);
            enerjiizleme.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.enerji_new, 0, 0);
            tabLayout.getTabAt(sayfa).setCustomView(enerjiizleme);
            sayfa=sayfa+1;
        }

        if (gelenmesaj.equals("Evet")) {
            TextView mesajlar = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            mesajlar.setText("MESAJLAR");
            mesajlar.setTextSize(10);
            mesajlar.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.alarm, 0, 0);
            tabLayout.getTabAt(sayfa).setCustomView(mesajlar);
            sayfa=sayfa+1;
        }

        // The Boyahane group gets two pages, so sayfa advances twice here.
        if (grup.equals("Boyahane")) {
            TextView politikalar = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            politikalar.setText("POLİTAKLARIMIZ");
            politikalar.setTextSize(10);
            politikalar.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.politika, 0, 0);
            tabLayout.getTabAt(sayfa).setCustomView(politikalar);
            sayfa=sayfa+1;
            TextView riskler = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            riskler.setText("RİSKLERİM");
            riskler.setTextSize(10);
            riskler.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.politika, 0, 0);
            tabLayout.getTabAt(sayfa).setCustomView(riskler);
            sayfa=sayfa+1;
        }

        TextView yemek = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        yemek.setText("YEMEK");
        yemek.setTextSize(10);
        yemek.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.yemek, 0, 0);
        tabLayout.getTabAt(sayfa).setCustomView(yemek);
    }

    /**
     * Builds a fresh adapter and adds fragments in a fixed order, each only when its flag is
     * "Evet", counting positions in sayfa. Example: suggestions Evet, approvals Evet, fabric cost
     * Hayır, KB kadran Hayır, BB kadran Evet, special menu and energy Hayır, messages Evet, group
     * not Boyahane gives 0 Bildirim_Kayit, 1 Onaylar (onaylarsayfa "1"), 2 Kadran, 3 Mesajlar
     * (mesajlarsayfa 3) and 4 Yemek (yemeksayfa 4).
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        sayfa = 0;

        // Bildirim_Kayit
        if (gelenbildirim.equals("Evet")) {
            adapter.addFrag(new Bildirim_Kayit(), "ÖNERİ/PROBLEM");
            sayfa= sayfa+1;
        }

        if (gelenonaylar.equals("Evet")) {
            // Recorded before the increment, so it is this page's own index.
            onaylarsayfa = String.valueOf(sayfa);
            adapter.addFrag(new Onaylar_Fragment(), "ONAYLAR");
            sayfa= sayfa+1;
        }



        if (gelenkumasmaliyet.equals("Evet")) {
            adapter.addFrag(new Kumas_Maliyet_Fragment(), "KUMAS MALIYET");
            sayfa= sayfa+1;
        }

        // KADRAN
        if (gelenkbkadran.equals("Evet")) {
            adapter.addFrag(new Kadran_Fragment(), "KADRAN");
            sayfa= sayfa+1;
        }

        else if (gelenbbkadran.equals("Evet")){
            adapter.addFrag(new Kadran_Fragment(), "KADRAN");
            sayfa= sayfa+1;
        }

        // ÖZEL MENÜ
        if (gelenozelmenu.equals("Evet")) {
            adapter.addFrag(new Ozel_Menu_Fragment(), "OZEL MENU");
            sayfa= sayfa+1;
        }

        // ENERJI IZLEME
        if (gelenenerjiizleme.equals("Evet")) {
            adapter.addFrag(new Enerji_Izleme_Fragment(), "ENERJI IZLEME");
            sayfa= sayfa+1;
        }


        // MESAJLAR
        if (gelenmesaj.equals("Evet")) {
            // Kept both as an int for mesajsayfaac and as a static string for getFragment.
            mesajlarsayfa = sayfa;
            mesajsayfa = String.valueOf(mesajlarsayfa);
            adapter.addFrag(new Mesajlar_Fragment(), "MESAJLAR");
            sayfa=sayfa+1;
        }


        if (grup.equals("Boyahane")) {
            adapter.addFrag(new Politika_Fragment(),"POLİTAKLARIMIZ");

            sayfa=sayfa+1;

            adapter.addFrag(new Risklerim_Webview(),"Risklerim");

            sayfa=sayfa+1;
        }

        // YEMEK is always added last, so the pager always has at least one page.
        adapter.addFrag(new Yemek_Fragment(), "YEMEK");
        yemeksayfa = sayfa;

        viewPager.setAdapter(adapter);
        // Jumps to the page the launching intent asked for, then hides the spinner that was shown
        // while the user record was applied.
        mesajsayfaac();
        spinner.setVisibility(View.GONE);
    }
    /**
     * Returns the messages page from the adapter; depends on mesajsayfa having been set by
     * setupViewPager, which happens only when the messages flag is "Evet".
     */
    public Fragment getFragment(){
        int mesajnosu = Integer.parseInt(mesajsayfa);
        return adapter.getItem(mesajnosu);
    }


    /**
     * Fetches the user record for the stored code and acts on its first element: KULLANILABILIR
     * "Evet" builds the pager and tabs, "Hayır" shows a blocking dialog, and an empty list deletes
     * the local database. Any other value, a non-2xx response or a failed request changes nothing
     * on screen.
     */
    public void kullaniciveriler(){
        Retrofit retrofit = Services.getRetrofit(Services.getOkHttpClient().build(), "http://app-server.example/php/newphp/");
        final API api = retrofit.create(API.class);
        final Call<List<Kullanici>> kullanici = api.kullanicigetir(kullanicikod);
        kullanici.enqueue(new Callback<List<Kullanici>>() {
            @Override
            public void onResponse(Call<List<Kullanici>> call, Response<List<Kullanici>> response) {
                List<Kullanici> gelenList = response.body();

                if (!response.isSuccessful()) {
                    return;
                } else {
                    if (gelenList.size() != 0)
                    {
                        // Only the first record in the list is used.
                        gelenkullanılabilirlik = gelenList.get(0).getKULLANILABILIR();
                        if (gelenkullanılabilirlik.equals("Evet"))
                        {
                            spinner.setVisibility(View.VISIBLE);
                            gelenonaylar = gelenList.get(0).getONAYLAMA();
                            gelenbildirim = gelenList.get(0).getBILDIRIM();
                            gelenkbkadran = gelenList.get(0).getKB_KADRAN();
                            gelenbbkadran = gelenList.get(0).getBB_KADRAN();
                            gelenmesaj = gelenList.get(0).getMESAJLAR();
                            gelenozelmenu = gelenList.get(0).getOZEL_MENU();
                            gelenenerjiizleme = gelenList.get(0).getENERJI_IZLEME();
                            mesaj_yetki = gelenList.get(0).getMESAJ_YETKI();
                            gelenkumasmaliyet = gelenList.get(0).getKB_MALIYET();

                            smsyetki = gelenList.get(0).getTOPLU_SMS();
                            grup = gelenList.get(0).getGRUP();

                            // The pager gets its adapter before tabLayout.setupWithViewPager, so
                            // tabs are created from the adapter's page titles; setupTabIcons then
                            // replaces their views.
                            viewPager = (ViewPager) findViewById(R.id.viewpager);
                            setupViewPager(viewPager);
                            tabLayout = (TabLayout) findViewById(R.id.tabs);
                            tabLayout.setupWithViewPager(viewPager);

                            setupTabIcons();
                        } else if (gelenkullanılabilirlik.equals("Hayır")){
                            spinner.setVisibility(View.GONE);
                            AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                            alertDialog.setCancelable(false);
                            alertDialog.setMessage("Uygulamayı Kullanma Yetkiniz Yoktur-.\nLütfen Bilgi İşlem Bölümünden Destek Alınız");
                            alertDialog.setButton("Yeniden Aktivasyon", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteDatabase("DATABASE");
                                    Intent i = new Intent(getApplicationContext(), Kullanici_Giris.class);
                                    startActivity(i);
                                }
                            });
                            alertDialog.show();
                        }
                    } else {
                        // No record for this code: the local database is deleted and no pages are
                        // built.
                        spinner.setVisibility(View.GONE);
                        deleteDatabase("DATABASE");
                    }
                }
            }
            @Override
            public void onFailure(Call<List<Kullanici>> call, Throwable t) {
                Log.v("mainactivityemu hata", t.toString());

            }
        });
    }


    RequestParams params = new RequestParams();

    /**
     * True only when the active network is connected and is Wi-Fi or mobile; no active network, a
     * disconnected one or any other type gives false.
     */
    public boolean isOnline()
    {
        ConnectivityManager cm =(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }


    /**
     * Closes only on a second back press within 2000 ms. Example: a press at 10000 ms shows the
     * toast and stores 10000; a press at 11500 closes, because 12000 > 11500, while one at 12500
     * shows the toast again.
     */
    @Override
    public void onBackPressed() {

        if (back_pressed + 2000 > System.currentTimeMillis())
            super.onBackPressed();
        else
            Toast.makeText(getBaseContext(), "Çıkmak için 1 kez daha dokunun", Toast.LENGTH_SHORT).show();
        // Updated on every press, including the one that closes.
        back_pressed = System.currentTimeMillis();
    }

    /**
     * Sends the given user code, as stored locally, to the songiris endpoint; the response message
     * and any failure are only logged, so nothing on screen depends on this call.
     */
    public void son_giris(String params){

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://app-server.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create()) //Here we are using the GsonConverterFactory to directly convert json data to object
                .build();

        API api = retrofit.create(API.class);
        Call<ServerResponse> call = api.songiris(params);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                ServerResponse serverResponse = response.body();
                if (serverResponse != null) {
                    Log.v("songiriş", String.valueOf(serverResponse.getMessage()));
                }
            }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("songirişgelenhata == ", t.toString());

            }
        });
    }

}
