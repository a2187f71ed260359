/*
 * Covers three screens: the calibration list and its save dialog, the maintenance list and its
 * weekly-job dialog, and photo sending. All three run as the same user, logged in by giris. Photos
 * reach a screen in one of two ways: a gallery result whose all_path string array lists files, or
 * fotografCekilir, which writes a real JPEG into the camera intent's output file before returning
 * RESULT_OK. Saved records are checked in StubServer.data, whose arrays hold what the stub server
 * stored.
 */
package valrivan.utap.OZEL_MENU;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valrivan.utap.Ortam.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stub.StubServer;
import valrivan.utap.Mesajlar.Mesaj_Resim_Buyut;
import valrivan.utap.OZEL_MENU.KALIBRASYON.Kalibrasyon_Kayit_Fragment;
import valrivan.utap.OZEL_MENU.MKE_BAKIM.MKE_Bakim_Detay;
import valrivan.utap.OZEL_MENU.Resim_Gonderme.Resim_Gonder_Fragment;
import valrivan.utap.R;

/** Calibration records, maintenance jobs and photo sending. */
@RunWith(RobolectricTestRunner.class)
public class BakimKalibrasyonTest {
    @Before
    public void giris() throws Exception {
        basla();
        girisYapilmis("45678901234", "ZEYNEP ŞAHİN");
    }

    /** The camera that the screen started last takes a photo into the file the screen named. */
    static void fotografCekilir(Activity ekran) throws Exception {
        // The camera must be the last activity the screen started; checking the action catches a
        // screen that started something else.
        Intent kamera = sonraki(ekran);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, kamera.getAction());
        // The result intent carries no image data, only RESULT_OK, so the photo must already be in
        // the file named by EXTRA_OUTPUT when the result arrives.
        try (FileOutputStream out = new FileOutputStream(((Uri) kamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            // A 40 by 30 bitmap compressed as JPEG at quality 90 gives the screen a small image it
            // can decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(ekran).receiveResult(kamera, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void kalibrasyonListesiSuzulur() {
        Kalibrasyon_Kayit_Fragment ekran = Robolectric.buildActivity(Kalibrasyon_Kayit_Fragment.class,
                new Intent().putExtra("kaynakadi", "Kalibrasyon")).setup().get();
        RecyclerView liste = ekran.findViewById(R.id.kalibre_liste);
        // Unfiltered, the calibration list has three rows.
        bekle(() -> liste.getChildCount() == 3);
        // Filtering by the Bar unit leaves one device.
        sec((Spinner) ekran.findViewById(R.id.birim_spinner), "Bar");
        tikla(ekran.findViewById(R.id.suz_buton));
        bekle(() -> liste.getChildCount() == 1);
        assertEquals("Basınç Göstergesi", satir(liste, 0, R.id.cihaz_adi));
        // Putting the unit back to Seçiniz drops the unit filter, so only the Yapılanlar state
        // filter applies, leaving Terazi.
        sec((Spinner) ekran.findViewById(R.id.birim_spinner), "Seçiniz");
        sec((Spinner) ekran.findViewById(R.id.durum_spinner), "Yapılanlar");
        tikla(ekran.findViewById(R.id.suz_buton));
        bekle(() -> liste.getChildCount() == 1 && "Terazi".equals(satir(liste, 0, R.id.cihaz_adi)));
    }

    @Test
    public void kalibrasyonSonucuKaydedilir() throws Exception {
        Kalibrasyon_Kayit_Fragment ekran = Robolectric.buildActivity(Kalibrasyon_Kayit_Fragment.class,
                new Intent().putExtra("kaynakadi", "Kalibrasyon")).setup().get();
        RecyclerView liste = ekran.findViewById(R.id.kalibre_liste);
        bekle(() -> liste.getChildCount() == 3);
        dokun(liste, 2);
        // Row 2 is already completed, so tapping it only shows a toast and opens no dialog.
        assertEquals("Tamamlanan Kalibrasyon İşlem Yapamazsınız", toast());
        dokun(liste, 0);
        Dialog kayit = ShadowDialog.getLatestDialog();
        // Saving checks the description first, then the problem question, each with its own toast.
        tikla(kayit.findViewById(R.id.dialog_kaydet));
        assertEquals("Açıklama Alanı Boş Geçilemez", toast());
        ((EditText) kayit.findViewById(R.id.ariza_aciklama)).setText("Sapma 0.2 derece");
        tikla(kayit.findViewById(R.id.dialog_kaydet));
        assertEquals("Problem Oluştumu Sorusuna Cevap Vermediniz", toast());
        sec((Spinner) kayit.findViewById(R.id.problem_spinner), "Problem Yok");
        ((CheckBox) kayit.findViewById(R.id.tamam)).setChecked(true);
        // The GALERİ entry of resim1's menu starts the picker; its result lists one file in
        // all_path.
        menuden(kayit.findViewById(R.id.resim1), "GALERİ");
        shadowOf(ekran).receiveResult(sonraki(ekran), Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{resim("kalibre.jpg").getPath()}));
        tikla(kayit.findViewById(R.id.dialog_kaydet));
        bekle(() -> !kayit.isShowing());
        // The first calibration record now holds the description and a completion date. Its image
        // name ends with an underscore, the user's code and .jpg.
        JsonElement k1 = StubServer.data.getAsJsonArray("kalibrasyon").get(0);
        assertEquals("Sapma 0.2 derece", k1.getAsJsonObject().get("YAPILMA_ACIKLAMA").getAsString());
        assertTrue(k1.getAsJsonObject().has("YAPILMA_TARIHI"));
        assertTrue(k1.getAsJsonObject().get("YAPILMA_RESIM").getAsString().endsWith("_45678901234.jpg"));
        dokun(liste, 1);
        Dialog ikinci = ShadowDialog.getLatestDialog();
        ((EditText) ikinci.findViewById(R.id.ariza_aciklama)).setText("Ayar yapıldı");
        sec((Spinner) ikinci.findViewById(R.id.problem_spinner), "Problem Yok");
        tikla(ikinci.findViewById(R.id.dialog_kaydet));
        // Row 1 refuses to save until a photo is attached.
        assertEquals("Resim Eklemek Zorundasınız", toast());
        menuden(ikinci.findViewById(R.id.resim1), "KAMERA");
        fotografCekilir(ekran);
        sunucuHatasiyla(() -> tikla(ikinci.findViewById(R.id.dialog_kaydet)));
        // A failed save shows the retry toast.
        assertEquals("Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", toast());
        dokun(liste, 1);
        Dialog yeniden = ShadowDialog.getLatestDialog();
        ((EditText) yeniden.findViewById(R.id.ariza_aciklama)).setText("Ayar yapıldı");
        sec((Spinner) yeniden.findViewById(R.id.problem_spinner), "Problem Yok");
        tikla(yeniden.findViewById(R.id.dialog_kaydet));
        // Reopening row 1 starts a new dialog without the camera photo from the failed attempt, so
        // the photo requirement fires again.
        assertEquals("Resim Eklemek Zorundasınız", toast());
    }

    @Test
    public void bakimSuzulurVeKapatilir() throws Exception {
        // The first launch runs with the server failing and is checked only for not throwing.
        sunucuHatasiyla(() -> Robolectric.setupActivity(MKE_Bakim_Detay.class));
        MKE_Bakim_Detay ekran = Robolectric.setupActivity(MKE_Bakim_Detay.class);
        RecyclerView liste = ekran.findViewById(R.id.bakim_list);
        bekle(() -> liste.getChildCount() == 2);
        ((AutoCompleteTextView) ekran.findViewById(R.id.text_makinaadi)).setText("Jet 3");
        tikla(ekran.findViewById(R.id.suzmebuton));
        // Filtering by the machine name leaves one maintenance job.
        bekle(() -> liste.getChildCount() == 1);
        dokun(liste, 0);
        Dialog haftalik = ShadowDialog.getLatestDialog();
        tikla(haftalik.findViewById(R.id.dialog_kaydet));
        assertEquals("Bakım Personelini Şeçmediniz!!!", toast());
        Spinner personel = haftalik.findViewById(R.id.personelad);
        // The staff spinner fills asynchronously with three entries. Until a person is picked,
        // saving is still refused, even after the spinner has loaded.
        bekle(() -> personel.getCount() == 3);
        tikla(haftalik.findViewById(R.id.dialog_kaydet));
        assertEquals("Bakım Personelini Şeçmediniz!!!", toast());
        sec(personel, "Hasan Usta");
        tikla(haftalik.findViewById(R.id.dialog_kaydet));
        // A weekly job also needs a photo.
        assertEquals("1 Haftalık Faliyetlerde Resim Eklemek Zorundasınız", toast());
        // dialog_resimm starts the camera directly, with no menu in between.
        tikla(haftalik.findViewById(R.id.dialog_resimm));
        fotografCekilir(ekran);
        sunucuHatasiyla(() -> tikla(haftalik.findViewById(R.id.dialog_kaydet)));
        assertEquals("Kayıt Edilememiştir.\nLütfen Tekrar Deneyiniz", toast());
        tikla(haftalik.findViewById(R.id.dialog_kaydet));
        bekle(() -> "Kayıt İşlemi Başarı ile Gerçekleşmiştir.".equals(toast()));
        ((AutoCompleteTextView) ekran.findViewById(R.id.text_makinaadi)).setText("");
        tikla(ekran.findViewById(R.id.suzmebuton));
        // Once the filter is cleared, only job b1 is left, so the saved job has dropped off the
        // list.
        bekle(() -> liste.getChildCount() == 1 && "b1".equals(satir(liste, 0, R.id.id)));
    }

    @Test
    public void resimlerGonderilir() throws Exception {
        Resim_Gonder_Fragment ekran = Robolectric.setupActivity(Resim_Gonder_Fragment.class);
        tikla(ekran.findViewById(R.id.gonder_buton));
        // Sending with no images is refused before any request is made.
        assertEquals("Resim Seçiniz", toast());
        menuden(ekran.findViewById(R.id.resim1), "GALERİ");
        shadowOf(ekran).receiveResult(sonraki(ekran), Activity.RESULT_OK, new Intent().putExtra("all_path", new String[]{resim("r0.jpg").getPath()}));
        menuden(ekran.findViewById(R.id.resim1), "SİL");
        // Clearing earlier toasts means the check below can only match a toast raised by this
        // click.
        ShadowToast.reset();
        tikla(ekran.findViewById(R.id.gonder_buton));
        assertEquals("Resim Seçiniz", toast());
        menuden(ekran.findViewById(R.id.resim1), "GALERİ");
        File r2 = resim("r2.jpg");
        // Three paths fill the slots resim1 to resim3 in order.
        shadowOf(ekran).receiveResult(sonraki(ekran), Activity.RESULT_OK, new Intent().putExtra("all_path",
                new String[]{resim("r1.jpg").getPath(), r2.getPath(), resim("r3.jpg").getPath()}));
        menuden(ekran.findViewById(R.id.resim1), "AÇ");
        Intent buyut = sonraki(ekran);
        assertEquals(Mesaj_Resim_Buyut.class.getName(), buyut.getComponent().getClassName());
        // AÇ opens the image viewer with nereden set to dosya.
        assertEquals("dosya", buyut.getStringExtra("nereden"));
        sunucuHatasiyla(() -> tikla(ekran.findViewById(R.id.gonder_buton)));
        assertEquals("Resimler Gönderilememiştir. Lütfen Tekrar Deneyiniz", toast());
        menuden(ekran.findViewById(R.id.resim3), "SİL");
        menuden(ekran.findViewById(R.id.resim1), "SİL");
        menuden(ekran.findViewById(R.id.resim1), "AÇ");
        // Deleting resim3 and then resim1 moves r2 up into resim1, so AÇ on resim1 now passes r2's
        // path.
        assertEquals(r2.getPath(), sonraki(ekran).getStringExtra("resim"));
        tikla(ekran.findViewById(R.id.gonder_buton));
        bekle(() -> "Resimler Başarıyla Gönderilmiştir".equals(toast()));
        // The send makes one upload record, even with two images, and its GONDEREN is the
        // logged-in user's name.
        assertEquals(1, StubServer.data.getAsJsonArray("yuklemeler").size());
        assertEquals("ZEYNEP ŞAHİN", StubServer.data.getAsJsonArray("yuklemeler").get(0).getAsJsonObject().get("GONDEREN").getAsString());
    }
}
