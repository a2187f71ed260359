/*
 * Binds a list of menu entries to grid cells. Each cell shows the entry's menu name, page key,
 * source name and count followed by "x", plus an icon chosen by exact menu name. The list changes
 * only through addItem and clear, and each of them calls notifyDataSetChanged, so the whole grid
 * redraws.
 */
package valrivan.utap.OZEL_MENU;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import valrivan.utap.R;

import java.util.List;

public class Ozel_Menu_Adapter extends  RecyclerView.Adapter<Ozel_Menu_Adapter.ViewHolder> {

    /**
     * Stored by reference, so addItem and clear change the caller's list object too. The fragment
     * relies on this when it reads tapped entries from its own list.
     */
    private List<Ozel_Menu_Model> resultModels;
    private Context context;
    public static String kaynakadi;

    public Ozel_Menu_Adapter(List<Ozel_Menu_Model> resultModels, Context context) {
        this.resultModels = resultModels;
        this.context = context;

    }

    /**
     * Inflates one ozel_menu_listview cell without attaching it, and leaves attachment to the
     * RecyclerView.
     */
    public Ozel_Menu_Adapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.ozel_menu_listview, viewGroup, false);
        Ozel_Menu_Adapter.ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }
    /**
     * Appends the entry at the end and redraws every cell rather than reporting a single insert.
     * It is called once per entry as a response is unpacked.
     */
    public void addItem(Ozel_Menu_Model model) {
        resultModels.add(model);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        viewHolder.menu_ad.setText(resultModels.get(i).getMENU_AD());
        viewHolder.android_sayfa.setText(resultModels.get(i).getANDROID_SAYFA());
        viewHolder.kaynakadi.setText(resultModels.get(i).getKAYNAK_ADI());
        // The count is shown as it is with a trailing x, so an ADET of "3" displays as "3x".
        viewHolder.sayi.setText(resultModels.get(i).getADET() + "x");

        // Icons are matched by the exact Turkish menu text, including dotted and accented letters.
        // A name outside these six strings loads no icon, and two pairs share a drawable (tamir
        // and kalibrasyon).
        if (resultModels.get(i).getMENU_AD().equals("Kalibrasyon Kayıt İşlemi")) {
            Picasso.with(  context).load(R.drawable.kalibrasyon).into(viewHolder.resim);
        }
        if (resultModels.get(i).getMENU_AD().equals("İş İzni Kapatma")) {
            Picasso.with(  context).load(R.drawable.isg).into(viewHolder.resim);
        }
        if (resultModels.get(i).getMENU_AD().equals("Resim Gönderme")) {
            Picasso.with(  context).load(R.drawable.resim_gonderme).into(viewHolder.resim);
        }
        if (resultModels.get(i).getMENU_AD().equals("Arıza Modülü")) {
            Picasso.with(  context).load(R.drawable.tamir).into(viewHolder.resim);
        }
        if (resultModels.get(i).getMENU_AD().equals("Demirbaş İşlemleri")) {
            Picasso.with(  context).load(R.drawable.tamir).into(viewHolder.resim);
        }
        if (resultModels.get(i).getMENU_AD().equals("QR")) {
            Picasso.with(  context).load(R.drawable.kalibrasyon).into(viewHolder.resim);
        }

    }

    @Override
    public int getItemCount() {
        return resultModels.size();
    }

    public void clear() {
        resultModels.clear();
        notifyDataSetChanged();
    }

    /**
     * Looks up the five child views once per cell, so binding does not repeat findViewById. The
     * icon view is found under the simge id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        protected TextView menu_ad;
        protected TextView android_sayfa;
        protected TextView kaynakadi;
        protected TextView sayi;
        protected ImageView resim;

        public ViewHolder(View itemView) {
            super(itemView);
            menu_ad = (TextView) itemView.findViewById(R.id.menu_ad);
            android_sayfa = (TextView) itemView.findViewById(R.id.android_sayfa);
            kaynakadi = (TextView) itemView.findViewById(R.id.kaynakadi);
            sayi = (TextView) itemView.findViewById(R.id.sayi);
            resim = (ImageView) itemView.findViewById(R.id.simge);
        }
    }

}
