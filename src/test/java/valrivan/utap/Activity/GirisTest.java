/*
 * Drives the login screen Kullanici_Giris through its checks and outcomes. Each test builds a
 * fresh activity and waits for the static masterkey to be set, because login is refused while it
 * is missing. A valid login shows a welcome toast, finishes the screen, starts MainActivity with
 * sayfaac=hayır, and stores the user code and name in Kullanicilar_Database encrypted with
 * AesCipher under ANAHTAR. Other tests cover the agreement and empty-code checks, unknown and
 * unusable codes, a server failure, the agreement page, and skipping login when a user is already
 * stored.
 */
package valrivan.utap.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static valrivan.utap.Ortam.*;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.R;

@RunWith(RobolectricTestRunner.class)
public class GirisTest {
    Kullanici_Giris giris;

    @Before
    public void ac() throws Exception {
        basla();
        // masterkey is static and outlives the previous test, so nulling it makes the wait below
        // prove that this activity got its own key.
        Kullanici_Giris.masterkey = null;
        giris = Robolectric.setupActivity(Kullanici_Giris.class);
        bekle(() -> Kullanici_Giris.masterkey != null);
    }

    /**
     * Fills both fields and presses GİRİŞ. The local checks show their toast at once, which is why
     * girisKontrolleri reads those toasts without waiting.
     */
    private void gir(String kod, boolean onay) {
        ((EditText) giris.findViewById(R.id.kullanicikodu)).setText(kod);
        ((CheckBox) giris.findViewById(R.id.sozlesme_onay)).setChecked(onay);
        tikla(giris.findViewById(R.id.giris));
    }

    @Test
    public void kullaniciKoduylaGirer() {
        gir("12345678901", true);
        bekle(() -> giris.isFinishing());
        assertEquals("SAYIN AYŞE YILMAZ HOŞGELDİNİZ", toast());
        Intent ana = sonraki(giris);
        assertEquals(MainActivity.class.getName(), ana.getComponent().getClassName());
        assertEquals("hayır", ana.getStringExtra("sayfaac"));
        // Row 1 holds the single stored user, and both columns hold ciphertext, so they are
        // decrypted with ANAHTAR before comparing.
        HashMap<String, String> kayit = new Kullanicilar_Database(giris).kullanici_detay(1);
        assertEquals("12345678901", AesCipher.decrypt(ANAHTAR, kayit.get("kullanici_kodu")).toString());
        assertEquals("AYŞE YILMAZ", AesCipher.decrypt(ANAHTAR, kayit.get("kullanici_adi")).toString());
    }

    @Test
    public void girisKontrolleri() {
        // Order matters: the unticked agreement is reported even with a valid code, then the empty
        // code, then the server's two refusals, which are matched by their toast prefix.
        gir("12345678901", false);
        assertEquals("Kullanıcı sözleşmesini onaylamadan ÜTAP Mobil kullanamazsınız. Sözleşmeyi okuyup onaylayın", toast());
        gir("", true);
        assertEquals("Kullanıcı Kodu Boş Geçilemez", toast());
        gir("99999999999", true);
        bekle(() -> toast().startsWith("KULLANICI KODU BULUNAMADI"));
        gir("34567890123", true);
        bekle(() -> toast().startsWith("KULLANICI KODU KULLANILAMAZ"));
        // The refused codes write no user row, so row 1 has no kullanici_kodu.
        assertNull(new Kullanicilar_Database(giris).kullanici_detay(1).get("kullanici_kodu"));
    }

    @Test
    public void anahtarGelmedenGirilmezTekrarIstenir() {
        Kullanici_Giris.masterkey = null;
        // Building the screen during a server failure leaves masterkey null, so the next login is
        // refused with a retry message. Once the failure ends the key arrives, and the same input
        // then logs in.
        sunucuHatasiyla(() -> giris = Robolectric.setupActivity(Kullanici_Giris.class));
        gir("12345678901", true);
        assertEquals("Sunucuya Ulaşılamadı Lütfen Tekrar Deneyiniz", toast());
        bekle(() -> Kullanici_Giris.masterkey != null);
        gir("12345678901", true);
        bekle(() -> giris.isFinishing());
    }

    @Test
    public void sunucuHatasindaGirisCokmez() {
        // A failing server during login must leave the screen open rather than finish it or crash.
        sunucuHatasiyla(() -> gir("12345678901", true));
        assertTrue(!giris.isFinishing());
    }

    @Test
    public void sozlesmeyiAcar() throws Exception {
        tikla(giris.findViewById(R.id.sozlesmeyazitext));
        Intent sozlesme = sonraki(giris);
        assertEquals(Sozleme_webview.class.getName(), sozlesme.getComponent().getClassName());
        Sozleme_webview ekran = Robolectric.buildActivity(Sozleme_webview.class, sozlesme).setup().get();
        // The agreement page's address is taken from the WebView and fetched directly, because
        // Robolectric's WebView only records the URL and does not load it.
        String adres = org.robolectric.Shadows.shadowOf((android.webkit.WebView) ekran.findViewById(R.id.sozlesme_webview)).getLastLoadedUrl();
        String sayfa = valrivan.utap.Services.Services.getOkHttpClient().build()
                .newCall(new okhttp3.Request.Builder().url(adres).build()).execute().body().string();
        assertTrue(sayfa.contains("Kullanıcı Sözleşmesi"));
    }

    @Test
    public void girisYapilmissaAnaEkranaGecer() {
        // With a user already stored, the login screen forwards to MainActivity on creation, with
        // no input given.
        girisYapilmis("12345678901", "AYŞE YILMAZ");
        Kullanici_Giris yeniden = Robolectric.setupActivity(Kullanici_Giris.class);
        assertEquals(MainActivity.class.getName(), sonraki(yeniden).getComponent().getClassName());
    }
}
