/*
 * Runs the call screen end to end under Robolectric: each test logs the call manager in to its own
 * DoorStation on a fresh loopback address and opens PhoneCallActivity. It then rings, answers and
 * presses controls, and checks both the screen and what the station recorded. The main looper
 * moves only when idle advances it, so idle interleaves real sleeps for the SIP, timer and request
 * threads with 100 ms steps of the looper clock. tearDown hangs up and stops the timers that
 * outlive the screen before destroying it and stopping the station.
 */
package app.call2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.activities.EditLockPwdActivity;
import com.welvorix.digides.schneider.callui.PhoneCallActivity;
import com.welvorix.digides.schneider.function.SwitchFunctionActivity;
import com.welvorix.digides.schneider.history.HistoryActivity;
import com.welvorix.digides.schneider.start.HostedApplication;

import app.connection.ConnectionManagerFactory;
import app.login.LoginSettings;
import app.util3.AppUtils;
import app.util2.CryptoUtil;
import app.util2.NetworkMonitor;
import doorstation.DoorStation;
import org.pjsip.pjsua2.StandInNetwork;

/**
 * Jobs 17–27: the call screen, logged in to the door-station stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class CallScreenTest {
    /** A host of its own for each test, so that each logs in afresh. */
    private static int hostCount;
    private final String HOST = "127.0.8." + (++hostCount);
    private Application app;
    private DoorStation door;
    private LoginSettings settings;
    private ActivityController<PhoneCallActivity> controller;
    private PhoneCallActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppUtils.lastActionTime = 0; // the clock starts anew in each test
        // what the device has: the ringtone plays, the user granted the call permissions
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO",
                "android.permission.READ_MEDIA_IMAGES");
        // User, password and door key match what saveLanConfig stores and what login sends; tests
        // that change one side make the mismatch on purpose.
        door = new DoorStation(HOST, "2001", "pw2001", "4321").start();
        settings = new LoginSettings(app);
        settings.saveLanConfig(HOST, "2001", "pw2001", "4321");
        settings.setLastLoginLan(true);
        settings.setLoginEnabled(true);
        ConnectionManagerFactory.getCallManager().login(CryptoUtil.encryptForUrl("2001"),
                CryptoUtil.encryptForUrl("pw2001"), CryptoUtil.encryptForUrl(HOST), true);
        // Waits at most 50 × 100 ms = 5 s for registration without failing; ring's assertion
        // message then shows whether it came.
        for (int i = 0; i < 50 && !door.isRegistered(); i++) {
            Thread.sleep(100);
        }
        // setup() takes the activity through create, start and resume to visible, so its timers
        // run during the 1 s idle.
        controller = Robolectric.buildActivity(PhoneCallActivity.class).setup();
        activity = controller.get();
        idle(1000);
    }

    @After
    public void tearDown() throws Exception {
        // Hangs up first so no call is left on the manager when the next test logs in to its new
        // host.
        ConnectionManagerFactory.getCallManager().hangup();
        ((InCallPresenter) activity.callFragment.callController).loginManager.stop(); // its timer outlives the screen
        activity.callFragment.resetTalkTime(); // so does the talk timer: hideVideo cancels it only while the screen lives
        controller.pause().stop().destroy();
        door.stop();
        // The last idle lets callbacks from the hang-up, destroy and stop run before the next
        // test.
        idle(300);
    }

    /** Lets the SIP, timer and request threads run while the main looper follows the clock. */
    private void idle(long ms) throws InterruptedException {
        // Takes one step per 100 ms asked for, rounding up: idle(1000) gives ten 100 ms sleeps and
        // ten 100 ms looper advances, while idle(250) runs three of each.
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void click(int id) throws InterruptedException {
        // The 1100 ms keeps two clicks in a row from falling in the same second; the 300 ms after
        // lets the click's work run.
        idle(1100); // AppUtils.canTriggerAction lets one action through per second
        // performClick returns true only when a click listener ran, so this also checks that the
        // view has one.
        assertTrue(activity.findViewById(id).performClick());
        idle(300);
    }

    private void ring() throws InterruptedException {
        assertTrue("registered " + door.isRegistered(), door.ring() >= 0);
        idle(1200);
    }

    /**
     * Tests that need a live call start here; the 2 s idle lets the answer reach the station
     * before its state is checked.
     */
    private void answer() throws InterruptedException {
        ring();
        click(R.id.call_action);
        idle(2000);
        assertEquals(DoorStation.CALL_ACTIVE, door.getCallState());
    }

    /**
     * The tests read 0 while muted or in a video preview and 1 while the audio is heard.
     */
    private float rxLevel() {
        return ConnectionManagerFactory.getCallManager().getCallInfo().getAudioMedia().getRxAdjustLevel();
    }

    private String toast() {
        // String.valueOf gives "null" when no toast was shown.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private void holdDoorButton() throws InterruptedException {
        View button = activity.findViewById(R.id.door_open_lock);
        assertTrue(button.isEnabled());
        // Both events carry the same down time; the up event's time is now + 2300, matching the
        // 2.3 s the looper clock moves while the button is held.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(2300);
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 2300, MotionEvent.ACTION_UP, 1, 1, 0));
        // The 1.5 s after release covers the door-open request and its reply toast.
        idle(1500);
    }

    // 17
    @Test
    public void incomingCallRingsTheScreenAndANewCallReplacesTheOld() throws Exception {
        ring();
        assertEquals(app.getString(R.string.main_title_calling), ((TextView) activity.findViewById(R.id.main_title)).getText().toString());
        assertTrue(shadowOf((android.os.Vibrator) app.getSystemService(android.content.Context.VIBRATOR_SERVICE)).isVibrating());
        assertTrue(activity.callFragment.ringtonePlayer.isPlaying());
        // the phone set to silent stops the ringtone
        ((AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        idle(300);
        // ringtonePlayer may be null once stopped, so null counts as not playing.
        assertFalse(activity.callFragment.ringtonePlayer != null && activity.callFragment.ringtonePlayer.isPlaying());
        assertEquals(PhoneCallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", CryptoUtil.decryptQuietly(settings.getLastCallinUser()));
        // the station rings again before the first call ended: the old call is refused with 486
        StandInNetwork.invite(door, door.getUri(), door.getRegisteredUri());
        idle(1000);
        assertEquals(486, door.getLastEndCode());
        assertTrue(activity.findViewById(R.id.call_action).isEnabled());
    }

    // 18
    @Test
    public void answerWithAudio() throws Exception {
        answer();
        // Accept mode 0 comes from the call button; previewWithVideoThenHangUp gets 1 from the
        // camera button.
        assertEquals(0, door.getAcceptMode());
        // With no headset, answering turns the speakerphone on; aHeadsetTakesTheAudio checks the
        // other case.
        assertTrue(((AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE)).isSpeakerphoneOn());
        assertFalse(activity.callFragment.ringtonePlayer != null && activity.callFragment.ringtonePlayer.isPlaying());
    }

    // 18, 20: preview, then hang up by the user
    @Test
    public void previewWithVideoThenHangUp() throws Exception {
        ring();
        click(R.id.view_camera_layout);
        idle(2000);
        assertEquals(1, door.getAcceptMode());
        assertEquals(DoorStation.CALL_ACTIVE, door.getCallState());
        // The preview is taken with the receive level at 0, so its audio is not heard.
        assertEquals(0f, rxLevel(), 0f);
        click(R.id.call_hangup);
        idle(1500);
        assertEquals(DoorStation.CALL_IDLE, door.getCallState());
        assertEquals(View.GONE, activity.findViewById(R.id.call_video).getVisibility());
    }

    // 19
    @Test
    public void callBackTheLastCaller() throws Exception {
        // Writes the last caller straight into the status table; with no call ringing, the call
        // button dials that user.
        settings.statusDb.setStatus(app, "last_callinuser", "1001");
        click(R.id.call_action);
        idle(1500);
        assertEquals(DoorStation.CALL_ACTIVE, door.getCallState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.call_video).getVisibility());
        // a call back turns its audio on once the first video data came
        assertTrue(activity.findViewById(R.id.call_mute).isEnabled());
        click(R.id.call_hangup);
        idle(1500);
        assertEquals(DoorStation.CALL_IDLE, door.getCallState());
        // a new call within 5 s of the last is refused; 9999 is dialled as 6000
        settings.statusDb.setStatus(app, "last_callinuser", "9999");
        // The station registers as 6000 so that dialling 9999 reaches it.
        door.setDeviceUser("6000");
        click(R.id.call_action);
        // The refused press comes 2.9 s of idling after the hang-up press: 300 + 1500 + 1100 ms.
        assertEquals(app.getString(R.string.try_later), toast());
        // Thread.sleep lets 3.5 s of real time pass for the other threads without moving the
        // looper clock.
        Thread.sleep(3500);
        click(R.id.call_action);
        idle(1500);
        assertEquals(DoorStation.CALL_ACTIVE, door.getCallState());
    }

    // 20: the remote side, and the 180 s limit
    @Test
    public void remoteHangUpWhileRingingShowsBusy() throws Exception {
        ring();
        // Ending from the station while the call only rings is reported as busy.
        door.hangUp();
        idle(1000);
        assertEquals(app.getString(R.string.main_call_busy), toast());
        assertEquals(app.getString(R.string.main_title_entry), ((TextView) activity.findViewById(R.id.main_title)).getText().toString());
    }

    @Test
    public void talkEndsAfter180Seconds() throws Exception {
        answer();
        // 181 puts the talk counter past the 180 s limit without three minutes of waiting; a tick
        // within the next 2.5 s ends the call.
        activity.callFragment.durationSecond = 181;
        idle(2500);
        assertEquals(DoorStation.CALL_IDLE, door.getCallState());
    }

    @Test
    public void previewEndsAfter35Ticks() throws Exception {
        ring();
        click(R.id.view_camera_layout);
        idle(2000);
        // Sets the preview counter to its limit directly, so the next tick ends the preview.
        activity.callFragment.previewCount = 35;
        idle(2500);
        assertEquals(DoorStation.CALL_IDLE, door.getCallState());
    }

    @Test
    public void withoutVideoTheCallIsReinvitedThenEndsAt15Seconds() throws Exception {
        door.setSendingVideo(false);
        answer();
        InCallPresenter presenter = (InCallPresenter) activity.callFragment.callController;
        // These counters put the call just before its re-invite and its 15 s limit, so with the
        // station sending no video both happen within the 2.5 s idle.
        presenter.noVideoCount = 4;
        activity.callFragment.previewCount = 15;
        idle(2500);
        assertTrue(door.getReinviteCount() > 0);
        assertEquals(DoorStation.CALL_IDLE, door.getCallState());
    }

    // 21
    @Test
    public void holdTheDoorButtonOpensTheDoor() throws Exception {
        answer();
        holdDoorButton();
        assertEquals(1, door.getDoorOpenCount());
        assertEquals(app.getString(R.string.opendoor_ok), toast());
    }

    @Test
    public void withoutADoorKeyTheScreenAsksForItAndStoresIt() throws Exception {
        // An empty door key in the saved config makes the door button ask for the key instead of
        // sending one.
        settings.saveLanConfig(HOST, "2001", "pw2001", "");
        settings.statusDb.setStatus(app, "last_callinuser", "1001");
        holdDoorButton();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditLockPwdActivity.class.getName(), ask.getComponent().getClassName());
        // showError false: the editor opens plain here, while a wrong key opens it with true.
        assertFalse(ask.getBooleanExtra("showError", true));
        EditLockPwdActivity editor = Robolectric.buildActivity(EditLockPwdActivity.class, ask).setup().get();
        ((EditText) editor.findViewById(R.id.config_edit)).setText("4321");
        editor.findViewById(R.id.config_ok).performClick();
        // The entered key is stored encrypted in the last login config.
        assertEquals("4321", AppUtils.decryptStoredSecret(app, settings.getLastLoginConfig().encryption));
        // Hands the editor's result code to the call screen, which retries the door open with the
        // stored key within the 2.5 s idle.
        shadowOf(activity).receiveResult(ask, shadowOf(editor).getResultCode(), null);
        idle(2500);
        assertEquals(1, door.getDoorOpenCount());
    }

    @Test
    public void wrongKeyNoPermissionAndTimeoutToasts() throws Exception {
        settings.statusDb.setStatus(app, "last_callinuser", "1001");
        // The station's key no longer matches the stored 4321, so the first hold gets the password
        // error.
        door.setDoorKey("9999");
        holdDoorButton();
        assertEquals(app.getString(R.string.opendoor_password_error), toast());
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertTrue(ask.getBooleanExtra("showError", false));
        shadowOf(activity).receiveResult(ask, android.app.Activity.RESULT_CANCELED, null); // the user cancels
        idle(300);
        // With permission off the station refuses the open; after door.stop nothing answers, and
        // the extra 4 s idle lets the request time out.
        door.setDoorPermission(false);
        holdDoorButton();
        assertEquals(app.getString(R.string.opendoor_no_permission), toast());
        door.stop();
        holdDoorButton();
        idle(4000);
        assertEquals(app.getString(R.string.opendoor_no_timeout), toast());
        assertEquals(0, door.getDoorOpenCount());
    }

    // 22
    @Test
    public void lightAndCameraLeftRight() throws Exception {
        answer();
        // Each press sends a command the station records: light on, then camera direction 1 for
        // right and 0 for left.
        click(R.id.call_light);
        idle(1000);
        assertTrue(door.isLightOn());
        assertEquals(app.getString(R.string.main_openlight_ok), toast());
        click(R.id.door_calling_toright);
        idle(800);
        assertEquals(1, door.getCameraDirection());
        click(R.id.door_calling_toleft);
        idle(800);
        assertEquals(0, door.getCameraDirection());
    }

    // 23
    @Test
    public void switchFunctionFromThePopup() throws Exception {
        // Added before the call so the popup lists exactly one function, with id 3.
        door.addSwitchFunction(3, "garage");
        answer();
        click(R.id.switch_camera);
        idle(1000);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.set_list);
        assertEquals(1, list.getAdapter().getCount());
        // Position 0 is the garage entry; the station then records 3 as selected.
        list.performItemClick(null, 0, 0);
        idle(1000);
        assertEquals(3, door.getSelectedFunction());
        assertEquals(app.getString(R.string.sw_success), toast());
    }

    // 24
    @Test
    public void snapshotGoesToTheGallery() throws Exception {
        answer();
        click(R.id.call_camera);
        idle(1500);
        assertEquals(app.getString(R.string.main_shot_photo), toast());
    }

    // 25
    @Test
    public void muteAndSpeaker() throws Exception {
        answer();
        AudioManager audio = (AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE);
        // call_voice moves the audio off the speaker and the receive level stays 1; call_mute then
        // toggles it to 0 and back.
        click(R.id.call_voice);
        assertFalse(audio.isSpeakerphoneOn());
        assertEquals(1f, rxLevel(), 0f);
        click(R.id.call_mute);
        assertEquals(0f, rxLevel(), 0f);
        click(R.id.call_mute);
        assertEquals(1f, rxLevel(), 0f);
    }

    @Test
    public void aHeadsetTakesTheAudio() throws Exception {
        // Reports a wired headphone as the only output before the call, so answering leaves the
        // speakerphone off.
        shadowOf((AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE)).setOutputDevices(
                java.util.Collections.singletonList(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build()));
        answer();
        assertFalse(((AudioManager) app.getSystemService(android.content.Context.AUDIO_SERVICE)).isSpeakerphoneOn());
    }

    // 26
    @Test
    public void reachabilityCheck() throws Exception {
        ImageView ring = activity.findViewById(R.id.call_ring);
        TextView status = activity.findViewById(R.id.main_title_status);
        // the observer started with the screen; it runs again as soon as it is restarted
        RoomStateObserver observer = ((InCallPresenter) activity.callFragment.callController).loginManager;
        // no caller known yet: the check has none to ask; the first call shows the station reachable
        settings.clearLastCallinUser();
        observer.stop();
        observer.start();
        idle(1500);
        assertEquals(R.drawable.room_offline, shadowOf(ring.getDrawable()).getCreatedFromResId());
        ring();
        // A ring alone shows the station online and hides the status line.
        assertEquals(R.drawable.room_online, shadowOf(ring.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, status.getVisibility());
        click(R.id.call_action);
        idle(2000);
        assertEquals(DoorStation.CALL_ACTIVE, door.getCallState());
        assertEquals(R.drawable.room_online, shadowOf(ring.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, status.getVisibility());
        click(R.id.call_hangup);
        idle(1500);
        // With caller 1001 stored, the restarted check asks the station. closeMenu returns 3 while
        // the station answers and 1 after it stops, matching the online and offline icons, and the
        // station logs the command "t".
        settings.statusDb.setStatus(app, "last_callinuser", "1001");
        observer.stop();
        observer.start();
        idle(1500);
        assertEquals(3, observer.closeMenu());
        assertTrue(door.getReceivedCommands().contains("t"));
        assertEquals(R.drawable.room_online, shadowOf(ring.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, status.getVisibility());
        // the station stops answering while the login stands: shown as not reachable
        door.stop();
        observer.stop();
        observer.start();
        // 6 s gives the check's request time to go unanswered before the offline icon and
        // network-error text appear.
        idle(6000);
        assertEquals(1, observer.closeMenu());
        assertEquals(R.drawable.room_offline, shadowOf(ring.getDrawable()).getCreatedFromResId());
        assertEquals(app.getString(R.string.state_network_error), status.getText().toString());
        assertEquals(View.VISIBLE, status.getVisibility());
    }

    @Test
    public void aClosedCallScreenNoLongerFollowsTheNetwork() throws Exception {
        ActivityController<PhoneCallActivity> second = Robolectric.buildActivity(PhoneCallActivity.class).setup();
        InCallPresenter presenter = (InCallPresenter) second.get().callFragment.callController;
        // The second screen's observer is stopped by hand, as tearDown does for the first.
        presenter.loginManager.stop();
        second.pause().stop().destroy();
        // Destroying the screen must unregister the presenter's network listener from the
        // NetworkMonitor instance.
        assertFalse(NetworkMonitor.getInstance(app).listeners.contains(presenter.networkListener));
    }

    // 27, 23
    @Test
    public void sideMenuBadgeEntriesAndBackKey() throws Exception {
        // One missed call in the station's history makes the history badge show 1.
        door.addHistory("1001", "2026-01-01 10:00:00", "missed");
        door.addSwitchFunction(3, "garage");
        settings.statusDb.setStatus(app, "last_callinuser", "1001");
        click(R.id.main_set);
        idle(1500);
        // isContentShown false: the settings button opened the menu.
        assertFalse(activity.slideMenu.isContentShown());
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.side_menu_width),
                activity.findViewById(R.id.left_menu).getWidth()); // the menu's declared width
        RecyclerView menu = activity.findViewById(R.id.menu_lv);
        // measure(0, 0) uses unspecified specs and layout gives a 400 × 2000 px area, so the rows
        // exist as children for getChildAt.
        menu.measure(0, 0);
        menu.layout(0, 0, 400, 2000);
        TextView badge = menu.getChildAt(0).findViewById(R.id.main_menu_history_bubbles);
        assertEquals("1", badge.getText().toString());
        menu.getChildAt(0).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("1,1", history.getStringExtra("history_number"));
        // each entry closes the menu again
        assertTrue(activity.slideMenu.isContentShown());
        // After the adapter is notified, the rows are laid out again before the second row is
        // clicked.
        activity.menuFragment.adapter.notifyDataSetChanged();
        menu.layout(0, 0, 400, 2000);
        menu.getChildAt(1).performClick();
        Intent functions = shadowOf(activity).getNextStartedActivity();
        assertEquals(SwitchFunctionActivity.class.getName(), functions.getComponent().getClassName());
        // Builds the switch-function screen from the started intent; the 1 s idle lets it load the
        // station's one function.
        SwitchFunctionActivity screen = Robolectric.buildActivity(SwitchFunctionActivity.class, functions).setup().get();
        idle(1000);
        ListView list = screen.findViewById(R.id.set_list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        idle(1000);
        assertEquals(3, door.getSelectedFunction());
        assertEquals(app.getString(R.string.sw_success), toast());
        // back: an open menu closes first, then the task moves to the background
        activity.slideMenu.scrollToMenu();
        activity.onBackPressed();
        assertTrue(activity.slideMenu.isContentShown());
        activity.onBackPressed();
        // isFinishing false: the second back press does not finish the activity.
        assertFalse(activity.isFinishing());
    }
}
