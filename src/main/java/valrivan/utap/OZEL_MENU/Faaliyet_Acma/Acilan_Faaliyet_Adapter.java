/*
 * Binds activity records to list rows showing the activity title, the responsible person, the date
 * and the table id. The adapter keeps the caller's list itself; addItem appends to it and clear
 * empties it, each then redrawing all rows.
 */
package valrivan.utap.OZEL_MENU.Faaliyet_Acma;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;

import java.util.List;

//Açılma faaliyet adaptörü
public class Acilan_Faaliyet_Adapter extends RecyclerView.Adapter<Acilan_Faaliyet_Adapter.ViewHolder>{
    private List<Acilan_Faaliyet_Model> resultModels;
    private Context context;

    public Acilan_Faaliyet_Adapter(List<Acilan_Faaliyet_Model> resultModels, Context context) {
        this.resultModels = resultModels;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Adaptör için tasarımızı bağlama
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acilan_faaliyet_listview_desing, parent, false);
        return new ViewHolder(view);
    }
    public void addItem(Acilan_Faaliyet_Model itemModel) {
        //Adaptörümüze verileri listeletiyoruz.
        resultModels.add(itemModel);
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //Gelen verilerin hangi viewlere atanması gerektiğini belirtiyoruz
        holder.yapilacak_faaliyet.setText(resultModels.get(position).getFAALIYET_KATEGORI()+" " + resultModels.get(position).getYAPILACAK_FAALIYET());
        holder.faaliyet_sorumlusu.setText(resultModels.get(position).getFAALIYET_SORUMLUSU());
        // The date is written into the view whose id is faaliyet_turu.
        holder.faaliyet_tarih.setText(resultModels.get(position).getTARIH());
        // The id is passed as a String, so it is shown as text rather than read as a resource id.
        holder.utap_tablo_id.setText(resultModels.get(position).getUTAP_TABLO_ID());
    }
    public void clear() {

        resultModels.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return resultModels.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per row view in the constructor, so binding reuses them without calling
         * findViewById again.
         */
        protected TextView yapilacak_faaliyet,faaliyet_sorumlusu,faaliyet_tarih,utap_tablo_id;

        public ViewHolder(View itemView) {
            super(itemView);
            yapilacak_faaliyet = (TextView) itemView.findViewById(R.id.list_faaliyet);
            faaliyet_sorumlusu = (TextView) itemView.findViewById(R.id.list_sorumlu);
            faaliyet_tarih = (TextView) itemView.findViewById(R.id.faaliyet_turu);
            utap_tablo_id= (TextView) itemView.findViewById(R.id.utap_tablo_id);
        }
    }
}
