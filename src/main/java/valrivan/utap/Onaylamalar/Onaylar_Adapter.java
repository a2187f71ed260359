/*
 * Feeds a RecyclerView from a list of Onaylamalar_Model rows. Each row inflates the
 * onaylar_listview_desing layout, its ViewHolder looks up eight TextViews once, and
 * onBindViewHolder copies the model's string fields into them. The constructor keeps the passed
 * list by reference, so remove, clear and addItem change the caller's list too. Each of those
 * three redraws the whole list with notifyDataSetChanged.
 */
package valrivan.utap.Onaylamalar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;

import java.util.List;

public class Onaylar_Adapter extends RecyclerView.Adapter<Onaylar_Adapter.ViewHolder> {

    /**
     * Backing list: its size is the item count, and every bind reads from it by adapter position.
     */
    private List<Onaylamalar_Model> resultModels;
    private Context context;

    public Onaylar_Adapter(List<Onaylamalar_Model> resultModels, Context context) {
        this.resultModels = resultModels;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.onaylar_listview_desing, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    /**
     * The position must lie between 0 and size minus one, or List.remove throws
     * IndexOutOfBoundsException; later rows shift up by one.
     */
    public void remove(int pozisyon) {
        resultModels.remove(pozisyon);
        notifyDataSetChanged();
    }
    public void clear() {


        resultModels.clear();
        notifyDataSetChanged();
    }
    public void addItem(Onaylamalar_Model item) {
        this.resultModels.add(item);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.onay_adi.setText(resultModels.get(position).getONAY_ADI());
        // The label gets " : " appended, so a label of "Kaynak" shows as "Kaynak : " in front of
        // the number.
        holder.kaynak_etiket.setText(resultModels.get(position).getKAYNAK_ETIKET()+" : ");
        holder.kaynak_no.setText(resultModels.get(position).getKAYNAK_NO());
        holder.onay_konu.setText(resultModels.get(position).getKAYNAK_KONU());

        holder.durum.setText(resultModels.get(position).getKAYNAK_DURUM());

        holder.tarih.setText(resultModels.get(position).getKAYIT_TARIHI());
        holder.detay.setText(resultModels.get(position).getKAYNAK_DETAY());
        holder.kayitid.setText(resultModels.get(position).getKAYITID());
    }

    @Override
    public int getItemCount() {

        return resultModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        protected TextView detay;

        protected TextView onay_adi;
        protected TextView kaynak_etiket;
        protected TextView kaynak_no;
        protected TextView onay_konu;

        protected TextView durum;
        protected TextView tarih;
        protected TextView kayitid;

        public ViewHolder(View itemView) {
            super(itemView);

            // The detail and the record id go into the views with ids detay_kapasite and
            // maliyetkayitid, whose names do not match the fields.
            detay=(TextView)itemView.findViewById(R.id.detay_kapasite);

            onay_adi=(TextView)itemView.findViewById(R.id.onay_adi);
            kaynak_etiket=(TextView)itemView.findViewById(R.id.kaynak_etiket);
            kaynak_no=(TextView)itemView.findViewById(R.id.kaynak_no);
            onay_konu=(TextView)itemView.findViewById(R.id.onay_konu);

            durum=(TextView)itemView.findViewById(R.id.durum);
            tarih=(TextView)itemView.findViewById(R.id.kontrol_tarihi);
            kayitid=(TextView)itemView.findViewById(R.id.maliyetkayitid);

        }
    }
}
