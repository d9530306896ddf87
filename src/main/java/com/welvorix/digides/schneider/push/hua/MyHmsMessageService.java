/*
 * Handles push messages and token updates from the HMS push service. Each incoming message's
 * timestamp is compared with the one kept in encrypted preferences, and only a new one starts a
 * check on the main thread. That check scans the active status-bar notifications. A recent one on
 * a ringtone channel means the push was already shown, so the screen is only woken briefly.
 * Otherwise, when the app is in the background, a fallback high-priority notification that opens
 * DispatcherActivity is posted. A changed token is saved and sent to the server until registration
 * is marked as a success.
 */
package com.welvorix.digides.schneider.push.hua;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.auth.AppEnvironment;
import app.push.manager.GooglePushManager;
import app.util2.AppExecutors;
import app.util2.CryptoUtil;
import app.util2.DeviceUtil;
import app.util2.LogUtil;
import app.util2.PrefsUtil;
import app.util3.AppUtils;
import app.util3.RingUtil;
import app.util3.WakeLockHolder;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.base.DigidesApplication;
import com.welvorix.digides.schneider.dispatcher.DispatcherActivity;
import com.welvorix.digides.schneider.push.GooglePushService;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHmsMessageService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Message text is logged only when DeviceUtil.isTabletOverrideEnabled() returns true;
        // otherwise an empty string is logged, and every log call in this class follows that
        // pattern.
        LogUtil.debug("MyHmsMessageService", DeviceUtil.isTabletOverrideEnabled()?"onMessageReceived..huawei  .i:":"");
        String data = remoteMessage.getData();
        LogUtil.debug("MyHmsMessageService", DeviceUtil.isTabletOverrideEnabled()?"data=" + data:"");

        String timeStamp = null;

        try {
            // Malformed JSON leaves timeStamp null, and a message without the key gives the
            // empty-string default.
            JSONObject obj = new JSONObject(data);
            timeStamp = obj.optString("timestamp", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String lastTimeStamp = CryptoUtil.decryptQuietly(PrefsUtil.getEncrypted(AppEnvironment.application, "push_timestamp"));
        // The new timestamp is saved before the comparison, so a later delivery carrying the same
        // value is also treated as a duplicate.
        PrefsUtil.putEncrypted(AppEnvironment.application, "push_timestamp", timeStamp);
        // The check runs when nothing was stored yet or when the new timestamp differs. Stored 100
        // with new 101 runs it, and stored 100 with new 100 skips it. A parse failure (null) skips
        // it whenever a value was stored.
        if (lastTimeStamp == null || (timeStamp != null && !timeStamp.equals(lastTimeStamp))) {
            AppExecutors.getMainThread().execute(this::runPushCheck);
        }
    }

    @Override
    public void onNewToken(String token) {
        LogUtil.debug("MyHmsMessageService", DeviceUtil.isTabletOverrideEnabled()?"HuaWei onNewToken: " + token:"");
        String last_token = CryptoUtil.decryptQuietly(PrefsUtil.getEncrypted(DigidesApplication.getAppContext(), "hua_wei_token"));
        // A changed non-empty token is stored and the registration time and status are reset, so
        // the status test below reads Fail and re-uploads.
        if (!TextUtils.isEmpty(token) && !token.equals(last_token)) {
            //if token is changed, we need to register again..
            PrefsUtil.putEncrypted(DigidesApplication.getAppContext(), "hua_wei_token", token);
            PrefsUtil.putEncrypted(DigidesApplication.getAppContext(), "register_token_time", "");
            PrefsUtil.putEncrypted(DigidesApplication.getAppContext(), "register_token_status", "Fail");
        }
        String register_token_status = CryptoUtil.decryptQuietly(PrefsUtil.getEncrypted(DigidesApplication.getAppContext(), "register_token_status"));
        LogUtil.debug("MyHmsMessageService", DeviceUtil.isTabletOverrideEnabled()?
                "--------- HuaWei token is: " + PrefsUtil.getEncrypted(DigidesApplication.getAppContext(), "hua_wei_token") + " state=" + register_token_status:"");
        // Any status other than Success, including none stored, triggers an upload, so a failed
        // registration is retried on each token callback.
        if (!"Success".equals(register_token_status)) {
            GooglePushManager.getInstance().updateTokenToServer();
        }
    }


    public final void lightUpScreen() {
        LogUtil.debug("MyHmsMessageService", DeviceUtil.isTabletOverrideEnabled()?"to light the lock screen":"");
        // Holds a wake lock to switch the screen on, then releases it about 100 ms later on the
        // main thread.
        final WakeLockHolder wakeLockHolder = new WakeLockHolder();
        wakeLockHolder.acquire2(getApplicationContext());
        AppExecutors.getMainThread().executeDelayed(new Runnable() {
            @Override
            public void run() {
                wakeLockHolder.release();
            }
        }, 100);
    }

    public final void runPushCheck() {
        checkActiveNotifications("");
    }

    public final void checkActiveNotifications(String string1) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] notes = notificationManager.getActiveNotifications();

        boolean hasReceiveNotification = false;
        if (notes != null) {

            LogUtil.warn("MyHmsMessageService", DeviceUtil.isTabletOverrideEnabled() ? "==PUSH== notes =" + notes.length : "");
            for (int i = 0; i < notes.length; i++) {
                Notification note = notes[i].getNotification();
                LogUtil.warn("MyHmsMessageService", DeviceUtil.isTabletOverrideEnabled() ?
                        "==PUSH== i =" + i + " noteChannelId=" + note.getChannelId() + "  note.number=" + note.number
                                + " " + note.getSortKey() + " " + note.getGroup() + " " + note.category + " " + note.tickerText
                                + " note.when=" + note.when + " time=" + (System.currentTimeMillis() - note.when) : "");

                // This is the notification's age in milliseconds. One posted 10 s ago (10000)
                // counts as a fresh push, while one posted 30 s ago (30000) fails the 25000 limit.
                long value = System.currentTimeMillis() - note.when;
                String channel_id = note.getChannelId();
                if (RingUtil.isValidRingtoneName(channel_id) && value < 25000L) {
                    hasReceiveNotification = true;
                    break;//one enough
                }
            }
        }
        LogUtil.info("MyHmsMessageService", DeviceUtil.isTabletOverrideEnabled() ? "==PUSH== hasReceiveNotification= " + hasReceiveNotification : "");

        // With no recent ringtone-channel notification, the push was not shown by the system, so
        // one is built here, but only while the app is not in the foreground.
        if (!hasReceiveNotification) {
            // received background push need  build notification to user
            boolean bIsForeground = GooglePushService.isAppForeground(this);
            LogUtil.info("MyHmsMessageService", DeviceUtil.isTabletOverrideEnabled() ? "==PUSH== sendNotification: recv incoming call,bIsForeground =" + bIsForeground : "");
            if (!bIsForeground) {
                showNotification(notificationManager);
            }
        } else {
            lightUpScreen();
        }
    }

    public void showNotification(NotificationManager notificationManager) {
        String CHANNEL_ID = RingUtil.getRingtoneName(getApplicationContext());
        LogUtil.warn("MyHmsMessageService", DeviceUtil.isTabletOverrideEnabled() ? "==PUSH== show my notification...CHANNEL_ID=" + CHANNEL_ID : "");

        // The same fixed id 100000 is used by notify below and by the intent extra. Cancelling
        // first makes the new post appear as a fresh notification, so FLAG_ONLY_ALERT_ONCE does
        // not silence it.
        notificationManager.cancel(100000);
        lightUpScreen();

        Intent notificationIntent = new Intent(this, DispatcherActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("from", "notification_push");
        notificationIntent.putExtra("notification_id", 100000);//用来区分是否是Push带来的拉起行为
        // Request code 1 with FLAG_ONE_SHOT lets the pending intent fire once, and FLAG_IMMUTABLE
        // keeps its extras fixed.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone rt = RingtoneManager.getRingtone(getApplicationContext(), soundUri);
        // The default notification sound is played directly here as well as being set on the
        // builder.
        rt.play();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.title_loc_key))
                .setContentText(getString(R.string.body_loc_key))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(soundUri)//set my sound
                .setContentIntent(pendingIntent);
        if (AppUtils.isSpecialPhoneModel()) {//special for pixel phone
            builder.setSmallIcon(R.drawable.icon_pixel_notification);
        } else {
            builder.setSmallIcon(R.drawable.app_logo);
        }
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setFullScreenIntent(PendingIntent.getActivity(this, 1, new Intent(), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE), false);
        String name = getString(org.pjsip.pjsua2.R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // The channel is created on every call with the builder's channel id, so a high-importance
        // channel exists even on the first push.
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
        notificationManager.createNotificationChannel(mChannel);
        Notification notification = builder.build();
        //FLAG_ONLY_ALERT_ONCE Set this flag if you would only like the sound, vibrate and ticker to be played if the notification is not already showing.
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;//only once...
        notificationManager.notify(100000, notification);
    }
}
