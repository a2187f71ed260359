/*
 * Shows a list of Kalibrasyon_Model records in a RecyclerView, with one row per record inflated
 * from kalibrasyon_listview. The adapter keeps the caller's list itself rather than a copy, so
 * addItem and clear change that list and then call notifyDataSetChanged to redraw. Each ViewHolder
 * finds its nine TextViews once, when its row is inflated. onBindViewHolder then fills them from
 * the record at the requested position.
 */
package valrivan.utap.OZEL_MENU.KALIBRASYON;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;

import java.util.List;

class Kalibrasyon_Adapter extends RecyclerView.Adapter<Kalibrasyon_Adapter.ViewHolder> {
    /**
     * This is the same List object the constructor received. getItemCount and onBindViewHolder
     * read it directly, so a change made to it from outside shows only after a notify call.
     */
    private List<Kalibrasyon_Model> resultModels;
    private Context context;
    public static String kaynakadi;
    public Kalibrasyon_Adapter(List<Kalibrasyon_Model> resultModels, Context context) {
        this.resultModels = resultModels;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row use the parent's layout params,
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kalibrasyon_listview, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    public void addItem(Kalibrasyon_Model resultModel){
        resultModels.add(resultModel);
        // notifyDataSetChanged rebinds every visible row, not only the one just appended.
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.demirbas_adi.setText(resultModels.get(i).getDEMIRBAS_ADI());
        viewHolder.bolum.setText(resultModels.get(i).getBOLUM());
        viewHolder.cihaz_adi.setText(resultModels.get(i).getCIHAZ_ADI());
        viewHolder.cihaz_cinsi.setText(resultModels.get(i).getCIHAZ_CINSI());
        viewHolder.serino.setText(resultModels.get(i).getSERI_NO());
        viewHolder.marka.setText(resultModels.get(i).getMARKA());
        viewHolder.model.setText(resultModels.get(i).getMODEL_NO());
        // Range and unit are joined with two spaces, e.g. "0-10" and "V" give "0-10  V". A null
        // part is printed as the text null.
        viewHolder.c_aralik.setText(resultModels.get(i).getCALISMA_ARALIGI()+ "  " + resultModels.get(i).getCALISMA_BIRIMI());
        viewHolder.konum.setText(resultModels.get(i).getKONUM());
    }

    @Override
    public int getItemCount() {
        return resultModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextView
                demirbas_adi
                ,bolum
                ,cihaz_adi
                ,cihaz_cinsi
                ,serino
                ,marka
                ,model
                ,c_aralik
                ,konum
                ;

        public ViewHolder(View itemView) {
            super(itemView);
            demirbas_adi = (TextView)itemView.findViewById(R.id.d_sorgu_adi);
            bolum = (TextView)itemView.findViewById(R.id.bolumtext);
            cihaz_adi = (TextView)itemView.findViewById(R.id.cihaz_adi);
            cihaz_cinsi = (TextView)itemView.findViewById(R.id.cihaz_cinsi);
            serino = (TextView)itemView.findViewById(R.id.d_sorgu_serino);
            marka = (TextView)itemView.findViewById(R.id.d_sorgu_marka);
            model = (TextView)itemView.findViewById(R.id.kalibrasyon_model);
            c_aralik = (TextView)itemView.findViewById(R.id.c_aralik);
            konum = (TextView)itemView.findViewById(R.id.konum);
        }
    }
    public void clear(){
        resultModels.clear();
        notifyDataSetChanged();
    }
}
