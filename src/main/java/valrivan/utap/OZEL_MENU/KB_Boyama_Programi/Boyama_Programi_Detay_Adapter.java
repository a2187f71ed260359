/*
 * Shows the rows of one machine's painting program, each inflated from boyama_programi_detay.
 * onBindViewHolder puts labels before the number and weight, paints one TextView with the row's
 * RGB colour and colours the urgency code. It also blanks the status, description and urgency
 * views when their values are absent. The list belongs to the caller, so addItem and clear change
 * it in place and redraw all rows.
 */
package valrivan.utap.OZEL_MENU.KB_Boyama_Programi;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;

import java.util.List;

public class Boyama_Programi_Detay_Adapter extends RecyclerView.Adapter<Boyama_Programi_Detay_Adapter.ViewHolder> {
    /**
     * When Boyama_Programi_Detay builds this adapter, this is the same list object as that
     * activity's mainmodels.
     */
    private List<Boyama_Programi_Model> resultModels;
    private Context context;
    public static String kaynakadi;
    String dialog_makina, dialog_bn, dialog_renk, dialog_musteri, dialog_order, dialog_sira;
    Button dialog_buton;
    TextView bn,renk,musteri,order;
    private ArrayAdapter<String> sira_adapter;
    private Spinner dialog_spinner;
    private String[] spiner_veri = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    public Boyama_Programi_Detay_Adapter(List<Boyama_Programi_Model> resultModels, Context context) {
        this.resultModels = resultModels;
        this.context = context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.boyama_programi_detay, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    public void addItem(Boyama_Programi_Model resultModel){
        resultModels.add(resultModel);
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The label prefixes are fixed text, e.g. a BOYAMANO of "1043" shows as "Boyama NO :
        // 1043".
        viewHolder.boyamano_text.setText("Boyama NO : "+resultModels.get(i).getBOYAMANO());
        viewHolder.kg_text.setText("KG : "+resultModels.get(i).getBOYAMAKG());
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB", e.g. "#00FF00" paints
        // the cell green. A string it cannot parse throws IllegalArgumentException, and the bind
        // fails.
        viewHolder.renkid_text.setBackgroundColor(Color.parseColor(resultModels.get(i).getRENK_RGB()));
        // Here the id and name are joined with " - ", unlike the " / " used in the tap dialog.
        viewHolder.renkno_text.setText(resultModels.get(i).getRENKID()+" - "+resultModels.get(i).getRENKADI());
        viewHolder.musteri_text.setText(resultModels.get(i).getMUSTERI());
        viewHolder.mamul_text.setText(resultModels.get(i).getMAMUL());
        viewHolder.order_Text.setText(resultModels.get(i).getORDERADI());
        dialog_makina = resultModels.get(i).getMAKINA_ADI();
        dialog_bn = resultModels.get(i).getBOYAMANO();
        dialog_renk = resultModels.get(i).getRENKID() + " / " + resultModels.get(i).getRENKADI();
        dialog_musteri = resultModels.get(i).getMUSTERI();
        dialog_order = resultModels.get(i).getORDERADI();
        dialog_sira = resultModels.get(i).getHAMMAL_ACMA_SIRA_NO();
        String aciklama = resultModels.get(i).getACIKLAMA();
        // Every branch sets the text, the empty case included, because rows are recycled; without
        // the else, a reused row would keep the previous record's status.
        if (resultModels.get(i).getPARTI_DURUM()!=null)
        {
            viewHolder.parti_durum.setText("Durum : "+resultModels.get(i).getPARTI_DURUM());
        }else viewHolder.parti_durum.setText("");
        // The description is shown only when it is non-null and non-empty; in the other cases the
        // view gets no label at all.
        if (aciklama != null && !aciklama.isEmpty()){
            viewHolder.aciklama_text.setText("Açıklama : "+resultModels.get(i).getACIKLAMA());
        }else viewHolder.aciklama_text.setText("");
        String aciliyet = resultModels.get(i).getACILIYET();
        // Urgency codes work like this: "Y" shows in red, "A" shows in blue, and "P" shows without
        // any change to the text colour. Any other value, including "" and null, leaves the view
        // empty.
        if (aciliyet!=null){
            if (aciliyet.equals("Y")){
                viewHolder.acil_text.setText(resultModels.get(i).getACILIYET());
                viewHolder.acil_text.setTextColor(Color.parseColor("#ff0000"));
            }else if (aciliyet.equals("A")){
                viewHolder.acil_text.setText(resultModels.get(i).getACILIYET());
                viewHolder.acil_text.setTextColor(Color.parseColor("#0000ff"));
            }else if (aciliyet.equals("P")){
                viewHolder.acil_text.setText(resultModels.get(i).getACILIYET());
            }else if (aciliyet.equals("")){
                viewHolder.acil_text.setText("");
            }else viewHolder.acil_text.setText("");
        }else viewHolder.acil_text.setText("");
        // sira_text always shows HAMMAL_ACMA_SIRA_NO.
        viewHolder.sira_text.setText(resultModels.get(i).getHAMMAL_ACMA_SIRA_NO());
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so every position passed to onBindViewHolder
        // stays within it.
        return resultModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextView
                boyamano_text
                ,kg_text
                ,renkid_text
                ,renkno_text
                ,musteri_text
                ,mamul_text
                ,order_Text
                ,aciklama_text
                ,acil_text
                ,sira_text
                , parti_durum;
        /**
         * Each id must exist in boyama_programi_detay; otherwise findViewById returns null and the
         * matching setText in onBindViewHolder throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            boyamano_text = (TextView)itemView.findViewById(R.id.boyamano_text);
            kg_text = (TextView)itemView.findViewById(R.id.kg_text);
            renkid_text = (TextView)itemView.findViewById(R.id.renkid_text);
            renkno_text = (TextView)itemView.findViewById(R.id.renkno_text);
            musteri_text = (TextView)itemView.findViewById(R.id.musteri_text);
            mamul_text = (TextView)itemView.findViewById(R.id.mamul_text);
            order_Text = (TextView)itemView.findViewById(R.id.order_text);
            aciklama_text = (TextView)itemView.findViewById(R.id.aciklama_text);
            acil_text = (TextView)itemView.findViewById(R.id.acil_text);
            sira_text = (TextView)itemView.findViewById(R.id.sira_text);
            parti_durum = (TextView)itemView.findViewById(R.id.parti_durum);
        }
    }
    public void clear(){
        resultModels.clear();
        // Redrawing after emptying keeps recycled rows from showing old records.
        notifyDataSetChanged();
    }
}
