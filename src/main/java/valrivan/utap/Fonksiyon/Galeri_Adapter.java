/*
 * Adapter for the picker's GridView. It owns the list of Galeri entries and their selection flags.
 * Galeri_Activity fills it with addAll, toggles entries through changeSelection and reads them
 * back with getSelected. getView loads each thumbnail from its file path with the shared
 * ImageLoader and shows or hides the selected mark.
 */
package valrivan.utap.Fonksiyon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import valrivan.utap.R;

import java.util.ArrayList;

/** The grid of the gallery picker: the device's images, each with its picked mark. */
public class Galeri_Adapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<Galeri> data = new ArrayList<>();
    private final ImageLoader imageLoader;
    /**
     * While false, getView never shows the selected mark, even for entries whose flag is set.
     */
    private boolean isActionMultiplePick;

    public Galeri_Adapter(Context c, ImageLoader imageLoader) {
        inflater = LayoutInflater.from(c);
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Galeri getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setMultiplePick(boolean isMultiplePick) {
        this.isActionMultiplePick = isMultiplePick;
    }

    /**
     * Builds a new list on every call by scanning all entries, so callers get a snapshot in grid
     * order. With nothing selected, the list is empty.
     */
    public ArrayList<Galeri> getSelected() {
        ArrayList<Galeri> secilenler = new ArrayList<>();
        for (Galeri galeri : data) {
            if (galeri.isSelected) {
                secilenler.add(galeri);
            }
        }
        return secilenler;
    }

    /**
     * Replaces rather than appends: the old entries are dropped before the new ones are added,
     * then the grid is told to redraw.
     */
    public void addAll(ArrayList<Galeri> files) {
        data.clear();
        data.addAll(files);
        notifyDataSetChanged();
    }

    /**
     * Flips the flag in the model and updates only the tapped cell's mark directly, avoiding a
     * full redraw. getView reapplies the mark from the flag, so recycled cells stay correct after
     * scrolling.
     */
    public void changeSelection(View v, int position) {
        data.get(position).isSelected = !data.get(position).isSelected;
        v.findViewById(R.id.imgQueueMultiSelected).setVisibility(data.get(position).isSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.galeri_item, parent, false);
        }
        ImageView resim = (ImageView) convertView.findViewById(R.id.imgQueue);
        imageLoader.displayImage("file://" + data.get(position).sdcardPath, resim);
        convertView.findViewById(R.id.imgQueueMultiSelected)
                .setVisibility(isActionMultiplePick && data.get(position).isSelected ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
