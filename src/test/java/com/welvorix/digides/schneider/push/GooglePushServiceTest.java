/*
 * Checks how GooglePushService turns FCM data messages into call alerts when the account last
 * logged in over WAN. PushHost prepares that login in setUp. receive builds a message whose title
 * names the event and whose time is its timestamp, and posted polls the shadow
 * NotificationManager. The incoming alert uses id 100000 on the ringtone channel and opens
 * DispatcherActivity; a hungup push removes it. A repeated time, or a push while the alert is
 * fresh, adds nothing; a LAN login ignores pushes; an ongoing phone call moves the alert to id
 * 200001. The token test starts a local PushServer.
 */
package com.welvorix.digides.schneider.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.firebase.messaging.RemoteMessage;
import com.welvorix.digides.schneider.dispatcher.DispatcherActivity;
import com.welvorix.digides.schneider.start.HostedApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.login.LoginSettings;
import app.util2.PrefsUtil;
import app.util3.RingUtil;
import host.PushHost;
import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class GooglePushServiceTest {
    private Application context;
    private NotificationManager notifications;
    private GooglePushService service;
    private PushServer server;
    private String host;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        PushHost.setUp(context);
        host = PushHost.loopbackHost();
        PushHost.wanLogin(context, host, "door-user");
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Built through Robolectric so the service's onCreate runs before the tests call it.
        service = Robolectric.buildService(GooglePushService.class).create().get();
    }

    @After
    public void tearDown() {
        // Only the token test starts a server.
        if (server != null) {
            server.stop();
        }
    }

    private void receive(String title, String time) {
        // The message id is derived from time, so each push has its own id; the only data is title
        // and time.
        service.onMessageReceived(new RemoteMessage.Builder("123456789012@fcm")
                .setMessageId("m-" + time).addData("title", title).addData("time", time).build());
    }

    private boolean posted(int id) throws Exception {
        // Polls up to 3000 ms for a notification with this id to appear.
        return PushHost.await(() -> shadowOf(notifications).getNotification(id) != null, 3000);
    }

    @Test
    public void incomingCallInTheBackgroundPostsNotificationOpeningDispatcher() throws Exception {
        receive("incoming", "1000");

        assertTrue(posted(100000));
        Notification notification = shadowOf(notifications).getNotification(100000);
        assertEquals(RingUtil.getRingtoneName(context), notification.getChannelId());
        assertEquals(DispatcherActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("notification_push", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("from"));
        // a tap takes the alert away
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // the door station hangs up half a minute after it rang
        notification.when -= 30_000;
        receive("hungup", "1001");
        assertTrue(PushHost.await(() -> shadowOf(notifications).getNotification(100000) == null, 3000));
    }

    @Test
    public void hungupWhileTheAlertIsFreshCancelsIt() throws Exception {
        receive("incoming", "1500");
        assertTrue(posted(100000));

        receive("hungup", "1501");
        assertTrue(PushHost.await(() -> shadowOf(notifications).getNotification(100000) == null, 3000));
    }

    @Test
    public void sameTimeTwiceNotifiesOnce() throws Exception {
        receive("incoming", "2000");
        assertTrue(posted(100000));
        // Cleared so any second post would be visible.
        notifications.cancelAll();

        receive("incoming", "2000");
        // The pref reaching "2000" shows the second push was handled; the sleep and idle then give
        // any late post a chance before asserting none.
        assertTrue(PushHost.await(() -> "2000".equals(PushHost.pref(context, "push_timestamp")), 3000));
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(100000));
    }

    @Test
    public void anotherPushWhileTheAlertIsFreshOnlyWakesTheScreen() throws Exception {
        receive("incoming", "2500");
        assertTrue(posted(100000));
        Notification first = shadowOf(notifications).getNotification(100000);

        receive("incoming", "2501");
        assertTrue(PushHost.await(() -> "2501".equals(PushHost.pref(context, "push_timestamp")), 3000));
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The very same Notification object is still there, so no new alert was posted.
        assertSame(first, shadowOf(notifications).getNotification(100000));
    }

    @Test
    public void lanLoginIgnoresPushes() throws Exception {
        new LoginSettings(context).setLastLoginLan(true);

        receive("incoming", "3000");
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
        // The stored push timestamp was not updated by the ignored push.
        assertEquals("", PushHost.pref(context, "push_timestamp"));
    }

    @Test
    public void duringAPhoneCallAnIncomingPushGetsACallNotification() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_OFFHOOK);

        receive("incoming", "4000");

        // During a call the alert is posted under 200001, and 100000 stays empty.
        assertTrue(posted(200001));
        assertNull(shadowOf(notifications).getNotification(100000));
    }

    @Test
    public void newTokenIsStoredEncryptedAndSentToThePushServer() throws Exception {
        server = PushServer.start(host);

        service.onNewToken("fcm-token-1");

        String stored = PrefsUtil.getEncrypted(context, "fcm_message_token");
        // The raw stored value is the encrypted form, while PushHost.pref reads the plain token
        // back.
        assertNotEquals("fcm-token-1", stored);
        assertEquals("fcm-token-1", PushHost.pref(context, "fcm_message_token"));
        // Waits up to 10 s for the single registration request.
        List<PushServer.Request> requests = server.awaitRequests(1, 10000);
        assertEquals("register", requests.get(0).action);
        JSONObject body = requests.get(0).json();
        assertEquals("999", body.getJSONObject("cert").getString("fcm"));
        // The server receives the token in the same encrypted form the app stored.
        assertEquals(stored, body.getJSONObject("token").getString("fcm"));
        assertEquals("/raw/" + RingUtil.getRingtoneName(context), body.getString("sound"));
        assertNotNull(server.registration(body.getString("account")));
        // The status pref reads Success once the registration has gone through.
        assertTrue(PushHost.await(() -> "Success".equals(PushHost.pref(context, "register_token_status")), 5000));
    }
}
