/*
 * Turns notification records into list rows showing category, section and description text. A row
 * also shows a check image when it has a completion date, and a thumbnail loaded with Picasso. The
 * caller passes in the list, and addItem and clear change it in place, each refreshing the whole
 * view. Tapping a thumbnail opens Mesaj_Resim_Buyut with the image name, or shows a toast when the
 * record has none.
 */
package valrivan.utap.Bildirim_oneri;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import valrivan.utap.Mesajlar.Mesaj_Resim_Buyut;
import valrivan.utap.R;

import java.util.List;

public class Bildirim_Goster_Adapter extends RecyclerView.Adapter<Bildirim_Goster_Adapter.ViewHolder> {
    /**
     * tamamlama is a scratch field that every bind overwrites, so it only ever holds the current
     * row's completion date.
     */
    private List<Bildirim_Goster_Model> resultModels;private Context context;String tamamlama;

    public Bildirim_Goster_Adapter(List<Bildirim_Goster_Model> resultModels,Context context) {
        this.resultModels = resultModels;
        this.context=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bildirim_goster_listview_desing, parent, false);
        final ViewHolder holder = new ViewHolder(v);
        return holder;
    }
    public void addItem(Bildirim_Goster_Model item) {
        resultModels.add(item);
        notifyDataSetChanged();
    }
    public void clear() {
        resultModels.clear();
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An empty completion date hides the check image, and any other value shows it. Because
        // row views are recycled, both branches must set the visibility.
        tamamlama=resultModels.get(position).getTAMAMLANMA_TARIHI();
        if(tamamlama.equals("")){
            holder.rsm2.setVisibility(View.GONE);
            holder.kategori.setText(resultModels.get(position).getKATEGORI());
            holder.bolum.setText(resultModels.get(position).getBOLUM());
            holder.aciklama.setText(resultModels.get(position).getACIKLAMA());
        }else {
            holder.rsm2.setVisibility(View.VISIBLE);
            Picasso.with(context).load(R.drawable.tamam).into(holder.rsm2);
            holder.kategori.setText(resultModels.get(position).getKATEGORI());
            holder.bolum.setText(resultModels.get(position).getBOLUM());
            holder.aciklama.setText(resultModels.get(position).getACIKLAMA());
        }
        // Declared final so the click listener below captures this row's image name.
        final String resim1=resultModels.get(position).getRESIM1_URL();
        if(resim1.equals("")){
            Picasso.with(context).load(R.drawable.noimage).resize(120, 100).into(holder.rsm1);
        }else {
            // The stored file name is appended to the server path for small images. Both branches
            // resize to 120x100, so the placeholder and the thumbnail take the same space.
            String imagepath = "http://www.mobile-app.example/php/uploadedimages/small/" + resim1;
            Picasso.with(context).load(imagepath).resize(120, 100).into(holder.rsm1);

        }
        holder.rsm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(resim1.equals("")){
                    Toast.makeText(context,"Bildirime Ait Resim Bulunmamaktadır.",Toast.LENGTH_SHORT).show();
                }else {
                    Intent a= new Intent(context, Mesaj_Resim_Buyut.class);
                    // The activity hands in the application context, and starting an activity from
                    // a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
                    a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    a.putExtra("resim",resim1);
                    // Passes the bare file name together with a url marker under nereden.
                    a.putExtra("nereden","url");
                    context.startActivity(a);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return resultModels.size();
    }

    /**
     * Looks up the five row views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView kategori,bolum,aciklama;
        protected ImageView rsm1,rsm2;
        public ViewHolder(View v) {
            super(v);
            kategori= v.findViewById(R.id.kategori);
            bolum= v.findViewById(R.id.bolumtext);
            aciklama= v.findViewById(R.id.ariza_aciklama);
            rsm1= v.findViewById(R.id.rsm1);
            rsm2= v.findViewById(R.id.tamamimg);
        }

    }
}
