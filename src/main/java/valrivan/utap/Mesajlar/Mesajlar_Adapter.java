/*
 * Binds a list of Mesajlar_Model messages to rows of mesajlar_listview_desing and keeps track of
 * which positions are selected. onBindViewHolder copies every message field, including ids, body
 * and image names, into the row's text views. It then styles the row by its OKUNDU value and tints
 * it if its position is selected. The list passed to the constructor is kept by reference, so
 * addItem and clear change the caller's list too, and each change redraws every row.
 */
package valrivan.utap.Mesajlar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;

import java.util.List;

public class Mesajlar_Adapter extends  RecyclerView.Adapter<Mesajlar_Adapter.DemoViewHolder>
{
    private List<Mesajlar_Model> arrayList;
    private Context context;
    /**
     * Selection is keyed by adapter position, so an entry refers to whatever item currently sits
     * at that position.
     */
    private SparseBooleanArray mSelectedItemsIds,kullaniciid;

    public Mesajlar_Adapter(List<Mesajlar_Model> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
        mSelectedItemsIds = new SparseBooleanArray();
        kullaniciid = new SparseBooleanArray();
    }

    @Override
    public int getItemCount() {
        // With no list it reports 20 rows.
        return arrayList!= null ? arrayList.size() : 20;
    }

    @Override
    public void onBindViewHolder(DemoViewHolder holder, int position) {
        // For the "Özel Mesaj" category, the KAYIT_EDEN value takes the category slot in place of
        // the category text.
        if(arrayList.get(position).getKATEGORI().equals("Özel Mesaj")){
            holder.Kategori.setText(arrayList.get(position).getKAYIT_EDEN());
        }
        else
            holder.Kategori.setText(arrayList.get(position).getKATEGORI());
        holder.Tarih.setText(arrayList.get(position).getKAYIT_TARIHI());
        holder.Konu.setText(arrayList.get(position).getKONU());
        holder.Mesaj__id.setText(arrayList.get(position).getMESAJ_ID());
        holder.Gelen_detay.setText(arrayList.get(position).getDETAY());
        holder.Kullanici_id.setText(arrayList.get(position).getKULLANICI());
        holder.Kayit_eden.setText(arrayList.get(position).getKAYIT_EDEN());
        holder.rsm1.setText(arrayList.get(position).getRESIM1_URL());
        holder.rsm2.setText(arrayList.get(position).getRESIM2_URL());
        holder.rsm3.setText(arrayList.get(position).getRESIM3_URL());
        holder.rsm4.setText(arrayList.get(position).getRESIM4_URL());
        final String okundu;
        okundu=arrayList.get(position).getOKUNDU();
        // Rows are recycled, so each branch sets strike-through, typeface and colours itself.
        // "Hayir" clears the strike-through bit with AND NOT, and "Evet" adds it with OR and turns
        // the text grey and italic. Any other value applies neither branch, and the row keeps the
        // look of whatever message it showed before.
        if(okundu.equals("Hayir")){
            holder.Kategori.setTextColor(Color.parseColor("#806d62"));
            holder.Kategori.setTextSize(17);
            holder.Konu.setTextColor(Color.parseColor("#161515"));
            holder.Konu.setTextSize(14);
            holder.Konu.setTextColor(Color.BLACK);
            holder.Kategori.setTypeface(null, Typeface.NORMAL);
            holder.Konu.setTypeface(null, Typeface.NORMAL);
            holder.Tarih.setTypeface(null, Typeface.NORMAL);
            holder.Kategori.setPaintFlags(holder.Kategori.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.Konu.setPaintFlags(holder.Konu.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.Tarih.setPaintFlags(holder.Tarih.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        else if(okundu.equals("Evet")){
            holder.Kategori.setPaintFlags(holder.Kategori.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
            holder.Konu.setPaintFlags(holder.Konu.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
            holder.Tarih.setPaintFlags(holder.Tarih.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
            holder.Kategori.setTextColor(Color.parseColor("#FFA8A7AF"));
            holder.Kategori.setTextSize(17);
            holder.Kategori.setTypeface(null, Typeface.ITALIC);
            holder.Konu.setTypeface(null, Typeface.ITALIC);
            holder.Tarih.setTypeface(null, Typeface.ITALIC);
            holder.Konu.setTextColor(Color.parseColor("#FFA8A7AF"));
            holder.Konu.setTextSize(14);
            holder.Tarih.setTextColor(Color.parseColor("#FFA8A7AF"));}

        // Selected positions get a partly transparent tint (alpha 0x99). Unselected ones are reset
        // to transparent, which also clears a tint left over from recycling.
        holder.itemView.setBackgroundColor(mSelectedItemsIds.get(position) ? 0x9934B5E4:Color.TRANSPARENT);
    }
    public void addItem(Mesajlar_Model modl){

        arrayList.add(modl);
        notifyDataSetChanged();
    }
    public void clear(){
        arrayList.clear();
        notifyDataSetChanged();
    }
    @Override
    public DemoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewGroup itemView = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mesajlar_listview_desing, parent, false);

        return new DemoViewHolder(itemView);
    }
    /**
     * Holds one row's text views, looked up once when the row is inflated.
     */
    public static class DemoViewHolder extends RecyclerView.ViewHolder {
        protected TextView Kategori;
        protected TextView Konu;
        protected TextView Tarih;
        protected TextView Mesaj__id;
        protected TextView Gelen_detay;
        protected TextView Kullanici_id;
        protected TextView Kayit_eden,rsm1,rsm2,rsm3,rsm4;

        public DemoViewHolder(ViewGroup itemView) {
            super(itemView);
            Kullanici_id=(TextView) itemView.findViewById(R.id.kullanici_kodu);
            Gelen_detay=(TextView)itemView.findViewById(R.id.detay);
            Tarih=(TextView) itemView.findViewById(R.id.m_tarih);
            Kategori=(TextView)itemView.findViewById(R.id.kategori);
            Konu=(TextView)itemView.findViewById(R.id.m_konu);
            Kayit_eden=(TextView)itemView.findViewById(R.id.kayit_eden);
            Mesaj__id=(TextView)itemView.findViewById(R.id.mesaj__id);
            rsm1=(TextView)itemView.findViewById(R.id.url1);
            rsm2=(TextView)itemView.findViewById(R.id.url2);
            rsm3=(TextView)itemView.findViewById(R.id.url3);
            rsm4=(TextView)itemView.findViewById(R.id.url4);
        }


    }
    /**
     * Flips the stored state. For example, toggling position 3 twice stores true and then deletes
     * the entry, leaving getSelectedCount at 0.
     */
    public void toggleSelection(int position) {
        selectView(position, !mSelectedItemsIds.get(position));
    }
    /**
     * Replaces the map instead of clearing it, so a map obtained earlier from getSelectedIds keeps
     * the old selection.
     */
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }
    /**
     * Only true entries are kept, so the map's size equals the number of selected rows.
     */
    public void selectView(int position, boolean value) {
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }
    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }
    /**
     * Returns the live map itself, so changes made by the caller affect what onBindViewHolder
     * highlights.
     */
    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }
}
