/*
 * Caches the TextViews of one message list row so binding code can fill them without searching the
 * view tree again. The constructor finds each view once by its id.
 */
package valrivan.utap.Mesajlar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;

public class DemoViewHolder extends RecyclerView.ViewHolder {
    protected TextView Kategori, Tarih, Okunma,Konu,Mesaj__id,Gelen_detay,Kullanici_id,Kayit_eden,rsm1,rsm2,rsm3,rsm4;
    String kullaniciid,mesajid;


    public DemoViewHolder(View v) {
        super(v);

        Kategori = (TextView) v.findViewById(R.id.d_sorgu_marka);
        Tarih = (TextView) v.findViewById(R.id.Tarih);
        Okunma = (TextView) v.findViewById(R.id.okunma);
        Konu = (TextView) v.findViewById(R.id.Konu);
        Mesaj__id = (TextView) v.findViewById(R.id.mesaj_id);
        Gelen_detay = (TextView) v.findViewById(R.id.gelen_detay);
        Kullanici_id = (TextView) v.findViewById(R.id.kullanici_id);
        Kayit_eden = (TextView) v.findViewById(R.id.kayit_eden);
        rsm1 = (TextView) v.findViewById(R.id.rsm1);
        rsm2 = (TextView) v.findViewById(R.id.rsm2);
        rsm3 = (TextView) v.findViewById(R.id.rsm3);
        rsm4 = (TextView) v.findViewById(R.id.rsm4);
        // Read once when the holder is created, so these keep the layout's starting text and do
        // not follow later setText calls on those views.
        kullaniciid = Kullanici_id.getText().toString();
        mesajid= Mesaj__id.getText().toString();


    }

}
