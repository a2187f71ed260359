/*
 * Shows a list of ImageModel photos, passed as the parcelable extra "data", in a ViewPager. Each
 * page is a zoomable PhotoView whose image Picasso loads from the model's URL. The pager is opened
 * at the "pos" extra.
 */
package valrivan.utap.OZEL_MENU.ETKINLIK_RESIM;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import valrivan.utap.R;

import java.util.ArrayList;

/** An album's photos full size, from "pos" on; a swipe moves to the next. */
public class DetailActivity extends AppCompatActivity {
    ArrayList<ImageModel> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_resim_detay);
        data = getIntent().getParcelableArrayListExtra("data");
        ViewPager pager = (ViewPager) findViewById(R.id.container);
        pager.setPageTransformer(true, new DepthPageTransformer());
        // The adapter reads the data field at call time, so data must be assigned before the pager
        // asks for its count, as the order of onCreate ensures.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so a plain
                // identity check is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new PhotoView is built for every page the pager instantiates. Views are not
                // reused; destroyItem just removes them from the container.
                PhotoView resim = new PhotoView(DetailActivity.this, null);
                Picasso.with(DetailActivity.this).load(data.get(position).getUrl()).into(resim);
                container.addView(resim);
                return resim;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This is set after the adapter, so the requested page exists. Without "pos", the pager
        // opens at the first photo.
        pager.setCurrentItem(getIntent().getIntExtra("pos", 0));
    }
}
