/*
 * Receives Firebase Cloud Messaging data messages and turns each one into a system notification.
 * onMessageReceived copies the payload into instance fields, then picks a path by the "TUR" value:
 * "Mesaj" and "Onay" go to sendNotification with a title and subject, and "Arıza" goes to
 * createNotification with only the subject. sendNotification takes everything except the title and
 * subject from those fields, so onMessageReceived must fill them before it runs. It branches on
 * the record count and the platform version: a count of 1 builds a notification that opens a
 * detail screen, and a larger count builds a summary that opens MainActivity. Posts reuse a few
 * fixed notification IDs, so a newer notification replaces an older one posted under the same ID.
 */
package valrivan.utap.Notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import valrivan.utap.Activity.MainActivity;
import valrivan.utap.Mesajlar.Mesaj_Detay_Activity;
import valrivan.utap.Onaylamalar.Onaylar_Bildirim_Detay;
import valrivan.utap.R;

/**
 * Per-message data lives in fields rather than locals, so every notification is built from
 * whatever the most recent onMessageReceived call stored.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService  {

    /**
     * Fetched on first use by sendNotification or createNotification and then reused for channel
     * lookups and posts.
     */
    private NotificationManager notifManager;
    /**
     * Notification ID for single message posts below Android O and for grouped message summaries;
     * a new post under ID 1 replaces the notification already shown under 1.
     */
    int mesajid = 1;
    /**
     * Notification ID for approval posts below Android O and for grouped approval summaries, so
     * these never replace a message notification posted under ID 1.
     */
    int onayid = 2;
    /**
     * Reused by the Android O+ single-record paths and by createNotification; the grouped branches
     * declare a local builder of the same name instead.
     */
    NotificationCompat.Builder builder;
    PendingIntent pendingIntent;
    Intent intent;
    /**
     * Used by every Android O+ single-record post and by createNotification, so on those paths a
     * message, an approval or an "Arıza" notice replaces whichever of them was shown before.
     */
    final int NOTIFY_ID = 0;
    /**
     * Channel ID passed to every Android O+ builder. The channel is created only when missing, so
     * its name and vibration settings come from whichever call created it first.
     */
    String id = "valrivan.utap";
    /**
     * Parsed as an int in sendNotification; it decides between a detail notification and a
     * summary.
     */
    String KAYIT_SAYISI;
    String KAYNAK_NO;
    /**
     * Compared exactly with "AÇIK" on the pre-O and grouped paths; only that value attaches the
     * default notification sound.
     */
    String BILDIRIM_SES;
    String KULLANICI;
    String KAYITID;
    String ONAY_ADI;
    String KONU;
    String KATEGORI;
    String DETAY;
    String TUR;
    String KAYIT_EDEN;
    String KAYNAK_ETIKET;
    /**
     * The four image fields are passed unchanged to the message detail screen as "resim1" to
     * "resim4".
     */
    String RESIM1_URL;
    String RESIM2_URL;
    String RESIM3_URL;
    String RESIM4_URL;

    /**
     * Reads only the data map of the message. A key missing from the payload leaves its field
     * null, because Map.get returns null for absent keys.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        KULLANICI= remoteMessage.getData().get("KULLANICI");
        KAYITID= remoteMessage.getData().get("KAYITID");
        TUR = remoteMessage.getData().get("TUR");
        ONAY_ADI= remoteMessage.getData().get("ONAY_ADI");
        KATEGORI= remoteMessage.getData().get("KATEGORI");
        KONU = remoteMessage.getData().get("KONU");
        DETAY = remoteMessage.getData().get("DETAY");
        KAYIT_EDEN = remoteMessage.getData().get("KAYIT_EDEN");
        RESIM1_URL = remoteMessage.getData().get("RESIM1_URL");
        RESIM2_URL = remoteMessage.getData().get("RESIM2_URL");
        RESIM3_URL = remoteMessage.getData().get("RESIM3_URL");
        RESIM4_URL = remoteMessage.getData().get("RESIM4_URL");
        // The count arrives under "KAYIT_SAYI", which does not match the field name.
        KAYIT_SAYISI = remoteMessage.getData().get("KAYIT_SAYI");
        KAYNAK_NO = remoteMessage.getData().get("KAYNAK_NO");
        KAYNAK_ETIKET = remoteMessage.getData().get("KAYNAK_ETIKET");
        BILDIRIM_SES = remoteMessage.getData().get("BILDIRIM_SES");

        // Comparisons are exact and case-sensitive, so "Arıza" must arrive with the dotless ı; any
        // other TUR value posts nothing.
        if (TUR.equals("Mesaj")){
            // For messages the category becomes the title and the subject the second argument.
            sendNotification(remoteMessage.getData().get("KATEGORI"), remoteMessage.getData().get("KONU"));
            Log.v("TUR",TUR);
        }
        else if (TUR.equals("Onay")){
            // Approvals use the approval name as the title instead of the category.
            sendNotification(remoteMessage.getData().get("ONAY_ADI"), remoteMessage.getData().get("KONU"));
            Log.v("TUR",TUR);
        }
        else if (TUR.equals("Arıza")){
            Log.v("TUR",KONU.toString());
            // This path skips the record count and uses the subject alone as the title.
            createNotification(KONU);

        }

    }


    /**
     * title becomes the notification title, and also the channel name if the channel does not
     * exist yet; baslik is the subject, shown as ticker text on O+ and as body text below O. For
     * example, a count of "1" with TUR "Mesaj" posts a detail notification, and a count of "4"
     * posts a summary that shows 4.
     */
    private void sendNotification(String title, String baslik) {
        // A missing or non-numeric count makes parseInt throw NumberFormatException before
        // anything is posted.
        int kayit_sayisi = Integer.parseInt(KAYIT_SAYISI);

       if(kayit_sayisi==1) {
           if(TUR.equals("Mesaj")) {
               if (notifManager == null) {
                   notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
               }
               // Notification channels exist only from API 26 (O). Below that, sound, vibration
               // and priority are set on each notification instead.
               if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                   // Once a channel exists its importance and vibration can't be changed from
                   // here, so this block only runs the first time.
                   if (notifManager.getNotificationChannel(id) == null) {
                       NotificationChannel notificationChannel = new NotificationChannel(id, title, NotificationManager.IMPORTANCE_HIGH);
                       notificationChannel.enableVibration(true);
                       // The first value is the delay before vibrating; after it, values alternate
                       // between on and off times in milliseconds: wait 100, vibrate 200, pause
                       // 300, vibrate 400, and so on.
                       notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                       notifManager.createNotificationChannel(notificationChannel);

                   }
                   builder = new NotificationCompat.Builder(this, id);
                   intent = new Intent(this, MainActivity.class);
                   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                   // This MainActivity intent is only a placeholder; the later setContentIntent
                   // call replaces it, so a tap opens the detail screen.
                   pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
                   // The body shows the app name and the subject appears only as ticker text.
                   // DEFAULT_ALL asks for the default sound, vibration and lights, but on O+ the
                   // channel settings govern these.
                   builder.setContentTitle(title)
                           .setSmallIcon(R.drawable.ic_stat_name) // required
                           .setContentText(this.getString(R.string.app_name)) // required
                           .setDefaults(Notification.DEFAULT_ALL)
                           .setAutoCancel(true)
                           .setContentIntent(pendingIntent)
                           .setTicker(baslik)
                           .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                   // Extras for the message detail screen; "position" is always the fixed string
                   // "99999" on this path.
                   Intent sayfa = new Intent(getApplicationContext(), Mesaj_Detay_Activity.class);
                   sayfa.putExtra("kullanici_id", KULLANICI);
                   sayfa.putExtra("mesaj_id",KAYITID);
                   sayfa.putExtra("kategori", title);
                   sayfa.putExtra("konu", baslik);
                   sayfa.putExtra("position", "99999");
                   sayfa.putExtra("detay", DETAY);
                   sayfa.putExtra("kayit_eden", KAYIT_EDEN);
                   sayfa.putExtra("resim1",RESIM1_URL);
                   sayfa.putExtra("resim2",RESIM2_URL);
                   sayfa.putExtra("resim3",RESIM3_URL);
                   sayfa.putExtra("resim4",RESIM4_URL);
                   // Clears any launch flags so the task stack builder alone decides how the
                   // activity starts.
                   sayfa.setFlags(0);
                   // Builds a synthetic back stack from MainActivity's declared parent chain, with
                   // the detail screen on top, so Back from the detail screen leads into the app
                   // rather than out of it.
                   TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                   stackBuilder.addParentStack(MainActivity.class);
                   stackBuilder.addNextIntent(sayfa);
                   // Intent matching ignores extras, so detail notifications aimed at the same
                   // screen share this request-code-0 PendingIntent. FLAG_UPDATE_CURRENT
                   // overwrites its extras with the current message's.
                   PendingIntent sayfa_pending_intent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                   builder.setContentIntent(sayfa_pending_intent);
                   Notification notification = builder.build();
                   // ID 0 replaces any single-record or "Arıza" notification shown earlier on O+.
                   notifManager.notify(NOTIFY_ID,notification);

               } else {


                   // Below O, the title and subject are both visible, and BigTextStyle lets the
                   // subject expand past one line.
                   NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                           .setSmallIcon(R.drawable.ic_stat_name)
                           .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                   R.mipmap.bildirim_icon))
                           .setContentTitle(title).setContentText(baslik)
                           .setStyle(new NotificationCompat.BigTextStyle().bigText(baslik));

                   Intent sayfa = new Intent(getApplicationContext(),Mesaj_Detay_Activity.class);
                   sayfa.putExtra("kullanici_id", KULLANICI);
                   sayfa.putExtra("mesaj_id",KAYITID);
                   sayfa.putExtra("kategori", title);
                   sayfa.putExtra("konu", baslik);
                   sayfa.putExtra("position", "99999");
                   sayfa.putExtra("detay", DETAY);
                   sayfa.putExtra("kayit_eden", KAYIT_EDEN);
                   sayfa.putExtra("resim1",RESIM1_URL);
                   sayfa.putExtra("resim2",RESIM2_URL);
                   sayfa.putExtra("resim3",RESIM3_URL);
                   sayfa.putExtra("resim4",RESIM4_URL);
                   sayfa.setFlags(0);
                   TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                   stackBuilder.addParentStack(MainActivity.class);
                   stackBuilder.addNextIntent(sayfa);

                   PendingIntent sayfa_pending_intent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                   mBuilder.setContentIntent(sayfa_pending_intent);
                   // Only the exact value "AÇIK" adds the default notification sound; otherwise
                   // the notification is silent apart from vibration.
                   if(BILDIRIM_SES.equals("AÇIK")){
                       Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                       mBuilder.setSound(alarmSound);
                   }
                   // Alternates waiting and vibrating for 500 ms each: wait 500, vibrate 500, wait
                   // 500, vibrate 500.
                   mBuilder.setVibrate(new long[]{500, 500, 500, 500});
                   mBuilder.setAutoCancel(true);
                   NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                   // Posted under mesajid (1), so it replaces the previous message notification
                   // below O.
                   mManager.notify(mesajid, mBuilder.build());
               }
           }
           else if(TUR.equals("Onay")){
               if (notifManager == null) {
                   notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
               }
               if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                   if (notifManager.getNotificationChannel(id) == null) {
                       NotificationChannel notificationChannel = new NotificationChannel(id, title, NotificationManager.IMPORTANCE_HIGH);
                       notificationChannel.enableVibration(true);
                       notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                       notifManager.createNotificationChannel(notificationChannel);

                   }
                   builder = new NotificationCompat.Builder(this, id);
                   intent = new Intent(this, MainActivity.class);
                   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                   pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
                   builder.setContentTitle(title)
                           .setSmallIcon(R.drawable.ic_stat_name) // required
                           .setContentText(this.getString(R.string.app_name)) // required
                           .setDefaults(Notification.DEFAULT_ALL)
                           .setAutoCancel(true)
                           .setContentIntent(pendingIntent)
                           .setTicker(baslik)
                           .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                   Intent sayfa = new Intent(getApplicationContext(), Onaylar_Bildirim_Detay.class);
                   sayfa.setFlags(0);
                   // The subject travels as "kaynak_konu", and the source number and label are
                   // passed along unchanged.
                   sayfa.putExtra("kayit_id", KAYITID);
                   sayfa.putExtra("onay_adi", ONAY_ADI);
                   sayfa.putExtra("kaynak_konu", baslik);
                   sayfa.putExtra("detay", DETAY);
                   sayfa.putExtra("kaynak_no", KAYNAK_NO);
                   sayfa.putExtra("kaynak_etiket", KAYNAK_ETIKET);
                   TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                   stackBuilder.addParentStack(MainActivity.class);
                   stackBuilder.addNextIntent(sayfa);
                   PendingIntent sayfa_pending_intent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                   builder.setContentIntent(sayfa_pending_intent);
                   Notification notification = builder.build();
                   // Shares ID 0 with the message path, so on O+ an approval replaces a shown
                   // message notification and the reverse.
                   notifManager.notify(NOTIFY_ID,notification);
               } else {

                   // Pre-O approval notification, built like the pre-O message one.
                   NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext())
                           .setSmallIcon(R.drawable.ic_stat_name)
                           .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                   R.mipmap.bildirim_icon))
                           .setContentTitle(title).setContentText(baslik)
                           .setStyle(new NotificationCompat.BigTextStyle().bigText(baslik));

                   Intent sayfa = new Intent(getApplicationContext(),Onaylar_Bildirim_Detay.class);
                   sayfa.setFlags(0);
                   sayfa.putExtra("kayit_id", KAYITID);
                   sayfa.putExtra("onay_adi", ONAY_ADI);
                   sayfa.putExtra("kaynak_konu", baslik);
                   sayfa.putExtra("detay", DETAY);
                   sayfa.putExtra("kaynak_no", KAYNAK_NO);
                   sayfa.putExtra("kaynak_etiket", KAYNAK_ETIKET);
                   TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                   stackBuilder.addParentStack(MainActivity.class);
                   stackBuilder.addNextIntent(sayfa);
                   PendingIntent sayfa_pending_intent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                   mBuilder.setContentIntent(sayfa_pending_intent);
                   if(BILDIRIM_SES.equals("AÇIK")){
                       Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                       mBuilder.setSound(alarmSound);
                   }
                   mBuilder.setVibrate(new long[]{500, 500, 500, 500});
                   mBuilder.setAutoCancel(true);
                   NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                   // Posted under onayid (2), so below O an approval and a message can be shown
                   // side by side.
                   mManager.notify(onayid, mBuilder.build());
               }
           }
           else if(TUR.equals("Arıza")){
               if (notifManager == null) {
                   notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
               }
               if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                   if (notifManager.getNotificationChannel(id) == null) {
                       NotificationChannel notificationChannel = new NotificationChannel(id, title, NotificationManager.IMPORTANCE_HIGH);
                       notificationChannel.enableVibration(true);
                       notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                       notifManager.createNotificationChannel(notificationChannel);

                   }
                   builder = new NotificationCompat.Builder(this, id);
                   intent = new Intent(this, MainActivity.class);
                   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                   pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
                   builder.setContentTitle(title)
                           .setSmallIcon(R.drawable.ic_stat_name) // required
                           .setContentText(this.getString(R.string.app_name)) // required
                           .setDefaults(Notification.DEFAULT_ALL)
                           .setAutoCancel(true)
                           .setContentIntent(pendingIntent)
                           .setTicker(baslik)
                           .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                   Intent sayfa = new Intent(getApplicationContext(), Mesaj_Detay_Activity.class);
                   sayfa.putExtra("kullanici_id", KULLANICI);
                   sayfa.putExtra("ariza_id",KAYITID);
                   sayfa.putExtra("kategori", title);
                   sayfa.putExtra("konu", baslik);
                   sayfa.putExtra("position", "99999");
                   sayfa.putExtra("detay", DETAY);
                   sayfa.putExtra("kayit_eden", KAYIT_EDEN);
                   sayfa.setFlags(0);
                   TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                   stackBuilder.addParentStack(MainActivity.class);
                   stackBuilder.addNextIntent(sayfa);

                   PendingIntent sayfa_pending_intent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                   builder.setContentIntent(sayfa_pending_intent);
                   Notification notification = builder.build();
                   // Posted under ID 0 like the other O+ single-record notifications.
                   notifManager.notify(NOTIFY_ID,notification);
               } else {


                   NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                           .setSmallIcon(R.drawable.ic_stat_name)
                           .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                   R.mipmap.bildirim_icon))
                           .setContentTitle(title).setContentText(baslik)
                           .setStyle(new NotificationCompat.BigTextStyle().bigText(baslik));

                   Intent sayfa = new Intent(getApplicationContext(),Mesaj_Detay_Activity.class);
                   sayfa.putExtra("kullanici_id", KULLANICI);
                   sayfa.putExtra("mesaj_id",KAYITID);
                   sayfa.putExtra("kategori", title);
                   sayfa.putExtra("konu", baslik);
                   sayfa.putExtra("position", "99999");
                   sayfa.putExtra("detay", DETAY);
                   sayfa.putExtra("kayit_eden", KAYIT_EDEN);
                   sayfa.putExtra("resim1",RESIM1_URL);
                   sayfa.putExtra("resim2",RESIM2_URL);
                   sayfa.putExtra("resim3",RESIM3_URL);
                   sayfa.putExtra("resim4",RESIM4_URL);
                   sayfa.setFlags(0);
                   TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                   stackBuilder.addParentStack(MainActivity.class);
                   stackBuilder.addNextIntent(sayfa);
                   PendingIntent sayfa_pending_intent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                   mBuilder.setContentIntent(sayfa_pending_intent);
                   if(BILDIRIM_SES.equals("AÇIK")){
                       Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                       mBuilder.setSound(alarmSound);
                   }
                   mBuilder.setVibrate(new long[]{500, 500, 500, 500});
                   mBuilder.setAutoCancel(true);
                   NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                   // Posted under mesajid (1).
                   mManager.notify(mesajid, mBuilder.build());
               }
           }
       }
       else if(kayit_sayisi>1){
            if (notifManager == null) {
                notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // When this path creates the channel, only its importance is set and vibration keeps
            // the platform default.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notifManager.getNotificationChannel(id) == null) {
                notifManager.createNotificationChannel(new NotificationChannel(id, title, NotificationManager.IMPORTANCE_HIGH));
            }

            if (TUR.equals("Mesaj")) {
                // A local builder hides the field. The content info shows the count, e.g. "5" when
                // five records arrived.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), id)
                        .setSmallIcon(R.drawable.ic_stat_name)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.bildirim_icon))
                        .setContentTitle("ÜTAP Mobil Mesaj Bildirimi").setContentInfo(String.valueOf(kayit_sayisi));

                // Vibrates in one-second steps; the LED blinks red for 3 s on and 3 s off where
                // the device supports it.
                builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                builder.setLights(Color.RED, 3000, 3000);
                if(BILDIRIM_SES.equals("AÇIK")){
                    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    builder.setSound(alarmSound);
                }
                // The inbox style holds a single line with the count, e.g. "Mesaj Sayısı Sayısı :
                // 5", and a fixed summary text.
                NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
                style.addLine("Mesaj Sayısı Sayısı : " + kayit_sayisi);

                style.setSummaryText("Örnek Şirket");
                builder.setStyle(style);

                // The "sayfaac" extra "evet" is passed to MainActivity. CLEAR_TOP with SINGLE_TOP
                // lets an existing MainActivity receive the intent instead of stacking a new one.
                Intent sayfa = new Intent(getApplicationContext(), MainActivity.class);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                stackBuilder.addParentStack(MainActivity.class);
                sayfa.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                sayfa.putExtra("sayfaac","evet");
                stackBuilder.addNextIntent(sayfa);

                // Both grouped branches target MainActivity with request code 0, so they share one
                // PendingIntent whose extras are replaced on each post.
                PendingIntent sayfa_pending_intent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(sayfa_pending_intent);
                builder.setAutoCancel(true);
                NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // ID 1 replaces an earlier grouped or pre-O single message notification; on O+ it
                // is shown alongside a notification posted under ID 0.
                mManager.notify(mesajid, builder.build());
            }
            else if(TUR.equals("Onay")){
                NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), id)
                        .setSmallIcon(R.drawable.ic_stat_name)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.bildirim_icon))
                        .setContentTitle("ÜTAP Mobil Onay Bildirimi").setContentInfo(String.valueOf(kayit_sayisi));

                builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                builder.setLights(Color.RED, 3000, 3000);
                if(BILDIRIM_SES.equals("AÇIK")){
                    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    builder.setSound(alarmSound);
                }

                NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
                style.addLine("Onay Sayısı Sayısı : " + kayit_sayisi);

                style.setSummaryText("Örnek Şirket");
                builder.setStyle(style);

                // Same summary as for messages, but MainActivity gets "sayfaac" set to "onaylar".
                Intent sayfa = new Intent(getApplicationContext(), MainActivity.class);

                sayfa.putExtra("sayfaac","onaylar");
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                stackBuilder.addParentStack(MainActivity.class);
                sayfa.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                stackBuilder.addNextIntent(sayfa);

                PendingIntent sayfa_pending_intent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(sayfa_pending_intent);
                builder.setAutoCancel(true);
                NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Posted under onayid (2).
                mManager.notify(onayid, builder.build());

            }

        }
       else {
           if (TUR.equals("Arıza")) {
               Log.v("deneme","buraya gledi");
               // Summary built like the grouped ones, with the count in the content info and in
               // the inbox line.
               NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                       .setSmallIcon(R.drawable.ic_stat_name)
                       .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                               R.mipmap.bildirim_icon))
                       .setContentTitle("ÜTAP Mobil Onay Bildirimi").setContentInfo(String.valueOf(kayit_sayisi));

               builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
               builder.setLights(Color.RED, 3000, 3000);
               if(BILDIRIM_SES.equals("AÇIK")){
                   Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                   builder.setSound(alarmSound);
               }

               NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle();
               style.addLine("Arıza Sayısı " + kayit_sayisi);

               style.setSummaryText("Örnek Şirket");
               builder.setStyle(style);

               Intent sayfa = new Intent(getApplicationContext(), MainActivity.class);

               TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
               stackBuilder.addParentStack(MainActivity.class);
               sayfa.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
               stackBuilder.addNextIntent(sayfa);

               PendingIntent sayfa_pending_intent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
               builder.setContentIntent(sayfa_pending_intent);
               builder.setAutoCancel(true);
               NotificationManager mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
               // Posted under onayid (2).
               mManager.notify(onayid, builder.build());

           }

       }
    }

    /**
     * Posts the "Arıza" notification with the given subject as title. Unlike sendNotification it
     * ignores the record count and BILDIRIM_SES, and it always attaches the default notification
     * sound.
     */
    public void createNotification(String baslik) {
        // Default notification sound URI, attached on both version branches.
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (notifManager == null) {
            notifManager = (NotificationManager) getSystemService
                    (Context.NOTIFICATION_SERVICE);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notifManager.getNotificationChannel(id) == null) {
                // If this path creates the channel first, the channel gets the name "aa", and
                // later message and approval notifications post to that same channel.
                NotificationChannel notificationChannel = new NotificationChannel(id, "aa", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notifManager.createNotificationChannel(notificationChannel);
            }
            // Only the sound default is requested here, with the explicit sound set below;
            // vibration comes from the pattern on the builder and, on O+, from the channel.
            builder = new NotificationCompat.Builder(this, id);
            intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Tapping opens MainActivity on its first page and no detail screen.
            intent.putExtra("sayfaac", "hayır");
            pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
            builder.setContentTitle(baslik)
                    .setSmallIcon(R.drawable.ic_stat_name) // required
                    .setContentText(this.getString(R.string.app_name)) // required
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker(baslik)
                    .setSound(alarmSound)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        }
            else {
                // Below O there is no channel, so PRIORITY_HIGH on the builder is what ranks this
                // notification above normal ones.
                builder = new NotificationCompat.Builder(this);
                intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("sayfaac", "hayır");
                pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
                builder.setContentTitle(baslik)
                    .setSmallIcon(R.drawable.ic_stat_name)
                        .setContentText(this.getString(R.string.app_name)) // required
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setSound(alarmSound)
                        .setTicker(baslik)
                        .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400}) .setPriority(Notification.PRIORITY_HIGH);
            }
            Notification notification = builder.build();
            // ID 0 is shared with the O+ single-record posts in sendNotification, so this replaces
            // any of them that is still shown.
            notifManager.notify(NOTIFY_ID, notification);
        }



}
