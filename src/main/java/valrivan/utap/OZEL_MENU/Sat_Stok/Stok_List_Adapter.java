/*
 * Displays consumption rows in a RecyclerView, each showing the product name and the first amount
 * followed by its unit. The adapter keeps the caller's list instance, so addItem and clear change
 * that list directly and call notifyDataSetChanged to redraw.
 */
package valrivan.utap.OZEL_MENU.Sat_Stok;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;

import java.util.List;

public class Stok_List_Adapter extends RecyclerView.Adapter<Stok_List_Adapter.ViewHolder> {
    private List<Sat_Urun_Model> resultModels;
    private Context context;
    public Stok_List_Adapter(List<Sat_Urun_Model> resultModels, Context context) {
        this.resultModels = resultModels;
        this.context = context;

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sat_stok_list, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    /**
     * Appends at the end and redraws every row, so callers can add one item at a time from a
     * network callback.
     */
    public void addItem(Sat_Urun_Model itm) {
        resultModels.add(itm);
        notifyDataSetChanged();
    }




    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView list_tarih, list_urunadi, list_miktar;

        public ViewHolder(View v) {
            super(v);

            list_urunadi = v.findViewById(R.id.list_urunadi);
            list_miktar = v.findViewById(R.id.list_miktar);

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.list_urunadi.setText(resultModels.get(position).getADI());
        // Two spaces separate the amount and the unit: amount 5 with unit X shows as "5  X". A
        // null field prints as the text null.
        holder.list_miktar.setText(resultModels.get(position).getBIRINCI_MIKTAR()+"  "
                +resultModels.get(position).getBIRINCI_BIRIM());

    }

    /**
     * Also empties the list the activity shares, which the activity needs before it reloads.
     */
    public void clear() {
        resultModels.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return resultModels.size();
    }
}
