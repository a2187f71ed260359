/*
 * Feeds data-only RemoteMessages straight into MyFirebaseMessagingService.onMessageReceived and
 * inspects what the service posts through the shadow NotificationManager. The TUR key picks the
 * kind (Mesaj, Onay or Arıza). For Mesaj, a KAYIT_SAYI of 1 gives a notification that opens the
 * record's detail screen, while 3 gives a summary that opens MainActivity. gelir builds and
 * delivers a message, and acilan extracts the intent the resulting notification would open.
 */
package valrivan.utap.Notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Mesajlar.Mesaj_Detay_Activity;
import valrivan.utap.Onaylamalar.Onaylar_Bildirim_Detay;
import valrivan.utap.Ortam;

/** A push as the host hands it on: the service's onMessageReceived with a RemoteMessage. */
@RunWith(RobolectricTestRunner.class)
public class BildirimlerTest {
    MyFirebaseMessagingService servis;
    NotificationManager yonetici;

    @Before
    public void servis() throws Exception {
        Ortam.basla();
        servis = Robolectric.setupService(MyFirebaseMessagingService.class);
        yonetici = (NotificationManager) servis.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * veri holds alternating keys and values; an odd count throws at veri[i + 1]. The method
     * returns the last notification posted, and it throws if the service posted none.
     */
    private Notification gelir(String... veri) {
        RemoteMessage.Builder mesaj = new RemoteMessage.Builder("utap@fcm");
        for (int i = 0; i < veri.length; i += 2) {
            mesaj.addData(veri[i], veri[i + 1]);
        }
        servis.onMessageReceived(mesaj.build());
        List<Notification> bildirimler = shadowOf(yonetici).getAllNotifications();
        return bildirimler.get(bildirimler.size() - 1);
    }

    private static Intent acilan(Notification n) {
        // A content intent can carry a back stack of intents; the last one is the screen that is
        // actually shown.
        Intent[] zincir = shadowOf(n.contentIntent).getSavedIntents();
        return zincir[zincir.length - 1];
    }

    @Test
    public void mesaj() {
        Notification tek = gelir("TUR", "Mesaj", "KAYIT_SAYI", "1", "KULLANICI", "45678901234", "KAYITID", "904",
                "KATEGORI", "Duyuru", "KONU", "Eğitim", "DETAY", "<p>Eğitim</p>", "KAYIT_EDEN", "İNSAN KAYNAKLARI", "BILDIRIM_SES", "AÇIK");
        assertEquals("Duyuru", shadowOf(tek).getContentTitle());
        Intent detay = acilan(tek);
        assertEquals(Mesaj_Detay_Activity.class.getName(), detay.getComponent().getClassName());
        assertEquals("904", detay.getStringExtra("mesaj_id"));
        // The data carried no position key, so the service fills in "99999" on its own.
        assertEquals("99999", detay.getStringExtra("position"));

        Notification ozet = gelir("TUR", "Mesaj", "KAYIT_SAYI", "3", "KATEGORI", "Duyuru", "KONU", "3 yeni mesaj", "BILDIRIM_SES", "AÇIK");
        Intent ana = acilan(ozet);
        assertEquals(MainActivity.class.getName(), ana.getComponent().getClassName());
        // The summary opens MainActivity with sayfaac=evet, the same flag MesajlarTest uses to
        // land on the messages tab.
        assertEquals("evet", ana.getStringExtra("sayfaac"));
    }

    @Test
    public void onay() {
        Notification ozet = gelir("TUR", "Onay", "KAYIT_SAYI", "2", "BILDIRIM_SES", "AÇIK");
        // The channel named by the summary must already be registered with the manager.
        assertNotNull(yonetici.getNotificationChannel(ozet.getChannelId()));
        // Clearing the summary means the single-record notification is the only one showing when
        // it is checked.
        yonetici.cancelAll();
        Notification tek = gelir("TUR", "Onay", "KAYIT_SAYI", "1", "KAYITID", "502", "ONAY_ADI", "İzin Onayı",
                "KONU", "Yıllık izin 3 gün", "DETAY", "<p>22-24 Aralık</p>", "KAYNAK_NO", "I-77", "KAYNAK_ETIKET", "İzin No", "BILDIRIM_SES", "AÇIK");
        assertEquals("İzin Onayı", shadowOf(tek).getContentTitle());
        Intent detay = acilan(tek);
        assertEquals(Onaylar_Bildirim_Detay.class.getName(), detay.getComponent().getClassName());
        assertEquals("502", detay.getStringExtra("kayit_id"));
        assertEquals("I-77", detay.getStringExtra("kaynak_no"));
    }

    @Test
    public void ariza() {
        // An Arıza message has no KAYIT_SAYI, and its title is taken from KONU.
        Notification n = gelir("TUR", "Arıza", "KONU", "Boyahane pompası durdu");
        assertEquals("Boyahane pompası durdu", shadowOf(n).getContentTitle());
        Intent ana = acilan(n);
        assertEquals(MainActivity.class.getName(), ana.getComponent().getClassName());
        // Arıza opens MainActivity with sayfaac set to hayır, unlike the message summary's evet.
        assertEquals("hayır", ana.getStringExtra("sayfaac"));
    }
}
