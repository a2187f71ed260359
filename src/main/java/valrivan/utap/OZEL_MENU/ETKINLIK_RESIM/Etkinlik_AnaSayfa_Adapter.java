/*
 * Binds album entries to grid rows, showing only each entry's album name. It keeps the list it is
 * given rather than a copy, so the owning activity and this adapter see the same items. addItem
 * and clear change that list and redraw every row.
 */
package valrivan.utap.OZEL_MENU.ETKINLIK_RESIM;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.APIModels.Mesaj_Kullanici;
import valrivan.utap.R;

import java.util.List;

//Menü veya Albümlerin listelendiği sayfanın Adaptörüdür
public class Etkinlik_AnaSayfa_Adapter extends RecyclerView.Adapter<Etkinlik_AnaSayfa_Adapter.ViewHolder>{
    private List<Mesaj_Kullanici> resultModels;
    private Context context;
    public static String kaynakadi ;
    public Etkinlik_AnaSayfa_Adapter(List<Mesaj_Kullanici> resultModels, Context context) {
        this.resultModels = resultModels;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Adaptör için tasarımızı bağlama
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.e_resim_anasayfa_list, parent, false);
        return new ViewHolder(view);
    }
    public void addItem(Mesaj_Kullanici itemModel) {
        resultModels.add(itemModel);
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //Gelen verilerin hangi viewlere atanması gerektiğini belirtiyoruz
       holder.album_adi.setText(resultModels.get(position).getALBUM_ADI());
    }

    @Override
    public int getItemCount() {
        return resultModels.size();
    }
    public void clear() {

        resultModels.clear();
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView album_adi;
        public ViewHolder(View itemView) {
            super(itemView);
            album_adi = (TextView) itemView.findViewById(R.id.album_adi);
        }
    }
}
