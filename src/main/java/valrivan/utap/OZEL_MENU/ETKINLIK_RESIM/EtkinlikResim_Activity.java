/*
 * Shows the images of one album in a three-column grid and opens a detail screen on tap. onCreate
 * reads the album name from the launching intent, fetches that album's entries asynchronously and
 * fills two parallel lists. The small-image URLs feed the grid adapter, and the medium-image URLs
 * are sent to DetailActivity together with the tapped position. The header shows the decrypted
 * user name of local user record 1. Pressing back empties the app cache directory before closing.
 */
package valrivan.utap.OZEL_MENU.ETKINLIK_RESIM;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.APIModels.Mesaj_Kullanici;
import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

//Galerdeki resimlerin listelendiği sayfa
public class EtkinlikResim_Activity extends AppCompatActivity{
    RecyclerView mRecyclerView;
    GalleryAdapter mAdapter;
    //Veriler için ArrayList tanımladık.
    ArrayList<ImageModel> kucuk = new ArrayList<>();
    ArrayList<ImageModel> orta = new ArrayList<>();

    /**
     * Raw URL strings gathered from the response before they are wrapped in ImageModel objects.
     */
    ArrayList<String> kucuklist = new ArrayList<>();
    ArrayList<String> ortalist = new ArrayList<>();

    String albumad;
    TextView kullaniciad;
    int id ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_resim);
        kullaniciad = findViewById(R.id.kullaniciad);

        // The header reads local user record 1; its stored name is encrypted and is decrypted with
        // the shared key from MainActivity.
        id = 1;
        Kullanicilar_Database kullanicilar_database = new Kullanicilar_Database(getApplicationContext());
        HashMap<String,String> hashMap =   kullanicilar_database.kullanici_detay(id);
        kullaniciad.setText(String.valueOf(AesCipher.decrypt(MainActivity.masterkey, hashMap.get("kullanici_adi"))));

        mRecyclerView = (RecyclerView) findViewById(R.id.list);
        //RecyclerView görünümümüz için bir LayoutManager tanımlıyoruz
        //Biz burada GridLayoutManager kullandık.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setHasFixedSize(true);

        // Album name set by the album list screen; it selects which album the request below
        // returns.
        albumad = getIntent().getExtras().getString("albumad");
        //Veriler, ölçekler ve diğer ayrıntılar için adaptör tanımlıyoruz ve RecyclerView'a veri veriyoruz.
        OkHttpClient.Builder okHttpClientBuilder = Services.getOkHttpClient();
        Retrofit retrofit = Services.getRetrofit(okHttpClientBuilder.build(),"http://www.mobilapp.example/php/");
        API myInterface = retrofit.create(API.class);
        Call<List<Mesaj_Kullanici>> call = myInterface.album_getir (albumad);

        call.enqueue(new Callback<List<Mesaj_Kullanici>>() {
            @Override
            public void onResponse(Call<List<Mesaj_Kullanici>> call, Response<List<Mesaj_Kullanici>> response) {
                // A null body, as Retrofit gives for an error status, leaves the grid without an
                // adapter.
                List<Mesaj_Kullanici> data = response.body();
                if (data == null) {
                    return;
                }
                for (int i = 0 ; i < data.size(); i++){
                    kucuklist.add(data.get(i).getKUCUK_URL());
                    ortalist.add(data.get(i).getORTA_URL());
                }
                // diziyi değiştikçe listeye atıyar.
                for(int i=0; i<kucuklist.size();i++){
                    Log.v("a", String.valueOf(i));
                    ImageModel kucuk1 = new ImageModel();
                    ImageModel orta1 = new ImageModel();
                    kucuk1.setName("Image " + i);
                    kucuk1.setUrl(kucuklist.get(i));
                    orta1.setName("Image " + i);
                    orta1.setUrl(ortalist.get(i));
                    kucuk.add(kucuk1);
                    orta.add(orta1);
                }
                //listelenecek resimlerde olay olmasını aktiflik kazandıryor.
                mAdapter = new GalleryAdapter(getApplicationContext(), kucuk);
                mRecyclerView.setAdapter(mAdapter);
            }

            @Override
            public void onFailure(Call<List<Mesaj_Kullanici>> call, Throwable t) {
            }
        });

        //Tıklamayla ilgili çalışması yapılıyor.çünkü adaptere bağlı değil resim tıklamalıyız.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(EtkinlikResim_Activity.this, new RecyclerItemClickListener.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                Intent i = new Intent(getApplicationContext(), DetailActivity.class);
                i.putParcelableArrayListExtra("data",orta);
                i.putExtra("pos",position);
                startActivity(i);
            }
        }));
    }
    /**
     * Clears cached files on each back press, then closes the screen instead of running the
     * default back behaviour.
     */
    @Override
    public void onBackPressed() {
        deleteCache(getApplicationContext());
        finish();
    }
    /**
     * Any exception during deletion is printed and swallowed, so leaving the screen does not fail
     * on cache errors.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) { e.printStackTrace();}
    }
    /**
     * Deletes depth-first, because a directory can only be removed once it is empty. Returns false
     * at the first child that cannot be removed, leaving the remaining ones in place; a null path,
     * or one that is neither file nor directory, also returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }

            }
            // Removes the folder itself as well, so deleteCache also tries to remove the cache
            // directory.
            return dir.delete();
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
}
