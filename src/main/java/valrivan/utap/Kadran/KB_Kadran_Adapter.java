/*
 * Binds a caller-owned list of KB_Kadran_Model rows to a RecyclerView, with four text cells per
 * row taken from its own row layout and its own view ids. New items are appended with addItem, and
 * clear empties the list; both trigger a full redraw. Binding applies a default style and then
 * overrides it when MUSTERI is exactly "Toplam" (red, larger) or "Müşteri" (black, bold, smaller).
 */
package valrivan.utap.Kadran;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;

import java.util.List;

public class KB_Kadran_Adapter extends RecyclerView.Adapter<KB_Kadran_Adapter.ViewHolder>{
    /**
     * Shared with the caller and not copied, so the fragment's list and this adapter always hold
     * the same rows.
     */
    private List<KB_Kadran_Model> resultModels;
    private Context context;

    public KB_Kadran_Adapter(List<KB_Kadran_Model> resultModels,Context context) {
        this.resultModels = resultModels;
        this.context = context;
    }


    // Create new views (invoked by the layout manager)

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without attaching it, because RecyclerView attaches rows itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.kb_kadran_listview_desing, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not just the new one.
     */
    public  void addItem(KB_Kadran_Model resultModel){
        resultModels.add(resultModel);
        notifyDataSetChanged();
    }

    public void clear() {
        resultModels.clear(); // clear list
        notifyDataSetChanged(); // let your adapter know about the changes and reload view.
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.musteri.setText(resultModels.get(position).getMUSTERI());
        holder.dun.setText(resultModels.get(position).getDUN());
        holder.bugun.setText(resultModels.get(position).getBUGUN());
        holder.aylikortalama.setText(resultModels.get(position).getAY_ORTALAMA());

        String musteri=resultModels.get(position).getMUSTERI();


        // The style has to be reset on every bind because holders are reused. Without this, a
        // normal row shown in a holder that last held "Toplam" would stay red at 16sp.
        for (TextView yazi : new TextView[]{holder.musteri, holder.bugun, holder.dun, holder.aylikortalama}) {
            // The colour comes from the cell's own context, not from the stored application
            // context, so resources resolve against the view's theme.
            yazi.setTextColor(ContextCompat.getColor(yazi.getContext(), R.color.textColor));
            yazi.setTypeface(null, Typeface.NORMAL);
            yazi.setTextSize(15);
        }
        // Sizes in sp: total rows are 16, header rows 14 and all other rows 15. Since the total
        // branch sets no typeface, total rows stay normal weight.
        if(musteri.equals("Toplam")){
            holder.musteri.setTextColor(Color.RED);
            holder.musteri.setTextSize(16);
            holder.dun.setTextColor(Color.RED);
            holder.dun.setTextSize(16);
            holder.bugun.setTextColor(Color.RED);
            holder.bugun.setTextSize(16);
            holder.aylikortalama.setTextColor(Color.RED);
            holder.aylikortalama.setTextSize(16);


        }
        // These two checks are independent ifs, but a single value can match only one of them.
        if(musteri.equals("Müşteri")){
            holder.musteri.setTextColor(Color.BLACK);
            holder.musteri.setTypeface(null, Typeface.BOLD);
            holder.musteri.setTextSize(14);

            holder.dun.setTextColor(Color.BLACK);
            holder.dun.setTypeface(null, Typeface.BOLD);
            holder.dun.setTextSize(14);

            holder.bugun.setTextColor(Color.BLACK);
            holder.bugun.setTypeface(null, Typeface.BOLD);
            holder.bugun.setTextSize(14);

            holder.aylikortalama.setTextColor(Color.BLACK);
            holder.aylikortalama.setTypeface(null, Typeface.BOLD);
            holder.aylikortalama.setTextSize(14);
        }


    }

    @Override
    public int getItemCount() {
        return resultModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextView  bugun,dun,musteri,aylikortalama;


        public ViewHolder(View v) {
            super(v);

            // These ids have no prefix, unlike the BB adapter's, so each adapter must be used with
            // its own row layout.
            musteri=(TextView)v.findViewById(R.id.musteri);
            bugun=(TextView)v.findViewById(R.id.bugun);
            dun=(TextView)v.findViewById(R.id.dun);
            aylikortalama=(TextView)v.findViewById(R.id.aylikortalama);
        }
    }
}
