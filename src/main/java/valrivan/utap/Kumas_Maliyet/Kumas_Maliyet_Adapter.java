/*
 * Binds a list of fabric cost records into RecyclerView rows and opens a report screen when a row
 * is tapped. The adapter keeps the list passed to its constructor by reference, so clear and
 * addItem change the caller's list as well and then ask the RecyclerView to rebind every row.
 * onCreateViewHolder inflates one row layout, and the ViewHolder looks up its TextViews once.
 * onBindViewHolder fills them from the record at that position. A tap starts Kumas_Maliyet_Detay
 * with the record's KAYITID as the "id" extra, which that activity puts into its report request.
 */
package valrivan.utap.Kumas_Maliyet;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;

import java.util.List;

public class Kumas_Maliyet_Adapter extends RecyclerView.Adapter<Kumas_Maliyet_Adapter.ViewHolder> {



    /**
     * Shared with the code that built the adapter; getItemCount reads its size live, so any change
     * made from outside must be followed by a notify call.
     */
    private List<Kumas_Maliyet_Model>  resultModels;
    private  Context context;


    public Kumas_Maliyet_Adapter(List<Kumas_Maliyet_Model>  surveys, Context context) {
        this.resultModels=surveys;
        this.context=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.kumas_maliyet_desing, parent, false);
        return new ViewHolder(view);
    }
    /**
     * Empties the shared list and redraws all rows; calling it before a new search stops old
     * results from mixing with new ones.
     */
    public void clear() {
        resultModels.clear();
        notifyDataSetChanged();

    }

    /**
     * Appends one record and triggers a full rebind each time, so adding N records this way causes
     * N full refreshes.
     */
    public void addItem(Kumas_Maliyet_Model model){
        resultModels.add(model);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The click listener goes on the row's root view, so the whole row is tappable, not a
        // single TextView.
        final View view = holder.itemView;

        // Only the date gets a label prefix; because of string concatenation a null date shows as
        // "Kayıt Tarihi :null".
        holder.kayit_tarihi.setText("Kayıt Tarihi :" +resultModels.get(position).getKAYIT_TARIHI());
        holder.kayiteden.setText(resultModels.get(position).getKAYIT_EDEN());
        holder.kumas_cinsi.setText(resultModels.get(position).getKUMAS_CINSI());
        holder.dolphin_kod.setText(resultModels.get(position).getDOLPHIN_KODU());
        holder.partino.setText(resultModels.get(position).getPARTINO());
        // Colour id and name share one field, so RENKID "12" and RENKADI "X" display as "12 - X".
        holder.renkid.setText(resultModels.get(position).getRENKID()+" - "+resultModels.get(position).getRENKADI());
        holder.kayit_id.setText(resultModels.get(position).getKAYITID());



        // The listener captures the bound position; every list change here calls
        // notifyDataSetChanged, which rebinds rows and refreshes the captured value.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    Intent intent = new Intent(view.getContext(), Kumas_Maliyet_Detay.class);
                    // NEW_TASK lets startActivity work when the context is not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Passed as a String extra; Kumas_Maliyet_Detay reads it back with
                // getString("id").
                intent.putExtra("id",resultModels.get(position).getKAYITID());
                view.getContext().startActivity(intent);



            }
        });
    }

    @Override
    public int getItemCount() {
        return resultModels.size();
    }
     /**
      * Holds the row's views, found once for each inflated row, so binding does not search the
      * view tree again.
      */
     public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextView kumas_adi,kayit_tarihi,kayiteden,kumas_cinsi,partino,dolphin_kod,renkid,renkadi,kayit_id;

        public ViewHolder(View v) {
            super(v);
            kayit_id = v.findViewById(R.id.maliyetkayitid);
            kayit_tarihi = v.findViewById(R.id.kayit_tarihi);
            kayiteden = v.findViewById(R.id.kayiteden);
            kumas_cinsi = v.findViewById(R.id.kumascinsi);
            partino = v.findViewById(R.id.maliyet_partino);
            dolphin_kod = v.findViewById(R.id.dolphinkod);

            renkid = v.findViewById(R.id.renkbilgi);




        }
    }
}
