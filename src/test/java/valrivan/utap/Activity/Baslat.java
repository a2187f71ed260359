package valrivan.utap.Activity;

import static valrivan.utap.Ortam.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import valrivan.utap.R;

/**
 * Starts the app as its users do, with Robolectric as the Android host: the launcher screen, the user code given with
 * -Dkod typed in, the agreement ticked, GİRİŞ pressed; then prints what the main screen shows.
 * Run: mvn -q test -Dtest=Baslat -Dkod=12345678901 (the stand-in server's seeded users: README)
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {
    @Test
    public void baslat() throws Exception {
        basla();
        Intent acilis = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("valrivan.utap");
        Activity giris = Robolectric.buildActivity(Class.forName(acilis.getComponent().getClassName()).asSubclass(Activity.class), acilis)
                .setup().get();
        bekle(() -> Kullanici_Giris.masterkey != null);
        ((EditText) giris.findViewById(R.id.kullanicikodu)).setText(System.getProperty("kod"));
        ((CheckBox) giris.findViewById(R.id.sozlesme_onay)).setChecked(true);
        tikla(giris.findViewById(R.id.giris));
        bekle(() -> !toast().isEmpty());
        System.out.println(toast());
        if (giris.isFinishing()) {
            Intent ana = sonraki(giris);
            Activity ekran = Robolectric.buildActivity(Class.forName(ana.getComponent().getClassName()).asSubclass(Activity.class), ana)
                    .setup().get();
            TabLayout sekmeler = ekran.findViewById(R.id.tabs);
            bekle(() -> sekmeler.getTabCount() > 0);
            System.out.println("Kullanıcı: " + yazi(ekran, R.id.kullaniciad));
            for (int i = 0; i < sekmeler.getTabCount(); i++) {
                System.out.println("Sekme: " + ((android.widget.TextView) sekmeler.getTabAt(i).getCustomView()).getText());
            }
        }
    }
}
