/*
 * Shows sub-questions as rows, each with its question text and three answer radio buttons. The
 * ViewHolder registers itself as the click listener of all three buttons and forwards a click to
 * the matching OnItemClickListener method with the row's adapter position. removeAt lets the owner
 * drop a row from the shared list. The listener sits in a static field, so every instance of this
 * adapter shares it.
 */
package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;

import java.util.List;

public class Saha_Kontrol_Soru_Alt2_Adapter extends RecyclerView.Adapter<Saha_Kontrol_Soru_Alt2_Adapter.ViewHolder> {

    private List<Saha_Kontrol_Soru_Listesi_Model> resultmodels;
    private Context context;
    /**
     * Static so that the static nested ViewHolder can reach it; calling setOnItemClickListener on
     * any instance replaces the listener for all of them.
     */
    private static OnItemClickListener mListener;
    private SparseBooleanArray mSelectedItemsIds;

    public void setOnItemClickListener(OnItemClickListener listener) {
        Saha_Kontrol_Soru_Alt2_Adapter.mListener = listener;
    }

    public Saha_Kontrol_Soru_Alt2_Adapter(List<Saha_Kontrol_Soru_Listesi_Model> resultmodels, Context context) {
        this.resultmodels = resultmodels;
        this.context = context;
        mSelectedItemsIds = new SparseBooleanArray();
    }
    public void addItem(Saha_Kontrol_Soru_Listesi_Model m1){
        resultmodels.add(m1);
        notifyDataSetChanged();
    }
    @Override
    public Saha_Kontrol_Soru_Alt2_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        View v = LayoutInflater.from(context).inflate(R.layout.saha_kontrol_alt2_sorular, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Binding sets only the question text, taken from KONTROL_ADI.
        holder.altsorular.setText(resultmodels.get(position).getKONTROL_ADI());
    }

    @Override
    public int getItemCount() {
        return resultmodels.size();
    }
    /**
     * Removes from the same list the owner passed in, then notifies; position must be 0 to size-1
     * or List.remove throws. For 5 rows, removeAt(2) leaves 4, marks rows 2 onward as changed, and
     * the final notifyDataSetChanged redraws all rows.
     */
    public void removeAt(int position) {
        resultmodels.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, resultmodels.size());
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView altsorular;
        protected RadioGroup altsorularradiogrup;
        protected RadioButton var;
        protected RadioButton ayok;
        protected RadioButton gerekyok;

        public ViewHolder(View itemView) {
            super(itemView);
            this.altsorular=(TextView) itemView.findViewById(R.id.alt2sorular);
            this.altsorularradiogrup=(RadioGroup) itemView.findViewById(R.id.altsorularradiog);
            this.var=(RadioButton) itemView.findViewById(R.id.varradio);
            this.ayok=(RadioButton) itemView.findViewById(R.id.yokradio);
            this.gerekyok=(RadioButton) itemView.findViewById(R.id.gyokradio);
            this.var.setOnClickListener(this);
            this.ayok.setOnClickListener(this);
            this.gerekyok.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {
            // Forward the clicked answer button to the listener with the row position
            if(mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
            {
                // Clicks are dropped while no listener is set or while the row has no adapter
                // position, as during a pending removal; ids other than the three buttons make no
                // call.
                switch (v.getId()) {
                    case R.id.varradio:
                        mListener.varradio(v, getAdapterPosition());
                        break;
                    case R.id.yokradio:
                        mListener.yokradio(v, getAdapterPosition());
                        break;
                    case R.id.gyokradio:
                        mListener.gyokradio(v, getAdapterPosition());
                        break;
                }


            }
        }
    }
    /**
     * One callback per answer button; position is the adapter position at click time.
     */
    public interface OnItemClickListener{
        void varradio(View view, int position);
        void yokradio(View view, int position);
        void gyokradio(View view, int position);
    }

}
