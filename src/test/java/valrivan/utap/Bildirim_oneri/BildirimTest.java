/*
 * Tests the suggestion tab Bildirim_Kayit and the screens it opens. sekme builds MainActivity and
 * takes its first fragment once the section spinner has content. Tests then fill the form, feed
 * photo paths through onActivityResult with request code 200 under the all_path extra that
 * Galeri_Activity returns, and press send. Results are read back from dialog and toast texts,
 * through the API's bildirimlerim list, or straight from StubServer.data. Other tests cover the
 * validation order, sending before the lists load, the past-suggestions list, the full-size image
 * screen and the four-photo limit.
 */
package valrivan.utap.Bildirim_oneri;

import stub.StubServer;
import com.google.gson.JsonObject;
import org.robolectric.shadows.ShadowPopupMenu;
import android.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valrivan.utap.Ortam.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Fonksiyon.Galeri_Activity;
import valrivan.utap.Medya;
import valrivan.utap.Mesajlar.Mesaj_Resim_Buyut;
import valrivan.utap.R;
import valrivan.utap.Services.Services;
import valrivan.utap.interfaces.API;

@RunWith(RobolectricTestRunner.class)
public class BildirimTest {
    @Before
    public void giris() throws Exception {
        basla();
        girisYapilmis("12345678901", "AYŞE YILMAZ");
    }

    /** The suggestions tab as the main screen shows it, with its category list loaded. */
    static Bildirim_Kayit sekme() {
        MainActivity ana = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("sayfaac", "hayır")).setup().get();
        bekle(() -> ((ViewPager) ana.findViewById(R.id.viewpager)).getAdapter() != null);
        // The suggestions tab is taken as the first fragment the main screen attaches, so this
        // cast fails if that order changes.
        Bildirim_Kayit sekme = (Bildirim_Kayit) ana.getSupportFragmentManager().getFragments().get(0);
        bekle(() -> ((Spinner) sekme.getView().findViewById(R.id.bolumspiner)).getCount() > 0);
        sakin();
        return sekme;
    }

    @Test
    public void resimliOneriGonderilir() throws Exception {
        Bildirim_Kayit sekme = sekme();
        View v = sekme.getView();
        sec((Spinner) v.findViewById(R.id.kategorispiner), "Arıza");
        Spinner bolum = v.findViewById(R.id.bolumspiner);
        // After the category is chosen, Elektrik at position 2 shows that the section list for
        // that category is in place before it is selected.
        bekle(() -> "Elektrik".equals(bolum.getItemAtPosition(2)));
        sakin();
        sec(bolum, "Elektrik");
        ((EditText) v.findViewById(R.id.ariza_aciklama)).setText("Apre makinası kaçak akım yapıyor");
        // Four paths at once reach the four-photo limit, which is why the gallery button is
        // disabled right after.
        sekme.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[]{resim("kacak.jpg").getPath(),
                resim("kacak2.jpg").getPath(), resim("kacak3.jpg").getPath(), resim("kacak4.jpg").getPath()}));
        assertFalse(v.findViewById(R.id.galeri_button).isEnabled());
        // The first send runs during a server failure and must end in the failure dialog, leaving
        // the form filled for the retry below.
        sunucuHatasiyla(() -> tikla(v.findViewById(R.id.gonder_button)));
        assertEquals("Bildiriminiz  Gönderilememiştir.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        tikla(v.findViewById(R.id.gonder_button));
        bekle(() -> "Bildriminiz Başarıyla Gönderilmiştir.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // After a successful send both photo buttons are enabled again, unlike after the
        // four-photo result above.
        assertTrue(v.findViewById(R.id.galeri_button).isEnabled() && v.findViewById(R.id.kamera_button).isEnabled());

        // The record is read back through the same API interface the app uses, and the newest
        // entry is taken as the one just sent.
        API api = Services.getRetrofit(Services.getOkHttpClient().build(), "http://mobile-app.example/php/newphp/").create(API.class);
        List<Bildirim_Goster_Model> benim = api.bildirimlerim("12345678901").execute().body();
        Bildirim_Goster_Model son = benim.get(benim.size() - 1);
        assertEquals("Arıza", son.getKATEGORI());
        assertEquals("Elektrik", son.getBOLUM());
        assertEquals("Apre makinası kaçak akım yapıyor", son.getACIKLAMA());
        // The stored file name ends with the user code, and fetching it from Upload_Images_URL
        // must return a non-empty body, so the image bytes reached the server.
        assertTrue(son.getRESIM1_URL().endsWith("_12345678901.jpg"));
        assertTrue(Services.getOkHttpClient().build().newCall(new okhttp3.Request.Builder()
                .url(API.Upload_Images_URL + son.getRESIM1_URL()).build()).execute().body().bytes().length > 0);
    }

    @Test
    public void gondermeKontrolleri() throws Exception {
        Bildirim_Kayit sekme = sekme();
        View v = sekme.getView();
        // Validation order: description first, then section, then, for a KB production problem in
        // Apre, the Boyama No field that becomes visible.
        tikla(v.findViewById(R.id.gonder_button));
        assertEquals("Açıklama Alanı Boş Geçilemez", toast());
        ((EditText) v.findViewById(R.id.ariza_aciklama)).setText("Açıklama");
        tikla(v.findViewById(R.id.gonder_button));
        assertEquals("Lütfen Bölüm / Adı Şeçiniz", toast());
        sec((Spinner) v.findViewById(R.id.kategorispiner), "KB Üretim Problemi");
        Spinner bolum = v.findViewById(R.id.bolumspiner);
        bekle(() -> "Apre".equals(bolum.getItemAtPosition(2)));
        sakin();
        sec(bolum, "Apre");
        assertEquals(View.VISIBLE, v.findViewById(R.id.bn_relat).getVisibility());
        tikla(v.findViewById(R.id.gonder_button));
        assertEquals("Boyama No Boş Geçilemez", toast());

        // a BB production problem keeps its chosen section, and a deleted photo is not sent
        sec((Spinner) v.findViewById(R.id.kategorispiner), "BB Üretim Problemi");
        bekle(() -> "Kurutma".equals(bolum.getItemAtPosition(2)));
        sakin();
        sec(bolum, "Kurutma");
        ((EditText) v.findViewById(R.id.bntext)).setText("240611");
        sekme.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("all_path", new String[]{resim("bb.jpg").getPath()}));
        // Each long-click opens a PopupMenu, and calling its listener with item 0 stands for
        // tapping the first entry, since Robolectric shows no real menu to touch.
        for (int resim : new int[]{R.id.img2, R.id.img1}) {
            v.findViewById(resim).performLongClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        }
        tikla(v.findViewById(R.id.gonder_button));
        bekle(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Bildriminiz Başarıyla Gönderilmiştir.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // The last suggestion is read straight from StubServer.data, and its BOLUM shows Kurutma
        // was kept after the category change.
        JsonObject son = StubServer.data.getAsJsonArray("bildirimler").get(StubServer.data.getAsJsonArray("bildirimler").size() - 1).getAsJsonObject();
        assertEquals("Kurutma", son.get("BOLUM").getAsString());
        // toString is used instead of getAsString so the check still works when the field is JSON
        // null, where getAsString would throw.
        assertFalse(son.get("RESIM1_URL").toString().contains(".jpg"));
    }

    @Test
    public void listelerGelmedenGonderilmez() {
        // The fragment is attached to a plain FragmentActivity while the server fails, so its
        // lists never load, and sending with only a description stops at the section check.
        Bildirim_Kayit sekme = new Bildirim_Kayit();
        sunucuHatasiyla(() -> Robolectric.buildActivity(FragmentActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, sekme).commitNow());
        ((EditText) sekme.getView().findViewById(R.id.ariza_aciklama)).setText("Açıklama");
        tikla(sekme.getView().findViewById(R.id.gonder_button));
        assertEquals("Lütfen Bölüm / Adı Şeçiniz", toast());
    }

    @Test
    public void oncekiBildirimlerim() {
        Bildirim_Kayit sekme = sekme();
        tikla(sekme.getView().findViewById(R.id.onceki_bildirim_button));
        Intent intent = sonraki(sekme.getActivity());
        // A one-element array lets the lambda hand back the activity built inside sunucuHatasiyla.
        Bildirim_Goster_Activity[] hatali = new Bildirim_Goster_Activity[1];
        sunucuHatasiyla(() -> hatali[0] = Robolectric.buildActivity(Bildirim_Goster_Activity.class, intent).setup().get());
        // When loading fails, the list screen shows the durum view instead of crashing.
        assertEquals(View.VISIBLE, hatali[0].findViewById(R.id.durum).getVisibility());
        Bildirim_Goster_Activity liste = Robolectric.buildActivity(Bildirim_Goster_Activity.class, intent).setup().get();
        RecyclerView rec = liste.findViewById(R.id.recyclerview);
        // Waits for both adapter items and laid-out rows, because getChildAt reads views, not
        // data.
        bekle(() -> rec.getAdapter().getItemCount() >= 2 && rec.getChildCount() >= 2);
        assertEquals("Boyahane aydınlatması yanmıyor", yazi(rec.getChildAt(0), R.id.ariza_aciklama));
        // tamamimg is visible on the first entry only.
        assertEquals(View.VISIBLE, rec.getChildAt(0).findViewById(R.id.tamamimg).getVisibility());
        assertEquals(View.GONE, rec.getChildAt(1).findViewById(R.id.tamamimg).getVisibility());
        // Tapping the first photo opens Mesaj_Resim_Buyut with the bare file name ornek.jpg as its
        // resim extra, not a full URL.
        tikla(rec.getChildAt(0).findViewById(R.id.rsm1));
        Intent buyut = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Mesaj_Resim_Buyut.class.getName(), buyut.getComponent().getClassName());
        assertEquals("ornek.jpg", buyut.getStringExtra("resim"));
    }

    @Test
    public void buyukResimDosyadanDaAcilir() throws Exception {
        // The same screen is given a local path with nereden=dosya and must still end up with a
        // drawable.
        Intent dosyadan = new Intent().putExtra("resim", resim("yerel.jpg").getPath()).putExtra("nereden", "dosya");
        Mesaj_Resim_Buyut ekran = Robolectric.buildActivity(Mesaj_Resim_Buyut.class, dosyadan).setup().get();
        bekle(() -> ((ImageView) ekran.findViewById(R.id.gelen_resim)).getDrawable() != null);
    }

    @Test
    public void galeridenEnFazlaDortResimSecilir() throws Exception {
        // Medya.resimler is static and is set before the screen opens, so the gallery lists
        // exactly these two files.
        Medya.resimler = new String[]{resim("a.jpg").getPath(), resim("b.jpg").getPath()};
        Bildirim_Kayit sekme = sekme();
        ((EditText) sekme.getView().findViewById(R.id.ariza_aciklama)).setText("Açıklama");
        sekme.onActivityResult(200, Activity.RESULT_OK, new Intent().putExtra("all_path",
                new String[]{resim("1.jpg").getPath(), resim("2.jpg").getPath(), resim("3.jpg").getPath()}));
        tikla(sekme.getView().findViewById(R.id.galeri_button));
        Intent secim = sonraki(sekme.getActivity());
        // Three photos are already in the form, so the gallery is told the current count, 3, as a
        // string.
        assertEquals("3", secim.getStringExtra("resimsayısı"));
        assertEquals(Galeri_Activity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(secim, 0).activityInfo.name);

        Galeri_Activity galeri = Robolectric.buildActivity(Galeri_Activity.class, secim).setup().get();
        GridView grid = galeri.findViewById(R.id.gridGallery);
        // The GridView has no child views until the shadow populates them, so without this
        // getChildAt would return null.
        shadowOf(grid).populateItems();
        // Worked count: tapping item 1 makes four photos; tapping item 0 would make five, so it is
        // refused with the toast, and the result holds only Medya.resimler[1].
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("En Fazla 4 Resim Seçebilirsiniz", toast());
        tikla(galeri.findViewById(R.id.btnGalleryOk));
        assertEquals(Activity.RESULT_OK, shadowOf(galeri).getResultCode());
        String[] secilen = shadowOf(galeri).getResultIntent().getStringArrayExtra("all_path");
        assertEquals(1, secilen.length);
        assertEquals(Medya.resimler[1], secilen[0]);
        assertNotNull(galeri);
    }
}
