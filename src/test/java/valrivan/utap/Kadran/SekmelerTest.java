/*
 * Drives MainActivity's tabs in Robolectric against the stub server that basla prepares before
 * each test. Each test logs a user in with girisYapilmis, picks a tab fragment with sekme and
 * reads its views. Loads are asynchronous, so every check waits first on a bekle condition.
 * sunucuHatasiyla wraps an action whose request should fail, and the error text asserted after it
 * is the result. The fabric-cost test also follows a row click into the report activity and
 * fetches the report's URL over HTTP.
 */
package valrivan.utap.Kadran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valrivan.utap.Ortam.*;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Activity.Risklerim_Webview;
import valrivan.utap.Kumas_Maliyet.Kumas_Maliyet_Detay;
import valrivan.utap.Kumas_Maliyet.Kumas_Maliyet_Fragment;
import valrivan.utap.POLITIKA.Politika_Fragment;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.Yemek_Listesi.Yemek_Fragment;

/** The production dials, fabric cost, canteen menu, policies and risk sheet tabs. */
@RunWith(RobolectricTestRunner.class)
public class SekmelerTest {
    @Before
    public void sunucu() throws Exception {
        basla();
    }

    @Test
    public void kadranToplamKirmiziYetkisizCerceveGizli() {
        girisYapilmis("45678901234", "ZEYNEP ŞAHİN");
        View v = sekme(anaEkran(), Kadran_Fragment.class).getView();
        RecyclerView kb = v.findViewById(R.id.kb_kadran_recyclerview);
        // The dial list should hold two customer rows plus the total row. For this user
        // bb_kadran_frame ends up hidden while kbkadran_frame stays visible, as checked on 103.
        bekle(() -> kb.getChildCount() == 3 && v.findViewById(R.id.bb_kadran_frame).getVisibility() == View.GONE);
        assertEquals("Akın Tekstil", yazi(kb.getChildAt(0), R.id.musteri));
        // The last row is the total row: its bugun shows 2000 and its name is drawn in red, unlike
        // the customer rows.
        assertEquals("Toplam", yazi(kb.getChildAt(2), R.id.musteri));
        assertEquals("2000", yazi(kb.getChildAt(2), R.id.bugun));
        assertEquals(Color.RED, ((TextView) kb.getChildAt(2).findViewById(R.id.musteri)).getCurrentTextColor());
        assertEquals("12", yazi(v, R.id.calismagunu));
        assertEquals(View.VISIBLE, v.findViewById(R.id.kbkadran_frame).getVisibility());
        // the "Toplam" row's holder bound again to a customer row
        ((RecyclerView.Adapter) kb.getAdapter()).bindViewHolder(kb.getChildViewHolder(kb.getChildAt(2)), 0);
        // Binding the total row's holder to position 0 must reset the colour to something other
        // than red. This shows the adapter clears the red on recycled holders instead of leaving
        // it behind.
        assertNotEquals(Color.RED, ((TextView) kb.getChildAt(2).findViewById(R.id.musteri)).getCurrentTextColor());
        // When a pull-to-refresh fails, kadranprogresmesaj carries the unavailable message.
        sunucuHatasiyla(true, () -> yenile(v.findViewById(R.id.kadran_swipe_reflesh)));
        assertEquals("KADRAN Şuanda Alınamıyor Lütfen Daha Sonra Tekrar Deneyiniz", yazi(v, R.id.kadranprogresmesaj));
    }

    @Test
    public void kumasMaliyetiPartiIleBulunurRaporuAcilir() throws Exception {
        girisYapilmis("12345678901", "AYŞE YILMAZ");
        MainActivity ana = anaEkran();
        View v = sekme(ana, Kumas_Maliyet_Fragment.class).getView();
        ((EditText) v.findViewById(R.id.maliyet_partino)).setText("999999");
        tikla(v.findViewById(R.id.maliyet_bul));
        // Party number 999999 matches nothing, so the status text reports that no data was found.
        bekle(() -> yazi(v, R.id.maliyet_durum).startsWith("Gösterilecek Veri Bulunamadı"));
        // A failing request replaces the status with the generic error text.
        sunucuHatasiyla(() -> tikla(v.findViewById(R.id.maliyet_bul)));
        assertEquals("Hata Oluştu Lütfen Tekrar Deneyiniz", yazi(v, R.id.maliyet_durum));
        ((EditText) v.findViewById(R.id.maliyet_partino)).setText("240518");
        tikla(v.findViewById(R.id.maliyet_bul));
        RecyclerView liste = v.findViewById(R.id.maliyet_list);
        bekle(() -> liste.getChildCount() == 1);
        assertEquals("Pamuk Süprem 30/1", yazi(liste.getChildAt(0), R.id.kumascinsi));
        tikla(liste.getChildAt(0));
        // Clicking the row started Kumas_Maliyet_Detay; the intent returned by sonraki(ana) is
        // used to build that report screen.
        Kumas_Maliyet_Detay rapor = Robolectric.buildActivity(Kumas_Maliyet_Detay.class, sonraki(ana)).setup().get();
        String adres = shadowOf((WebView) rapor.findViewById(R.id.kumas_webview)).getLastLoadedUrl();
        // The report URL ends with the clicked row's record id, 7001, passed as kayitid.
        assertTrue(adres.endsWith("kumas_maliyet_rapor.php?kayitid=7001"));
        // Robolectric's WebView only records the URL it was given, so the page is fetched directly
        // to check its content.
        String sayfa = Services.getOkHttpClient().build().newCall(new okhttp3.Request.Builder().url(adres).build()).execute().body().string();
        assertTrue(sayfa.contains("4.82 USD/kg"));
    }

    @Test
    public void yemekListesi() {
        girisYapilmis("23456789012", "MEHMET DEMİR");
        View v = sekme(anaEkran(), Yemek_Fragment.class).getView();
        RecyclerView liste = v.findViewById(R.id.recyclerview);
        // The canteen menu holds two days, and the first row is Pazartesi.
        bekle(() -> liste.getChildCount() == 2);
        assertEquals("Pazartesi", yazi(liste.getChildAt(0), R.id.gunadi));
        assertEquals("Orman Kebabı", yazi(liste.getChildAt(0), R.id.yemek2));
    }

    @Test
    public void politikaVeRiskResimleri() {
        girisYapilmis("12345678901", "AYŞE YILMAZ");
        MainActivity ana = anaEkran();
        View politika = sekme(ana, Politika_Fragment.class).getView();
        View risk = sekme(ana, Risklerim_Webview.class).getView();
        // Both the policy image and the risk image load asynchronously, so the test waits until
        // both ImageViews have a drawable.
        bekle(() -> ((ImageView) politika.findViewById(R.id.resimyaklastir)).getDrawable() != null
                && ((ImageView) risk.findViewById(R.id.riskresim)).getDrawable() != null);
        assertNotNull(((ImageView) risk.findViewById(R.id.riskresim)).getDrawable());
    }
}
