/*
 * Robolectric tests for DispatcherActivity under HostedApplication. Each test reopens the
 * process-wide status database and starts the activity through launch. Because the launch check
 * closes the activity, most tests call handleNotification, checkTermsAndProceed or onNewIntent
 * directly. Posted notifications and the queue of started activities show the outcome: which
 * notification ids are cancelled, and whether WelcomeActivity, PhoneCallActivity or
 * TabletCallActivity opens. The last test logs in against a local DoorStation and uses registers
 * to wait for registration states from the call manager.
 */
package com.welvorix.digides.schneider.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.welvorix.digides.schneider.base.DigidesApplication;
import com.welvorix.digides.schneider.callui.PhoneCallActivity;
import com.welvorix.digides.schneider.callui.TabletCallActivity;
import com.welvorix.digides.schneider.start.HostedApplication;
import com.welvorix.digides.schneider.welcome.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.auth.AppEnvironment;
import app.call.api.CallManager;
import app.call.api.CallStateListener;
import app.connection.ConnectionManagerFactory;
import app.login.LocalStatusDatabase;
import app.login.LoginSettings;
import app.util2.CryptoUtil;
import app.util2.PrefsUtil;
import app.util3.PermissionUtil;
import doorstation.DoorStation;

/**
 * The launcher: the launch check closes it; behind the check, what onCreate goes on to
 * (handleNotification, then checkTermsAndProceed 200 ms later).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class DispatcherActivityTest {
    /**
     * Address given to the local DoorStation and passed as the login host.
     */
    private static final String HOST = "127.0.0.61";

    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // the status database is a process-wide singleton: opened again on this test's files
        LocalStatusDatabase.instance = null;
        LocalStatusDatabase.getInstance(app).initialize();
    }

    @After
    public void tearDown() {
        // isTablet is static and outlives a test, so it is reset after each one; the call screen
        // test sets it to true.
        AppEnvironment.isTablet = false;
    }

    private DispatcherActivity launch(Intent intent) {
        DispatcherActivity activity = Robolectric.buildActivity(DispatcherActivity.class, intent).setup().get();
        // Idles the main looper once; delayed posts stay queued until a test moves the clock on
        // with idleFor.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Intent fromNotification(int id) {
        // The extras of a tap on a pushed notification: the source notification_push and the
        // notification's id.
        return new Intent(app, DispatcherActivity.class).putExtra("from", "notification_push").putExtra("notification_id", id);
    }

    private void post(int... ids) {
        for (int id : ids) {
            // Every notification goes on the same channel; only the id matters to the cancel
            // tests.
            notifications.notify(id, new Notification.Builder(app, "n_01_doorbell_100").build());
        }
    }

    private boolean shown(int id) {
        // The shadow no longer returns a cancelled notification, so null means it is not shown.
        return shadowOf(notifications).getNotification(id) != null;
    }

    private String next() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Takes the next started activity off the queue, so each call sees a later start; returns
        // null when none is left.
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Whether the account registers (101) within 5 s, the main thread running meanwhile (the SIP
     * core's watchdog posts there); then waits until no more states come and forgets them (an
     * earlier test's account may still report its end, a registration may report twice).
     */
    private static boolean registers(BlockingQueue<Integer> states) throws InterruptedException {
        // Polls in steps of 100 ms for up to 50 rounds; a state other than 101, or no state at
        // all, keeps the loop going.
        boolean registered = false;
        for (int i = 0; i < 50 && !registered; i++) {
            registered = Integer.valueOf(101).equals(states.poll(100, TimeUnit.MILLISECONDS));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        while (states.poll(500, TimeUnit.MILLISECONDS) != null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return registered;
    }

    @Test
    public void launcherStartEndsAtTheLaunchCheck() {
        assertNotNull(DigidesApplication.getInstance());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launcher);

        DispatcherActivity activity = launch(launcher);
        // One simulated second, longer than the 200 ms follow-up, still opens no screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The launch check never passes here: the launcher closes and opens nothing.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void firstRunBehindTheLaunchCheckOpensTheWelcomeScreen() {
        DispatcherActivity activity = launch(new Intent(app, DispatcherActivity.class));
        // Called directly, past the launch check; its follow-up is posted, so no screen has opened
        // yet.
        activity.handleNotification();
        assertNull(next());
        // Advancing 200 ms runs checkTermsAndProceed; with the terms unread on a first run, it
        // opens the welcome screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(WelcomeActivity.class.getName(), next());
    }

    @Test
    public void termsReadAndPermissionsGrantedOpenTheCallScreen() {
        DispatcherActivity activity = launch(new Intent(app, DispatcherActivity.class));
        // Stored encrypted under read_terms, the way PrefsUtilTest writes it.
        PrefsUtil.putEncrypted(app, "read_terms", "true");
        // the permissions are still missing
        activity.checkTermsAndProceed();
        assertEquals(WelcomeActivity.class.getName(), next());

        // With every permission in PermissionUtil.permissions granted, the phone call screen
        // opens, or the tablet screen once isTablet is set.
        shadowOf(app).grantPermissions(PermissionUtil.permissions);
        activity.checkTermsAndProceed();
        assertEquals(PhoneCallActivity.class.getName(), next());
        AppEnvironment.isTablet = true;
        activity.checkTermsAndProceed();
        assertEquals(TabletCallActivity.class.getName(), next());

        // terms stored as anything but "true" count as not read
        PrefsUtil.putEncrypted(app, "read_terms", "false");
        activity.checkTermsAndProceed();
        assertEquals(WelcomeActivity.class.getName(), next());
    }

    @Test
    public void notificationIdsInTheCallRangeAndTheAlertIdAreCancelled() {
        post(100000, 199999, 200000, 250000, 299999, 300000);
        // 200000 and 299999, the ends of the call range, and 100000 are cancelled when tapped.
        // 199999 and 300000 lie just outside and stay. 250000 is never tapped and stays too.
        for (int id : new int[] {200000, 299999, 100000, 199999, 300000}) {
            launch(fromNotification(id)).handleNotification();
        }
        assertTrue(shown(250000) && shown(199999) && shown(300000));
        assertTrue(!shown(100000) && !shown(200000) && !shown(299999));
    }

    @Test
    public void hungUpActionCancelsTheAlertUnlessTheLastLoginWasLan() {
        post(100000);
        DispatcherActivity activity = launch(new Intent(app, DispatcherActivity.class));
        new LoginSettings(app).setLastLoginLan(true);
        // After a LAN login, hungup leaves notification 100000 shown; after a WAN login the
        // upper-case HUNGUP cancels it.
        activity.onNewIntent(new Intent(app, DispatcherActivity.class).putExtra("action", "hungup"));
        assertTrue(shown(100000));

        new LoginSettings(app).setLastLoginLan(false);
        activity.onNewIntent(new Intent(app, DispatcherActivity.class).putExtra("action", "HUNGUP"));
        assertTrue(!shown(100000));
    }

    @Test
    public void callNotificationReRegistersWithTheDoorStation() throws Exception {
        DoorStation door = new DoorStation(HOST, "2061", "pw2061", "1234").start();
        BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
        // Collects every registration state the call manager reports; the test waits for 101 among
        // them.
        CallStateListener listener = new CallStateListener() {
            @Override
            public void onRegState(int state) {
                states.add(state);
            }
        };
        CallManager manager = ConnectionManagerFactory.getInstance();
        manager.addListener(listener);
        try {
            // All three login arguments are passed through encryptForUrl.
            manager.login(CryptoUtil.encryptForUrl("2061"), CryptoUtil.encryptForUrl("pw2061"), CryptoUtil.encryptForUrl(HOST), true);
            assertTrue(registers(states));
            // Posted after the first registration has been drained, so the next 101 can only come
            // from the notification.
            post(200002);

            // Tapping a call-range notification re-registers the account and cancels that
            // notification.
            launch(fromNotification(200002)).handleNotification();
            assertTrue(registers(states));
            assertTrue(!shown(200002));
            // the incoming action of a push does the same after a WAN login
            new LoginSettings(app).setLastLoginLan(false);
            // With the last login set to WAN, the incoming action is tried as well, and a further
            // 101 must follow.
            launch(new Intent(app, DispatcherActivity.class).putExtra("action", "incoming")).handleNotification();
            assertTrue(registers(states));
        } finally {
            // The listener is removed and the account logged out even on failure; up to 3 s is
            // allowed for the door station to drop the registration before it is stopped.
            manager.removeListener(listener);
            manager.logout(true);
            for (int i = 0; i < 30 && door.isRegistered(); i++) {
                Thread.sleep(100);
            }
            door.stop();
        }
    }
}
