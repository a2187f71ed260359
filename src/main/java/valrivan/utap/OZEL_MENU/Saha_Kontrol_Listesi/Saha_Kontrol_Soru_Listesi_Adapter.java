/*
 * Shows a list of check questions in a RecyclerView, one row per Saha_Kontrol_Soru_Listesi_Model,
 * each with three radio buttons, up to two value fields, a description field and three buttons.
 * The constructor starts an asynchronous Retrofit request, butongizleme, which copies settings
 * from the first returned Saha_Kontrol_Soru_Secenek_new_Model into static fields. onBindViewHolder
 * reads those statics, so rows bound before the reply arrives see whatever the statics held
 * before, which is null at first. Text typed into a row is copied into the public static girilen*
 * strings. Clicks go through one static OnItemClickListener, and the category and source are read
 * from static fields of Saha_Kontrol_Listesi_Detay.
 */
package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;

import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class Saha_Kontrol_Soru_Listesi_Adapter extends RecyclerView.Adapter<Saha_Kontrol_Soru_Listesi_Adapter.ViewHolder>
{
     /**
      * Position of the row whose radio buttons are all set checked on bind. The value -1 matches
      * no row because positions start at 0.
      */
     int selectedIndex = -1;
     /**
      * Kept by reference, so addItem, removeAt and clear also change the list the caller passed
      * in.
      */
     private List<Saha_Kontrol_Soru_Listesi_Model> resultModels;
     private Context context;
     private SparseBooleanArray mSelectedItemsIds;

    /**
     * Static, so the listener from the latest setOnItemClickListener call serves the rows of every
     * adapter instance. ViewHolder.onClick reads it at click time.
     */
    private static OnItemClickListener mListener;

    /**
     * Hold the latest text typed into the value and description fields of whichever row changed
     * last. Every bind resets all three to null, and the saved values restored later in the same
     * bind refill them.
     */
    public static String girilendeger1,girilendeger2, girilenaciklama;

    /**
     * Filled by butongizleme from the server reply and shared by all instances. Until a reply
     * arrives they keep null or an earlier instance's values. onaytus1 to onaytus3 are read in a
     * key:label form.
     */
    static String kategori, istdeger_secilebilir, soruetiket1, soruetiket2, olc_degersecilebilir, passfail, cevap_etiket1, cevapetiket2, arizaacma, kapanis_aciklama, onaytus1, onaytus2, onaytus3;

    public Saha_Kontrol_Soru_Listesi_Adapter(List<Saha_Kontrol_Soru_Listesi_Model> resultModels, Context context) {
        this.resultModels = resultModels;
        this.context = context;
        this.mSelectedItemsIds = new SparseBooleanArray();

        // The request runs asynchronously and nothing calls notify when it completes, so the new
        // labels appear only as rows are bound again.
        butongizleme();


    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }




    /**
     * The view is inflated against parent so its layout params apply, with attachToRoot false
     * because RecyclerView attaches the row itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.saha_kontrol_detay_soru_list, parent, false);



        return new ViewHolder(view);

    }


    /**
     * notifyDataSetChanged rebinds every row, so each bound row runs onBindViewHolder again.
     */
    public void addItem(Saha_Kontrol_Soru_Listesi_Model parameters) {
        resultModels.add(parameters);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return resultModels.size();
    }

    /**
     * position must lie in 0..size-1 or List.remove throws. For example, removing position 1 of 4
     * leaves 3 items and marks rows 1 onward as changed before the full refresh.
     */
    public void removeAt(int position) {
        resultModels.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, resultModels.size());
        notifyDataSetChanged();

    }

    /**
     * Only stores the index and does not notify, so the caller must refresh rows to show the new
     * selection.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

  String gelenkaynakadi,  gelenid, gelen_uygun, gelen_uygundegil, gelen_bulgu, gelen_resim, gelenkaynakid ;






    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Overwritten on every bind with the ids of the row being bound, for example "12 ---  7".
        gelenkaynakid=resultModels.get(position).getKAYITID()+" ---  "+resultModels.get(position).getKONTROL_KAYITID();
        holder.soru.setText(resultModels.get(position).getKONTROL_ADI());
        String sonuc= resultModels.get(position).getSONUC();
        String olculen_DEGER= resultModels.get(position).getOLCULEN_DEGER();
        String olculen_DEGER2= resultModels.get(position).getOLCULEN_DEGER2();
        String aciklama= resultModels.get(position).getACIKLAMA();
        String resim_1= resultModels.get(position).getRESIM_1();
        String resim_2= resultModels.get(position).getRESIM_2();
        // The picture button label counts the stored pictures. RESIM_1 null gives no count,
        // RESIM_1 set with RESIM_2 null gives 1x, and both set gives 2x. RESIM_2 is not looked at
        // when RESIM_1 is null.
        if (resim_1==null)
        {
            holder.resimekle.setText("Resim Ekle ");

        }
        else {
            if (resim_2==null)
            {
                holder.resimekle.setText("Resim Ekle 1x");

            }
            else
            {
                holder.resimekle.setText("Resim Ekle  2x");

            }

        }


        // Runs on every bind of row 0, so scrolling back to the top moves focus to its question.
        if (position == 0) holder.soru.requestFocus();


        // Holders are recycled, so each radio button's checked state is set explicitly in both
        // branches. This stops a reused holder from keeping the checks of another row. All three
        // buttons use the same test.
        if (selectedIndex == position) {


            holder.uygunradio.setChecked(true);
        } else {
            holder.uygunradio.setChecked(false);
        }
        if (selectedIndex == position) {

            holder.uygundegilradio.setChecked(true);
        } else {
            holder.uygundegilradio.setChecked(false);
        }
        if (selectedIndex == position) {

            holder.gerekyokradio.setChecked(true);
        } else {
            holder.gerekyokradio.setChecked(false);
        }

        // Clears the fields of rows that are not selected, so a recycled holder does not show
        // another row's input. Watchers attached in earlier binds react to this clearing, which is
        // why the reset to null comes after it.
        if (selectedIndex != position) {
            holder.sh_deger1_edittext.setText(null);
            holder.sh_deger2_edittext.setText(null);
            holder.sh_deger2_edittext.setText(null);
            holder.sh_aciklama.setText(null);
        }


        // Runs after the clearing above, so the empty text those watchers wrote does not remain in
        // the statics.
        girilendeger1=null;
        girilendeger2=null;
        girilenaciklama=null;


        // Button labels come as "key:label"
        if(onaytus1!=null && !onaytus1.isEmpty() ) {
            // split(":") puts the label at index 1, so "A:Label" shows "Label" and "a:b:c" shows
            // "b". A non-empty value with no colon has no index 1 and throws
            // ArrayIndexOutOfBoundsException.
            String[] onay1 = onaytus1.split(":");
            holder.uygunradio.setText(onay1[1]);

        }
        // A value without a colon is skipped here, and the button keeps its previous text.
        if(onaytus2!=null && onaytus2.contains(":"))
        {
            String[] onay2 = onaytus2.split(":");
            holder.uygundegilradio.setText( onay2[1]);

        }

        // Being non-null is the only test for showing the third button, so a value without a colon
        // throws at index 1. A saved "Uygun Değil" result later hides this button again.
        if(onaytus3!=null)
        {

            holder.gerekyokradio.setVisibility(View.VISIBLE);
            String[] onay3 = onaytus3.split(":");
            holder.gerekyokradio.setText( onay3[1]);

        }
        else
        {
            holder.gerekyokradio.setVisibility(View.GONE);

        }

        // OLC_DEGER_GIRILMELI selects the layout. "-1" shows the description, and shows the range
        // and value rows as the data and settings allow. Any other value hides the range and value
        // rows. null does the same but leaves the description's visibility as a recycled holder
        // had it.
        if(resultModels.get(position).getOLC_DEGER_GIRILMELI()!=null)
        {
            String degerverme= resultModels.get(position).getOLC_DEGER_GIRILMELI();
            if (degerverme.equals("-1"))
            {
                holder.sh_aciklama.setVisibility(View.VISIBLE);
                holder.sh_aciklamarelat.setVisibility(View.VISIBLE);


                // The range row shows "min-max" and the unit if there is one. For example, 10 and
                // 20 with unit "V" give "10-20 V". A null IST_DEGER2 prints "null" through string
                // concatenation.
                if(resultModels.get(position).getIST_DEGER1()==null)
                {
                    holder.sh_istaralikrelat.setVisibility(View.GONE);
                }
                else
                {
                    holder.sh_istaralikrelat.setVisibility(View.VISIBLE);

                    if (resultModels.get(position).getIST_BIRIM()==null)
                    {
                        holder.sh_istenendeger_text.setText(resultModels.get(position).getIST_DEGER1()+"-"+resultModels.get(position).getIST_DEGER2());
                    }
                    else
                    {
                        holder.sh_istenendeger_text.setText(resultModels.get(position).getIST_DEGER1()+"-"+resultModels.get(position).getIST_DEGER2()+" "+resultModels.get(position).getIST_BIRIM() );
                    }

                }

                // Each value row is shown only when its label setting from butongizleme is
                // non-null, and it uses that setting as its caption.
                if (cevap_etiket1==null)
                {
                    holder.sh_deger1_relat.setVisibility(View.GONE);
                }
                else {
                    holder.sh_deger1_relat.setVisibility(View.VISIBLE);
                    holder.sh_deger1text.setText(cevap_etiket1);
                }
                if (cevapetiket2==null)
                {
                    holder.sh_deger2_relat.setVisibility(View.GONE);
                }
                else {
                    holder.sh_deger2_relat.setVisibility(View.VISIBLE);
                    holder.sh_deger2text.setText(cevapetiket2);
                }

            }
            else
            {

                holder.sh_istaralikrelat.setVisibility(View.GONE);
                holder.sh_deger1_relat.setVisibility(View.GONE);
                holder.sh_deger2_relat.setVisibility(View.GONE);

                // The constant comes first so that a null kapanis_aciklama hides the field instead
                // of throwing. The "-1" branch shows the field again.
                if ("Evet".equals(kapanis_aciklama)) {
                    holder.sh_aciklama.setVisibility(View.VISIBLE);
                    holder.sh_aciklamarelat.setVisibility(View.VISIBLE);

                    Log.v("burda1","burda1");
                } else {

                    holder.sh_aciklama.setVisibility(View.GONE);
                    holder.sh_aciklamarelat.setVisibility(View.GONE);
                    Log.v("burda2","burda2");
                }


            }
        }
        else {
            holder.sh_istaralikrelat.setVisibility(View.GONE);
            holder.sh_deger1_relat.setVisibility(View.GONE);
            holder.sh_deger2_relat.setVisibility(View.GONE);
        }



        // equals is called on Saha_Kontrol_Listesi_Detay.gelenkaynak, so that field must be
        // non-null before any row is bound. Otherwise the bind throws NullPointerException.
        if(Saha_Kontrol_Listesi_Detay.gelenkaynak.equals("Risk Değerlendirme"))
        {
            holder.altkontrolrelat.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.altkontrolrelat.setVisibility(View.GONE);
        }

        // A new watcher is added on every bind and none are removed, so a recycled EditText
        // gathers watchers from earlier binds. Each one writes the field's whole current text into
        // the same static.
        holder.sh_aciklama.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                girilenaciklama = holder.sh_aciklama.getText().toString();


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        holder.sh_deger1_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                girilendeger1 = holder.sh_deger1_edittext.getText().toString();


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        holder.sh_deger2_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                girilendeger2 = holder.sh_deger2_edittext.getText().toString();


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });





        // Restores a saved result by exact string match. "Uygun" checks the first button, "Uygun
        // Değil" hides the first and third buttons, and "Gerek Yok" checks the third. In each case
        // non-null saved values are put back into the fields. These setText calls run after the
        // watchers are attached, so they also set the girilen statics. Any other result leaves the
        // fields as they were cleared above.
        if(sonuc!=null)
        {
            if (sonuc.equals("Uygun")) {
                holder.uygunradio.setVisibility(View.VISIBLE);
                holder.uygunradio.setChecked(true);
                if(olculen_DEGER!=null)
                {
                    holder.sh_deger1_edittext.setText(olculen_DEGER);
                }
                if(olculen_DEGER2!=null)
                {
                    holder.sh_deger2_edittext.setText(olculen_DEGER2);
                }
                if(aciklama!=null)
                {
                    holder.sh_aciklama.setText(aciklama);
                }

            }

            if (sonuc.equals("Uygun Değil")) {
                holder.uygunradio.setVisibility(View.GONE);
                holder.gerekyokradio.setVisibility(View.GONE);
                holder.uygundegilradio.setChecked(true);
                if(olculen_DEGER!=null)
                {
                    holder.sh_deger1_edittext.setText(olculen_DEGER);
                }
                if(olculen_DEGER2!=null)
                {
                    holder.sh_deger2_edittext.setText(olculen_DEGER2);
                }
                if(aciklama!=null)
                {
                    holder.sh_aciklama.setText(aciklama);
                }
            }
            if (sonuc.equals("Gerek Yok")) {

                holder.gerekyokradio.setChecked(true);
                if(olculen_DEGER!=null)
                {
                    holder.sh_deger1_edittext.setText(olculen_DEGER);
                }
                if(olculen_DEGER2!=null)
                {
                    holder.sh_deger2_edittext.setText(olculen_DEGER2);
                }
                if(aciklama!=null)
                {
                    holder.sh_aciklama.setText(aciklama);
                }
            }

        }



    }

    // Loads the answer settings of the current category into the static fields
    protected void butongizleme()
    {

        // A new client and Retrofit instance are built for each adapter. The request uses
        // Saha_Kontrol_Listesi_Detay.gelenkategori as it stands when the constructor runs.
        OkHttpClient client = Services.getOkHttpClient().build();
        Retrofit retrofit = Services.getRetrofit(client,"http://fieldcheck.example/php/newphp/");
        API api = retrofit.create(API.class);


        Call<List<Saha_Kontrol_Soru_Secenek_new_Model>> result=api.sahakontrol_kategori(Saha_Kontrol_Listesi_Detay.gelenkategori);
        result.enqueue(new Callback<List<Saha_Kontrol_Soru_Secenek_new_Model>>() {
            @Override
            public void onResponse(Call<List<Saha_Kontrol_Soru_Secenek_new_Model>> call, Response<List<Saha_Kontrol_Soru_Secenek_new_Model>> response) {
                // Only the first entry is read; no list (an error answer) or an empty one keeps the settings as a failure does.
                List<Saha_Kontrol_Soru_Secenek_new_Model> veri=response.body();
                if (veri == null || veri.isEmpty()) {
                    return;
                }


                // Each assignment overwrites its static, including with null, so a missing value
                // in the reply clears a label left by an earlier instance. No notify follows.
                kategori= veri.get(0).getKATEGORI();
                istdeger_secilebilir= veri.get(0).getIST_DEGER_SECILEBILIR();
                soruetiket1= veri.get(0).getSORU_ETIKET1();
                soruetiket2= veri.get(0).getSORU_ETIKET2();
                olc_degersecilebilir=veri.get(0).getOLC_DEGER_SECILEBILIR();
                passfail=veri.get(0).getPASS_FAIL();
                cevap_etiket1=veri.get(0).getCEVAP_ETIKET1();
                cevapetiket2=veri.get(0).getCEVAP_ETIKET2();
                arizaacma=veri.get(0).getARIZA_ACMA();
                kapanis_aciklama=veri.get(0).getKAPANIS_ACIKLAMA();
                onaytus1=veri.get(0).getONAY_TUS1();
                onaytus2=veri.get(0).getONAY_TUS2();
                onaytus3=veri.get(0).getONAY_TUS3();
                Log.v("kapanış açıkllama ==", String.valueOf(veri.get(0).getKAPANIS_ACIKLAMA()));

            }

            // A failure is ignored, so the static settings keep their earlier values.
            @Override
            public void onFailure(Call<List<Saha_Kontrol_Soru_Secenek_new_Model>> call, Throwable t) {

            }
        });


    }



    /**
     * Each callback receives the clicked view and getAdapterPosition(). A click on a row that has
     * no position (removed, waiting for layout) is not passed on.
     */
    public interface OnItemClickListener {
        void uygunradio(View view, int position);

        void uygundegilradio(View view, int position);
        void gerekyokradio (View view, int position);

        void faaliyetac (View view, int position);

        void resimekle (View view, int position);

        void altkontroller (View view, int position);



    }


    /**
     * Static, so it reaches the adapter only through the static mListener. It looks up the row's
     * views once per inflation and handles the clicks of the three radio buttons and three buttons
     * itself.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView soru, sh_istenendeger_text,  sh_deger1text, sh_deger2text ;
        protected EditText  sh_deger1_edittext, sh_deger2_edittext, sh_aciklama  ;
        protected Button faaliyetac,resimekle, altkontroller;
        protected RadioButton uygunradio, uygundegilradio, gerekyokradio;
        protected RadioGroup radioGroup;
        protected RelativeLayout sh_istaralikrelat,sh_deger1_relat,sh_deger2_relat,  sh_aciklamarelat,resimrelatrelat2, faaliyetac_relat3, altkontrolrelat;

        public ViewHolder(View itemView) {
            super(itemView);
            soru = (TextView) itemView.findViewById(R.id.soruvarmi);
            radioGroup = (RadioGroup) itemView.findViewById(R.id.radio_grup);
            uygunradio = (RadioButton) itemView.findViewById(R.id.uygunradio);
            uygundegilradio = (RadioButton) itemView.findViewById(R.id.uygundegilradio);
            gerekyokradio = (RadioButton) itemView.findViewById(R.id.gerekyokradio);
            faaliyetac = (Button) itemView.findViewById(R.id.sh_faaliyetac);
            resimekle = (Button) itemView.findViewById(R.id.soru_resimekle);
            altkontroller = (Button) itemView.findViewById(R.id.sh_altkontroller);
            sh_istenendeger_text = (TextView) itemView.findViewById(R.id.sh_istenendeger_text);
            sh_deger1text = (TextView) itemView.findViewById(R.id.sh_deger1text);
            sh_deger2text = (TextView) itemView.findViewById(R.id.sh_deger2_text);
            sh_deger1_edittext = (EditText) itemView.findViewById(R.id.sh_deger1_edittext);
            sh_deger2_edittext = (EditText) itemView.findViewById(R.id.sh_deger2_edittext);
            sh_aciklama = (EditText) itemView.findViewById(R.id.sh_aciklama);
            sh_istaralikrelat = (RelativeLayout) itemView.findViewById(R.id.sh_istaralik_relat);
            sh_deger1_relat = (RelativeLayout) itemView.findViewById(R.id.sh_deger1_relat);
            sh_deger2_relat = (RelativeLayout) itemView.findViewById(R.id.sh_deger2_relat);
            sh_aciklamarelat = (RelativeLayout) itemView.findViewById(R.id.sh_relat3);
            altkontrolrelat = (RelativeLayout) itemView.findViewById(R.id.altkontrolrelat);
            resimrelatrelat2 = (RelativeLayout) itemView.findViewById(R.id.RELAT2);
            faaliyetac_relat3 = (RelativeLayout) itemView.findViewById(R.id.RELAT3);
            uygunradio.setOnClickListener(this);
            uygundegilradio.setOnClickListener(this);
            gerekyokradio.setOnClickListener(this);



            faaliyetac.setOnClickListener(this);
            resimekle.setOnClickListener(this);
            altkontroller.setOnClickListener(this);




        }

        @Override
        public void onClick(View view) {

            // The position is read at click time, not saved at bind, so it follows earlier inserts
            // and removals. Views whose id has no case do nothing, and the switch needs the R ids
            // to be constant expressions.
            if (mListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                switch (view.getId()) {
                    case R.id.uygunradio:
                        mListener.uygunradio(view, getAdapterPosition());
                        break;
                    case R.id.uygundegilradio:
                        mListener.uygundegilradio(view, getAdapterPosition());
                        break;
                    case R.id.gerekyokradio:
                        mListener.gerekyokradio(view, getAdapterPosition());
                        break;

                    case R.id.sh_faaliyetac:
                        mListener.faaliyetac(view, getAdapterPosition());
                        break;
                    case R.id.soru_resimekle:
                        mListener.resimekle(view, getAdapterPosition());
                        break;


                    case R.id.sh_altkontroller:
                        mListener.altkontroller(view, getAdapterPosition());
                        break;
                }


            }
        }


    }

    /**
     * Empties the list the caller passed to the constructor, then rebinds with no rows.
     */
    public void clear() {
        resultModels.clear();
        notifyDataSetChanged();
    }
}
