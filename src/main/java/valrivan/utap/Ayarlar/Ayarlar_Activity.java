/*
 * Shows and saves one user's notification and shift settings. onCreate reads local user row 1,
 * decrypts and shows the user name, and starts ayargetir, which fetches the saved settings from
 * the server. Its callback fills the gelen_* fields and only then sets the radio buttons, spinners
 * and switches and attaches their listeners. Shared fields carry state from the UI to the save
 * path: secilenvardiya holds the shift name, and bildirim_acik, ses_acik and gelen_pazar_kontrol
 * hold "AÇIK" or "KAPALI". Pressing kaydet reads the switches, picks start and end times for the
 * shift and sends everything through ayarkaydet.
 */
package valrivan.utap.Ayarlar;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.loopj.android.http.RequestParams;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Activity.Sozleme_webview;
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

public class Ayarlar_Activity extends FragmentActivity {
    /**
     * Base URL for both Retrofit clients; API paths resolve against it.
     */
    private static final String hosturl = "http://mobil.example/php/newphp/";
    Switch bildirim_konrol_switch,bildirim_ses_switch,pazar_switch;
    Button kaydet,cikis;
    /**
     * The first three hold "AÇIK" or "KAPALI" and are what gets saved; acik and kapali are set
     * only in switch_konum.
     */
    String bildirim_acik,ses_acik,gelen_pazar_kontrol,acik,kapali;
    TextView kullaniciadi,sozlesmetext;
    /**
     * kullanici_kodu comes from the local database and is the key for both server calls; the
     * gelen_* fields hold values loaded from the server.
     */
    String kullaniciid,kullanici_kodu,secilenvardiya,gelen_secilen_baslangic,gelen_secilen_bitis;
    RadioGroup radioGroup;
    RadioButton rgunduz,rvardiya1,rvardiya2,rvardiya3;
    Spinner baslangicspiner,bitissipner;
    String secilenbaslangiczaman,secilenbitiszaman;
    String gelen_bildirim_kontrol;
    String gelen_bildirim_ses;
    String gelen_secilen_vardiya;
    FrameLayout zamanframe;
    RelativeLayout saatrelat;
    ArrayAdapter<String> baslangicadapter,bitisadapter;
    /**
     * 25 entries: each full hour from 00:00 to 23:00, then 23:59 as the latest time; the end
     * spinner lists only the entries after the chosen start.
     */
    private String[] baslangiczaman = {"00:00", "01:00", "02:00", "03:00","04:00","05:00","06:00","07:00","08:00","09:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00","21:00","22:00","23:00","23:59"};
    /**
     * End-time list, rebuilt each time a start time is selected.
     */
    ArrayList<String> ar;
    /**
     * Local database row read for the user.
     */
    int id=1;
    int konum=0;
    RequestParams params=new RequestParams();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ayarlar);
        bildirim_konrol_switch=(Switch)findViewById(R.id.bildirim_kontrol_switch);
        bildirim_ses_switch=(Switch)findViewById(R.id.bildirim_sessiz_switch);
        pazar_switch=(Switch)findViewById(R.id.pazar_bildirim_kontrol);
        kaydet=(Button)findViewById(R.id.kaydet_buton);
        cikis=(Button)findViewById(R.id.cikis);
        sozlesmetext=(TextView)findViewById(R.id.sozlesmetext);
        Kullanicilar_Database database=new Kullanicilar_Database(getApplication());
        // The map supplies the "kullanici_kodu" and "kullanici_adi" keys read below.
        HashMap<String,String> veriler= database.kullanici_detay(id);
        kullaniciadi=(TextView)findViewById(R.id.kullaniciad);
        kullanici_kodu=veriler.get("kullanici_kodu");
        String kullanici=veriler.get("kullanici_adi");
        // The user name is stored encrypted and is decrypted with MainActivity.masterkey before
        // display.
        String kull=String.valueOf(AesCipher.decrypt(MainActivity.masterkey,kullanici));
        kullaniciadi.setText(kull);
        baslangicspiner=(Spinner)findViewById(R.id.baslangicspiner);
        bitissipner=(Spinner)findViewById(R.id.bitisspiner);
        radioGroup=(RadioGroup)findViewById(R.id.radiogrup);
        rgunduz=(RadioButton)findViewById(R.id.gunduz);
        rvardiya1=(RadioButton)findViewById(R.id.vardiya1);
        rvardiya2=(RadioButton)findViewById(R.id.vardiya2);
        rvardiya3=(RadioButton)findViewById(R.id.vardiya3);
        saatrelat=(RelativeLayout)findViewById(R.id.saatrelat);
        zamanframe=(FrameLayout)findViewById(R.id.zamanframe);
        // The time row stays hidden until the GUNDUZ shift is selected, either from stored
        // settings or by the user.
        saatrelat.setVisibility(View.GONE);
        sozlesmetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getApplicationContext(), Sozleme_webview.class);
                startActivity(intent);
            }
        });
        // ayargetir is asynchronous, so radio, spinner and switch setup happens later in its
        // callback, while the save and exit handlers are attached right away.
        ayargetir();
        ayarbutton();
        kullanici_cikis();
    }
    /**
     * Attaches the exit handler: a confirmation dialog whose positive button wipes the app data
     * and then ends the process.
     */
    public void kullanici_cikis()
    {
        Kullanicilar_Database database=new Kullanicilar_Database(this);
        cikis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder=new AlertDialog.Builder(Ayarlar_Activity.this);
                builder.setTitle("ÜTAP Mobil");
                builder.setMessage("Kullanıcı Çıkışı Yapmak İstiyormusunuz \n" +
                        "Kullanıcı Çıkısı Yaparsanız Tekrar Kullanıcı Kodu ile Giriş Yapmalısınız ");
                builder.setNegativeButton("İPTAL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                builder.setPositiveButton("ÇIKIŞ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                         // Per the dialog text, wiping the data means the user must enter the user
                         // code again on the next start.
                         clearAppData();
                         System.exit(0);
                    }
                });
                builder.show();
            }
        });

    }
    /**
     * Erases this app's user data; on API 19 and later through
     * ActivityManager.clearApplicationUserData, otherwise by running "pm clear" for the package.
     * Any exception is printed and swallowed.
     */
    private void clearAppData() {
        try {
            if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
                ((ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE))
                        .clearApplicationUserData();
            } else {
                // Older devices have no API for this, so fall back to the package manager shell command
                Context context = getApplicationContext();
                String packageName = context.getPackageName();
                Runtime runtime = Runtime.getRuntime();
                runtime.exec("pm clear " + packageName);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }
    /**
     * On save, syncs the three switch strings, then chooses the times by shift: GUNDUZ takes both
     * spinners, VARDIYA1 sends 07:30–15:45, VARDIYA2 15:00–23:45 and VARDIYA3 00:00–07:30. While
     * secilenvardiya is null, no branch matches and nothing is sent.
     */
    public void ayarbutton()
    {
        kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Besides re-attaching listeners, these calls copy each switch's current state
                // into the string fields that ayarkaydet sends.
                bildirim_ac();
                ses();
                pazarkontrol();
                if("GUNDUZ".equals(secilenvardiya))
                {
                    // If the start is 23:59, the end-list loop adds nothing, so the end spinner
                    // keeps whatever adapter it had before.
                    secilenbaslangiczaman=baslangicspiner.getSelectedItem().toString();
                    secilenbitiszaman=bitissipner.getSelectedItem().toString();
                    ayarkaydet(kullanici_kodu,bildirim_acik,ses_acik,gelen_pazar_kontrol,secilenvardiya,secilenbaslangiczaman,secilenbitiszaman);
                }
                if ("VARDIYA1".equals(secilenvardiya))
                {
                    secilenbaslangiczaman="07:30";
                    secilenbitiszaman="15:45";
                    ayarkaydet(kullanici_kodu,bildirim_acik,ses_acik,gelen_pazar_kontrol,secilenvardiya,secilenbaslangiczaman,secilenbitiszaman);
                }
                if ("VARDIYA2".equals(secilenvardiya))
                {
                    secilenbaslangiczaman="15:00";
                    secilenbitiszaman="23:45";
                    ayarkaydet(kullanici_kodu,bildirim_acik,ses_acik,gelen_pazar_kontrol,secilenvardiya,secilenbaslangiczaman,secilenbitiszaman);
                 }
                if("VARDIYA3".equals(secilenvardiya))
                {
                    secilenbaslangiczaman="00:00";
                    secilenbitiszaman="07:30";
                    ayarkaydet(kullanici_kodu,bildirim_acik,ses_acik,gelen_pazar_kontrol,secilenvardiya,secilenbaslangiczaman,secilenbitiszaman);
                 }
             }
        });
    }
    /**
     * Maps the stored shift name to its radio button and secilenvardiya; only GUNDUZ shows the
     * time row. gelen_secilen_vardiya must be non-null; an unknown name checks nothing and leaves
     * secilenvardiya as it was.
     */
    public void radiobuttonkonum()
    {
        if(gelen_secilen_vardiya.equals("GUNDUZ"))
        {
            rgunduz.setChecked(true);
            saatrelat.setVisibility(View.VISIBLE);
            secilenvardiya="GUNDUZ";
        }
        if(gelen_secilen_vardiya.equals("VARDIYA1"))
        {
            rvardiya1.setChecked(true);
            secilenvardiya="VARDIYA1";
        }
        if(gelen_secilen_vardiya.equals("VARDIYA2"))
        {
            rvardiya2.setChecked(true);
            secilenvardiya="VARDIYA2";
        }
        if(gelen_secilen_vardiya.equals("VARDIYA3"))
        {
            rvardiya3.setChecked(true);
            secilenvardiya="VARDIYA3";
        }
    }
    /**
     * Keeps secilenvardiya and the time row in step with the user's radio choice. It is attached
     * after radiobuttonkonum, which sets visibility itself for the stored choice.
     */
    public void radiogrup()
    {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checked) {

                if (checked == R.id.gunduz){
                    saatrelat.setVisibility(View.VISIBLE);
                    secilenvardiya="GUNDUZ";
                }

                if (checked == R.id.vardiya1){
                     saatrelat.setVisibility(View.GONE);
                     secilenvardiya="VARDIYA1";
                }
                if (checked == R.id.vardiya2){
                    saatrelat.setVisibility(View.GONE);
                    secilenvardiya="VARDIYA2";
                }
                if (checked == R.id.vardiya3){
                    saatrelat.setVisibility(View.GONE);
                    secilenvardiya="VARDIYA3";
                }
            }
        });
    }
    /**
     * Sets the switches from the server strings. "KAPALI" for notifications also turns off sound
     * and Sunday and hides zamanframe; values other than "AÇIK" or "KAPALI" leave the main and
     * sound switches unchanged, and Sunday is off unless it is exactly "AÇIK".
     */
    public void switch_konum()
    {
         acik="AÇIK";
         kapali="KAPALI";

        if(acik.equals(gelen_bildirim_kontrol))
        {
            bildirim_konrol_switch.setChecked(true);
            zamanframe.setVisibility(View.VISIBLE);
        }
       else if(kapali.equals(gelen_bildirim_kontrol))
        {
            bildirim_konrol_switch.setChecked(false);
            pazar_switch.setChecked(false);
            zamanframe.setVisibility(View.GONE);
            bildirim_ses_switch.setChecked(false);
        }


        // Sound and Sunday are set after the main switch, so the stored values win over the main
        // switch listener, which may already be attached and turns both on.
        if(acik.equals(gelen_bildirim_ses)){bildirim_ses_switch.setChecked(true);}
        else if(kapali.equals(gelen_bildirim_ses)){bildirim_ses_switch.setChecked(false);}

        if(acik.equals(gelen_pazar_kontrol)){pazar_switch.setChecked(true);}
        else{pazar_switch.setChecked(false);}

    }
    /**
     * Attaches a listener that cascades the main switch to zamanframe and to the sound and Sunday
     * switches, then sets bildirim_acik from the current state. The cascaded setChecked calls also
     * fire the sound and Sunday listeners if they are attached, updating ses_acik and
     * gelen_pazar_kontrol.
     */
    protected void bildirim_ac()
    {
        bildirim_konrol_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                     if(isChecked)
                     {
                         bildirim_acik="AÇIK";
                         zamanframe.setVisibility(View.VISIBLE);
                         bildirim_ses_switch.setChecked(true);
                         pazar_switch.setChecked(true);
                     }
                    else
                    {
                        bildirim_acik="KAPALI";
                        zamanframe.setVisibility(View.GONE);
                        bildirim_ses_switch.setChecked(false);
                        pazar_switch.setChecked(false);

                    }
            }
        });

        if(bildirim_konrol_switch.isChecked()){bildirim_acik="AÇIK";}
        else{bildirim_acik="KAPALI";}
    }
    /**
     * Same pattern for the sound switch: keeps ses_acik equal to "AÇIK" or "KAPALI" now and on
     * every later change.
     */
    protected void ses(){
        bildirim_ses_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){    ses_acik="AÇIK";}
                else{   ses_acik="KAPALI";}
            }
       });

        if(bildirim_ses_switch.isChecked()){ses_acik="AÇIK";}
        else{ses_acik="KAPALI";}
    }
    /**
     * gelen_pazar_kontrol first holds the loaded Sunday value, then is overwritten here with the
     * switch state that is saved.
     */
    protected void pazarkontrol(){
        pazar_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){gelen_pazar_kontrol="AÇIK";}
                else{gelen_pazar_kontrol="KAPALI";}
            }
        });
        if(pazar_switch.isChecked()){gelen_pazar_kontrol="AÇIK";}
        else{gelen_pazar_kontrol="KAPALI";}
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches the main switch listener and re-syncs bildirim_acik; ayargetir's callback
        // also calls this directly after loading.
        bildirim_ac();
    }
    /**
     * Fills the start spinner with all 25 times. Selecting a start rebuilds the end list from the
     * entries after it and tries to reselect the stored end time.
     */
    public void spinnerayar()
    {
         baslangicadapter=new ArrayAdapter<String>(getApplicationContext(),android.R.layout.simple_spinner_item,baslangiczaman);
         baslangicadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
         baslangicspiner.setAdapter(baslangicadapter);
         baslangicspiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // End-time choices are only the hours after the selected start time
                ar=new ArrayList<String>();
                int startIdx = baslangicspiner.getSelectedItemPosition();
                // Example: start 08:00 is index 8, so the end list becomes 09:00 through 23:59, 16
                // entries. The adapter is replaced on each pass, and the last one holds the full
                // list.
                for ( int j = startIdx + 1; j < baslangiczaman.length; j++)
                {
                    ar.add(String.valueOf(adapterView.getItemAtPosition(j)));
                    bitisadapter= new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, ar);
                    bitisadapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
                    bitissipner.setAdapter(bitisadapter);
                }

                // A fresh adapter selects position 0, so the search starts at 1. A stored end at
                // index 0 is still shown because it is already selected; for example, start 08:00
                // with stored end 09:00.
                int kon=bitissipner.getSelectedItemPosition();
                for(int k=kon+1;k<ar.size();k++)
                {
                    String a=String.valueOf(bitissipner.getItemAtPosition(k));
                    String b=String.valueOf(gelen_secilen_bitis).trim();
                     if(a.equals(b))
                      {
                         bitissipner.setSelection(k);
                      }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Selects the stored start time; the resulting selection change fires onItemSelected
        // above, which rebuilds the end list.
        spinerset();

    }
    /**
     * Looks for the stored start time after the current position and selects it. 00:00 at index 0
     * is never matched, but it is the default selection anyway.
     */
    public  void spinerset()
    {
        String a,b;
        int konum=baslangicspiner.getSelectedItemPosition();
        for(int i=konum+1;i<baslangiczaman.length;i++)
        {
             a=String.valueOf(baslangicspiner.getItemAtPosition(i));
             b=String.valueOf(gelen_secilen_baslangic).trim();
            if(a.equals(b))
            {
                baslangicspiner.setSelection(i);
             }
        }

    }
    /**
     * Loads the user's saved settings through the Services client; kullanici_kodu must already be
     * set, which onCreate does first. A null or empty body returns early, leaving the gelen_*
     * fields and the UI unchanged.
     */
    public void ayargetir()
    {
        OkHttpClient.Builder httpclientbuilder= Services.getOkHttpClient();
        Retrofit retrofit=Services.getRetrofit(httpclientbuilder.build(),hosturl);
        API api=retrofit.create(API.class);
        final Call<List<Ayarlar_Model>> kullanicicall=api.ayarlar(kullanici_kodu);
        kullanicicall.enqueue(new Callback<List<Ayarlar_Model>>() {
            @Override
            public void onResponse(Call<List<Ayarlar_Model>> call, Response<List<Ayarlar_Model>> response) {
              List<Ayarlar_Model>gelenayar=response.body();
              if (gelenayar == null || gelenayar.isEmpty()) {
                  return;
              }
              // Only the first record of the list is used.
              gelen_bildirim_kontrol=gelenayar.get(0).getBILDIRIM_KONTROL();
              gelen_bildirim_ses=gelenayar.get(0).getBILDIRIM_SES();
              gelen_pazar_kontrol=gelenayar.get(0).getPAZAR_BILDIRIM();
              gelen_secilen_vardiya=gelenayar.get(0).getSECILEN_VARDIYA();
              gelen_secilen_baslangic=gelenayar.get(0).getSECILEN_BASLANGIC();
              gelen_secilen_bitis=gelenayar.get(0).getSECILEN_BITIS();
                // The radio button is set before the group listener is attached, and the spinners
                // before the switches. onResume last re-attaches the main switch listener over the
                // loaded state.
                radiobuttonkonum();
                radiogrup();
                spinnerayar();
              switch_konum();
              onResume();
            }

            @Override
            public void onFailure(Call<List<Ayarlar_Model>> call, Throwable t) {
                    Log.v("ayarhata",t.toString());
            }
        });
    }
    /**
     * Sends the settings with its own Retrofit client using the Gson converter. The server
     * response is ignored; failures are only logged.
     */
    public void  ayarkaydet( String kullanici,String bildirim,String ses,String pazarbildirim,String vardiya,String baslangictime,String bittime)
    {
        Retrofit retrofit=new Retrofit.Builder()
                .baseUrl(hosturl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API api=retrofit.create(API.class);
        Call<ServerResponse> call=api.ayarkaydet(kullanici,bildirim,ses,pazarbildirim,vardiya,baslangictime,bittime);
        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
               }
            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
                Log.v("gelenhata == ",t.toString());
               }
       });

    }

}
