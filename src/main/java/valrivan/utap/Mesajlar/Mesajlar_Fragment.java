/*
 * Shows the signed-in user's messages in a swipe-to-refresh list loaded from the server, opens a
 * message on tap, and on long press enters a multi-select mode for bulk delete or mark-as-read.
 * populateRecyclerView builds a fresh list and adapter, then fills the adapter when the
 * asynchronous Retrofit response arrives; the refresh listener empties the list and repeats that
 * load. Selection state lives in the adapter, and mActionMode holds the contextual toolbar driven
 * by Toolbar_ActionMode_Callback, which calls back into deleteRows, cokluokundu and
 * setNullToActionMode. Read and delete status changes go to the server as fire-and-forget calls
 * while the local list is changed directly.
 */
package valrivan.utap.Mesajlar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.loopj.android.http.RequestParams;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.RecyclerClick_Listener;
import valrivan.utap.Fonksiyon.RecyclerTouchListener;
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

public class Mesajlar_Fragment extends Fragment {

    String kullanicikod, kullaniadi, kullaniciid, mesajid;
    ProgressBar mesajprogres;
    TextView progresmesaj, durum;
    /**
     * These fields are static, so every instance of this fragment shares them, and they hold
     * whichever view, list widget, adapter and list were created last.
     */
    private static View view;
    private static RecyclerView recyclerView;
    protected static Mesajlar_Adapter adapter;
    protected static List<Mesajlar_Model> mesajlar_models;
    private ActionMode mActionMode;
    SwipeRefreshLayout swipeRefreshLayout;
    RequestParams params = new RequestParams();
    /**
     * Row id passed to kullanici_detay when populateRecyclerView reads the local user record.
     */
    int id = 1;
    FloatingActionButton toplu_mesaj;
    String detay;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.mesajlar, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.mesajlar_swipe_reflesh);
        durum = (TextView) view.findViewById(R.id.durum);
        toplu_mesaj = (FloatingActionButton) view.findViewById(R.id.toplu_mesaj);
        toplu_mesaj.setVisibility(View.GONE);
        // This must run before implementRecyclerViewClickListeners, because it assigns
        // recyclerView, which the touch listener is attached to.
        populateRecyclerView();
        implementRecyclerViewClickListeners();
        reflesh();
        // The bulk-message button is shown only when MainActivity.mesaj_yetki is non-null and
        // MainActivity.smsyetki equals "Evet"; in every other case it stays hidden, as set above.
        if (MainActivity.mesaj_yetki != null) {
            if (MainActivity.smsyetki.equals("Evet")) {
                toplu_mesaj.setVisibility(View.VISIBLE);
            } else {
                toplu_mesaj.setVisibility(View.GONE);
            }
        }
        toplusms();
        return view;
    }

    /**
     * Opens Yeni_Mesaj_Activity in SMS mode, passing "nereden" as "sms" and an image count of "0".
     */
    public void toplusms() {
        toplu_mesaj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Yeni_Mesaj_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("resimsayısı", "0");
                intent.putExtra("nereden", "sms");
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * On swipe, hides the status text, shows the loading indicators, empties the current adapter
     * and reloads from the server. Any open selection toolbar is finished so that no selection
     * outlives the reload.
     */
    public void reflesh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                durum.setVisibility(View.GONE);
                progresmesaj.setVisibility(View.VISIBLE);
                mesajprogres.setVisibility(View.VISIBLE);
                adapter.clear();
                populateRecyclerView();
                if (mActionMode != null) {
                    mActionMode.finish();
                }
            }
        });
    }

    /**
     * Reads the user code from local row id, creates a new empty list and adapter, and attaches
     * them before the request returns. The list therefore stays empty until onResponse adds items
     * one by one, and on failure it stays empty while a status message may be shown.
     */
    private void populateRecyclerView() {

        Kullanicilar_Database kullanicilar_database = new Kullanicilar_Database(getActivity());
        HashMap<String, String> kullanicilar = kullanicilar_database.kullanici_detay(id);
        // Throws NullPointerException if the record has no kullanici_kodu value.
        kullanicikod = kullanicilar.get("kullanici_kodu").toString();
        kullaniadi = kullanicilar.get("kullanici_adi");
        kullaniciid = kullanicikod;
        mesajprogres = view.findViewById(R.id.mesajprogres);
        progresmesaj = view.findViewById(R.id.progresmesajbilgi);
        progresmesaj.setText("Mesajlar Yükleniyor Lütfen Bekleyin...");
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new list and adapter are made on each call. Positions used later by onListItemSelect,
        // deleteRows and kısabasma index this latest list.
        mesajlar_models = new ArrayList<>();
        adapter = new Mesajlar_Adapter(mesajlar_models, view.getContext().getApplicationContext());

        OkHttpClient.Builder client = Services.getOkHttpClient();

        Retrofit retrofit = Services.getRetrofit(client.build(), "http://mobil-sunucu.example/php/newphp/");

        API service = retrofit.create(API.class);
        Call<List<Mesajlar_Model>> call = service.mesajcek(kullanicikod);

        // Load the user's messages into the adapter
        call.enqueue(new Callback<List<Mesajlar_Model>>() {
            @Override
            public void onResponse(Call<List<Mesajlar_Model>> call, Response<List<Mesajlar_Model>> response) {
                // This local variable shadows the field. A null body adds nothing, but the loading
                // indicators are still hidden.
                List<Mesajlar_Model> mesajlar_models = response.body();
                durum.setVisibility(View.GONE);
                for (int i = 0; mesajlar_models != null && i < mesajlar_models.size(); i++) {
                    adapter.addItem(mesajlar_models.get(i));
                    swipeRefreshLayout.setRefreshing(false);
                }
                mesajprogres.setVisibility(View.GONE);
                progresmesaj.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<Mesajlar_Model>> call, Throwable t) {
                String hata = t.toString();
                if (hata.equals("java.net.SocketTimeoutException: timeout")) {
                    durum.setVisibility(View.VISIBLE);
                    durum.setText("Bağlantı Sağlanamadı Lütfen Daha Sonra Deneyiniz");
                } else if (hata.equals("java.net.UnknownHostException: Unable to resolve host \"www.mobil-sunucu.example\": No address associated with hostname")) {
                    durum.setVisibility(View.VISIBLE);
                    durum.setText("Lütfen İnternet Bağlantınızı Kontrol Ediniz");
                } else if (hata.startsWith("java.io.EOFException: End of input at line 1 column 1")) {
                    durum.setVisibility(View.VISIBLE);
                    durum.setText("Yeni Mesajınız Bulunmamaktadır");
                }
                Log.v("HATAAA", t.toString());
                mesajprogres.setVisibility(View.GONE);
                progresmesaj.setVisibility(View.GONE);
            }
        });
        // This runs right after enqueue, not after the response, so the swipe spinner stops before
        // the data arrives.
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * While a selection toolbar is open, a tap toggles the row; otherwise a tap opens the message.
     * A long press always toggles, which starts the toolbar on the first selected row.
     */
    private void implementRecyclerViewClickListeners() {
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new RecyclerClick_Listener() {
            @Override
            public void onClick(View view, int position) {
                if (mActionMode != null)
                    onListItemSelect(position);
                else {
                    kısabasma(position);
                }
            }


            @Override
            public void onLongClick(View view, int position) {
                onListItemSelect(position);
            }
        }));
    }

    /**
     * Toggles the row in the adapter, then starts the toolbar when the first row becomes selected
     * and finishes it when the last one is deselected. Example: long-pressing row 2 with nothing
     * selected gives a count of 1, starts the mode and titles it "1 Seçili"; tapping row 2 again
     * drops the count to 0 and finishes the mode.
     */
    private void onListItemSelect(int position) {

        adapter.toggleSelection(position);
        mesajid = mesajlar_models.get(position).getMESAJ_ID();
        boolean hasCheckedItems = adapter.getSelectedCount() > 0;

        if (hasCheckedItems && mActionMode == null)
            mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new Toolbar_ActionMode_Callback(getActivity(), adapter, null, mesajlar_models, false));
        else if (!hasCheckedItems && mActionMode != null)
            mActionMode.finish();


        if (mActionMode != null)
            mActionMode.setTitle(adapter.getSelectedCount() + " Seçili");

    }

    /**
     * Called when the toolbar is destroyed, so the next selection starts a new action mode instead
     * of keeping the finished one.
     */
    public void setNullToActionMode() {
        if (mActionMode != null)
            mActionMode = null;
    }

    /**
     * Asks for confirmation, then removes each selected row locally and sends both a delete and a
     * read status for it. The "EVET" label is on the negative button and performs the deletion,
     * while "HAYIR" closes the dialog with no change.
     */
    public void deleteRows() {
        final SparseBooleanArray selected = adapter.getSelectedIds();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("ÜTAP MOBİL");
        builder.setMessage(selected.size() + " Mesaj silinsin mi?");
        builder.setCancelable(false);
        builder.setPositiveButton("HAYIR", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setNegativeButton("EVET", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Walks from the highest selected position down, because removing by index shifts
                // later rows. With positions 1 and 3 selected, 3 is removed first and 1 still
                // points to the same row; walking upward, removing 1 would move the former row 3
                // to 2.
                for (int i = (selected.size() - 1); i >= 0; i--) {

                    if (selected.valueAt(i)) {
                        String id = mesajlar_models.get(selected.keyAt(i)).getMESAJ_ID();
                        String kullanicikodu = mesajlar_models.get(selected.keyAt(i)).getKULLANICI();
                        mesajlar_models.remove(selected.keyAt(i));
                        adapter.notifyDataSetChanged();
                        mesajsilme(kullanicikodu, id);
                        mesajokundu(kullanicikodu, id);
                    }
                }
                // The count shown is the number of entries in the selection array. Finishing the
                // mode clears the adapter selection through the callback.
                Toast.makeText(getActivity(), selected.size() + " öğe silindi", Toast.LENGTH_SHORT).show();
                mActionMode.finish();
            }
        });
        builder.show();

    }

    /**
     * For each selected row, from the highest position down, sends a read status to the server. It
     * sets that row's OKUNDU to "Evet" when some model's id equals the text of the first mesaj__id
     * view found in the fragment layout, then closes the toolbar.
     */
    public void cokluokundu() {
        SparseBooleanArray selected = adapter.getSelectedIds();
        for (int i = (selected.size() - 1); i >= 0; i--) {
            if (selected.valueAt(i)) {
                String mesajid = mesajlar_models.get(selected.keyAt(i)).getMESAJ_ID();
                String kullanicikodu = mesajlar_models.get(selected.keyAt(i)).getKULLANICI();
                mesajokundu(kullanicikodu, mesajid);
                String mesaj_id = ((TextView) view.findViewById(R.id.mesaj__id)).getText().toString();
                for (Mesajlar_Model model : mesajlar_models) {
                    if (model.getMESAJ_ID().equals(mesaj_id)) {
                        mesajlar_models.get(selected.keyAt(i)).setMesajOkundu("Evet");
                        adapter.notifyDataSetChanged();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        mActionMode.finish();
    }

    /**
     * Opens Mesaj_Detay for the tapped row and passes its id, text, category, subject, author,
     * four image URLs and its position as a string. The read status is sent with the signed-in
     * user's code, not the row's KULLANICI value.
     */
    private void kısabasma(int position) {
        // The tapped row is marked read locally only if some model's id equals the text of the
        // first mesaj__id view in the layout.
        String mesaj_id = ((TextView) view.findViewById(R.id.mesaj__id)).getText().toString();
        for (Mesajlar_Model model : mesajlar_models) {
            if (model.getMESAJ_ID().equals(mesaj_id)) {
                mesajlar_models.get(position).setMesajOkundu("Evet");
                adapter.notifyDataSetChanged();
            }
        }
        final Intent intent = new Intent(getActivity(), Mesaj_Detay.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mesajid = mesajlar_models.get(position).getMESAJ_ID();
        detay = mesajlar_models.get(position).getDETAY();
        String kategori = mesajlar_models.get(position).getKATEGORI();
        String konu = mesajlar_models.get(position).getKONU();
        String kayitEden = mesajlar_models.get(position).getKAYIT_EDEN();
        String resim1_url = mesajlar_models.get(position).getRESIM1_URL();
        String resim2_url = mesajlar_models.get(position).getRESIM2_URL();
        String resim3_url = mesajlar_models.get(position).getRESIM3_URL();
        String resim4_url = mesajlar_models.get(position).getRESIM4_URL();
        mesajokundu(kullaniciid, mesajid);
        intent.putExtra("mesaj_id", mesajid);
        intent.putExtra("detay", detay);
        intent.putExtra("kategori", kategori);
        intent.putExtra("konu", konu);
        intent.putExtra("kayit_eden", kayitEden);
        intent.putExtra("resim1", resim1_url);
        intent.putExtra("resim2", resim2_url);
        intent.putExtra("resim3", resim3_url);
        intent.putExtra("resim4", resim4_url);
        intent.putExtra("position", String.valueOf(position));
        getActivity().startActivity(intent);

    }

    /**
     * Builds a new Retrofit client on each call and posts the status "Okundu" for the given user
     * and message. The result is ignored, so a failed call shows nothing and the local list is not
     * changed back.
     */
    public void mesajokundu(String kullanicikodu, String mesajid) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://mobil-sunucu.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API api = retrofit.create(API.class);

        Call<ServerResponse> call = api.mesajokundu(kullanicikodu, mesajid, "Okundu");

        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
            }
        });

    }

    /**
     * Uses the same endpoint as mesajokundu with the status "Sil", fire-and-forget; by the time
     * this runs, deleteRows has already removed the row locally.
     */
    public void mesajsilme(String kullanicikodu, String mesajid) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://mobil-sunucu.example/php/newphp/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        API api = retrofit.create(API.class);

        Call<ServerResponse> call = api.mesajokundu(kullanicikodu, mesajid, "Sil");

        call.enqueue(new Callback<ServerResponse>() {
            @Override
            public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
            }

            @Override
            public void onFailure(Call<ServerResponse> call, Throwable t) {
            }
        });
    }
}
