/*
 * RecyclerView adapter that shows each ImageModel of the list it is given as one e_resim_list row,
 * with the image loaded by Picasso into the row's item_img view.
 */
package valrivan.utap.OZEL_MENU.ETKINLIK_RESIM;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import valrivan.utap.R;

import java.util.ArrayList;

/** The grid of an album's small images. */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is kept by reference, not copied. Changes the caller makes to it are seen
     * on the next bind, once the adapter is notified.
     */
    private final ArrayList<ImageModel> data;

    public GalleryAdapter(Context context, ArrayList<ImageModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.e_resim_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind starts a new Picasso load into the recycled ImageView, so a reused row is
        // repainted with the image for its new position.
        Picasso.with(context).load(data.get(position).getUrl()).into(holder.resim);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView resim;

        ViewHolder(View v) {
            super(v);
            resim = (ImageView) v.findViewById(R.id.item_img);
        }
    }
}
