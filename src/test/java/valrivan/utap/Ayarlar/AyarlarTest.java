/*
 * Tests the settings screen with a stored logged-in user. Saved shift and notification choices
 * must come back in a new screen, a server failure on save must not crash it, and logging out must
 * clear app data and then exit the process. yuklenmis builds the screen and waits until a loaded
 * shift shows as a checked radio button; every test needs that before it reads or changes the
 * form.
 */
package valrivan.utap.Ayarlar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valrivan.utap.Ortam.*;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.RadioButton;
import android.widget.Switch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

import valrivan.utap.R;

@RunWith(RobolectricTestRunner.class)
public class AyarlarTest {
    @Before
    public void giris() throws Exception {
        basla();
        girisYapilmis("12345678901", "AYŞE YILMAZ");
    }

    private Ayarlar_Activity yuklenmis() {
        Ayarlar_Activity ayarlar = Robolectric.setupActivity(Ayarlar_Activity.class);
        // Either radio button being checked is taken as the sign that the saved settings have been
        // applied to the form.
        bekle(() -> ((RadioButton) ayarlar.findViewById(R.id.gunduz)).isChecked()
                || ((RadioButton) ayarlar.findViewById(R.id.vardiya2)).isChecked());
        return ayarlar;
    }

    @Test
    public void ayarlarKaydedilipGeriYuklenir() {
        Ayarlar_Activity ayarlar = yuklenmis();
        // The Sunday notification switch starts on for this user, so turning it off below is a
        // visible change.
        assertTrue(((Switch) ayarlar.findViewById(R.id.pazar_bildirim_kontrol)).isChecked());
        ((RadioButton) ayarlar.findViewById(R.id.vardiya2)).setChecked(true);
        ((Switch) ayarlar.findViewById(R.id.pazar_bildirim_kontrol)).setChecked(false);
        tikla(ayarlar.findViewById(R.id.kaydet_buton));
        // Saving may finish after the click, so the condition builds a fresh screen each time it
        // is checked and passes only when both saved values read back.
        bekle(() -> {
            Ayarlar_Activity yeni = yuklenmis();
            return ((RadioButton) yeni.findViewById(R.id.vardiya2)).isChecked()
                    && !((Switch) yeni.findViewById(R.id.pazar_bildirim_kontrol)).isChecked();
        });
        Ayarlar_Activity yeni = yuklenmis();
        // gunduz must be unchecked now that vardiya2 is saved, and the untouched main notification
        // switch must keep its on value.
        assertFalse(((RadioButton) yeni.findViewById(R.id.gunduz)).isChecked());
        assertTrue(((Switch) yeni.findViewById(R.id.bildirim_kontrol_switch)).isChecked());
        tikla(yeni.findViewById(R.id.sozlesmetext));
        assertEquals(valrivan.utap.Activity.Sozleme_webview.class.getName(), sonraki(yeni).getComponent().getClassName());
    }

    @Test
    public void sunucuHatasindaAyarlarCokmez() {
        // The save click happens inside the failure window, and the test passes if nothing throws.
        sunucuHatasiyla(() -> tikla(Robolectric.setupActivity(Ayarlar_Activity.class).findViewById(R.id.kaydet_buton)));
    }

    @Test
    public void cikisUygulamaVerisiniSiler() {
        Ayarlar_Activity ayarlar = yuklenmis();
        tikla(ayarlar.findViewById(R.id.cikis));
        AlertDialog soru = ShadowAlertDialog.getLatestAlertDialog();
        SecurityManager onceki = System.getSecurityManager();
        // checkExit turns System.exit into a SecurityException carrying the status, so the JVM
        // running the tests survives. checkPermission is left empty so that installing and later
        // removing this manager is not itself refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            tikla(soru.getButton(AlertDialog.BUTTON_POSITIVE));
            // Reached only if the positive button returns without calling exit.
            throw new AssertionError("çıkış yok");
        } catch (SecurityException cikis) {
            assertEquals("exit 0", cikis.getMessage());
        } finally {
            // The previous manager is restored even when an assertion fails, so later tests run
            // without the exit trap.
            System.setSecurityManager(onceki);
        }
        // The exception stops the code at exit, so data clearing is only seen here if it was
        // requested before System.exit(0).
        assertTrue(shadowOf((ActivityManager) ayarlar.getSystemService(Context.ACTIVITY_SERVICE)).isApplicationUserDataCleared());
    }
}
