/*
 * Tests the messages tab and the screens it opens: the list, a single message, multi-select
 * mark-read and delete, bulk SMS, and a message opened from a notification. Server state is
 * checked by calling mesajcek directly through sunucudakiler and mesaj, not through the UI. ac()
 * opens MainActivity with sayfaac=evet, and after that getFragment returns the Mesajlar_Fragment.
 * Tests that skip ac() build their own activity and leave the fields null.
 */
package valrivan.utap.Mesajlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valrivan.utap.Ortam.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;

@RunWith(RobolectricTestRunner.class)
public class MesajlarTest {
    /**
     * ana, sekme and liste are set only by ac(); they are shared by the steps of one test.
     */
    MainActivity ana;
    Mesajlar_Fragment sekme;
    RecyclerView liste;

    @Before
    public void giris() throws Exception {
        basla();
    }

    void ac() {
        girisYapilmis("45678901234", "ZEYNEP ŞAHİN");
        ana = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("sayfaac", "evet")).setup().get();
        // getFragment is read only after the pager has an adapter, since the tab fragment comes
        // from that adapter.
        bekle(() -> ((ViewPager) ana.findViewById(R.id.viewpager)).getAdapter() != null);
        sekme = (Mesajlar_Fragment) ana.getFragment();
        liste = sekme.getView().findViewById(R.id.recyclerview);
        // The message list loads asynchronously, so ac() returns only once at least one row is
        // laid out.
        bekle(() -> liste.getChildCount() > 0);
    }

    static List<Mesajlar_Model> sunucudakiler() throws Exception {
        List<Mesajlar_Model> m = Services.getRetrofit(Services.getOkHttpClient().build(), "http://mobil-sunucu.example/php/newphp/")
                .create(API.class).mesajcek("45678901234").execute().body();
        // A null body becomes an empty list, so both the size() check on 363 and the loop in mesaj
        // work when the server returns nothing.
        return m == null ? new ArrayList<>() : m;
    }

    /**
     * Searches the server's current list by MESAJ_ID and returns null once the message is gone;
     * the deletion waits rely on that null.
     */
    static Mesajlar_Model mesaj(String id) throws Exception {
        for (Mesajlar_Model m : sunucudakiler()) {
            if (m.getMESAJ_ID().equals(id)) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void mesajlarListelenirOkunanlarCizili() {
        ac();
        // This user has four messages: the one at position 1 is read and drawn struck through, the
        // one at position 0 is unread.
        assertEquals(4, liste.getAdapter().getItemCount());
        TextView okunan = liste.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.m_konu);
        TextView okunmayan = liste.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.m_konu);
        assertTrue((okunan.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertFalse((okunmayan.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("AYŞE YILMAZ", ((TextView) liste.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.kategori)).getText());
        sunucuHatasiyla(() -> yenile(sekme.getView().findViewById(R.id.mesajlar_swipe_reflesh)));
        // After a failed refresh, durum stays hidden, so the error is not shown as the empty-list
        // notice.
        assertEquals(View.GONE, sekme.getView().findViewById(R.id.durum).getVisibility());
    }

    @Test
    public void mesajYokkenBilgiVerir() {
        girisYapilmis("23456789012", "MEHMET DEMİR");
        MainActivity az = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("sayfaac", "evet")).setup().get();
        bekle(() -> ((ViewPager) az.findViewById(R.id.viewpager)).getAdapter() != null);
        View v = az.getFragment().getView();
        // For a user with no messages, durum becomes visible with the no-new-message text.
        bekle(() -> v.findViewById(R.id.durum).getVisibility() == View.VISIBLE);
        assertEquals("Yeni Mesajınız Bulunmamaktadır", ((TextView) v.findViewById(R.id.durum)).getText().toString());
    }

    @Test
    public void mesajAcilirOkunduOlurVeSilinir() throws Exception {
        ac();
        dokun(liste, 0);
        // Tapping row 0 starts Mesaj_Detay, and sonraki returns the intent it started.
        Intent detay = sonraki(ana);
        assertEquals(Mesaj_Detay.class.getName(), detay.getComponent().getClassName());
        Mesaj_Detay ekran = Robolectric.buildActivity(Mesaj_Detay.class, detay).setup().get();
        assertEquals("Yılbaşı tatili", yazi(ekran, R.id.gelenkonu));
        assertEquals("Duyuru", yazi(ekran, R.id.Kategori));
        assertEquals("İNSAN KAYNAKLARI", yazi(ekran, R.id.kimden));
        // Opening the detail marks message 901 as read on the server (OKUNDU "Evet"). mesaj throws
        // a checked exception, so the lambda wraps it for bekle.
        bekle(() -> {
            try {
                return "Evet".equals(mesaj("901").getOKUNDU());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        tikla(ekran.findViewById(R.id.rsm1));
        // Tapping the first image starts a screen whose resim extra carries the image name.
        assertEquals("ornek.jpg", sonraki(ekran).getStringExtra("resim"));

        tikla(ekran.findViewById(R.id.sil_button));
        assertEquals("1 Mesaj Silindi", toast());
        // Deleting from the detail screen also shrinks the list in MainActivity's tab from 4 to 3,
        // so the two screens share the list.
        assertEquals(3, liste.getAdapter().getItemCount());
        bekle(() -> {
            try {
                return mesaj("901") == null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void cokluSecimleOkunduVeSil() throws Exception {
        ac();
        // Passing true as the third argument makes this a long press on row 2, which starts
        // selection; the plain tap on row 3 adds that row to the selection.
        dokun(liste, 2, true);
        dokun(liste, 3);
        // action_copy marks both selected messages as read, as the server check after it confirms.
        tikla(ana.getWindow().getDecorView().findViewById(R.id.action_copy));
        bekle(() -> {
            try {
                return "Evet".equals(mesaj("903").getOKUNDU()) && "Evet".equals(mesaj("904").getOKUNDU());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // The same two rows are selected again for the delete.
        dokun(liste, 2, true);
        dokun(liste, 3);
        tikla(ana.getWindow().getDecorView().findViewById(R.id.action_delete));
        AlertDialog soru = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog counts the selected messages, 2 here.
        assertEquals("2 Mesaj silinsin mi?", shadowOf(soru).getMessage());
        // BUTTON_NEGATIVE is the confirming button in this dialog: after it, the list drops from 4
        // to 2.
        tikla(soru.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(2, liste.getAdapter().getItemCount());
        bekle(() -> {
            try {
                return sunucudakiler().size() == 2;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void topluSmsGonderilir() {
        ac();
        View fab = sekme.getView().findViewById(R.id.toplu_mesaj);
        // The bulk-message button is visible for this user.
        assertEquals(View.VISIBLE, fab.getVisibility());
        tikla(fab);
        Intent acilan = sonraki(ana);
        // The first build runs with the server failing and is checked only for not throwing; the
        // second build uses the working server.
        sunucuHatasiyla(() -> Robolectric.buildActivity(Yeni_Mesaj_Activity.class, acilan).setup());
        Yeni_Mesaj_Activity sms = Robolectric.buildActivity(Yeni_Mesaj_Activity.class, acilan).setup().get();
        assertEquals("ZEYNEP ŞAHİN", yazi(sms, R.id.kullaniciad));
        tikla(sms.findViewById(R.id.gonder_buton));
        // An empty message is refused with a toast before any request is made.
        assertEquals("Mesaj Alanı Boş Geçilemez", toast());
        ((EditText) sms.findViewById(R.id.ariza_aciklama)).setText("Yarın servisler 07:00'de kalkacak");
        sunucuHatasiyla(() -> tikla(sms.findViewById(R.id.gonder_buton)));
        // A failed send shows the retry toast and leaves the text in place, so the next click
        // resends it.
        assertEquals("sms gonderilemedi tekrar deneyin", toast());
        tikla(sms.findViewById(R.id.gonder_buton));
        bekle(() -> "SMS Başarıyla gönderilmiştir".equals(toast()));
    }

    @Test
    public void bildirimdenAcilanMesaj() throws Exception {
        girisYapilmis("45678901234", "ZEYNEP ŞAHİN");
        // The extras copy the notification's intent, including position "99999", which
        // BildirimlerTest shows the service sets for a single message.
        Intent bildirim = new Intent().putExtra("kullanici_id", "45678901234").putExtra("mesaj_id", "904")
                .putExtra("kategori", "Duyuru").putExtra("konu", "Eğitim").putExtra("position", "99999")
                .putExtra("detay", "<p>Eğitim</p>").putExtra("kayit_eden", "İNSAN KAYNAKLARI");
        // A delete under server failure runs on its own activity first; the checks below use a
        // fresh one.
        sunucuHatasiyla(() -> tikla(Robolectric.buildActivity(Mesaj_Detay_Activity.class, bildirim).setup().get().findViewById(R.id.sil_button)));
        Mesaj_Detay_Activity ekran = Robolectric.buildActivity(Mesaj_Detay_Activity.class, bildirim).setup().get();
        assertEquals("Eğitim", yazi(ekran, R.id.gelenkonu));
        assertEquals("ZEYNEP ŞAHİN", yazi(ekran, R.id.kullaniciad));
        // ilettext becomes visible only after an asynchronous load finishes.
        bekle(() -> ekran.findViewById(R.id.ilettext).getVisibility() == View.VISIBLE);
        tikla(ekran.findViewById(R.id.sil_button));
        bekle(() -> {
            try {
                return mesaj("904") == null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
