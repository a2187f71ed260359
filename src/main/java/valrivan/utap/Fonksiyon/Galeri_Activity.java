/*
 * Lets the user pick several device images from a grid. The number still allowed is worked out
 * from the count passed in. onCreate loads every image path from MediaStore into a Galeri_Adapter,
 * and grid taps toggle selection inside that limit. The OK button collects the selected Galeri
 * entries and returns their paths before finishing.
 */
package valrivan.utap.Fonksiyon;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import valrivan.utap.R;

import java.util.ArrayList;

/**
 * The app's multiple-image picker, answering "ACTION_MULTIPLE_PICK": the device's images; "resimsayısı" says how
 * many are already chosen, of at most 4. Returns the picked paths in the String[] extra "all_path".
 */
public class Galeri_Activity extends Activity {
    /**
     * Upper bound on images for the whole form, counting those the caller already holds.
     */
    static final int EN_FAZLA = 4;
    Galeri_Adapter adapter;
    /**
     * How many more images may be selected in this session; the tap handler compares the current
     * selection count against it.
     */
    int secilebilir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galeri);
        String secilmis = getIntent().getStringExtra("resimsayısı");
        // The extra arrives as a decimal string. For example, "3" gives 4 − 3 = 1 more pick, and a
        // missing extra gives 4. At 4 or more already chosen, the result is 0 or below, so no
        // unselected image can be picked.
        secilebilir = EN_FAZLA - (secilmis == null ? 0 : Integer.parseInt(secilmis));
        ImageLoader imageLoader = ImageLoader.getInstance();
        // ImageLoader is a process-wide singleton, so it is configured only the first time; a
        // second init would be refused by the library.
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        }
        adapter = new Galeri_Adapter(getApplicationContext(), imageLoader);
        adapter.setMultiplePick(true);
        adapter.addAll(resimler());
        GridView grid = (GridView) findViewById(R.id.gridGallery);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only adding a new image is blocked at the limit. Tapping an already selected
                // image always goes through to changeSelection, which deselects it.
                if (!adapter.getItem(position).isSelected && adapter.getSelected().size() >= secilebilir) {
                    Toast.makeText(Galeri_Activity.this, "En Fazla " + EN_FAZLA + " Resim Seçebilirsiniz", Toast.LENGTH_SHORT).show();
                } else {
                    adapter.changeSelection(view, position);
                }
            }
        });
        findViewById(R.id.btnGalleryOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelected walks the adapter's list in grid order, so the paths come back in
                // display order, not in the order they were tapped.
                ArrayList<Galeri> secilenler = adapter.getSelected();
                String[] all_path = new String[secilenler.size()];
                for (int i = 0; i < all_path.length; i++) {
                    all_path[i] = secilenler.get(i).sdcardPath;
                }
                setResult(RESULT_OK, new Intent().putExtra("all_path", all_path));
                finish();
            }
        });
    }

    /**
     * Builds one unselected Galeri per row of the external image store, reading only the file path
     * column, sorted by media ID from highest to lowest. A null cursor yields an empty list.
     */
    private ArrayList<Galeri> resimler() {
        ArrayList<Galeri> liste = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media._ID + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Galeri galeri = new Galeri();
                galeri.sdcardPath = cursor.getString(0);
                liste.add(galeri);
            }
            cursor.close();
        }
        return liste;
    }
}
