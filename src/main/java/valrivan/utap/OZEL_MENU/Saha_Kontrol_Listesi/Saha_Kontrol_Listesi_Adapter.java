/*
 * Binds a list of Saha_Kontrol_Listesi_Model records to RecyclerView rows, each row showing seven
 * text values of its record. Tapping a row starts Saha_Kontrol_Listesi_Detay with eight values of
 * that record as intent extras. addItem and clear change the list and redraw every row. The
 * ViewHolder looks up the row's text views once, so binding only sets text.
 */
package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;

import java.util.List;

public class Saha_Kontrol_Listesi_Adapter extends RecyclerView.Adapter<Saha_Kontrol_Listesi_Adapter.ViewHolder> {

    /**
     * Kept by reference, so addItem and clear change the caller's own list and the caller and
     * adapter see the same rows.
     */
    private List<Saha_Kontrol_Listesi_Model> resultModels;
    private Context context;

    public Saha_Kontrol_Listesi_Adapter(List<Saha_Kontrol_Listesi_Model> resultModels, Context context) {
        this.resultModels = resultModels;
        this.context = context;
    }

    @Override
    public Saha_Kontrol_Listesi_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout parameters, while attachToRoot is false because RecyclerView
        // adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.saha_kontrol_listview, parent, false);
        return new ViewHolder(v);
    }
    public void addItem(Saha_Kontrol_Listesi_Model resultModel) {
        resultModels.add(resultModel);
        // Redraws all rows rather than only the new one, so adding 20 records one by one triggers
        // 20 full redraws.
        notifyDataSetChanged();
    }
    public void clear(){
        resultModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final View container = holder.itemView;

        holder.kayit_id.setText(resultModels.get(position).getUTAP_KAYITID());
        holder.kaynak_no.setText(resultModels.get(position).getKAYNAK_NO());
        holder.liste_adi.setText(resultModels.get(position).getLISTE_ADI());
        holder.kaynak.setText(resultModels.get(position).getKAYNAK());
        holder.kaynak_adi.setText(resultModels.get(position).getKAYNAK_ADI());
        // The user-name view shows USERNO from the record.
        holder.kullanici_adi.setText(resultModels.get(position).getUSERNO());
        holder.tarih.setText(resultModels.get(position).getKAYIT_TARIHI());


        // A new listener is set on each bind, so a recycled row view opens the record at the
        // position it was last bound to.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(container.getContext(), Saha_Kontrol_Listesi_Detay.class);
                // The flag lets startActivity succeed even when the row's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("utapkayitid", resultModels.get(position).getUTAP_KAYITID());
                intent.putExtra("kaynakno", resultModels.get(position).getKAYNAK_NO());
                intent.putExtra("kaynakadi", resultModels.get(position).getKAYNAK_ADI());
                intent.putExtra("kategori", resultModels.get(position).getKATEGORI());
                intent.putExtra("kaynak", resultModels.get(position).getKAYNAK());
                intent.putExtra("listeadi", resultModels.get(position).getLISTE_ADI());
                // The receiving screen finds these values only under these exact key strings;
                // RESIM_ZORUNLU is sent under the key resim.
                intent.putExtra("listeid", resultModels.get(position).getLISTE_ID());
                intent.putExtra("resim",resultModels.get(position).getRESIM_ZORUNLU());
                container.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultModels.size();
    }

    /**
     * Non-static inner class holding the seven text views found once in the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView kayit_id;
        protected TextView kaynak_no;
        protected TextView liste_adi;
        protected TextView kaynak;
        protected TextView kaynak_adi;
        protected TextView kullanici_adi;
        protected TextView tarih;

        public ViewHolder(View itemView) {
            super(itemView);
            this.kayit_id=(TextView)itemView.findViewById(R.id.kayit_id);
            this.kaynak_no=(TextView)itemView.findViewById(R.id.kaynak_no);
            this.liste_adi=(TextView)itemView.findViewById(R.id.liste_adi);
            this.kaynak=(TextView)itemView.findViewById(R.id.kaynak);
            this.kaynak_adi=(TextView)itemView.findViewById(R.id.kaynak_adi);
            this.kullanici_adi=(TextView)itemView.findViewById(R.id.kullanici_adi);
            this.tarih=(TextView)itemView.findViewById(R.id.tarih);


        }
    }


}
