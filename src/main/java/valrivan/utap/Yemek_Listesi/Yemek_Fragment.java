/*
 * Shows a meal list: onCreateView builds an empty list and adapter, starts an asynchronous request
 * for the meal records, attaches the adapter and returns the view without waiting. The response
 * callback appends each record to the adapter. A failed call or a null body leaves the list empty
 * and shows no message.
 */
package valrivan.utap.Yemek_Listesi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Yemek_Fragment extends Fragment {
    private Yemek_Listesi_Adapter mainAdapter;
    private List<Yemek_Model> mainModels;
    private RecyclerView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yemek, container, false);
        listView        = (RecyclerView) view.findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.scrollToPosition(0);
        listView.setLayoutManager(layoutManager);
        mainModels = new ArrayList<>();
        listView.setHasFixedSize(true);
        listView.smoothScrollToPosition(0);
        // The adapter keeps mainModels itself, so addItem appends to this same list.
        mainAdapter   = new Yemek_Listesi_Adapter(mainModels,view.getContext().getApplicationContext());
        OkHttpClient.Builder builder = Services.getOkHttpClient();
        Retrofit retrofit = Services.getRetrofit(builder.build(),"http://mobile-api.example/php/newphp/");
        API yemekler = retrofit.create(API.class);
        Call<List<Yemek_Model>> call = yemekler.yemekleriCek("MGJjZTFlZmRiZGQ3N2IyM/4uRjGSIJgNmxKtM742zXM=");
        // The callbacks run on the main thread after onCreateView has returned. Each addItem
        // triggers a full notifyDataSetChanged, so n records cause n full rebinds.
        call.enqueue(new Callback<List<Yemek_Model>>() {
            @Override
            public void onResponse(Call<List<Yemek_Model>> call, Response<List<Yemek_Model>> response) {
                List<Yemek_Model> yemek_ModelList = response.body();
                // body is null for unsuccessful responses
                if(yemek_ModelList != null){
                    for(int i=0;i<yemek_ModelList.size();i++){
                        mainAdapter.addItem(yemek_ModelList.get(i));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<Yemek_Model>> call, Throwable t) {

            }
        });
        // Setting the adapter after enqueue still works, because records only arrive in the
        // callback, which runs later.
        listView.setAdapter(mainAdapter);
        return view;
    }
}
