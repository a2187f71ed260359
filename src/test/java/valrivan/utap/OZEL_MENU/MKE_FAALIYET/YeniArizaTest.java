/*
 * Tests the new-fault form against the stub server: the order of field checks, saving with gallery
 * photos, removing photos before saving, the read-only view of a finished fault, and recording
 * parts taken from stock. A static Retrofit API client reads back what the server stored, so the
 * assertions check the server's records as well as the form. form builds an empty form for the
 * Bakım source. ikiResimliAriza fills every required field and attaches two gallery photos, and
 * two tests start from it.
 */
package valrivan.utap.OZEL_MENU.MKE_FAALIYET;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valrivan.utap.Ortam.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import valrivan.utap.OZEL_MENU.Kapanacak_Isler.Kapanacak_Isler_Model;
import valrivan.utap.OZEL_MENU.Sat_Stok.Kapanacak_Stok;
import valrivan.utap.OZEL_MENU.Sat_Stok.Sat_Urun_Model;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;

/** A new fault with photos, a finished fault, and the parts consumed for it. */
@RunWith(RobolectricTestRunner.class)
public class YeniArizaTest {
    /**
     * Built once and shared by all tests through a static field. It uses the app's own Services
     * builders, so server answers are parsed into the same model classes the screens use.
     */
    static final API API = Services.getRetrofit(Services.getOkHttpClient().build(), "http://mobil-servis.example/php/newphp/").create(API.class);

    @Before
    public void giris() throws Exception {
        basla();
        girisYapilmis("45678901234", "ZEYNEP ŞAHİN");
    }

    static Yeni_Faaliyet_Yaz form() {
        // The only extra is the source name, so the form starts empty in its editable mode.
        return Robolectric.buildActivity(Yeni_Faaliyet_Yaz.class, new Intent().putExtra("kaynakadi", "Bakım")).setup().get();
    }

    @Test
    public void formKontrolleri() {
        Yeni_Faaliyet_Yaz form = form();
        View kaydet = form.findViewById(R.id.kaydet_buton);
        tikla(kaydet);
        // The save checks run in a fixed order: machine, type, authorised person, fault text, work
        // done. Each click fills one more field to reach the next message.
        assertEquals("Makina Boş Geçilemez", toast());
        sec((AutoCompleteTextView) form.findViewById(R.id.makina_getir), "Ram 2");
        tikla(kaydet);
        assertEquals("Tür Boş Geçilemez", toast());
        sec((AutoCompleteTextView) form.findViewById(R.id.tur_getir), "Mekanik");
        tikla(kaydet);
        assertEquals("Yetkili Boş Geçilemez", toast());
        sec((AutoCompleteTextView) form.findViewById(R.id.yetkili_getir), "Kemal Usta");
        ((EditText) form.findViewById(R.id.yetkili_getir)).setText("Kemal");
        // Typing over a chosen name leaves text that matches no list entry. This is refused with
        // its own message, separate from the empty-field check.
        tikla(kaydet);
        assertEquals("Lütfen Listeden Yetkili Seçiniz", toast());
        sec((AutoCompleteTextView) form.findViewById(R.id.yetkili_getir), "Kemal Usta");
        tikla(kaydet);
        assertEquals("Arıza / Faaliyet Boş Geçilemez", toast());
        ((EditText) form.findViewById(R.id.ariza_aciklama)).setText("Fan titriyor");
        tikla(kaydet);
        assertEquals("Yapılan İşlem Boş Geçilemez", toast());
    }

    /** The new-fault form filled in, with two photos from the gallery. */
    static Yeni_Faaliyet_Yaz ikiResimliAriza() throws Exception {
        Yeni_Faaliyet_Yaz form = form();
        sec((AutoCompleteTextView) form.findViewById(R.id.makina_getir), "Ram 2");
        sec((AutoCompleteTextView) form.findViewById(R.id.tur_getir), "Mekanik");
        sec((AutoCompleteTextView) form.findViewById(R.id.yetkili_getir), "Kemal Usta");
        ((EditText) form.findViewById(R.id.ariza_aciklama)).setText("Fan titriyor");
        ((EditText) form.findViewById(R.id.yapilan_aciklama)).setText("Rulman değişti");
        // menuden picks GALERİ from resim1's menu. The gallery's answer is then delivered by hand
        // with two image paths.
        menuden(form.findViewById(R.id.resim1), "GALERİ");
        shadowOf(form).receiveResult(sonraki(form), Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{resim("fan1.jpg").getPath(), resim("fan2.jpg").getPath()}));
        return form;
    }

    @Test
    public void resimliArizaKaydedilirAcikIslerdeGorunur() throws Exception {
        Yeni_Faaliyet_Yaz form = ikiResimliAriza();
        // The first save runs inside sunucuHatasiyla and is expected to show the failure dialog
        // message. The same click then succeeds.
        sunucuHatasiyla(() -> tikla(form.findViewById(R.id.kaydet_buton)));
        assertEquals("Faaliyet  Kaydedilemedi. Tekrar Deneyiniz", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        tikla(form.findViewById(R.id.kaydet_buton));
        bekle(() -> "Faaliyet  Başarıyla Kaydedildi.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // The new fault is read back as the last entry of the Arıza open-jobs list. Its second
        // photo name ends with the user's number.
        List<Kapanacak_Isler_Model> acik = API.kapanacakisler("45678901234", "Arıza").execute().body();
        Kapanacak_Isler_Model yeni = acik.get(acik.size() - 1);
        assertEquals("Fan titriyor", yeni.getYAPILACAK_IS());
        assertEquals("Ram 2", yeni.getALAN2());
        assertTrue(yeni.getRESIM_2().endsWith("_45678901234.jpg"));
    }

    @Test
    public void silinenResimlerGonderilmez() throws Exception {
        Yeni_Faaliyet_Yaz form = ikiResimliAriza();
        menuden(form.findViewById(R.id.resim1), "SİL");
        // After one delete, the second photo's frame is still visible.
        assertEquals(View.VISIBLE, form.findViewById(R.id.resim2_relat).getVisibility());
        menuden(form.findViewById(R.id.resim1), "SİL");
        tikla(form.findViewById(R.id.kaydet_buton));
        bekle(() -> "Faaliyet  Başarıyla Kaydedildi.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        List<Kapanacak_Isler_Model> acik = API.kapanacakisler("45678901234", "Arıza").execute().body();
        // After a second delete, the saved record carries no RESIM_1 value (null).
        assertEquals(null, acik.get(acik.size() - 1).getRESIM_1());
    }

    @Test
    public void bitenArizaSaltOkunur() {
        // The extra nereden=bitenlerden with id 103 opens that record read-only. Its fields are
        // filled from the server, the save button is hidden, and the page title changes.
        Yeni_Faaliyet_Yaz form = Robolectric.buildActivity(Yeni_Faaliyet_Yaz.class,
                new Intent().putExtra("nereden", "bitenlerden").putExtra("id", "103")).setup().get();
        bekle(() -> "Kayış yenilendi".equals(((TextView) form.findViewById(R.id.yapilan_aciklama)).getText().toString()));
        assertEquals("Ram 2 kayış değişti", yazi(form, R.id.ariza_aciklama));
        assertEquals("Ram 1", yazi(form, R.id.makina_getir));
        assertEquals(View.GONE, form.findViewById(R.id.kaydet_buton).getVisibility());
        assertEquals("Arıza Ayrıntı", yazi(form, R.id.sayfa_ad));
        tikla(form.findViewById(R.id.resim1));
        Intent buyuk = sonraki(form);
        assertEquals("ornek.jpg", buyuk.getStringExtra("resim"));
        // In this mode a photo tap opens the viewer with nereden set to url, alongside the image
        // name.
        assertEquals("url", buyuk.getStringExtra("nereden"));
    }

    @Test
    public void parcaTuketimi() throws Exception {
        Yeni_Faaliyet_Yaz form = form();
        tikla(form.findViewById(R.id.uruntuketim));
        Kapanacak_Stok makinasiz = Robolectric.buildActivity(Kapanacak_Stok.class, sonraki(form)).setup().get();
        tikla(makinasiz.findViewById(R.id.tanimli_parca));
        // Without a machine on the form, choosing a defined part is refused.
        assertEquals("Makina Seçilmediği için Tanımlı Parça Seçemezsiniz", toast());

        sec((AutoCompleteTextView) form.findViewById(R.id.makina_getir), "Ram 2");
        ((EditText) form.findViewById(R.id.ariza_aciklama)).setText("Fan titriyor");
        tikla(form.findViewById(R.id.uruntuketim));
        Kapanacak_Stok stok = Robolectric.buildActivity(Kapanacak_Stok.class, sonraki(form)).setup().get();
        // The stock screen shows the fault text typed on the form before it was opened.
        assertEquals("Fan titriyor", yazi(stok, R.id.gelen_faaliyet));
        sec((AutoCompleteTextView) stok.findViewById(R.id.tanimli_parca), "Fan Motoru");
        ((EditText) stok.findViewById(R.id.miktargir)).setText("3");
        // A defined part plus a quantity is not enough to save; a product from urunadi_secim must
        // also be chosen.
        tikla(stok.findViewById(R.id.kaydetbutton));
        assertEquals("Ürün Seçiniz", toast());
        ((EditText) stok.findViewById(R.id.miktargir)).setText("");
        // Choosing the product loads its stock, 10. From there an empty quantity is refused, 12 is
        // refused for exceeding 10, and 3 is accepted.
        sec((AutoCompleteTextView) stok.findViewById(R.id.urunadi_secim), "Rulman 6204");
        bekle(() -> "10".equals(yazi(stok, R.id.stok_miktar)));
        tikla(stok.findViewById(R.id.kaydetbutton));
        assertEquals("Tüketim Miktarı Boş Olamaz", toast());
        ((EditText) stok.findViewById(R.id.miktargir)).setText("12");
        tikla(stok.findViewById(R.id.kaydetbutton));
        assertEquals("Tüketim Miktarı Stok Miktarından Fazla Olamaz", toast());
        ((EditText) stok.findViewById(R.id.miktargir)).setText("3");
        tikla(stok.findViewById(R.id.kaydetbutton));
        RecyclerView eklenen = stok.findViewById(R.id.eklenen_list);
        bekle(() -> eklenen.getChildCount() == 1);
        assertEquals("Ürün Tüketimi Başarıyla Kayıt Edilmiştir.", toast());
        assertEquals("3  Adet", ((TextView) eklenen.getChildAt(0).findViewById(R.id.list_miktar)).getText().toString());
        List<Sat_Urun_Model> kalan = API.sat_urun("45678901234", "", "Rulman 6204").execute().body();
        // Read back from the server, 10 minus 3 leaves 7 in stock, returned as a string.
        assertEquals("7", kalan.get(0).getSTOK_MIKTARI());
        ((EditText) stok.findViewById(R.id.miktargir)).setText("2");
        // The product choice is cleared after a successful save, so a new quantity alone is
        // refused again.
        tikla(stok.findViewById(R.id.kaydetbutton));
        assertEquals("Ürün Seçiniz", toast());
        sec((AutoCompleteTextView) stok.findViewById(R.id.urunadi_secim), "Rulman 6204");
        bekle(() -> "7".equals(yazi(stok, R.id.stok_miktar)));
        ((EditText) stok.findViewById(R.id.miktargir)).setText("2");
        // The product is picked again, showing the reduced stock of 7. The save inside
        // sunucuHatasiyla is then expected to show the failure toast.
        sunucuHatasiyla(() -> tikla(stok.findViewById(R.id.kaydetbutton)));
        assertEquals("Ürün Tüketimi Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", toast());
    }
}
