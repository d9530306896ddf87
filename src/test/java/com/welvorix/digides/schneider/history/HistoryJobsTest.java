/*
 * Exercises the call history list against a local door-station server logged in over LAN. setUp
 * registers and seeds fourteen records. Tests open HistoryActivity from the call screen's side
 * menu or directly, then check the adapter's order, its paging, and the ghl requests the server
 * counted. Paging rests on pages of ten: reaching the end of the list asks for the next page, and
 * a shorter page sets loadFull. Controllers go into opened so tearDown destroys them, newest
 * first, before stopping the server.
 */
package com.welvorix.digides.schneider.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.callui.PhoneCallActivity;
import com.welvorix.digides.schneider.start.HostedApplication;

import app.call.api.CallManager;
import app.connection.ConnectionManagerFactory;
import app.login.LocalStatusDatabase;
import app.login.LoginSettings;
import app.util2.CryptoUtil;
import doorstation.DoorStation;

/**
 * Job 28: the call history list from the call screen's side menu, against the door-station
 * stand-in; then the list's rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class HistoryJobsTest {
    private static final String HOST = "127.0.0.91";
    private Application app;
    private DoorStation door;
    private CallManager manager;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        door = new DoorStation(HOST, "2001", "pw2001", "4321").start();
        LoginSettings settings = new LoginSettings(app);
        settings.saveLanConfig(HOST, "2001", "pw2001", "4321");
        settings.setLastLoginLan(true);
        settings.setLoginEnabled(true);
        // what an earlier call from the door station left
        LocalStatusDatabase.getInstance(app).setStatus(app, "last_callinuser", door.getDeviceUser());
        manager = ConnectionManagerFactory.getCallManager();
        manager.login(CryptoUtil.encryptForUrl("2001"), CryptoUtil.encryptForUrl("pw2001"), CryptoUtil.encryptForUrl(HOST), true);
        awaitRegistered();
        // ids 1..14, every third one missed
        for (int i = 1; i <= 14; i++) {
            // i % 3 == 1 makes ids 1, 4, 7, 10 and 13 missed. Minutes run from 11 to 24, so a
            // higher id is a newer call.
            door.addHistory("1001", "2026-12-15 10:" + (10 + i), i % 3 == 1 ? "missed" : "answered");
        }
    }

    @After
    public void tearDown() {
        Collections.reverse(opened);
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        door.stop();
    }

    /** Waits for the registration; a login right after another test's may need the app's re-register. */
    private void awaitRegistered() throws InterruptedException {
        for (int i = 0; i < 150 && !door.isRegistered(); i++) {
            idle(100);
        }
        assertTrue(door.isRegistered());
    }

    private void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private HistoryActivity openHistory(Intent intent) throws InterruptedException {
        ActivityController<HistoryActivity> c = Robolectric.buildActivity(HistoryActivity.class, intent).setup();
        opened.add(c);
        idle(1500);
        return c.get();
    }

    /**
     * Ids in adapter order, which is the order the list shows.
     */
    private static List<Integer> ids(HistoryActivity a) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < a.adapter.getCount(); i++) ids.add(a.adapter.getItem(i).id);
        return ids;
    }

    private static int count(List<String> commands, String c) {
        return Collections.frequency(commands, c);
    }

    @Test
    public void historyFromSideMenuMissedFirstPageByPage() throws Exception {
        // Every media source reports a 1000 ms duration and prepares with no delay, so the call
        // screen's player can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Granted up front, so the call screen sets up without asking for permissions.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO");
        ActivityController<PhoneCallActivity> call = Robolectric.buildActivity(PhoneCallActivity.class).setup();
        opened.add(call);
        idle(1500);
        RecyclerView menu = call.get().findViewById(R.id.menu_lv);
        // Side-menu item 0 is expected to open the history screen.
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(call.get()).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());

        HistoryActivity history = openHistory(intent);
        // newest page first (14..5), its missed calls ahead of its answered ones
        assertEquals(Arrays.asList(13, 10, 7, 14, 12, 11, 9, 8, 6, 5), ids(history));
        // The first page came back full with 10 rows, so more may follow.
        assertFalse(history.listView.loadFull);

        // Scrolling to the last row makes the list ask for the next page.
        history.listView.setSelection(history.adapter.getCount() - 1);
        idle(1500);
        // all missed calls stay ahead of all answered ones across pages
        assertEquals(Arrays.asList(13, 10, 7, 4, 1, 14, 12, 11, 9, 8, 6, 5, 3, 2), ids(history));
        // a page under 10 is the last: scrolling to the end asks for nothing more
        assertTrue(history.listView.loadFull);
        history.listView.setSelection(history.adapter.getCount() - 1);
        idle(1000);
        // Exactly two ghl requests were sent, one per page; the third scroll sent none.
        assertEquals(2, count(door.getReceivedCommands(), "ghl"));
    }

    @Test
    public void noCallInUserOrLoginDisabledShowsOpendoorNone() throws Exception {
        // The history_number extra is passed exactly as "5,14".
        Intent intent = new Intent(app, HistoryActivity.class).putExtra("history_number", "5,14");
        // Removes the remembered caller, so there is nothing to ask the server about.
        new LoginSettings(app).clearLastCallinUser();
        HistoryActivity history = openHistory(intent);
        assertEquals(app.getString(R.string.opendoor_none), ShadowToast.getTextOfLatestToast());
        assertEquals(0, history.adapter.getCount());

        // Cleared so the next assertion can only see a toast from the second open.
        ShadowToast.reset();
        LocalStatusDatabase.getInstance(app).setStatus(app, "last_callinuser", door.getDeviceUser());
        new LoginSettings(app).setLoginEnabled(false);
        history = openHistory(intent);
        assertEquals(app.getString(R.string.opendoor_none), ShadowToast.getTextOfLatestToast());
        assertEquals(0, history.adapter.getCount());
        // Neither open sent a list request to the server.
        assertEquals(0, count(door.getReceivedCommands(), "ghl"));
    }

    @Test
    public void failedReplyAsksForTheSamePageAgain() throws Exception {
        HistoryActivity history = openHistory(new Intent(app, HistoryActivity.class).putExtra("history_number", "5,14"));
        // The first page is in before the server goes away.
        assertEquals(10, history.adapter.getCount());
        // the door station is away: the next page's request goes unanswered
        door.stop();
        history.listView.setSelection(history.adapter.getCount() - 1);
        idle(6000);
        // The list is unchanged while the server is stopped.
        assertEquals(10, history.adapter.getCount());
        door.start();
        idle(6000);
        // the retry asked for the second page, not the first one again
        assertEquals(Arrays.asList(13, 10, 7, 4, 1, 14, 12, 11, 9, 8, 6, 5, 3, 2), ids(history));
    }
}
