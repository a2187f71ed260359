/*
 * Binds a list of Kapanacak_Isler_Model rows to cards and routes taps on them. Each card shows the
 * row's FAALIYET_TARIHI, YAPILACAK_IS, KAYITID and KAYNAK_ID texts, an HTML note in a WebView and
 * up to two thumbnails. The adapter keeps the caller's list itself, so addItem and clear change
 * that list and then signal a full data change. Every bind fills the views, clears or loads each
 * thumbnail, and sets new click listeners. A thumbnail tap opens Mesaj_Resim_Buyut for that image,
 * and a card tap opens Kapanacak_Isler_Detay with the row's id, type and source name.
 */
package valrivan.utap.OZEL_MENU.Kapanacak_Isler;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import valrivan.utap.Mesajlar.Mesaj_Resim_Buyut;
import valrivan.utap.OZEL_MENU.Ozel_Menu_Fragment;
import valrivan.utap.R;

import java.util.List;

public class Kapanacak_Isler_Adapter extends RecyclerView.Adapter<Kapanacak_Isler_Adapter.ViewHolder> {

    private List<Kapanacak_Isler_Model> resultModels;
    private Context context;

    /**
     * Stores the given list by reference, so changes made through addItem or clear are also
     * visible to whoever created the list.
     */
    public Kapanacak_Isler_Adapter(List<Kapanacak_Isler_Model> resultModels, Context context) {
        this.resultModels = resultModels;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.kapanacak_isler_listview, viewGroup, false);
        return new ViewHolder(v);
    }

    /**
     * Each add signals a full data change, so adding n items one at a time triggers n full
     * rebinds.
     */
    public void addItem(Kapanacak_Isler_Model m) {
        resultModels.add(m);
        notifyDataSetChanged();
    }

    public void clear() {
        resultModels.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected WebView on_aciklama;
        protected TextView periyod_tarihi;
        protected TextView yapilacak_is;
        protected TextView ID;
        protected TextView kaynak_id;
        protected ImageView bildirilen_resim1;
        protected ImageView bildirilen_resim2;


        /**
         * Looks up the row's views once per holder, so each bind only sets their contents.
         */
        public ViewHolder(View view) {
            super(view);

            on_aciklama = view.findViewById(R.id.on_aciklama);
            periyod_tarihi = (TextView) view.findViewById(R.id.per_tarih);
            yapilacak_is = (TextView) view.findViewById(R.id.gorev);
            ID = (TextView) view.findViewById(R.id.id);
            kaynak_id = view.findViewById(R.id.kaynak_no);
            bildirilen_resim1 = view.findViewById(R.id.bildirilen_resim1);
            bildirilen_resim2 = view.findViewById(R.id.bildirilen_resim2);


        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        final View container = viewHolder.itemView;

        // Every text view is set on every bind, so a recycled holder never keeps the previous
        // row's values.
        viewHolder.periyod_tarihi.setText(resultModels.get(position).getFAALIYET_TARIHI());
        viewHolder.yapilacak_is.setText(resultModels.get(position).getYAPILACAK_IS());
        viewHolder.ID.setText(resultModels.get(position).getKAYITID());
        viewHolder.kaynak_id.setText(resultModels.get(position).getKAYNAK_ID());

        String html_on_aciklama = resultModels.get(position).getON_ACIKLAMA();

        // A null note loads an empty page rather than being skipped, so a recycled WebView does
        // not keep an earlier row's HTML.
        if (html_on_aciklama != null) {
            viewHolder.on_aciklama.loadDataWithBaseURL(null, html_on_aciklama, "text/html", "UTF-8", null);
        } else {
            viewHolder.on_aciklama.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null);
        }


        String bildirilen_resim1 = resultModels.get(position).getATANAN_RESIM_1();
        String bildirilen_resim2 = resultModels.get(position).getATANAN_RESIM_2();

        // A null image name clears the ImageView for the same recycling reason; otherwise the name
        // is appended to the small-images folder path and Picasso loads it scaled to 100 by 100
        // pixels.
        if (resultModels.get(position).getATANAN_RESIM_1() == null) {

            viewHolder.bildirilen_resim1.setImageDrawable(null);
        } else {


            String resmurl = "http://www.app-server.example/php/uploadedimages/small/" + bildirilen_resim1;

            Picasso.with(context).load(resmurl).resize(100, 100).into(viewHolder.bildirilen_resim1);

        }

        if (resultModels.get(position).getATANAN_RESIM_2() == null) {

            viewHolder.bildirilen_resim2.setImageDrawable(null);
        } else {


            String resmurl = "http://www.app-server.example/php/uploadedimages/small/" + bildirilen_resim2;

            Picasso.with(context).load(resmurl).resize(100, 100).into(viewHolder.bildirilen_resim2);
        }

        // A tap shows a short toast when the name is null or empty; otherwise it opens
        // Mesaj_Resim_Buyut with the file name and "nereden" set to "url".
        viewHolder.bildirilen_resim1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bildirilen_resim1 == null || bildirilen_resim1.equals("")) {

                    Toast.makeText(context, "Bildirime Ait Resim Bulunmamaktadır.", Toast.LENGTH_SHORT).show();
                } else {

                    Intent resim_buyut = new Intent(context, Mesaj_Resim_Buyut.class);
                    resim_buyut.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    resim_buyut.putExtra("resim", bildirilen_resim1);
                    resim_buyut.putExtra("nereden", "url");
                    context.startActivity(resim_buyut);


                }
            }
        });

        viewHolder.bildirilen_resim2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (bildirilen_resim2 == null || bildirilen_resim2.equals("")) {

                    Toast.makeText(context, "Bildirime Ait Resim Bulunmamaktadır.", Toast.LENGTH_SHORT).show();
                } else {

                    Intent resim_buyut = new Intent(context, Mesaj_Resim_Buyut.class);
                    resim_buyut.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    resim_buyut.putExtra("resim", bildirilen_resim2);
                    resim_buyut.putExtra("nereden", "url");
                    context.startActivity(resim_buyut);

                }
            }
        });


        // The listeners are replaced on each bind, so position always refers to the row this
        // holder was last bound to.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent giris = new Intent(container.getContext(), Kapanacak_Isler_Detay.class);
                giris.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                giris.putExtra("id", resultModels.get(position).getKAYITID());
                giris.putExtra("turu", resultModels.get(position).getTURU());
                // The flag is added whenever ATANAN_RESIM_1 is not exactly the empty string, so a
                // null value also sets it.
                if (!"".equals(resultModels.get(position).getATANAN_RESIM_1())) {
                    giris.putExtra("resimvar", "resimvar"); //arıza bildirme yerinde çekilmiş bir veya daha fazla resim var mı?
                }
                // kapat runs only when the current Ozel_Menu_Fragment.kaynak is anything other
                // than "Arıza", and it runs before the detail screen starts; the same kaynak is
                // then passed on as kaynakadi.
                if (!"Arıza".equals(Ozel_Menu_Fragment.kaynak)) {
                    Kapanacak_Isler_Fragment.kapat();
                }
                giris.putExtra("kaynakadi", Ozel_Menu_Fragment.kaynak);

                container.getContext().startActivity(giris);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it includes every item added through
        // addItem.
        return resultModels.size();
    }


}
