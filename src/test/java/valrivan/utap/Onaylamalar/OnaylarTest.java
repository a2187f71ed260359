package valrivan.utap.Onaylamalar;

import static org.junit.Assert.assertEquals;
import static valrivan.utap.Ortam.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;

@RunWith(RobolectricTestRunner.class)
public class OnaylarTest {
    @Before
    public void sunucu() throws Exception {
        basla();
    }

    /**
     * Logs in, then opens the main screen with "sayfaac" set to "onaylar" and waits for the pager
     * adapter. It returns the view of the first Onaylar_Fragment the fragment manager holds, or
     * fails when there is none.
     */
    static View sekme(String kod, String ad) {
        girisYapilmis(kod, ad);
        MainActivity ana = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("sayfaac", "onaylar")).setup().get();
        bekle(() -> ((ViewPager) ana.findViewById(R.id.viewpager)).getAdapter() != null);
        for (Fragment f : ana.getSupportFragmentManager().getFragments()) {
            if (f instanceof Onaylar_Fragment) {
                return f.getView();
            }
        }
        throw new AssertionError("onaylar sekmesi yok");
    }

    /**
     * Builds a Retrofit client from the app's own Services and calls the pending-approvals
     * endpoint synchronously for that code, returning the parsed body.
     */
    static List<Onaylamalar_Model> bekleyenler(String kod) throws Exception {
        return Services.getRetrofit(Services.getOkHttpClient().build(), "http://mobile-api.example/php/newphp/")
                .create(API.class).onaylar(kod).execute().body();
    }

    @Test
    public void bekleyenOnaylarListelenir() {
        View v = sekme("12345678901", "AYŞE YILMAZ");
        RecyclerView liste = v.findViewById(R.id.onayrec);
        bekle(() -> liste.getChildCount() == 2);
        View satir = liste.getChildAt(0);
        assertEquals("Satınalma Onayı", ((TextView) satir.findViewById(R.id.onay_adi)).getText().toString());
        assertEquals("Talep No : ", ((TextView) satir.findViewById(R.id.kaynak_etiket)).getText().toString());
        assertEquals("T-2026-118", ((TextView) satir.findViewById(R.id.kaynak_no)).getText().toString());
        assertEquals("Onay Bekliyor", ((TextView) satir.findViewById(R.id.durum)).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.bos).getVisibility());
    }

    @Test
    public void gerekceyleReddedilir() throws Exception {
        View v = sekme("23456789012", "MEHMET DEMİR");
        RecyclerView liste = v.findViewById(R.id.onayrec);
        bekle(() -> liste.getChildCount() == 1);
        // The tap on a row starts the detail screen, which is built from the intent the tab's
        // activity started last.
        dokun(liste, 0);
        Onaylar_Detay_Onay detay = Robolectric.buildActivity(Onaylar_Detay_Onay.class,
                sonraki((android.app.Activity) v.getContext())).setup().get();
        assertEquals("Fazla Mesai Onayı", yazi(detay, R.id.gelenonayadi));
        ((RadioButton) detay.findViewById(R.id.red)).setChecked(true);
        tikla(detay.findViewById(R.id.kaydet_buton));
        // A rejection without a reason is refused.
        assertEquals("Açıklama Alanı Boş Geçilmez", toast());
        ((EditText) detay.findViewById(R.id.ariza_aciklama)).setText("Bütçe yok");
        tikla(detay.findViewById(R.id.kaydet_buton));
        // The rejected row leaves the list at once, before the server has answered.
        assertEquals(0, liste.getAdapter().getItemCount());
        // Checked exceptions from the call are rethrown unchecked, because the supplier cannot
        // throw them.
        bekle(() -> {
            try {
                return bekleyenler("23456789012").isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // A pull-to-refresh reloads an empty list, and the empty-state label shows.
        yenile(v.findViewById(R.id.onaylar_swipe_reflesh));
        bekle(() -> v.findViewById(R.id.bos).getVisibility() == View.VISIBLE
                && "Yeni Onayınız Bulunmamaktadır".equals(((TextView) v.findViewById(R.id.bos)).getText().toString()));
    }

    @Test
    public void bildirimdenKabulEdilir() throws Exception {
        girisYapilmis("12345678901", "AYŞE YILMAZ");
        Intent bildirim = new Intent().putExtra("kayit_id", "502").putExtra("onay_adi", "İzin Onayı")
                .putExtra("kaynak_konu", "Yıllık izin 3 gün").putExtra("detay", "<p>22-24 Aralık</p>")
                .putExtra("kaynak_no", "I-77").putExtra("kaynak_etiket", "İzin No");
        Onaylar_Bildirim_Detay detay = Robolectric.buildActivity(Onaylar_Bildirim_Detay.class, bildirim).setup().get();
        assertEquals("Yıllık izin 3 gün", yazi(detay, R.id.gelenkaynakkonu));
        assertEquals("AYŞE YILMAZ", yazi(detay, R.id.kullaniciad));
        // Accepting from the notification returns to the main screen's approvals tab.
        tikla(detay.findViewById(R.id.kaydet_buton));
        Intent ana = sonraki(detay);
        assertEquals(MainActivity.class.getName(), ana.getComponent().getClassName());
        assertEquals("onaylar", ana.getStringExtra("sayfaac"));
        // One approval is still pending for this user after the accept.
        bekle(() -> {
            try {
                return bekleyenler("12345678901").size() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void onayKaydedilemezseSoylenir() {
        girisYapilmis("12345678901", "AYŞE YILMAZ");
        Onaylar_Bildirim_Detay bildirim = Robolectric.buildActivity(Onaylar_Bildirim_Detay.class,
                new Intent().putExtra("kayit_id", "502").putExtra("onay_adi", "İzin Onayı")).setup().get();
        // The first save gets an HTTP 500, and the second gets no response at all because the
        // connection closes. Both must show the same message.
        sunucuHatasiyla(() -> tikla(bildirim.findViewById(R.id.kaydet_buton)));
        assertEquals("Onayınız Kayıt Edilemedi Lütfen Tekrar Deneyiniz", toast());
        // Clears the earlier toast, so that the second assertion can only pass on a new one.
        ShadowToast.reset();
        sunucuHatasiyla(true, () -> tikla(bildirim.findViewById(R.id.kaydet_buton)));
        assertEquals("Onayınız Kayıt Edilemedi Lütfen Tekrar Deneyiniz", toast());
    }
}
