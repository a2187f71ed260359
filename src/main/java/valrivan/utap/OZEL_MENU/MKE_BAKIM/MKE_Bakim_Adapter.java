/*
 * RecyclerView adapter that shows one row per Kapanacak_Isler_Model record, inflated from
 * mke_bakim_list. ViewHolder looks up five text views once per row, and onBindViewHolder fills
 * them from the record at the bound position. The list given to the constructor is kept by
 * reference, so addItem and clear change the caller's list in place. Both then call
 * notifyDataSetChanged, so the whole list is redrawn.
 */
package valrivan.utap.OZEL_MENU.MKE_BAKIM;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Kapanacak_Isler_Model;
import valrivan.utap.R;

import java.util.List;

public class MKE_Bakim_Adapter extends RecyclerView.Adapter<MKE_Bakim_Adapter.ViewHolder>{
    /**
     * This is the caller's own list, not a copy, so getItemCount and every bind read whatever it
     * holds at that moment.
     */
    private List<Kapanacak_Isler_Model> resultModels;
    private Context context;

    public MKE_Bakim_Adapter(List<Kapanacak_Isler_Model> resultModels,Context context) {
        this.resultModels = resultModels;
        this.context        =context;
    }


    @Override public MKE_Bakim_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mke_bakim_list, parent, false);

        return new MKE_Bakim_Adapter.ViewHolder(view);
    }

    public void addItem(Kapanacak_Isler_Model resultModel) {
        resultModels.add(resultModel);
        // A full refresh redraws every visible row, not just the appended one.
        notifyDataSetChanged();
    }

    public void clear() {
        resultModels.clear();
        notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(MKE_Bakim_Adapter.ViewHolder holder, final int position) {


        View view = holder.itemView;
        // Each bind reads from the list at the given position, so rows always mirror its current
        // order.
        holder.makinaad.setText(resultModels.get(position).getALAN2());
        holder.bakimadi.setText(resultModels.get(position).getYAPILACAK_IS());
        // The date is shown with a fixed label prefix, for example "Faaliyet Tarihi : " followed
        // by the stored date text.
        holder.tarihtext.setText("Faaliyet Tarihi : "+resultModels.get(position).getFAALIYET_TARIHI());
        holder.idtext.setText(resultModels.get(position).getKAYITID());
        holder.tur.setText(resultModels.get(position).getTURU());


    }


    @Override
    public int getItemCount() {
        return resultModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView makinaad,bakimadi,tarihtext,idtext,tur;
        public ViewHolder(  View itemView ) {
            super(itemView);

            // Each field is tied to a view id in mke_bakim_list, so renaming an id in the layout
            // breaks the lookup here.
            makinaad    =itemView.findViewById(R.id.makinaadi);
            bakimadi    =itemView.findViewById(R.id.bakim_adi);
            tarihtext   =itemView.findViewById(R.id.tarih_text);
            idtext      =itemView.findViewById(R.id.id);
            tur         =itemView.findViewById(R.id.tur);
        }
    }
}
