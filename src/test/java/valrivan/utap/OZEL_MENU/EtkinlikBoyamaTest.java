/*
 * Drives two special-menu screens through Robolectric against the stub server. The first is an
 * album grid that opens a photo grid and then a swipeable full-size pager. The second is a
 * dye-machine list that opens one machine's batch queue. Each test waits for its RecyclerView to
 * lay out the expected rows, then takes the Intent the screen started and builds the next activity
 * from it by hand. The queue test edits StubServer.data before building its screen, so that shared
 * stub data decides what the rows show.
 */
package valrivan.utap.OZEL_MENU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static valrivan.utap.Ortam.*;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

import valrivan.utap.OZEL_MENU.ETKINLIK_RESIM.DetailActivity;
import valrivan.utap.OZEL_MENU.ETKINLIK_RESIM.EtkinlikResim_Activity;
import valrivan.utap.OZEL_MENU.ETKINLIK_RESIM.Etkinlik_Resim_Anasayfa;
import valrivan.utap.OZEL_MENU.KB_Boyama_Programi.Boyama_Programi_Detay;
import valrivan.utap.OZEL_MENU.KB_Boyama_Programi.Boyama_Programi_Fragment;
import valrivan.utap.R;

/** Event photo albums and dye machine programmes, opened from the special menu. */
@RunWith(RobolectricTestRunner.class)
public class EtkinlikBoyamaTest {
    @Before
    public void giris() throws Exception {
        basla();
        // Every screen's kullaniciad header is later expected to show the name given here.
        girisYapilmis("45678901234", "ZEYNEP ŞAHİN");
    }

    @Test
    public void albumlerVeResimleri() {
        Etkinlik_Resim_Anasayfa albumler = menudenAc("Etkinlik Resimleri", Etkinlik_Resim_Anasayfa.class);
        // A build with the same Intent is first run inside sunucuHatasiyla. The checks that follow
        // use the albumler instance opened from the menu, not this wrapped one.
        sunucuHatasiyla(() -> Robolectric.buildActivity(Etkinlik_Resim_Anasayfa.class, albumler.getIntent()).setup());
        RecyclerView liste = albumler.findViewById(R.id.menulist);
        // Rows are laid out after the data arrives, so the test waits for both album rows before
        // reading any row text.
        bekle(() -> liste.getChildCount() == 2);
        assertEquals("ZEYNEP ŞAHİN", yazi(albumler, R.id.kullaniciad));
        // Albums are laid out two per row, while the photo grid below uses three per row.
        assertEquals(2, ((GridLayoutManager) liste.getLayoutManager()).getSpanCount());
        assertEquals("Bahar Şenliği 2026", satir(liste, 0, R.id.album_adi));
        dokun(liste, 0);
        Intent acilan = sonraki(albumler);
        sunucuHatasiyla(() -> Robolectric.buildActivity(EtkinlikResim_Activity.class, acilan).setup());
        // The activity is built a second time after the wrapped build, and this instance is the
        // one checked.
        EtkinlikResim_Activity album = Robolectric.buildActivity(EtkinlikResim_Activity.class, acilan).setup().get();
        RecyclerView resimler = album.findViewById(R.id.list);
        bekle(() -> resimler.getChildCount() == 3);
        assertEquals("ZEYNEP ŞAHİN", yazi(album, R.id.kullaniciad));
        assertEquals(3, ((GridLayoutManager) resimler.getLayoutManager()).getSpanCount());
        dokun(resimler, 1);
        Intent buyuk = sonraki(album);
        // Tapping the second photo passes its index, 1, as pos. The pager then opens on page 1 of
        // the three photos.
        assertEquals(1, buyuk.getIntExtra("pos", -1));
        DetailActivity detay = Robolectric.buildActivity(DetailActivity.class, buyuk).setup().get();
        ViewPager sayfalar = detay.findViewById(R.id.container);
        assertEquals(1, sayfalar.getCurrentItem());
        assertEquals(3, sayfalar.getAdapter().getCount());
        // Index 2 is the last page of three (count minus one), so this checks the pager can reach
        // the end.
        sayfalar.setCurrentItem(2);
        assertEquals(2, sayfalar.getCurrentItem());
    }

    @Test
    public void boyamaMakinalariVeSirasi() {
        Boyama_Programi_Fragment makinalar = menudenAc("Boyama Programı", Boyama_Programi_Fragment.class);
        RecyclerView liste = makinalar.findViewById(R.id.boya_rec);
        // Two machines are expected in the stub data, and the first row shows its name and
        // capacity.
        bekle(() -> liste.getChildCount() == 2);
        assertEquals("ZEYNEP ŞAHİN", yazi(makinalar, R.id.kullaniciad));
        assertEquals("Jet 1", satir(liste, 0, R.id.makina_adi));
        assertEquals("600 KG", satir(liste, 0, R.id.list_kg));
        dokun(liste, 0);
        Intent acilan = sonraki(makinalar);
        sunucuHatasiyla(() -> Robolectric.buildActivity(Boyama_Programi_Detay.class, acilan).setup());
        // Removes ACILIYET from the second queue entry before the screen is built. After this, row
        // 1 has no urgency value while row 0 keeps one. The rebind check further down depends on
        // this difference.
        StubServer.data.getAsJsonArray("boyama_sirasi").get(1).getAsJsonObject().remove("ACILIYET");
        Boyama_Programi_Detay sira = Robolectric.buildActivity(Boyama_Programi_Detay.class, acilan).setup().get();
        RecyclerView partiler = sira.findViewById(R.id.detay_rec);
        bekle(() -> partiler.getChildCount() == 2);
        // The title joins the machine name and the screen name with two spaces.
        assertEquals("Jet 1  Boyama Programı", yazi(sira, R.id.menu_ad));
        assertEquals("ZEYNEP ŞAHİN", yazi(sira, R.id.kullaniciad));
        assertEquals("Boyama NO : 240611", satir(partiler, 0, R.id.boyamano_text));
        assertEquals("Akın Tekstil", satir(partiler, 0, R.id.musteri_text));
        // Row 0's colour swatch is an opaque ARGB fill, and its urgency text is drawn in opaque
        // red (0xFFFF0000).
        assertEquals(0xFF1A237E, ((ColorDrawable) partiler.getChildAt(0).findViewById(R.id.renkid_text).getBackground()).getColor());
        assertEquals(0xFFFF0000, ((TextView) partiler.getChildAt(0).findViewById(R.id.acil_text)).getCurrentTextColor());
        assertEquals("2", satir(partiler, 1, R.id.sira_text));
        assertTrue(satir(partiler, 1, R.id.parti_durum).contains("Bekliyor"));
        // the urgent row's holder bound again to the row with no urgency
        ((RecyclerView.Adapter) partiler.getAdapter()).bindViewHolder(partiler.getChildViewHolder(partiler.getChildAt(0)), 1);
        // After the rebind, the recycled holder shows empty urgency text and row 1's order number
        // 2. So binding a row without urgency clears the text left over from the urgent row.
        assertEquals("", satir(partiler, 0, R.id.acil_text));
        assertEquals("2", satir(partiler, 0, R.id.sira_text));
        dokun(partiler, 1);
        // Tapping the second batch opens a dialog, and its bn field shows that batch's number
        // rather than row 0's.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("240612", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.bn)).getText().toString());
    }
}
