/*
 * Handles Firebase push messages that announce VoIP call events, and keeps the Firebase
 * registration token in step with the server. Each message leaves the delivery thread for the
 * disk-IO executor, where its data map is logged and checked. Pushes are dropped after a LAN
 * login. During an active call, a new incoming call gets a stacking notification. Otherwise a push
 * whose "time" differs from the last stored one goes to the main thread as a call event, which
 * posts or cancels one ringing notification with id 100000. Token changes are stored encrypted and
 * re-sent until the stored status reads "Success".
 */
package com.welvorix.digides.schneider.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.base.DigidesApplication;
import com.welvorix.digides.schneider.dispatcher.DispatcherActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.push.manager.GooglePushManager;

import app.util2.CryptoUtil;
import app.util2.DeviceUtil;
import app.util2.PrefsUtil;
import app.util2.CallStateUtil;
import app.util2.AppExecutors;
import app.util2.AppForegroundMonitor;
import app.util2.LogUtil;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;

import app.util3.AppUtils;
import app.util3.RingUtil;
import app.util3.WakeLockHolder;

import app.holder.AppHolder;
import app.auth.AppEnvironment;
import app.login.LoginSettings;

public class GooglePushService extends FirebaseMessagingService {


    /**
     * Pattern in the Vibrator and NotificationCompat format of alternating off and on durations in
     * ms: wait 800, vibrate 50, wait 400, vibrate 30. Both notification paths use it.
     */
    public long[] vibratePattern = { 800L, 50L, 400L, 30L };
    /**
     * Id of the latest stacked call notification. showCallNotification cancels the current id and
     * then pre-increments it, so the first one posted uses 200001. The counter lives on this
     * service instance and starts again at 200000 for each new instance.
     */
    public int notificationId = 200000;

    /**
     * Only the Samsung badge reset runs on the delivery thread; parsing and notification work run
     * later on the disk-IO executor, so this returns before the message is handled.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Details are logged only when the tablet override is on; otherwise an empty string is
        // logged. Every log call here follows the same pattern.
        LogUtil.debug("GooglePushService", DeviceUtil.isTabletOverrideEnabled() ? "onMessageReceived..." : "");
        Runnable runable = ()->processReceivedMessage(remoteMessage);
        boolean isSamsung = Build.MANUFACTURER.equalsIgnoreCase("Samsung");
        if (isSamsung) {
            // reset the launcher badge on Samsung devices
            AppUtils.updateBadgeCount(0, this);
        }
        AppExecutors.getDiskIO().execute(runable);
    }




    /**
     * Runs on the disk-IO thread. It logs each key/value pair of the data payload and then passes
     * the whole map on.
     */
    public final void processReceivedMessage(RemoteMessage remoteMessage) {
        Map map = remoteMessage.getData();
        LogUtil.debug("GooglePushService", DeviceUtil.isTabletOverrideEnabled() ? "onMessageReceived...map=" + map.size() : "");
        for (Object object : map.entrySet()) {
            Map.Entry entry = (Map.Entry) object;
            String kv = (DeviceUtil.isTabletOverrideEnabled() ? ((String) entry.getKey() + ":" + (String) entry.getValue()) : "" );
            LogUtil.debug("GooglePushService", kv);
        }
        handleMessageData(map);
    }


    /**
     * Turns the screen on only briefly: the wake lock is released from the main thread after 100
     * ms, so the lock screen lights up but does not stay awake.
     */
    public final void wakeLockScreen() {
        LogUtil.debug("GooglePushService", DeviceUtil.isTabletOverrideEnabled() ? "to light the lock screen": "");
        final WakeLockHolder wakeLockHolder = new WakeLockHolder();
        wakeLockHolder.acquire2(getApplicationContext());
        AppExecutors.getMainThread().executeDelayed(new Runnable() {
            @Override
            public void run() {
                wakeLockHolder.release();
            }
        }, 100);
    }


    /**
     * Runs on the main thread with the push "title", which is handled when it is "incoming" or
     * "hungup". Any other value does nothing unless a recent ringing notification exists, in which
     * case only the screen is woken.
     */
    public final void handleCallEvent(String message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        boolean hasReceiveNotification = false;
        // Only this app's own notifications are returned, so the scan finds ringing notifications
        // from showIncomingNotification, whose channel id is the ringtone name.
        StatusBarNotification[] notes = notificationManager.getActiveNotifications();
        if (null != notes) {
            LogUtil.warn("GooglePushService", DeviceUtil.isTabletOverrideEnabled() ? "==PUSH==" + " notes =" + notes.length : "");

            for (int i = 0; i < notes.length; i++) {
                Notification note = notes[i].getNotification();
                LogUtil.warn("GooglePushService", DeviceUtil.isTabletOverrideEnabled() ? "==PUSH==" + " i =" + i + " note="
                        + note.getChannelId()
                        + " " + note.number
                        + " " + note.getSortKey()
                        + " " + note.getGroup()
                        + " " + note.category
                        + " " + note.tickerText
                        + " " + note.when
                        + " time=" + (System.currentTimeMillis() - note.when): "");
                long since = System.currentTimeMillis() - note.when;
                // A notification on a ringtone-named channel posted less than 25000 ms ago counts
                // as already shown. For example, one posted 10 s ago gives since = 10000, so the
                // screen is only woken and nothing new is posted; a "hungup" still cancels the alert.
                if (RingUtil.isValidRingtoneName(note.getChannelId()) && since < 25000) {
                    hasReceiveNotification = true;
                    break;
                }
            }
        }
        LogUtil.info("GooglePushService", DeviceUtil.isTabletOverrideEnabled() ? "==PUSH==" + " hasReceiveNotification= " + hasReceiveNotification: "");
        // A "hungup" must fall through even when a fresh ringing notification exists, so that it
        // reaches the cancel of id 100000 below.
        if (hasReceiveNotification && !"hungup".equalsIgnoreCase(message)) {
            wakeLockScreen();
            return;
        }


        if ("incoming".equalsIgnoreCase(message)) {
            boolean bIsForeground = isAppForeground(this);

            boolean isOpenedNotification = NotificationManagerCompat.from(this).areNotificationsEnabled();
            LogUtil.info("GooglePushService", DeviceUtil.isTabletOverrideEnabled() ? "==PUSH== sendNotification: recv incoming call" +
                    " bIsForeground=" + bIsForeground + " isOpenedNotification = " + isOpenedNotification : "");
            // Nothing is posted while the app is in the foreground or when the user has turned
            // this app's notifications off.
            if (bIsForeground || !isOpenedNotification) {
                return;
            }
            // cancelAll clears every notification of this app, including stacked ones from
            // showCallNotification, before the single ringing notification is posted.
            notificationManager.cancelAll();
            showIncomingNotification(notificationManager);

        } else if ("hungup".equalsIgnoreCase(message)) {
            LogUtil.info("GooglePushService", DeviceUtil.isTabletOverrideEnabled() ? "sendNotification: recv hangup" : "");
            // Only the ringing notification with the fixed id is removed; stacked notifications
            // from showCallNotification stay.
            notificationManager.cancel(100000);

        }
    }


    /**
     * The answer comes from the shared AppForegroundMonitor singleton, not from the given context.
     */
    public static boolean isAppForeground(Context context) {
        return AppForegroundMonitor.getInstance().isForeground();
    }



    /**
     * A changed, non-empty token is stored, and its registration time and status are reset to ""
     * and "Fail"; an unchanged or empty token keeps the stored state. An upload is requested
     * whenever the stored status is not "Success", so a token that failed to register is retried
     * on every callback even if it did not change.
     */
    @Override
    public void onNewToken(String token) {
        LogUtil.debug("GooglePushService", DeviceUtil.isTabletOverrideEnabled() ? "onNewToken: " + token: "");

        String oldToken = CryptoUtil.decryptQuietly(PrefsUtil.getEncrypted(DigidesApplication.getAppContext(), "fcm_message_token"));
        if (!TextUtils.isEmpty(token) && !token.equals(oldToken)) {
            PrefsUtil.putEncrypted(DigidesApplication.getAppContext(), "fcm_message_token", token);
            PrefsUtil.putEncrypted(DigidesApplication.getAppContext(), "register_token_time", "");
            PrefsUtil.putEncrypted(DigidesApplication.getAppContext(), "register_token_status", "Fail");
        }
        // newToken holds the decrypted registration status as read back after any reset above.
        String newToken = CryptoUtil.decryptQuietly(PrefsUtil.getEncrypted(DigidesApplication.getAppContext(), "register_token_status"));

        LogUtil.debug("GooglePushService", DeviceUtil.isTabletOverrideEnabled() ? "--------- fcm token is: " + PrefsUtil.getEncrypted(DigidesApplication.getAppContext(), "fcm_message_token") + " state=" + newToken: "");
        if (!"Success".equals(newToken)) {
            GooglePushManager.getInstance().updateTokenToServer();
        }
    }




    /**
     * Posts the single ringing notification under the fixed id 100000, which handleCallEvent
     * cancels on "hungup". The ringtone is played directly and also attached as the notification
     * sound, and the builder carries the vibration pattern.
     */
    public void showIncomingNotification(NotificationManager notificationManager) {
        LogUtil.warn("GooglePushService", DeviceUtil.isTabletOverrideEnabled() ? "==PUSH==" + " show my notification...": "");
        // The ringtone name doubles as the channel id, which is how handleCallEvent's
        // isValidRingtoneName check recognizes this notification later.
        String channelId = RingUtil.getRingtoneName(getApplicationContext());
        notificationManager.cancel(100000);
        wakeLockScreen();

        Intent notificationIntent = new Intent(this, DispatcherActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("from", "notification_push");
        notificationIntent.putExtra("notification_id", 100000);
        // A tap opens DispatcherActivity with the "from" marker and the notification id.
        // FLAG_ONE_SHOT lets the intent be sent only once.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 1, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // Builds an android.resource URI from the raw resource id chosen by RingUtil. The same URI
        // drives both direct playback and the notification sound.
        Uri ringUri = Uri.parse("android.resource://" + getPackageName() + "/" + RingUtil.getRingtoneResId(this));
        Ringtone rt = RingtoneManager.getRingtone(getApplicationContext(), ringUri);
        rt.play();

        // priority 2 is the maximum priority, visibility 1 is public
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(R.string.title_loc_key))
                .setContentText(getString(R.string.body_loc_key))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(ringUri)
                .setVibrate(vibratePattern)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(contentIntent);
        if (AppUtils.isSpecialPhoneModel()) {
            mBuilder.setSmallIcon(R.drawable.icon_pixel_notification);
        } else {
            mBuilder.setSmallIcon(R.drawable.app_logo);
        }

        mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        Intent fullScreenIntent = new Intent();
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(this, 1, fullScreenIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setFullScreenIntent(fullScreenPendingIntent, false);


        // Creating a channel that already exists does not change its importance, so
        // IMPORTANCE_HIGH takes effect only the first time a given ringtone name is used as a
        // channel.
        CharSequence name = getString(org.pjsip.pjsua2.R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
        notificationManager.createNotificationChannel(mChannel);


        Notification notification = mBuilder.build();
        // FLAG_ONLY_ALERT_ONCE keeps the sound and vibration from replaying if id 100000 is posted
        // again while it is still showing.
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
        notificationManager.notify(100000, notification);
    }



    /**
     * Used while a call is already active: each call posts under the next id instead of replacing
     * the ringing notification. Unlike showIncomingNotification, it sets no vibration, visibility
     * or full-screen intent on the builder. It vibrates through the Vibrator service after
     * posting.
     */
    public void showCallNotification() {
        String channelId = RingUtil.getRingtoneName(getApplicationContext());
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The previous stacked notification is removed before the id advances, so normally only
        // the newest one remains.
        notificationManager.cancel(notificationId);
        ++ notificationId;

        Intent notificationIntent = new Intent(this, DispatcherActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.putExtra("from", "notification_push");
        notificationIntent.putExtra("notification_id", notificationId);
        // Using notificationId as the request code keeps each PendingIntent distinct from earlier
        // ones.
        PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);


        final Uri ringUri = Uri.parse("android.resource://" + getPackageName() + "/" + RingUtil.getRingtoneResId(this));
        final Ringtone rt = RingtoneManager.getRingtone(getApplicationContext(), ringUri);
        rt.play();

        // priority 2 is the maximum priority
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(R.string.title_loc_key))
                .setContentText(getString(R.string.body_loc_key))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(ringUri)
                .setContentIntent(contentIntent);
        if (AppUtils.isSpecialPhoneModel()) {
            mBuilder.setSmallIcon(R.drawable.icon_pixel_notification);
        } else {
            mBuilder.setSmallIcon(R.drawable.app_logo);
        }

        CharSequence name = getString(org.pjsip.pjsua2.R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
        notificationManager.createNotificationChannel(mChannel);


        Notification notification = mBuilder.build();
        notificationManager.notify(notificationId, notification);

        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Repeat index -1 plays the pattern once, without looping.
        vibrator.vibrate(vibratePattern, -1);

    }



    /**
     * Runs on the disk-IO thread. It reads "title" and "time" from the payload and posts all
     * notification work to the main thread.
     */
    public final void handleMessageData(final Map map) {
        LoginSettings loginSettings = new LoginSettings(AppEnvironment.application);
        if (loginSettings.isLastLoginLan()) {
            return;
        }
        LogUtil.debug("GooglePushService", DeviceUtil.isTabletOverrideEnabled() ? "onMessageReceived...getCallState=" + CallStateUtil.getCallState2(AppHolder.application): "");
        // a non-zero call state means a call is already in progress
        if (CallStateUtil.getCallState2(AppHolder.application) != 0) {
            // During an active call, only a new "incoming" push while the app is in the background
            // is shown, as a stacked notification. Every other push is dropped, and the timestamp
            // check below is skipped.
            boolean isIncoming = "incoming".equalsIgnoreCase((String) map.get("title"));
            if (isIncoming && !isAppForeground(this)) {
                AppExecutors.getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        showCallNotification();
                    }
                });
            }
            return;
        }

        // The stored value is overwritten with this push's time before the comparison. A push is
        // handled when nothing was stored yet, or when its time differs. For example, with "A"
        // stored, a push with "B" is shown, a second push with "A" is dropped as a repeat, and a
        // push without "time" is dropped.
        String timeStamp = (String) map.get("time");
        String localTimeStamp = CryptoUtil.decryptQuietly(PrefsUtil.getEncrypted(AppEnvironment.application, "push_timestamp"));
        PrefsUtil.putEncrypted(AppEnvironment.application, "push_timestamp", timeStamp);
        boolean showNotificationFlag = localTimeStamp == null || (timeStamp != null && !timeStamp.equals(localTimeStamp));

        LogUtil.debug("GooglePushService", DeviceUtil.isTabletOverrideEnabled() ? "onMessageReceived...newTimeStamp=" + timeStamp + " localTimeStamp=" +localTimeStamp: "");
        LogUtil.debug("GooglePushService", DeviceUtil.isTabletOverrideEnabled() ? "onMessageReceived...showNotificationFlag=" +showNotificationFlag + " title=" +(String) map.get("title"): "");
        if (showNotificationFlag) {
            AppExecutors.getMainThread().execute(new Runnable() {
                @Override
                public void run() {
                    handleCallEvent((String) map.get("title"));
                }
            });
        }
    }

}
