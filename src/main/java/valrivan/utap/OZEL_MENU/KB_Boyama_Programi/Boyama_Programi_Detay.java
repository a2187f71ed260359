/*
 * Shows the painting program of one machine, whose name arrives as the "makina" intent extra, and
 * opens a dialog for choosing a sequence number when a row is tapped. onCreate decrypts the stored
 * user name for the header, then builds the RecyclerView with a Boyama_Programi_Detay_Adapter over
 * mainmodels. It then starts the asynchronous fetch in makinagetir and installs the tap handler in
 * click. The adapter wraps this same mainmodels list, so the rows the fetch adds are exactly the
 * ones the tap handler reads by position. The latest spinner choice is kept in secilensira.
 */
package valrivan.utap.OZEL_MENU.KB_Boyama_Programi;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.RequestParams;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.Fonksiyon.RecyclerClick_Listener;
import valrivan.utap.Fonksiyon.RecyclerTouchListener;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Boyama_Programi_Detay extends FragmentActivity {
    private static RecyclerView recyclerView;
    private List<Boyama_Programi_Model> mainmodels;
    private Boyama_Programi_Detay_Adapter adapter;
    TextView kullaniciad, menuad;
    int id = 1;
    private ArrayAdapter<String> sira_adapter;
    private Spinner dialog_spinner;
    private String[] spiner_veri = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    RequestParams params = new RequestParams();
    /**
     * The dialog_* fields hold the tapped row's values, secilensira holds the last spinner choice,
     * and makina holds the machine name from the intent.
     */
    String dialog_makina, dialog_bn, dialog_renk, dialog_musteri, dialog_order, dialog_sira, secilensira, makina;
    Button dialog_sirayekle, dialog_sıradancikar;
    TextView bn, renk, musteri, order;
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boyama_programi_detaylist);
        kullaniciad = findViewById(R.id.kullaniciad);
        Kullanicilar_Database db = new Kullanicilar_Database(getApplicationContext());
        HashMap<String, String> kullanici_detay = db.kullanici_detay(id);
        menuad = (TextView) findViewById(R.id.menu_ad);
        // The stored user name is decrypted with the shared master key before it is displayed.
        kullaniciad.setText(String.valueOf(AesCipher.decrypt(MainActivity.masterkey, kullanici_detay.get("kullanici_adi"))));
        recyclerView = (RecyclerView) findViewById(R.id.detay_rec);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(layoutManager);
        mainmodels = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        recyclerView.smoothScrollToPosition(0);
        // The adapter is given mainmodels itself, so adapter.addItem grows the very list that
        // click() indexes. Giving either side a copy would break the match between a tapped
        // position and its row.
        adapter = new Boyama_Programi_Detay_Adapter(mainmodels, getApplicationContext());
        // The starting Intent must carry extras, or this call throws. A missing "makina" key
        // yields null, which is shown as "null  Boyama Programı".
        makina = getIntent().getExtras().getString("makina");
        menuad.setText(makina + "  Boyama Programı");
        makinagetir();
        click();
    }

    public void click() {
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerClick_Listener() {
            @Override
            public void onClick(View view, int position) {
                dialog_makina = mainmodels.get(position).getMAKINA_ADI();
                dialog_bn = mainmodels.get(position).getBOYAMANO();
                // Colour id and name are joined with " / ", e.g. "12" and "Red" give "12 / Red".
                dialog_renk = mainmodels.get(position).getRENKID() + " / " + mainmodels.get(position).getRENKADI();
                dialog_musteri = mainmodels.get(position).getMUSTERI();
                dialog_order = mainmodels.get(position).getORDERADI();
                dialog_sira = mainmodels.get(position).getHAMMAL_ACMA_SIRA_NO();
                // A new Dialog and new view references are created on every tap, so these fields
                // always point at the dialog currently shown.
                dialog = new Dialog(Boyama_Programi_Detay.this);
                dialog.setContentView(R.layout.boyama_programi_sirakaydet);
                dialog.setTitle(dialog_makina + " Mal Açma Sıra No Verme");
                bn = (TextView) dialog.findViewById(R.id.bn);
                renk = (TextView) dialog.findViewById(R.id.renk);
                musteri = (TextView) dialog.findViewById(R.id.musteri);
                order = (TextView) dialog.findViewById(R.id.order);
                dialog_sirayekle = dialog.findViewById(R.id.dialog_kaydet);
                dialog_sıradancikar = dialog.findViewById(R.id.cikart);
                dialog_spinner = dialog.findViewById(R.id.spiner);
                bn.setText(dialog_bn);
                renk.setText(dialog_renk);
                musteri.setText(dialog_musteri);
                order.setText(dialog_order);
                sira_adapter = new ArrayAdapter<>(Boyama_Programi_Detay.this, android.R.layout.simple_spinner_item, spiner_veri);
                sira_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dialog_spinner.setAdapter(sira_adapter);
                dialog_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // A Spinner also reports its initial selection once shown, so secilensira
                        // becomes "1" as the dialog opens and then changes with each pick.
                        secilensira = dialog_spinner.getSelectedItem().toString();
                        Log.v("secilenn",secilensira);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                dialog.show();
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }


    public void makinagetir() {
        // A new client and Retrofit instance are built for each call. enqueue runs the request off
        // the main thread, and on Android Retrofit delivers the callbacks on the main thread, so
        // updating the adapter there is allowed.
        Services.getRetrofit(Services.getOkHttpClient().build(), "http://www.mobile-api.example/php/")
                .create(API.class).makina_detay(makina).enqueue(new Callback<List<Boyama_Programi_Model>>() {
            @Override
            public void onResponse(Call<List<Boyama_Programi_Model>> call, Response<List<Boyama_Programi_Model>> response) {
                List<Boyama_Programi_Model> body = response.body();
                // Retrofit gives a null body for non-2xx responses; in that case nothing is added
                // and the list stays empty.
                if (body == null) {
                    return;
                }
                for (int i = 0; i < body.size(); i++) {
                    // Each addItem calls notifyDataSetChanged, so a response of 20 rows triggers
                    // 20 full redraws.
                    adapter.addItem(body.get(i));
                    Log.v("gelen",body.get(i).getBOYAMANO());
                }
            }

            @Override
            public void onFailure(Call<List<Boyama_Programi_Model>> call, Throwable t) {
            }
        });
        // This runs right after enqueue, before any response arrives, so the list is attached
        // empty and rows appear as the callback adds them.
        recyclerView.setAdapter(adapter);
    }
}
