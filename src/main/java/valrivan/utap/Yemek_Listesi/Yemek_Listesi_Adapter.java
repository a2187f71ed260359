/*
 * Binds meal records to rows of the yemek_listview_desing layout, each row showing a date, a day
 * name and five dishes. The adapter holds the caller's list rather than a copy, so addItem and
 * getItemCount act on that same list. Each ViewHolder finds its seven TextViews once, and
 * onBindViewHolder only sets their text.
 */
package valrivan.utap.Yemek_Listesi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;

import java.util.List;

public class Yemek_Listesi_Adapter extends RecyclerView.Adapter<Yemek_Listesi_Adapter.ViewHolder> {
    private List<Yemek_Model> resultModels;
    private Context context;

    public Yemek_Listesi_Adapter(List<Yemek_Model> resultModels, Context context) {
        this.resultModels  = resultModels;
        this.context       = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yemek_listview_desing, parent,false);
        return new ViewHolder(view);
    }
    /**
     * notifyDataSetChanged redraws every row, so appending ten records one at a time rebinds the
     * whole list ten times.
     */
    public void addItem(Yemek_Model result) {
        resultModels.add(result);
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tarih.setText(resultModels.get(position).getTARIH());
        holder.gun.setText(resultModels.get(position).getGUN());
        // Field names are shifted by one against view ids: holder.yemek fills view yemek1 with
        // YEMEKA, yemek1 fills yemek2 with YEMEKB, and so on up to yemek4 filling yemek5 with
        // YEMEKE.
        holder.yemek.setText(resultModels.get(position).getYEMEKA());
        holder.yemek1.setText(resultModels.get(position).getYEMEKB());
        holder.yemek2.setText(resultModels.get(position).getYEMEKC());
        holder.yemek3.setText(resultModels.get(position).getYEMEKD());
        holder.yemek4.setText(resultModels.get(position).getYEMEKE());

    }

    @Override
    public int getItemCount() {
        return resultModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView tarih,gun,yemek,yemek1,yemek2,yemek3,yemek4;
        public ViewHolder(View itemView) {
            super(itemView);
            tarih   = (TextView) itemView.findViewById(R.id.kontrol_tarihi);
            gun     = (TextView) itemView.findViewById(R.id.gunadi);
            yemek   = (TextView)itemView.findViewById(R.id.yemek1);
            yemek1  = (TextView)itemView.findViewById(R.id.yemek2);
            yemek2  = (TextView)itemView.findViewById(R.id.yemek3);
            yemek3  = (TextView)itemView.findViewById(R.id.yemek4);
            yemek4  = (TextView)itemView.findViewById(R.id.yemek5);
        }
    }
}
