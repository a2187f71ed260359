/*
 * Shows asset rows in a RecyclerView and opens the revision screen for the row that is tapped. The
 * adapter keeps the list it was given, not a copy, so clear and addItem also change the caller's
 * list. Each change calls notifyDataSetChanged, so the whole grid is redrawn. Each bound cell
 * shows the name, section, capacity, state, usage name and record key. Its click sends the row's
 * KAYITID and ETIKET_DURUM as extras.
 */
package valrivan.utap.OZEL_MENU.Demirbas_Islemleri;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;

import java.util.List;

public class Demirbas_Sorgu_Adapter extends RecyclerView.Adapter<Demirbas_Sorgu_Adapter.ViewHolder> {
    private List<Demirbas_Model> resultModels;
    private Context context;

    public Demirbas_Sorgu_Adapter(List<Demirbas_Model> resultModels, Context context) {
        this.resultModels = resultModels;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells are inflated from demirbas_listview without attaching to the parent, because
        // RecyclerView attaches them itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.demirbas_listview, parent, false);
        return new ViewHolder(view);
    }

    public void clear() {
        resultModels.clear();

        notifyDataSetChanged();
    }

    public void addItem(Demirbas_Model demirbas_model) {

        resultModels.add(demirbas_model);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A new click listener replaces the old one on every bind, so a recycled cell opens the
        // row it was last bound to.
        final View container = holder.itemView;
        holder.demirbasadi.setText(resultModels.get(position).getDEMIRBAS_ADI());
        holder.demirbasbolum.setText(resultModels.get(position).getBOLUMU());
        holder.demirbaskapasite.setText(resultModels.get(position).getKAPASITE());
        holder.demirbasdurum.setText(resultModels.get(position).getDURUM());
        holder.demirbasurunadi.setText(resultModels.get(position).getKULLANIM_ADI());
        holder.kayitid.setText(resultModels.get(position).getKAYITID());
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(container.getContext(), Demirbas_Revizyon.class);
                // The revision screen is started from the cell view's context with a new-task
                // flag; the key and label state travel under the "id" and "etiketdurum" names.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", resultModels.get(position).getKAYITID());
                intent.putExtra("etiketdurum", resultModels.get(position).getETIKET_DURUM());
                container.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return resultModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView demirbasadi, demirbasbolum, demirbaskapasite, demirbasdurum, demirbasurunadi, kayitid;

        /**
         * The six TextViews are found once per cell, so binding does not search the view tree
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            demirbasadi = (TextView) itemView.findViewById(R.id.demirbas_adi);
            demirbasbolum = (TextView) itemView.findViewById(R.id.d_liste_bolum);
            demirbaskapasite = (TextView) itemView.findViewById(R.id.d_liste_kapasite);
            demirbasdurum = (TextView) itemView.findViewById(R.id.d_liste_durum);
            demirbasurunadi = (TextView) itemView.findViewById(R.id.d_liste_urunadi);
            kayitid = (TextView) itemView.findViewById(R.id.kayitid);
        }
    }
}
