/*
 * Checks MyHmsMessageService, the HMS counterpart of the FCM service, after a WAN login prepared
 * by PushHost. A message whose JSON carries a timestamp posts the call alert with id 100000 on the
 * ringtone channel, and tapping it opens DispatcherActivity. Each message is followed by idling
 * the main looper, and the assertions run right after with no polling. The other two tests check
 * that a repeated timestamp posts nothing, and that a new timestamp arriving while the alert is
 * fresh leaves the first alert as the only one.
 */
package com.welvorix.digides.schneider.push.hua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.huawei.hms.push.RemoteMessage;
import com.welvorix.digides.schneider.dispatcher.DispatcherActivity;
import com.welvorix.digides.schneider.start.HostedApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util3.RingUtil;
import host.PushHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class MyHmsMessageServiceTest {
    private Application context;
    private NotificationManager notifications;
    private MyHmsMessageService service;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PushHost.setUp(context);
        PushHost.wanLogin(context, "push.example", "door-user");
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        service = Robolectric.buildService(MyHmsMessageService.class).create().get();
    }

    @Test
    public void huaweiPushPostsNotificationOpeningDispatcher() {
        // The payload is JSON holding only a timestamp.
        service.onMessageReceived(new RemoteMessage("{\"timestamp\":\"1700000000\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(notifications).getNotification(100000);
        assertNotNull(notification);
        assertEquals(RingUtil.getRingtoneName(context), notification.getChannelId());
        assertEquals(DispatcherActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void repeatedTimestampPostsNothing() {
        service.onMessageReceived(new RemoteMessage("{\"timestamp\":\"1700000001\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so a second post would be visible.
        notifications.cancelAll();

        service.onMessageReceived(new RemoteMessage("{\"timestamp\":\"1700000001\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(100000));
    }

    @Test
    public void recentAlertOnlyWakesTheScreen() {
        service.onMessageReceived(new RemoteMessage("{\"timestamp\":\"1700000002\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Notification first = shadowOf(notifications).getNotification(100000);

        service.onMessageReceived(new RemoteMessage("{\"timestamp\":\"1700000003\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // the alert posted a moment ago on the ringtone channel stays; no second one is posted
        assertEquals(1, shadowOf(notifications).size());
        assertSame(first, shadowOf(notifications).getNotification(100000));
    }
}
