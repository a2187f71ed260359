package valrivan.utap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.FirebaseApp;
import com.squareup.picasso.Picasso;

import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import okhttp3.Dispatcher;
import stub.StubServer;
import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Activity.ViewPagerAdapter;
import valrivan.utap.Database.Kullanicilar_Database;
import valrivan.utap.Fonksiyon.AesCipher;
import valrivan.utap.OZEL_MENU.Ozel_Menu_Fragment;
import valrivan.utap.Services.Services;

/**
 * What the host does around the app in these tests: the stand-in server with its seeded data, the media store, Firebase's start (FirebaseInitProvider,
 * which Robolectric does not run), waiting for the main looper, and a logged-in user as the login leaves it.
 */
public class Ortam {
    public static final String ANAHTAR = "UtapStandInMasterKey0123456789ab";

    public static void basla() throws Exception {
        StubServer.start(Integer.getInteger("stub.port"));
        StubServer.reset();
        ProviderInfo medya = new ProviderInfo();
        medya.authority = MediaStore.AUTHORITY;
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.buildContentProvider(Medya.class).create(medya).get());
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        // Picasso's one instance outlives a test, and Robolectric empties its threads' queues when a test ends; a "decoded"
        // count so dropped leaves its statistics thread dividing by zero in a later test. Each test gets its own instance.
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
    }

    /**
     * The user row and the master key that a login and the main screen leave behind, the permissions the login asked for,
     * and the process-wide VM policy that MainActivity sets (the camera screens hand file URIs on).
     */
    public static void girisYapilmis(String kod, String ad) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        new Kullanicilar_Database(RuntimeEnvironment.getApplication())
                .kullanici_ekle(AesCipher.encrypt(ANAHTAR, kod).toString(), AesCipher.encrypt(ANAHTAR, ad).toString());
        MainActivity.masterkey = ANAHTAR;
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    /** The main screen of the logged-in user, with its tabs up. */
    public static MainActivity anaEkran() {
        MainActivity ana = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("sayfaac", "hayır")).setup().get();
        bekle(() -> ((ViewPager) ana.findViewById(R.id.viewpager)).getAdapter() != null);
        return ana;
    }

    /** The tab's fragment after a swipe to that tab. */
    public static <T extends Fragment> T sekme(MainActivity ana, Class<T> tur) {
        ViewPager sayfalar = ana.findViewById(R.id.viewpager);
        for (int i = 0; i < sayfalar.getAdapter().getCount(); i++) {
            if (tur.isInstance(((ViewPagerAdapter) sayfalar.getAdapter()).getItem(i))) {
                sayfalar.setCurrentItem(i);
                bekle(() -> true);
                return tur.cast(((ViewPagerAdapter) sayfalar.getAdapter()).getItem(i));
            }
        }
        throw new AssertionError(tur.getSimpleName() + " sekmesi yok");
    }

    /** Taps the special-menu module of that name and returns the screen it starts. */
    public static <T extends Activity> T menudenAc(String modul, Class<T> ekran) {
        View menu = sekme(anaEkran(), Ozel_Menu_Fragment.class).getView();
        RecyclerView liste = menu.findViewById(R.id.ozelmenurec);
        bekle(() -> liste.getChildCount() == 10);
        for (int i = 0; i < liste.getChildCount(); i++) {
            if (modul.equals(((TextView) liste.getChildAt(i).findViewById(R.id.menu_ad)).getText().toString())) {
                dokun(liste, i);
            }
        }
        Intent acilan = sonraki((Activity) menu.getContext());
        assertEquals(ekran.getName(), acilan.getComponent().getClassName());
        return Robolectric.buildActivity(ekran, acilan).setup().get();
    }

    /** Lets the main looper run until the condition holds (server replies arrive on it), at most 10 s. */
    public static void bekle(BooleanSupplier kosul) {
        long son = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (kosul.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > son) {
                throw new AssertionError("beklenen durum gelmedi");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the main looper run for a while and until no server request is on its way, so that replies still on their way arrive. */
    public static void sakin() {
        Dispatcher istekler = Services.getOkHttpClient().build().dispatcher();
        long son = System.currentTimeMillis() + 500;
        bekle(() -> System.currentTimeMillis() > son && istekler.runningCallsCount() + istekler.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the steps while every request gets an HTTP error with no body (the server failing), or with {@code cevapsiz} no
     * answer at all (the connection closes), and lets the answers come: at least one, then as {@link #sakin()}. The stand-in
     * serves again afterwards.
     */
    public static void sunucuHatasiyla(Runnable adimlar) {
        sunucuHatasiyla(false, adimlar);
    }

    public static void sunucuHatasiyla(boolean cevapsiz, Runnable adimlar) {
        AtomicInteger cevaplar = new AtomicInteger();
        HttpServer hatali;
        try {
            hatali = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        hatali.createContext("/", istek -> {
            if (!cevapsiz) {
                istek.sendResponseHeaders(500, -1);
            }
            istek.close();
            cevaplar.incrementAndGet();
        });
        hatali.start();
        // requests still on their way would put their kept-alive connection to the stand-in back into the pool afterwards
        sakin();
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(hatali.getAddress().getPort()));
        Services.getOkHttpClient().build().connectionPool().evictAll();
        try {
            adimlar.run();
            bekle(() -> cevaplar.get() > 0);
            sakin();
        } finally {
            System.setProperty("http.proxyPort", port);
            Services.getOkHttpClient().build().connectionPool().evictAll();
            hatali.stop(0);
        }
    }

    public static String toast() {
        return Objects.toString(ShadowToast.getTextOfLatestToast(), "");
    }

    public static String yazi(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String yazi(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of a view in a list row. */
    public static String satir(RecyclerView liste, int sira, int id) {
        return yazi(liste.getChildAt(sira), id);
    }

    public static void tikla(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the activity started last (the host's permission requests left out). */
    /** The item of the popup menu that the view's tap opened, chosen by its title. */
    public static void menuden(View v, String baslik) {
        tikla(v);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals(baslik)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A choice in a spinner, once its list has come. */
    public static void sec(Spinner spinner, String deger) {
        bekle(() -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (deger.equals(spinner.getItemAtPosition(i))) {
                    spinner.setSelection(i);
                }
            }
            return deger.equals(spinner.getSelectedItem());
        });
    }

    /** A photo on the device, as the camera or the gallery leaves it. */
    public static File resim(String ad) throws IOException {
        File dosya = new File(Environment.getExternalStorageDirectory(), ad);
        try (FileOutputStream out = new FileOutputStream(dosya)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return dosya;
    }

    /** A pick from the drop-down of a text field, once its list has come. */
    public static void sec(AutoCompleteTextView alan, String deger) {
        bekle(() -> {
            alan.setText(deger);
            return sira(alan, deger) >= 0;
        });
        int sira = sira(alan, deger);
        if (alan.getOnItemClickListener() != null) {
            alan.getOnItemClickListener().onItemClick(null, alan, sira, sira);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int sira(AutoCompleteTextView alan, String deger) {
        for (int i = 0; alan.getAdapter() != null && i < alan.getAdapter().getCount(); i++) {
            if (deger.equals(alan.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** A pull down on a list: the refresh that the layout asks for once its spinner has come down. */
    public static void yenile(SwipeRefreshLayout yenileme) {
        try {
            Field dinleyici = SwipeRefreshLayout.class.getDeclaredField("mListener");
            dinleyici.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) dinleyici.get(yenileme)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on a list row (all rows on the screen): a tap, or a long press. */
    public static void dokun(RecyclerView liste, int sira, boolean uzun) {
        bekle(() -> liste.getChildCount() > sira && !liste.isLayoutRequested());
        View satir = liste.getChildAt(sira);
        float x = satir.getLeft() + satir.getWidth() / 2f, y = satir.getTop() + satir.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        liste.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (uzun) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        }
        liste.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void dokun(RecyclerView liste, int sira) {
        dokun(liste, sira, false);
    }

    public static Intent sonraki(Activity a) {
        Intent i;
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null && i.getAction() != null && i.getAction().contains("REQUEST_PERMISSIONS"));
        return i;
    }
}
