/*
 * Checks the main screen under Robolectric for three stored users: which tabs each one gets, that
 * the settings button opens settings, and that a user without rights gets a dialog that empties
 * the local user table and returns to login. Every test starts from Ortam.basla, then ac stores a
 * logged-in user and builds MainActivity. sunucuHatasiyla wraps a set-up in a server failure so
 * the test can show the screen does not crash.
 */
package valrivan.utap.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valrivan.utap.Ortam.*;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.R;

@RunWith(RobolectricTestRunner.class)
public class AnaEkranTest {
    /**
     * Runs before each test, so every test starts from the environment basla prepares.
     */
    @Before
    public void sunucu() throws Exception {
        basla();
    }

    static MainActivity ac(String kod, String ad) {
        girisYapilmis(kod, ad);
        // masterkey is static, so clearing it makes this activity start without a key left over
        // from an earlier test in the same JVM.
        MainActivity.masterkey = null;
        // The sayfaac extra set to hayır is the same value the login screen puts on its intent to
        // MainActivity, as GirisTest asserts.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("sayfaac", "hayır")).setup().get();
    }

    /**
     * Reads each tab's title from its custom view, so every tab must have a TextView as its custom
     * view or the cast throws.
     */
    static List<String> sekmeler(MainActivity ana) {
        TabLayout tabs = ana.findViewById(R.id.tabs);
        List<String> basliklar = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            basliklar.add(((android.widget.TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        return basliklar;
    }

    @Test
    public void izinliModullerinSekmeleri() {
        MainActivity ana = ac("12345678901", "AYŞE YILMAZ");
        // The tabs are read only after the condition given to bekle sees at least one tab, so
        // names and titles are not read from an empty bar.
        bekle(() -> ((TabLayout) ana.findViewById(R.id.tabs)).getTabCount() > 0);
        assertEquals("AYŞE YILMAZ", yazi(ana, R.id.kullaniciad));
        // The expected list is exact and ordered: ten tabs for this user, against four for the
        // user in azModulluKullanici.
        assertEquals(List.of("ÖNERİ / İSTEK", "ONAYLAR", "KUMAS MALİYET", "KADRAN", "OZEL MENU", "ENERJİ İZLEME", "MESAJLAR",
                "POLİTAKLARIMIZ", "RİSKLERİM", "YEMEK"), sekmeler(ana));
        tikla(ana.findViewById(R.id.ayarlarbutton));
        assertEquals(valrivan.utap.Ayarlar.Ayarlar_Activity.class.getName(), sonraki(ana).getComponent().getClassName());
    }

    @Test
    public void sunucuHatasindaAnaEkranCokmez() {
        // Only the absence of an exception is checked here, with the activity built while
        // sunucuHatasiyla makes the server fail.
        sunucuHatasiyla(() -> ac("12345678901", "AYŞE YILMAZ"));
    }

    @Test
    public void azModulluKullanici() {
        MainActivity az = ac("23456789012", "MEHMET DEMİR");
        bekle(() -> ((TabLayout) az.findViewById(R.id.tabs)).getTabCount() > 0);
        assertEquals(List.of("ÖNERİ / İSTEK", "ONAYLAR", "MESAJLAR", "YEMEK"), sekmeler(az));
    }

    @Test
    public void kullanilamayanKullaniciYenidenAktivasyon() {
        MainActivity ana = ac("34567890123", "ALİ KAYA");
        // The refusal comes as an AlertDialog, not a toast, and its positive button must both open
        // login and empty the user table, as the two asserts after the click check.
        bekle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog uyari = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Uygulamayı Kullanma Yetkiniz Yoktur-.\nLütfen Bilgi İşlem Bölümünden Destek Alınız", shadowOf(uyari).getMessage());
        tikla(uyari.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Kullanici_Giris.class.getName(), sonraki(ana).getComponent().getClassName());
        assertTrue(new Kullanicilar_Database(ana).kullanicilar().isEmpty());
    }
}
