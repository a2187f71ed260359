/*
 * Exercises the special-menu module list and the open-job flow for one source through Robolectric,
 * against StubServer.data, which the tests both read and edit. The helper modul maps a menu label
 * to its laid-out row index, and is returns the stub job record with a given KAYITID. arizalar is
 * the common entry: it opens the fault module from the menu and waits until its two open jobs are
 * shown. From there the tests follow started Intents into the detail screen, the closing form and
 * the control-question form. They check toasts, launched Intents, and the records the stub server
 * holds after each save.
 */
package valrivan.utap.OZEL_MENU.Kapanacak_Isler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static valrivan.utap.Ortam.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;
import valrivan.utap.Mesajlar.Mesaj_Resim_Buyut;
import valrivan.utap.OZEL_MENU.Faaliyet_Acma.New_Faaliyet_Acma;
import valrivan.utap.OZEL_MENU.MKE_FAALIYET.Yeni_Faaliyet_Yaz;
import valrivan.utap.OZEL_MENU.Ozel_Menu_Fragment;
import valrivan.utap.R;

/** The special menu, a source's open jobs, closing one, and a job's control questions. */
@RunWith(RobolectricTestRunner.class)
public class KapanacakIslerTest {
    @Before
    public void giris() throws Exception {
        basla();
        // Runs before every test, so each test starts signed in as the same user. Uploaded photo
        // names are later expected to end with this number.
        girisYapilmis("45678901234", "ZEYNEP ŞAHİN");
    }

    /**
     * Scans only the rows currently laid out (getChildCount), comparing each row's menu_ad text.
     * It returns -1 when no laid-out row carries the label, so callers wait for the menu to fill
     * before calling it.
     */
    static int modul(RecyclerView menu, String ad) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (ad.equals(satir(menu, i, R.id.menu_ad))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Linear search of the stub server's isler array, comparing KAYITID as a string. Gson returns
     * the stored JsonObject itself, so addProperty on the result changes the data the server
     * answers with next. Returns null when no record matches.
     */
    static JsonObject is(String id) {
        for (JsonElement e : StubServer.data.getAsJsonArray("isler")) {
            if (e.getAsJsonObject().get("KAYITID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The fault module's open jobs, opened from the special menu. */
    Kapanacak_Isler_Fragment arizalar() {
        // The fault module opens from the menu, and this helper waits for exactly two open jobs to
        // be laid out. Tests that use it rely on rows 0 and 1 being present.
        Kapanacak_Isler_Fragment ekran = menudenAc("Arıza Modülü", Kapanacak_Isler_Fragment.class);
        RecyclerView liste = ekran.findViewById(R.id.per_rec);
        bekle(() -> liste.getChildCount() == 2);
        sakin();
        return ekran;
    }

    @Test
    public void ozelMenuModulleriAcar() {
        View v = sekme(anaEkran(), Ozel_Menu_Fragment.class).getView();
        RecyclerView menu = v.findViewById(R.id.ozelmenurec);
        // Ten modules must be laid out before modul is used, because modul only sees rows already
        // on screen.
        bekle(() -> menu.getChildCount() == 10);
        int ariza = modul(menu, "Arıza Modülü");
        // With the two open fault jobs in the stub data, the fault module's counter reads 2x.
        assertEquals("2x", satir(menu, ariza, R.id.sayi));
        dokun(menu, ariza);
        Intent isler = sonraki((Activity) v.getContext());
        assertEquals(Kapanacak_Isler_Fragment.class.getName(), isler.getComponent().getClassName());
        // The job list is told its source through the kaynakadi extra.
        assertEquals("Arıza", isler.getStringExtra("kaynakadi"));
        dokun(menu, modul(menu, "İş İzni Kapatma"));
        // A module with nothing to list shows this toast instead of starting a screen.
        assertEquals("İş İzni Bulunmamaktadır.", toast());

        // Closing both open jobs directly in the stub data and then refreshing drops the counter
        // to 0x. Tapping the same module then opens the new-entry form with source Bakım instead
        // of the job list.
        is("101").addProperty("DURUM", "Kapalı");
        is("102").addProperty("DURUM", "Kapalı");
        yenile(v.findViewById(R.id.ozel_menu_swipe));
        // The row index is looked up again inside the condition, because the refresh rebuilds the
        // rows and the earlier index may point elsewhere.
        bekle(() -> menu.getChildCount() == 10 && "0x".equals(satir(menu, modul(menu, "Arıza Modülü"), R.id.sayi)));
        dokun(menu, modul(menu, "Arıza Modülü"));
        Intent yeni = sonraki((Activity) v.getContext());
        assertEquals(Yeni_Faaliyet_Yaz.class.getName(), yeni.getComponent().getClassName());
        assertEquals("Bakım", yeni.getStringExtra("kaynakadi"));
    }

    @Test
    public void acikIslerVeBitenler() {
        Kapanacak_Isler_Fragment ekran = arizalar();
        RecyclerView liste = ekran.findViewById(R.id.per_rec);
        assertEquals("Ram 1 zincir kopuk", satir(liste, 0, R.id.gorev));
        assertEquals("K101", satir(liste, 0, R.id.kaynak_no));
        // Tapping a job's reported photo starts the image viewer, passing the image name in the
        // resim extra.
        tikla(liste.getChildAt(0).findViewById(R.id.bildirilen_resim1));
        Intent resim = shadowOf(ekran.getApplication()).getNextStartedActivity();
        assertEquals(Mesaj_Resim_Buyut.class.getName(), resim.getComponent().getClassName());
        assertEquals("ornek.jpg", resim.getStringExtra("resim"));
        // Choosing Bitenler switches the same list to finished jobs. The wait checks both the
        // adapter count and the laid-out rows, so old open-job rows are never read.
        sec((Spinner) ekran.findViewById(R.id.yapilma_spiner), "Bitenler");
        bekle(() -> liste.getAdapter().getItemCount() == 1 && liste.getChildCount() == 1);
        assertEquals("Ram 2 kayış değişti", satir(liste, 0, R.id.ariza_aciklama));
        assertEquals("Hasan Usta", satir(liste, 0, R.id.tamamlayan));
        // A finished job's photo opens the same viewer.
        tikla(liste.getChildAt(0).findViewById(R.id.rsm1));
        assertEquals("ornek.jpg", shadowOf(ekran.getApplication()).getNextStartedActivity().getStringExtra("resim"));
        // The new-activity button opens the entry form with source Bakım, the same target the
        // empty module leads to.
        tikla(ekran.findViewById(R.id.yeni_faaliyet_button));
        Intent yeni = shadowOf(ekran.getApplication()).getNextStartedActivity();
        assertEquals(Yeni_Faaliyet_Yaz.class.getName(), yeni.getComponent().getClassName());
        assertEquals("Bakım", yeni.getStringExtra("kaynakadi"));
    }

    @Test
    public void sunucuHatasindaListelerCokmez() {
        Kapanacak_Isler_Fragment ekran = arizalar();
        // The screen rebuild and the switch to finished jobs both run inside sunucuHatasiyla. The
        // test asserts nothing, so what it checks is that these steps complete.
        sunucuHatasiyla(() -> Robolectric.buildActivity(Kapanacak_Isler_Fragment.class, ekran.getIntent()).setup());
        sunucuHatasiyla(() -> sec((Spinner) ekran.findViewById(R.id.yapilma_spiner), "Bitenler"));
    }

    @Test
    public void isAcilirVeKapatilir() throws Exception {
        Kapanacak_Isler_Fragment ekran = arizalar();
        RecyclerView liste = ekran.findViewById(R.id.per_rec);
        dokun(liste, 0);
        // Tapping a job starts the detail screen and leaves the list open.
        assertEquals(false, ekran.isFinishing());
        Intent acilan = shadowOf(ekran.getApplication()).getNextStartedActivity();
        // Job 101 has a photo, so the detail Intent carries resimvar.
        assertEquals("resimvar", acilan.getStringExtra("resimvar"));
        Kapanacak_Isler_Detay detay = Robolectric.buildActivity(Kapanacak_Isler_Detay.class, acilan).setup().get();
        bekle(() -> "Ram 1 zincir kopuk".equals(yazi(detay, R.id.gorev)));
        sec((AutoCompleteTextView) detay.findViewById(R.id.yetkili_getir), "Kemal Usta");
        tikla(detay.findViewById(R.id.kaydet_buton));
        // An authorised person is chosen but the description is still empty, so the description
        // check refuses the save first.
        assertEquals("Açıklama Boş Geçilemez", toast());
        ((EditText) detay.findViewById(R.id.yapilan_aciklama)).setText("Zincir değiştirildi");
        sec((AutoCompleteTextView) detay.findViewById(R.id.makina_getir), "Ram 2");
        sec((AutoCompleteTextView) detay.findViewById(R.id.cihaz_getir), "Fan Motoru");
        sec((AutoCompleteTextView) detay.findViewById(R.id.tur_getir), "Mekanik");
        tikla(detay.findViewById(R.id.galeri_button));
        // The gallery result is delivered by hand: RESULT_OK and a one-element all_path array
        // answer the Intent that the gallery button started. The photo counter then reads 1 Resim.
        shadowOf(detay).receiveResult(sonraki(detay), Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{resim("zincir.jpg").getPath()}));
        assertEquals("1 Resim", yazi(detay, R.id.eksayisi));
        tikla(detay.findViewById(R.id.kaydet_buton));
        bekle(() -> "İş Kapatıldı".equals(toast()));
        // The stub record for job 101 now holds the closing data. ALAN3 carries the person chosen
        // in yetkili_getir, and the uploaded photo's name ends with the signed-in user's number
        // plus .jpg.
        JsonObject kapali = is("101");
        assertEquals("Kapalı", kapali.get("DURUM").getAsString());
        assertEquals("Zincir değiştirildi", kapali.get("KAPANIS_ACIKLAMA").getAsString());
        assertEquals("Fan Motoru", kapali.get("CIHAZ").getAsString());
        assertEquals("Kemal Usta", kapali.get("ALAN3").getAsString());
        assertEquals(true, kapali.get("RESIM_1").getAsString().endsWith("_45678901234.jpg"));
        // A freshly built list for the same source shows only job 102's text, since 101 is now
        // closed.
        Kapanacak_Isler_Fragment yeniden = Robolectric.buildActivity(Kapanacak_Isler_Fragment.class,
                new Intent().putExtra("kaynakadi", "Arıza")).setup().get();
        RecyclerView kalan = yeniden.findViewById(R.id.per_rec);
        bekle(() -> kalan.getChildCount() == 1 && "Jet 3 pompa sesi".equals(satir(kalan, 0, R.id.gorev)));
    }

    @Test
    public void listelerGelmedenKaydedilmez() {
        Intent soru = new Intent().putExtra("id", "102").putExtra("kaynakadi", "Arıza").putExtra("kaynakid", "K102")
                .putExtra("faaliyet_adi", "Jet 3 pompa sesi");
        New_Faaliyet_Acma[] form = new New_Faaliyet_Acma[1];
        // The form is built inside sunucuHatasiyla. A lambda cannot assign a local variable, so
        // the one-element array carries the activity out of it.
        sunucuHatasiyla(() -> form[0] = Robolectric.buildActivity(New_Faaliyet_Acma.class, soru).setup().get());
        ((RadioButton) form[0].findViewById(R.id.evet_radio)).setChecked(true);
        ((EditText) form[0].findViewById(R.id.faaliyet_alani)).setText("Koruyucu sabitlenecek");
        ((RadioButton) form[0].findViewById(R.id.faaliyet_radio)).setChecked(true);
        // Answer, text and action are all set, so this refusal comes from the authorised-person
        // check alone.
        tikla(form[0].findViewById(R.id.kaydet_buton));
        assertEquals("Faaliyet Yetkilisi Seçiniz", toast());
    }

    @Test
    public void soruDegisinceIslemYenidenSorulur() {
        New_Faaliyet_Acma form = Robolectric.buildActivity(New_Faaliyet_Acma.class, new Intent().putExtra("id", "102")
                .putExtra("kaynakadi", "Arıza").putExtra("kaynakid", "K102").putExtra("faaliyet_adi", "Jet 3 pompa sesi")).setup().get();
        // The yes answer becomes checked once the form's data has loaded, so waiting on it marks
        // that load.
        bekle(() -> ((RadioButton) form.findViewById(R.id.evet_radio)).isChecked());
        ((EditText) form.findViewById(R.id.faaliyet_alani)).setText("Koruyucu sabitlenecek");
        ((RadioButton) form.findViewById(R.id.faaliyet_radio)).setChecked(true);
        // The question is changed after the action was chosen. The save then asks for the action
        // again, even though faaliyet_radio had been checked.
        sec((Spinner) form.findViewById(R.id.soru_spiner), "Ortam temizlendi mi?");
        sakin();
        tikla(form.findViewById(R.id.kaydet_buton));
        assertEquals("İşlem Şeçilmedi Lütfen İşlemi Seçiniz", toast());
    }

    @Test
    public void kontrolSorusuFaaliyetVeAciklama() {
        Kapanacak_Isler_Detay detay = Robolectric.buildActivity(Kapanacak_Isler_Detay.class,
                new Intent().putExtra("id", "102").putExtra("kaynakadi", "Arıza")).setup().get();
        bekle(() -> "Jet 3 pompa sesi".equals(yazi(detay, R.id.gorev)));
        // The faaliyet_ac button passes the job's source number and its text on to the
        // control-question form.
        tikla(detay.findViewById(R.id.faaliyet_ac));
        Intent soru = sonraki(detay);
        assertEquals("K102", soru.getStringExtra("kaynakid"));
        assertEquals("Jet 3 pompa sesi", soru.getStringExtra("faaliyet_adi"));
        New_Faaliyet_Acma form = Robolectric.buildActivity(New_Faaliyet_Acma.class, soru).setup().get();
        assertEquals("Jet 3 pompa sesi", yazi(form, R.id.gelen_faaliyet_adi));
        bekle(() -> ((RadioButton) form.findViewById(R.id.evet_radio)).isChecked());
        // The checks come in a fixed order: empty text first, then a missing action, then a
        // missing authorised person. Each step fills in just enough to reach the next check.
        tikla(form.findViewById(R.id.kaydet_buton));
        assertEquals("Faaliyet Alanı Boş Geçilemez", toast());
        ((EditText) form.findViewById(R.id.faaliyet_alani)).setText("Koruyucu sabitlenecek");
        tikla(form.findViewById(R.id.kaydet_buton));
        assertEquals("İşlem Şeçilmedi Lütfen İşlemi Seçiniz", toast());
        ((RadioButton) form.findViewById(R.id.faaliyet_radio)).setChecked(true);
        Spinner yetkili = form.findViewById(R.id.yetkili_spiner);
        // Five entries must be loaded in the authorised-person spinner before the person check can
        // be reached meaningfully.
        bekle(() -> yetkili.getCount() == 5);
        sakin();
        tikla(form.findViewById(R.id.kaydet_buton));
        assertEquals("Faaliyet Yetkilisi Seçiniz", toast());
        sec(yetkili, "MEHMET DEMİR");
        sec((Spinner) form.findViewById(R.id.kategori_spiner), "İSG");
        tikla(form.findViewById(R.id.kaydet_buton));
        bekle(() -> "Faaliyet Kayıt İşlemi Başarı ile Gerçekleşmiştir.".equals(toast()));
        RecyclerView acilanlar = form.findViewById(R.id.faaliyet_liste);
        // After a successful save, the opened-activities list shows the chosen person. The text is
        // shown with the category in front, separated by one space.
        bekle(() -> acilanlar.getChildCount() > 0 && "MEHMET DEMİR".equals(satir(acilanlar, 0, R.id.list_sorumlu)));
        assertEquals("İSG Koruyucu sabitlenecek", satir(acilanlar, 0, R.id.list_faaliyet));

        ((RadioButton) form.findViewById(R.id.aciklama_radio)).setChecked(true);
        ((EditText) form.findViewById(R.id.faaliyet_alani)).setText("Kontrol edildi");
        // With the description radio chosen, the first save runs inside sunucuHatasiyla and shows
        // the failure toast. The identical second click then succeeds without any change to the
        // form.
        sunucuHatasiyla(() -> tikla(form.findViewById(R.id.kaydet_buton)));
        assertEquals("Bildiriminiz Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", toast());
        tikla(form.findViewById(R.id.kaydet_buton));
        bekle(() -> "Açıklama Kayıt İşlemi Başarı ile Gerçekleşmiştir.".equals(toast()));
        // The saved description is read from index 1 of the stub's acilanlar array. Its
        // FAALIYET_ID is the job id passed in the Intent.
        JsonObject aciklama = StubServer.data.getAsJsonArray("acilanlar").get(1).getAsJsonObject();
        assertEquals("Kontrol edildi", aciklama.get("YAPILACAK_FAALIYET").getAsString());
        assertEquals("102", aciklama.get("FAALIYET_ID").getAsString());
    }
}
