package valrivan.utap.OZEL_MENU.Saha_Kontrol_Listesi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valrivan.utap.Ortam.*;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;
import valrivan.utap.R;

/** Field control lists: the lists, a list's questions and their answers, photos, sub-controls, approval. */
@RunWith(RobolectricTestRunner.class)
public class SahaKontrolTest {
    @Before
    public void giris() throws Exception {
        basla();
        girisYapilmis("45678901234", "ZEYNEP ŞAHİN");
    }

    static JsonObject kayit(String tablo, String id) {
        for (JsonElement e : StubServer.data.getAsJsonArray(tablo)) {
            if (e.getAsJsonObject().get("KAYITID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The control list at that row, opened from the lists screen, with its questions loaded. */
    static Saha_Kontrol_Listesi_Detay liste(int sira, int soru) {
        // The lists screen loads its rows from the server, so a row can only be tapped once the
        // wait below has seen both of them.
        Saha_Kontrol_Listesi_Fragment listeler = Robolectric.setupActivity(Saha_Kontrol_Listesi_Fragment.class);
        RecyclerView kontrol = listeler.findViewById(R.id.kontrol_list);
        bekle(() -> kontrol.getChildCount() == 2);
        tikla(kontrol.getChildAt(sira));
        // Builds the detail screen from the intent that the row tap started, rather than waiting
        // for the framework to start it.
        Saha_Kontrol_Listesi_Detay detay = Robolectric.buildActivity(Saha_Kontrol_Listesi_Detay.class,
                shadowOf(listeler.getApplication()).getNextStartedActivity()).setup().get();
        RecyclerView sorular = detay.findViewById(R.id.sorulistesi);
        // The row count alone is not enough: the adapter's static kategori is also set from a
        // reply, and the rows bind from it.
        bekle(() -> sorular.getChildCount() == soru && Saha_Kontrol_Soru_Listesi_Adapter.kategori != null);
        // Lets any reply still on its way arrive, so that a late reply cannot rebind the rows in
        // the middle of a test.
        sakin();
        return detay;
    }

    @Test
    public void listelerVeSorular() {
        Saha_Kontrol_Listesi_Detay detay = liste(0, 3);
        assertEquals("Günlük İSG Turu", yazi(detay, R.id.liste_adi));
        assertEquals("ZEYNEP ŞAHİN", yazi(detay, R.id.yapankullanici));
        RecyclerView sorular = detay.findViewById(R.id.sorulistesi);
        assertEquals("Yangın tüpleri dolu mu?", satir(sorular, 0, R.id.soruvarmi));
        assertEquals("2-8 bar", satir(sorular, 1, R.id.sh_istenendeger_text));
        // altkontrolsoruvarmi is a static on the detail screen, so its value comes from whichever
        // list was opened last; list 0 holds no sub-controls.
        assertEquals("Yok", Saha_Kontrol_Listesi_Detay.altkontrolsoruvarmi);
        // Filtering by the "Uygun" state leaves no questions for this list, so the screen shows
        // its empty message in place of rows.
        sec((Spinner) detay.findViewById(R.id.durum_spinner), "Uygun");
        bekle(() -> View.VISIBLE == detay.findViewById(R.id.soruvarmi).getVisibility());
        assertEquals("Uygun Kriterine göre soru bulunamadı", yazi(detay, R.id.soruvarmi));
    }

    @Test
    public void satirKendiSecimleriniGosterir() {
        Saha_Kontrol_Listesi_Detay detay = liste(0, 3);
        RecyclerView sorular = detay.findViewById(R.id.sorulistesi);
        tikla(sorular.getChildAt(0).findViewById(R.id.uygundegilradio));
        // Closes the non-conformity dialog without saving, so row 0 holds no answer.
        ShadowDialog.getLatestDialog().dismiss();
        tikla(sorular.getChildAt(1).findViewById(R.id.gerekyokradio));
        // Row 1 is answered and leaves the list, so the check waits for two rows and a finished
        // layout. The row that was row 2 now takes over a recycled view, and no checked radio may
        // carry over to it.
        bekle(() -> sorular.getChildCount() == 2 && !sorular.isLayoutRequested());
        assertFalse(((RadioButton) sorular.getChildAt(0).findViewById(R.id.uygundegilradio)).isChecked());
    }

    @Test
    public void sunucuHatasindaCevapKaydedilemedigiSoylenir() {
        // Opening the lists screen while every request fails must not throw; nothing else is
        // asserted about that screen.
        sunucuHatasiyla(() -> Robolectric.setupActivity(Saha_Kontrol_Listesi_Fragment.class));
        Saha_Kontrol_Listesi_Detay detay = liste(0, 3);
        RecyclerView sorular = detay.findViewById(R.id.sorulistesi);
        sunucuHatasiyla(() -> tikla(sorular.getChildAt(0).findViewById(R.id.gerekyokradio)));
        assertEquals("Cevabınız Kayıt Edilemedi Lütfen Kontrol Ediniz", toast());
        // Changing the state filter during a failure must not throw either.
        sunucuHatasiyla(() -> sec((Spinner) detay.findViewById(R.id.durum_spinner), "Uygun"));
    }

    @Test
    public void uygunVeGerekYok() {
        Saha_Kontrol_Listesi_Detay detay = liste(0, 3);
        RecyclerView sorular = detay.findViewById(R.id.sorulistesi);
        View gerekYok = sorular.getChildAt(0).findViewById(R.id.gerekyokradio);
        // Two clicks in a row, the first without running the looper. The wait passes once the
        // answer is saved and the row has left the adapter, which drops from 3 to 2 items.
        gerekYok.performClick();
        tikla(gerekYok);
        bekle(() -> "Cevabınız Kayıt Edilmiştir.".equals(toast()) && sorular.getAdapter().getItemCount() == 2);
        assertEquals("Gerek Yok", kayit("kontrol_sorulari", "a11").get("SONUC").getAsString());

        // With a11 gone, row 0 is now a12, whose wanted range is "2-8 bar".
        bekle(() -> sorular.getChildCount() == 2);
        ((EditText) sorular.getChildAt(0).findViewById(R.id.sh_deger1_edittext)).setText("5");
        ((EditText) sorular.getChildAt(0).findViewById(R.id.sh_deger1_edittext)).setText("");
        tikla(sorular.getChildAt(0).findViewById(R.id.uygunradio));
        // An empty measured value blocks the answer: clearing the field after typing "5" leaves
        // nothing to save.
        assertEquals("Ölçülen Değer Bilgisini Giriniz", toast());
        ((EditText) sorular.getChildAt(0).findViewById(R.id.sh_deger1_edittext)).setText("12");
        tikla(sorular.getChildAt(0).findViewById(R.id.uygunradio));
        // 12 lies outside 2-8, so the answer is refused with a message.
        assertTrue(toast().startsWith("Girilen Değer İstenilen Değer Aralığından Farklı"));
        ((EditText) sorular.getChildAt(0).findViewById(R.id.sh_deger1_edittext)).setText("5");
        tikla(sorular.getChildAt(0).findViewById(R.id.uygunradio));
        bekle(() -> kayit("kontrol_sorulari", "a12").has("OLCULEN_DEGER"));
        // 5 lies inside 2-8 and is stored as the double 5.0.
        assertEquals("5.0", kayit("kontrol_sorulari", "a12").get("OLCULEN_DEGER").getAsString());
        assertEquals("Uygun", kayit("kontrol_sorulari", "a12").get("SONUC").getAsString());
        // KONTROL_EDEN holds the initials of the user's two words: ZEYNEP ŞAHİN gives "ZŞ".
        assertEquals("ZŞ", kayit("kontrol_sorulari", "a12").get("KONTROL_EDEN").getAsString());
    }

    @Test
    public void uygunDegilFaaliyetAcar() throws Exception {
        Saha_Kontrol_Listesi_Detay detay = liste(0, 3);
        RecyclerView sorular = detay.findViewById(R.id.sorulistesi);
        tikla(sorular.getChildAt(2).findViewById(R.id.uygundegilradio));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Acil çıkışlar açık mı?", ((TextView) dialog.findViewById(R.id.sorutext)).getText().toString());
        ((RadioButton) dialog.findViewById(R.id.faaliyetradio)).setChecked(true);
        Spinner yetkili = dialog.findViewById(R.id.bolumspinner);
        // The list of responsible people comes from the server; the spinner holds five entries
        // once it has arrived.
        bekle(() -> yetkili.getCount() == 5);
        sec(yetkili, "MEHMET DEMİR");
        ((EditText) dialog.findViewById(R.id.faaliyet_aciklama)).setText("Çıkış önündeki paletler kaldırılacak");
        menuden(dialog.findViewById(R.id.img1), "GALERİ");
        // Sends the gallery result back to the request that the "GALERİ" menu item started; the
        // photo paths travel in the "all_path" string array.
        shadowOf(detay).receiveResult(sonraki(detay), Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{resim("palet.jpg").getPath()}));
        // The first save fails at the server, which must give an alert and no record; the same
        // dialog then saves successfully.
        sunucuHatasiyla(() -> tikla(dialog.findViewById(R.id.kaydetbutton)));
        assertEquals("Faaliyet  Kaydedilemedi. Tekrar Deneyiniz", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        tikla(dialog.findViewById(R.id.kaydetbutton));
        bekle(() -> "Uygun Değil".equals(kayit("kontrol_sorulari", "a13").get("SONUC").getAsString()));
        JsonObject faaliyet = StubServer.data.getAsJsonArray("acilanlar").get(0).getAsJsonObject();
        assertEquals("Çıkış önündeki paletler kaldırılacak", faaliyet.get("YAPILACAK_FAALIYET").getAsString());
        assertEquals("MEHMET DEMİR", faaliyet.get("FAALIYET_SORUMLUSU").getAsString());
        // The uploaded photo's name ends with the logged-in user's code.
        assertTrue(faaliyet.get("RESIM_1").getAsString().endsWith("_45678901234.jpg"));
        // After late replies have arrived, exactly one action record exists, so the failed attempt
        // left no second one.
        sakin();
        assertEquals(1, StubServer.data.getAsJsonArray("acilanlar").size());
    }

    @Test
    public void uygunDegilArizaAcar() {
        Saha_Kontrol_Listesi_Detay detay = liste(0, 3);
        RecyclerView sorular = detay.findViewById(R.id.sorulistesi);
        tikla(sorular.getChildAt(0).findViewById(R.id.uygundegilradio));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.ariza_radio)).setChecked(true);
        Spinner bolum = dialog.findViewById(R.id.bolumspinner);
        // The department list comes from the server, with four entries.
        bekle(() -> bolum.getCount() == 4);
        sakin();
        // Each save below is refused until its required field is filled: first the department,
        // then the description.
        tikla(dialog.findViewById(R.id.kaydetbutton));
        assertEquals("Lütfen Arıza Bölümü Seçiniz", toast());
        sec(bolum, "Bakım");
        tikla(dialog.findViewById(R.id.kaydetbutton));
        assertEquals("Arıza Açıklama Boş Geçilemez", toast());
        ((EditText) dialog.findViewById(R.id.faaliyet_aciklama)).setText("Tüp basıncı düşük");
        tikla(dialog.findViewById(R.id.kaydetbutton));
        bekle(() -> "Uygun Değil".equals(kayit("kontrol_sorulari", "a11").get("SONUC").getAsString()));
        JsonElement ariza = StubServer.data.getAsJsonArray("bildirimler").get(2);
        assertEquals("Bakım", ariza.getAsJsonObject().get("BOLUM").getAsString());
        assertEquals("Tüp basıncı düşük", ariza.getAsJsonObject().get("ACIKLAMA").getAsString());
        // The saved fault carries the question's own id, u11, while its answer row is keyed a11.
        assertEquals("u11", ariza.getAsJsonObject().get("SORU_ID").getAsString());
    }

    @Test
    public void uygunDegilDofAcar() {
        Saha_Kontrol_Listesi_Detay detay = liste(0, 3);
        RecyclerView sorular = detay.findViewById(R.id.sorulistesi);
        tikla(sorular.getChildAt(2).findViewById(R.id.uygundegilradio));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.dofradio)).setChecked(true);
        sakin();
        sec((Spinner) dialog.findViewById(R.id.sebepspinner), "Ekipman");
        sec((Spinner) dialog.findViewById(R.id.dgrsorspinner), "Evet");
        tikla(dialog.findViewById(R.id.kaydetbutton));
        // Cause and recurrence are chosen, but both text fields are still empty, so the save is
        // refused.
        assertEquals("Lütfen Açıklama Alanlarını Doldurunuz", toast());
        ((EditText) dialog.findViewById(R.id.faaliyet_aciklama)).setText("Acil çıkış kapalı bulundu");
        ((EditText) dialog.findViewById(R.id.dof_uygunsuzluk)).setText("Kapı kilitli");
        tikla(dialog.findViewById(R.id.kaydetbutton));
        bekle(() -> "Uygun Değil".equals(kayit("kontrol_sorulari", "a13").get("SONUC").getAsString()));
        JsonObject dof = StubServer.data.getAsJsonArray("doflar").get(0).getAsJsonObject();
        assertEquals("Ekipman", dof.get("SEBEP").getAsString());
        assertEquals("Kapı kilitli", dof.get("UYGUNSUZLUK").getAsString());
    }

    @Test
    public void faaliyetAcCevaplamaz() throws Exception {
        Saha_Kontrol_Listesi_Detay detay = liste(0, 3);
        RecyclerView sorular = detay.findViewById(R.id.sorulistesi);
        // The "open action" button on a row opens the same dialog as "Uygun Değil" but leaves the
        // question unanswered.
        tikla(sorular.getChildAt(1).findViewById(R.id.sh_faaliyetac));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.faaliyetradio)).setChecked(true);
        Spinner yetkili = dialog.findViewById(R.id.bolumspinner);
        bekle(() -> yetkili.getCount() == 5);
        sec(yetkili, "ALİ KAYA");
        ((EditText) dialog.findViewById(R.id.faaliyet_aciklama)).setText("Manometre kalibre edilecek");
        menuden(dialog.findViewById(R.id.img1), "GALERİ");
        shadowOf(detay).receiveResult(sonraki(detay), Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{resim("manometre.jpg").getPath()}));
        tikla(dialog.findViewById(R.id.kaydetbutton));
        bekle(() -> StubServer.data.has("acilanlar") && StubServer.data.getAsJsonArray("acilanlar").size() == 1);
        sakin();
        // The question is marked "Sürüyor", stays in the list, and all three rows remain.
        assertEquals("Sürüyor", kayit("kontrol_sorulari", "a12").get("SONUC").getAsString());
        assertEquals(3, sorular.getAdapter().getItemCount());

        tikla(sorular.getChildAt(1).findViewById(R.id.sh_faaliyetac));
        // A second record on the same question, this time a DÖF, is accepted as well.
        Dialog dof = ShadowDialog.getLatestDialog();
        ((RadioButton) dof.findViewById(R.id.dofradio)).setChecked(true);
        sakin();
        sec((Spinner) dof.findViewById(R.id.sebepspinner), "Ekipman");
        sec((Spinner) dof.findViewById(R.id.dgrsorspinner), "Evet");
        ((EditText) dof.findViewById(R.id.faaliyet_aciklama)).setText("Manometre camı kırık");
        ((EditText) dof.findViewById(R.id.dof_uygunsuzluk)).setText("Okunamıyor");
        tikla(dof.findViewById(R.id.kaydetbutton));
        bekle(() -> StubServer.data.has("doflar") && StubServer.data.getAsJsonArray("doflar").size() == 1);
        sakin();
        assertEquals(false, dof.isShowing());
        assertEquals("Sürüyor", kayit("kontrol_sorulari", "a12").get("SONUC").getAsString());
        assertEquals(3, sorular.getAdapter().getItemCount());
        // One upload in all: only the first dialog carried a photo.
        assertEquals(1, StubServer.data.getAsJsonArray("yuklemeler").size());
    }

    @Test
    public void ortakHesapCevaplayamaz() {
        // Drops the user row stored in setup, so the shared-account name below is the only one the
        // app reads.
        RuntimeEnvironment.getApplication().deleteDatabase("DATABASE");
        girisYapilmis("45678901234", "Elektrik Bakım");
        Saha_Kontrol_Listesi_Detay detay = liste(0, 3);
        RecyclerView sorular = detay.findViewById(R.id.sorulistesi);
        tikla(sorular.getChildAt(0).findViewById(R.id.gerekyokradio));
        // An account named after a department may not answer; a person has to be picked first.
        assertEquals("Lütfen Kullanıcı Seçiniz Kullanici Adınız Elektrik Bakım olamaz", toast());
        // Picking a name from the drop-down makes that person the one who answers: MEHMET DEMİR is
        // recorded as "MD".
        sec((AutoCompleteTextView) detay.findViewById(R.id.yapankullanici), "MEHMET DEMİR");
        tikla(sorular.getChildAt(0).findViewById(R.id.gerekyokradio));
        bekle(() -> "Gerek Yok".equals(kayit("kontrol_sorulari", "a11").get("SONUC").getAsString()));
        assertEquals("MD", kayit("kontrol_sorulari", "a11").get("KONTROL_EDEN").getAsString());
    }

    @Test
    public void soruyaResimEklenir() throws Exception {
        Saha_Kontrol_Listesi_Detay detay = liste(0, 3);
        RecyclerView sorular = detay.findViewById(R.id.sorulistesi);
        tikla(sorular.getChildAt(0).findViewById(R.id.soru_resimekle));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tikla(dialog.findViewById(R.id.gonderbutton));
        // Sending the photo dialog with no photo attached is refused.
        assertEquals("Lütfen Resim Ekleyiniz.", toast());
        menuden(dialog.findViewById(R.id.rsm_resimekle1), "GALERİ");
        shadowOf(detay).receiveResult(sonraki(detay), Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{resim("tup.jpg").getPath()}));
        tikla(dialog.findViewById(R.id.gonderbutton));
        // The wait ends once the question's first photo is saved under a name ending in the user's
        // code.
        bekle(() -> kayit("kontrol_sorulari", "a11").has("RESIM_1")
                && kayit("kontrol_sorulari", "a11").get("RESIM_1").getAsString().endsWith("_45678901234.jpg"));
    }

    @Test
    public void altKontrollerCevaplanir() {
        // List 1 has a single question, and that question has sub-controls.
        Saha_Kontrol_Listesi_Detay detay = liste(1, 1);
        RecyclerView sorular = detay.findViewById(R.id.sorulistesi);
        // The static flag is set from a reply, so the test waits for "2" before it checks the
        // row's sub-control area.
        bekle(() -> "2".equals(Saha_Kontrol_Listesi_Detay.altkontrolsoruvarmi));
        assertEquals(View.VISIBLE, sorular.getChildAt(0).findViewById(R.id.altkontrolrelat).getVisibility());
        tikla(sorular.getChildAt(0).findViewById(R.id.sh_altkontroller));
        Intent acilan = shadowOf(detay.getApplication()).getNextStartedActivity();
        // Building the sub-control screen during a failure must not throw; the screen is then
        // built again from the same intent with the server working.
        sunucuHatasiyla(() -> Robolectric.buildActivity(Saha_Kontrol_Soru_Alt2_Detay.class, acilan).setup());
        Saha_Kontrol_Soru_Alt2_Detay alt = Robolectric.buildActivity(Saha_Kontrol_Soru_Alt2_Detay.class, acilan).setup().get();
        assertEquals("Kazan emniyet ventili", yazi(alt, R.id.gelensoruadi));
        assertEquals("ZEYNEP ŞAHİN", yazi(alt, R.id.kullaniciad));
        RecyclerView altSorular = alt.findViewById(R.id.altsorulistview);
        bekle(() -> altSorular.getChildCount() == 2);
        View var = altSorular.getChildAt(0).findViewById(R.id.varradio);
        // A double click, as in uygunVeGerekYok: x1 is answered once and its row leaves the list,
        // leaving one.
        var.performClick();
        tikla(var);
        bekle(() -> altSorular.getChildCount() == 1);
        // A failed save of x2 keeps its row and shows the error.
        sunucuHatasiyla(() -> tikla(altSorular.getChildAt(0).findViewById(R.id.gyokradio)));
        assertEquals("Cevabınız Kayıt Edilemedi Lütfen Kontrol Ediniz", toast());
        // A fresh screen from the same intent lists only x2, so x1's answer was stored and x2's
        // was not.
        Saha_Kontrol_Soru_Alt2_Detay tekrar = Robolectric.buildActivity(Saha_Kontrol_Soru_Alt2_Detay.class, acilan).setup().get();
        RecyclerView kalan = tekrar.findViewById(R.id.altsorulistview);
        bekle(() -> kalan.getChildCount() == 1);
        tikla(kalan.getChildAt(0).findViewById(R.id.gyokradio));
        bekle(() -> "Var".equals(kayit("alt_sorular", "x1").get("SONUC").getAsString())
                && "Gerek Yok".equals(kayit("alt_sorular", "x2").get("SONUC").getAsString()));
    }

    @Test
    public void onayaGonderilir() {
        Saha_Kontrol_Listesi_Detay detay = liste(0, 3);
        tikla(detay.findViewById(R.id.onaygonder));
        // Sending for approval while questions are unanswered is refused.
        bekle(() -> "Cevaplanmamış Sorular Var".equals(toast()));
        for (String soru : new String[]{"a11", "a12", "a13"}) {
            kayit("kontrol_sorulari", soru).addProperty("SONUC", "Uygun");
        }
        tikla(detay.findViewById(R.id.onaygonder));
        // The detail screen closes once the list has gone for approval.
        bekle(detay::isFinishing);
        assertEquals("Onayda", StubServer.data.getAsJsonArray("kontrol_listeleri").get(0).getAsJsonObject().get("DURUM").getAsString());
    }
}
