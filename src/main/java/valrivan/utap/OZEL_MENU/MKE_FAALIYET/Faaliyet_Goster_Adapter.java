/*
 * RecyclerView adapter for finished records, one ariza_tamamlanmis row per Kapanacak_Isler_Model.
 * Each row shows the completion date, the task text, the ALAN3 text, an HTML description rendered
 * in a WebView, and a 100x100 thumbnail loaded by Picasso from the server's small-image folder.
 * Tapping the thumbnail opens Mesaj_Resim_Buyut with the image name, or shows a toast when there
 * is none. Tapping the row opens Yeni_Faaliyet_Yaz for that record. addItem and clear change the
 * caller's list in place and redraw everything.
 */
package valrivan.utap.OZEL_MENU.MKE_FAALIYET;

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
import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Kapanacak_Isler_Model;
import valrivan.utap.R;

import java.util.List;

public class Faaliyet_Goster_Adapter extends RecyclerView.Adapter<Faaliyet_Goster_Adapter.ViewHolder> {
    /**
     * Shared with the caller, so changes made outside the adapter show up on the next bind.
     */
    private List<Kapanacak_Isler_Model> resultModels;
    private Context context;

    public Faaliyet_Goster_Adapter(List<Kapanacak_Isler_Model> resultModels,Context context) {
        this.resultModels = resultModels;
        this.context        =context;
    }


    @Override public Faaliyet_Goster_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ariza_tamamlanmis, parent, false);

        return new Faaliyet_Goster_Adapter.ViewHolder(view);
    }

    public void addItem(Kapanacak_Isler_Model resultModel) {
        resultModels.add(resultModel);
        notifyDataSetChanged();
    }

    public void clear() {
        resultModels.clear();
        notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(Faaliyet_Goster_Adapter.ViewHolder holder, final int position) {


        final View container = holder.itemView;
        holder.tamamlanma_tarihi.setText(resultModels.get(position).getTAMAMLANMA_TARIHI());
        holder.yapilacak_is.setText(resultModels.get(position).getYAPILACAK_IS());
        holder.tamamlayan.setText(resultModels.get(position).getALAN3());
        String aciklama = resultModels.get(position).getON_ACIKLAMA();
        // The null base URL makes the WebView render the description as plain HTML markup, decoded
        // as UTF-8.
        holder.deneme.loadDataWithBaseURL(null, aciklama, "text/html", "UTF-8", null);


        final String bildirilen_resim1 =  resultModels.get(position).getATANAN_RESIM_1();

        // Clearing the drawable stops a recycled row from keeping the previous record's picture.
        // An empty name is not caught here; only the click handler checks for it.
        if( bildirilen_resim1 == null){
            holder.bildirilen_resim1.setImageDrawable(null);
        }else {
            String adres="http://www.mobilsunucu.example/php/uploadedimages/small/" + bildirilen_resim1 ;

            // Picasso downloads asynchronously and scales the image to 100x100 before putting it
            // into the ImageView.
            Picasso.with(context)
                    .load(adres)
                    .resize(100,100)
                    .into(holder.bildirilen_resim1);

        }


        // A new listener is attached on every bind and captures this row's image name. It checks
        // both null and empty before opening the viewer.
        holder.bildirilen_resim1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if (bildirilen_resim1 == null || bildirilen_resim1.equals("")){
                  Toast.makeText(context, "Bildirime Ait Resim Bulunmamaktadır.", Toast.LENGTH_SHORT).show();
              }
              else{
                  Intent intent = new Intent(context, Mesaj_Resim_Buyut.class);
                  // NEW_TASK is set because the stored context may not be an Activity, and Android
                  // requires this flag to start an activity from a non-Activity context.
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  intent.putExtra("resim",bildirilen_resim1);
                  // The "url" extra tells the viewer that the resim extra is a server image name,
                  // not a local resource.
                  intent.putExtra("nereden","url");
                  context.startActivity(intent);

              }

            }
        });
        // The row tap looks up the record at the position captured at bind time when it builds the
        // intent for Yeni_Faaliyet_Yaz.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(container.getContext(), Yeni_Faaliyet_Yaz.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id",resultModels.get(position).getKAYITID());
                // "bitenlerden" tells the opened screen that it was reached from this
                // finished-items list.
                intent.putExtra("nereden","bitenlerden");
                container.getContext().startActivity(intent);
            }
        });




    }


    @Override
    public int getItemCount() {
        return resultModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        protected WebView deneme;
       protected TextView tamamlanma_tarihi,yapilacak_is,tamamlayan;
        protected ImageView bildirilen_resim1;
        public ViewHolder(  View itemView ) {
            super(itemView);

            // The WebView with id aaa receives the HTML description text.
            deneme                    =itemView.findViewById(R.id.aaa);
            tamamlanma_tarihi         =itemView.findViewById(R.id.bildirim_tarihi);
            yapilacak_is              =itemView.findViewById(R.id.ariza_aciklama);
            tamamlayan                =itemView.findViewById(R.id.tamamlayan);
            bildirilen_resim1 =  itemView.findViewById(R.id.rsm1);
        }
    }

}
