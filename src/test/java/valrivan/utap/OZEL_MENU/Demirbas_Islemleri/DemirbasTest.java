/*
 * Tests the asset screens: Demirbas_Sorgulama's work list filtered by label state, its search by
 * department and brand, scanning an asset into Demirbas_Revizyon, saving a revision, and QR_DETAY
 * lookups. tarandi delivers a scan as a SCAN_RESULT extra on the intent the screen started last.
 * liste() returns the query screen only after its list and its department spinner have loaded.
 * Scanned text takes the form "kind : id : name", and the tests feed both Demirbaş and Ortam kinds
 * as well as text that matches neither.
 */
package valrivan.utap.OZEL_MENU.Demirbas_Islemleri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valrivan.utap.Ortam.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.StubServer;
import valrivan.utap.OZEL_MENU.QR_KOD.QR_DETAY;
import valrivan.utap.R;
import valrivan.utap.Services.Services;

/** Assets: the work list, search, a scanned code, a revision; the QR lookup. */
@RunWith(RobolectricTestRunner.class)
public class DemirbasTest {
    @Before
    public void giris() throws Exception {
        basla();
        girisYapilmis("45678901234", "ZEYNEP ŞAHİN");
    }

    static String ad(RecyclerView liste, int sira) {
        // Reads demirbas_adi from the laid-out child at index sira; asking for an index beyond the
        // children throws.
        return ((TextView) liste.getChildAt(sira).findViewById(R.id.demirbas_adi)).getText().toString();
    }

    /** A scan result as the host hands it back to the screen that started the scanner. */
    static void tarandi(Activity ekran, String icerik) {
        Intent tarayici = sonraki(ekran);
        // The result goes back on the intent the screen started last, with SCAN_RESULT holding the
        // scanned text.
        shadowOf(ekran).receiveResult(tarayici, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", icerik));
        bekle(() -> true);
    }

    Demirbas_Sorgulama liste() {
        Demirbas_Sorgulama ekran = Robolectric.setupActivity(Demirbas_Sorgulama.class);
        RecyclerView liste = ekran.findViewById(R.id.demirbas_list);
        // The list shows two rows, and the department spinner has three entries.
        bekle(() -> liste.getChildCount() == 2 && ((Spinner) ekran.findViewById(R.id.d_bolum_sorgu)).getCount() == 3);
        sakin();
        return ekran;
    }

    @Test
    public void isListesiDurumaGoreYenilenir() {
        Demirbas_Sorgulama ekran = liste();
        RecyclerView liste = ekran.findViewById(R.id.demirbas_list);
        // onCreate and the state spinner's first selection both load the list: it is shown once
        assertEquals(2, liste.getAdapter().getItemCount());
        assertEquals("Ram 1 Motoru", ad(liste, 0));
        sec((Spinner) ekran.findViewById(R.id.etiketdurum), "Etiketlenecek");
        // The Etiketlenecek state shows one asset.
        bekle(() -> liste.getChildCount() == 1 && "Jeneratör".equals(ad(liste, 0)));
    }

    @Test
    public void sunucuyaUlasilamazsaHataGosterilir() {
        Demirbas_Sorgulama ekran = liste();
        String port = System.getProperty("http.proxyPort");
        // With http.proxyPort set to 1, new connections fail. evictAll drops pooled connections so
        // the request cannot reuse an open one. The finally block restores the old value.
        System.setProperty("http.proxyPort", "1");
        Services.getOkHttpClient().build().connectionPool().evictAll();
        try {
            sec((Spinner) ekran.findViewById(R.id.etiketdurum), "Etiketlenecek");
            bekle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            System.setProperty("http.proxyPort", port);
        }
        ShadowAlertDialog hata = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("HATA", hata.getTitle());
        assertEquals("Sorgulamada Hata Oluştu Lütfen Tekrar Deneyniz", hata.getMessage());
        // An unreachable server shows an error dialog but leaves the screen open.
        assertFalse(ekran.isFinishing());
        AlertDialog ilk = ShadowAlertDialog.getLatestAlertDialog();
        sunucuHatasiyla(() -> sec((Spinner) ekran.findViewById(R.id.etiketdurum), "Kontrol Edilecek"));
        assertEquals("Sorgulamada Hata Oluştu Lütfen Tekrar Deneyniz", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Every failure shows a new dialog instead of reusing the earlier one.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != ilk);
        ((EditText) ekran.findViewById(R.id.d_sorgu_marka)).setText("Aksa");
        sunucuHatasiyla(() -> tikla(ekran.findViewById(R.id.d_sorgu_buton)));
        // A failed search is reported as a toast, not a dialog.
        assertEquals("Sorgulamada Hata Oluştu Lütfen Tekrar Deneyniz", toast());
    }

    @Test
    public void adBolumMarkaIleAranir() {
        Demirbas_Sorgulama ekran = liste();
        RecyclerView liste = ekran.findViewById(R.id.demirbas_list);
        sec((Spinner) ekran.findViewById(R.id.d_bolum_sorgu), "Bakım");
        tikla(ekran.findViewById(R.id.d_sorgu_buton));
        // The Bakım department alone matches two assets.
        bekle(() -> liste.getChildCount() == 2 && "Kompresör".equals(ad(liste, 0)));
        ((EditText) ekran.findViewById(R.id.d_sorgu_marka)).setText("Aksa");
        tikla(ekran.findViewById(R.id.d_sorgu_buton));
        // Adding the brand narrows the result to one asset.
        bekle(() -> liste.getChildCount() == 1 && "Jeneratör".equals(ad(liste, 0)));
        ((EditText) ekran.findViewById(R.id.d_sorgu_marka)).setText("");
        sec((Spinner) ekran.findViewById(R.id.d_bolum_sorgu), "Seçiniz");
        tikla(ekran.findViewById(R.id.d_sorgu_buton));
        // Clearing both fields brings back the full list.
        bekle(() -> liste.getChildCount() == 2 && "Ram 1 Motoru".equals(ad(liste, 0)));
    }

    @Test
    public void taranandemirbasRevizyonaAcilirOrtamSorgulanmaz() {
        Demirbas_Sorgulama ekran = liste();
        // QRSCCAN is called directly with a null View to start the scanner.
        ekran.QRSCCAN(null);
        tarandi(ekran, "Ortam : 7 : Kazan Dairesi");
        // Ortam codes are refused on this screen with a toast.
        assertEquals("Demirbaş Ekranında Ortam Sorgulayamazsınız", toast());
        ekran.QRSCCAN(null);
        tarandi(ekran, "Demirbaş : d2 : Kompresör");
        // The revision screen may start after the scan's lookup returns, so the test waits for it
        // before taking the intent.
        bekle(() -> shadowOf(ekran.getApplication()).peekNextStartedActivity() != null);
        Intent revizyon = shadowOf(ekran.getApplication()).getNextStartedActivity();
        assertEquals(Demirbas_Revizyon.class.getName(), revizyon.getComponent().getClassName());
        // The revision intent carries d2, the id from the middle of the scanned text.
        assertEquals("d2", revizyon.getStringExtra("id"));
        assertEquals("Kontrol Edilecek", revizyon.getStringExtra("etiketdurum"));
    }

    @Test
    public void revizyonEtiketDurumunuIlerletir() throws Exception {
        Demirbas_Sorgulama ekran = liste();
        // Tapping row 1 opens the revision screen for that asset.
        tikla(((RecyclerView) ekran.findViewById(R.id.demirbas_list)).getChildAt(1));
        Demirbas_Revizyon form = Robolectric.buildActivity(Demirbas_Revizyon.class,
                shadowOf(ekran.getApplication()).getNextStartedActivity()).setup().get();
        // The form waits for the asset name and for the group spinner to load, with Motor at
        // position 1.
        bekle(() -> "Kompresör".equals(yazi(form, R.id.demirmasinputtext))
                && "Motor".equals(((Spinner) form.findViewById(R.id.spinner_grup)).getItemAtPosition(1)));
        sakin();
        sec((Spinner) form.findViewById(R.id.spinner_grup), "Motor");
        ((EditText) form.findViewById(R.id.konuminputtext)).setText("");
        form.saveaction(null);
        // An empty location is refused with the unchecked-points toast.
        assertEquals("Kontrol Etmediğiniz Noktalar var \n Lütfen Kontrol Ediniz", toast());
        ((EditText) form.findViewById(R.id.konuminputtext)).setText("Hol 3");
        form.saveaction(null);
        // A missing photo is reported in an alert dialog, not a toast.
        assertEquals("Kontrol Resmi Eklemediniz. Lütfen resim ekleyiniz", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        menuden(form.findViewById(R.id.img1), "GALERİ");
        shadowOf(form).receiveResult(sonraki(form), Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{resim("kompresor.jpg").getPath()}));
        form.saveaction(null);
        bekle(() -> "Demirbaş Başarıyla Güncellenmiştir.".equals(toast()));
        RecyclerView liste = ekran.findViewById(R.id.demirbas_list);
        bekle(() -> liste.getChildCount() == 1 && "Ram 1 Motoru".equals(ad(liste, 0)));
        JsonObject d2 = StubServer.data.getAsJsonArray("demirbaslar").get(1).getAsJsonObject();
        // Saving moves d2's label state on to Etiketlenecek and stores the location and photo.
        // That takes it out of the current list, leaving one row.
        assertEquals("Etiketlenecek", d2.get("ETIKET_DURUM").getAsString());
        assertEquals("Hol 3", d2.get("KONUM").getAsString());
        assertTrue(d2.get("RESIM1").getAsString().endsWith(".jpg"));
    }

    @Test
    public void qrSorgusu() {
        QR_DETAY qr = Robolectric.setupActivity(QR_DETAY.class);
        qr.ScanButton(null);
        tarandi(qr, "Demirbaş : d1 : Ram 1 Motoru");
        // Scanning d1 fills the detail fields from the server.
        bekle(() -> "Ram 1 ana motor".equals(yazi(qr, R.id.qr_kullanimad_text)));
        assertEquals("Boyahane", yazi(qr, R.id.qr_bolum_text));
        assertEquals("Kazan Dairesi", yazi(qr, R.id.qr_ortam_text));
        assertEquals("Hol 1", yazi(qr, R.id.qr_konum_text));
        qr.ScanButton(null);
        tarandi(qr, "Ortam : 7 : Kazan Dairesi");
        assertEquals("Kazan Dairesi", yazi(qr, R.id.qr_adi_text));
        // An Ortam scan shows the name and hides qr_alt_liner1.
        assertEquals(View.GONE, qr.findViewById(R.id.qr_alt_liner1).getVisibility());
        qr.ScanButton(null);
        tarandi(qr, "Demirbaş : d9 : Yok");
        // An id the server doesn't know gives the undefined-code toast.
        bekle(() -> toast().startsWith("Tanımlı olmayan QR/BARKOD"));
        qr.ScanButton(null);
        tarandi(qr, "Etiket 42");
        // Text without the "kind : id : name" form is refused as an unknown barcode type.
        assertTrue(toast().startsWith("Tanımlanamayan Barkod Türü"));
        // The request code is pinned because IntentIntegrator.parseActivityResult ignores results
        // that arrive under any other request code.
        assertEquals(IntentIntegrator.REQUEST_CODE, 0x0000c0de);
    }
}
