/*
 * Robolectric tests for DigidesApplication, started as HostedApplication. The first test checks in
 * one pass what the start leaves behind: the static instance, the storage keys, the call manager,
 * and login settings readable off the main thread. It also checks one notification channel per
 * ringtone, an enqueued token upload job and a working foreground monitor. The second test resets
 * shared singletons, starts a local DoorStation, stores an enabled LAN login and runs asyncInit,
 * then polls until the door station reports a registration. Its finally block stops re-login and
 * logs out before stopping the door station.
 */
package com.welvorix.digides.schneider.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.welvorix.digides.schneider.start.HostedApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.auth.AutoLoginManager;
import app.connection.ConnectionManagerFactory;
import app.login.LocalStatusDatabase;
import app.login.LoginSettings;
import app.util2.AppForegroundMonitor;
import app.util2.CryptoUtil;
import app.util3.RingUtil;
import doorstation.DoorStation;

/**
 * The app's start: DigidesApplication.onCreate as the system runs it (HostedApplication).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class DigidesApplicationTest {
    /**
     * Address given to the DoorStation and saved as the LAN login host.
     */
    private static final String HOST = "127.0.0.62";

    @Test
    public void startSetsUpKeysSipChannelsTokenWorkerAndForegroundMonitor() throws Exception {
        DigidesApplication app = (DigidesApplication) RuntimeEnvironment.getApplication();
        // onCreate has run before the test, so the static instance is the running application.
        assertSame(app, DigidesApplication.getInstance());

        // storage keys from R.raw.ringout
        String stored = CryptoUtil.encryptForUrl("read_terms");
        // Encrypting changes the name, and decrypting with the loaded keys gives it back
        // unchanged.
        assertNotEquals("read_terms", stored);
        assertEquals("read_terms", CryptoUtil.decryptQuietly(stored));

        // the SIP stack is up and the status database it opens does not hold the main thread
        assertNotNull(ConnectionManagerFactory.getInstance());
        // LoginSettings is read on another thread with a 5 s limit; the main looper is not idled
        // meanwhile, so a read that needed the main thread would end in TimeoutException.
        Future<Boolean> read = Executors.newSingleThreadExecutor().submit(() -> new LoginSettings(app).isLastLoginLan());
        read.get(5, TimeUnit.SECONDS);

        // one channel per ringtone, sounding it
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> names = Arrays.asList(RingUtil.ringtoneNames);
        // The count matches and every id is a ringtone name; since channel ids are unique, each
        // name has exactly one channel.
        assertEquals(names.size(), notifications.getNotificationChannels().size());
        for (NotificationChannel channel : notifications.getNotificationChannels()) {
            int index = names.indexOf(channel.getId());
            assertTrue(channel.getId(), index >= 0);
            // A channel's sound is the resource at the same index in ringtoneResIds as its id in
            // ringtoneNames; for example, index 0 pairs the first name with the first resource id.
            assertEquals("android.resource://" + app.getPackageName() + "/" + RingUtil.ringtoneResIds[index],
                    channel.getSound().toString());
            assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        }

        // getWorkInfosByTag returns a future; exactly one job with this tag exists, and it is
        // waiting to run.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag("Period UploadToken").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        AppForegroundMonitor monitor = AppForegroundMonitor.getInstance();
        // Clears the monitor's count and flag, which activities started earlier in this process
        // may have left set; only then does one screen give true and stopping it give false.
        monitor.activityCount = 0;
        monitor.foreground = false;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(monitor.isForeground());
        screen.pause().stop();
        assertFalse(monitor.isForeground());
    }

    @Test
    public void initCallbackLogsInWhenLoginIsEnabled() throws Exception {
        DigidesApplication app = (DigidesApplication) RuntimeEnvironment.getApplication();
        // Drops the shared database instance so that it is opened again for this test's
        // application.
        LocalStatusDatabase.instance = null;
        LocalStatusDatabase.getInstance(app).initialize();
        app.accountManager = new LoginSettings(app);
        // AutoLoginManager is a process-wide singleton and is pointed at this test's application.
        AutoLoginManager.getInstance().context = app;
        DoorStation door = new DoorStation(HOST, "2062", "pw2062", "1234").start();
        LoginSettings settings = new LoginSettings(app);
        try {
            // Stores a LAN login for HOST and marks it as last used and enabled, the state in
            // which asyncInit is expected to log in.
            settings.saveLanConfig(HOST, "2062", "pw2062", "");
            settings.setLastLoginLan(true);
            settings.setLoginEnabled(true);

            app.asyncInit();
            // Up to 50 rounds of 100 ms, about 5 s. Each round sleeps for the SIP thread and idles
            // the main looper so that work posted there runs too.
            for (int i = 0; i < 50 && !door.isRegistered(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(door.isRegistered());
            // After a login has happened, the app no longer counts as on its first launch.
            assertFalse(DigidesApplication.isFirstLaunch(app));
        } finally {
            // Re-login is stopped and login disabled before the logout; then up to 30 × 100 ms is
            // allowed for the door station to drop the registration before it is stopped.
            AutoLoginManager.getInstance().stopReLogin();
            settings.setLoginEnabled(false);
            ConnectionManagerFactory.getInstance().logout(true);
            for (int i = 0; i < 30 && door.isRegistered(); i++) {
                Thread.sleep(100);
            }
            door.stop();
        }
    }
}
