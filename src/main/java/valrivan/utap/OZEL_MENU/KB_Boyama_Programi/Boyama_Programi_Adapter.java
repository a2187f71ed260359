/*
 * Shows Boyama_Programi_Model records in a RecyclerView, with one boyama_programi_list row per
 * record giving its MAKINA_ADI and its KAPASITE followed by " KG". The adapter keeps the caller's
 * list without copying it. addItem and clear change that list in place and redraw every row
 * through notifyDataSetChanged.
 */
package valrivan.utap.OZEL_MENU.KB_Boyama_Programi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;

import java.util.List;

public class Boyama_Programi_Adapter extends RecyclerView.Adapter<Boyama_Programi_Adapter.ViewHolder> {
    /**
     * The list is shared with whoever built the adapter; its size is the row count and its indices
     * are the bind positions.
     */
    private List<Boyama_Programi_Model> resultModels;
    private Context context;
    public static String kaynakadi;
    public Boyama_Programi_Adapter(List<Boyama_Programi_Model> resultModels, Context context) {
        this.resultModels = resultModels;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.boyama_programi_list, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    public void addItem(Boyama_Programi_Model resultModel){
        resultModels.add(resultModel);
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.makina_adi.setText(resultModels.get(i).getMAKINA_ADI());
        // The capacity gets a space and KG appended, e.g. "500" becomes "500 KG"; a null capacity
        // shows as "null KG".
        viewHolder.list_kg.setText(resultModels.get(i).getKAPASITE()+" KG");
    }

    @Override
    public int getItemCount() {
        return resultModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextView
                makina_adi
                ,list_kg
                        ;
        protected ImageView resim;

        public ViewHolder(View itemView) {
            super(itemView);
            makina_adi = (TextView)itemView.findViewById(R.id.makina_adi);
            list_kg = (TextView)itemView.findViewById(R.id.list_kg);
            resim = (ImageView)itemView.findViewById(R.id.ht_resim);
        }
    }
    public void clear(){
        resultModels.clear();
        // Redrawing after emptying makes the view show no rows instead of stale ones.
        notifyDataSetChanged();
    }
}
