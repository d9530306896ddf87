/*
 * Exercises the settings screens under Robolectric: the passcode gate, passcode change, ringtone
 * choice, log-upload consent, update check, the about screen and the licence list. It checks
 * visible views, stored values and the requests a local PushServer receives. The session tag set
 * through setSessionTag decides whether a protected screen stays open, so setUp clears it and each
 * test sets it to the encrypted passcode when it needs access. Screens open either directly
 * through open or, as in the app, from LeftMenuFragment's side menu through sideMenu followed by
 * next, which checks the recorded start. Tests that need a WAN login start a PushServer on a
 * loopback host and stop it in finally.
 */
package com.welvorix.digides.schneider.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.aaid.HmsInstanceId;
import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.activities.AboutActivity;
import com.welvorix.digides.schneider.activities.PrivacyPolicyActivity;
import com.welvorix.digides.schneider.base.DigidesApplication;
import com.welvorix.digides.schneider.start.HostedApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.call2.LeftMenuFragment;
import app.config.ConfigReader;
import app.serverlogin.RingtoneFragment;
import app.login.LoginSettings;
import app.util3.AppUtils;
import app.util3.RingUtil;
import app.util3.ServerPrefs;
import app.util2.CryptoUtil;
import host.PushHost;
import pushserver.PushServer;

/**
 * Settings screens: passcode gate and change, ringtone, log consent, about, licences.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class SettingScreensTest {
    /**
     * Every controller built through open, so tearDown can pause, stop and destroy each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PushHost.setUp(app);
        // Cleared so every test starts without the passcode accepted; tests that need it set it
        // themselves.
        DigidesApplication.setSessionTag(null);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Taps an entry of the call screen's side menu. */
    private void sideMenu(int position) throws Exception {
        // Hosts the menu fragment in a bare FragmentActivity. Measuring and laying out at 480x2000
        // gives the RecyclerView a size, so its rows are bound and
        // findViewHolderForAdapterPosition can find them.
        FragmentActivity host = open(FragmentActivity.class, null);
        LeftMenuFragment menu = new LeftMenuFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        RecyclerView list = menu.requireView().findViewById(R.id.menu_lv);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        // A negative position taps the about entry, which sits outside the list.
        if (position < 0) {
            menu.requireView().findViewById(R.id.main_menu_about).performClick();
        } else {
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    private static void typeIn(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void passcodeGateOpensTheSettings() throws Exception {
        new LoginSettings(app).setPassword("2468");
        // With passcode 2468 stored, side menu position 2 opens the passcode gate.
        sideMenu(2);
        EnterSettingsPasswordActivity gate = next(EnterSettingsPasswordActivity.class);
        typeIn(gate, R.id.enter_passcode, "1111");
        gate.findViewById(R.id.enter_passcode_btn).performClick();
        // A wrong code shows the error and leaves the gate open.
        assertEquals(View.VISIBLE, gate.findViewById(R.id.passcode_error).getVisibility());

        typeIn(gate, R.id.enter_passcode, "2468");
        gate.findViewById(R.id.enter_passcode_btn).performClick();
        SettingActivity settings = next(SettingActivity.class);
        // Item 1 opens PasswordSettingActivity, which stays open because the right passcode was
        // entered at the gate.
        shadowOf((ListView) settings.findViewById(R.id.settings_function_list)).performItemClick(1);
        assertFalse(next(PasswordSettingActivity.class).isFinishing());
        // a sub-screen opened without the passcode closes at once
        DigidesApplication.setSessionTag(CryptoUtil.encryptForUrl("1111"));
        // The session tag holds 1111 while the passcode is 2468, so RingtoneActivity finishes
        // during setup.
        assertTrue(open(RingtoneActivity.class, null).isFinishing());
    }

    @Test
    public void passcodeChange() {
        new LoginSettings(app).setPassword("2468");
        // The session tag is the encrypted current passcode, so the screen stays open.
        DigidesApplication.setSessionTag(CryptoUtil.encryptForUrl("2468"));
        PasswordSettingActivity screen = open(PasswordSettingActivity.class, null);
        typeIn(screen, R.id.edit_passcode_old, "0000");
        screen.findViewById(R.id.set_passcode_save).performClick();
        // The wrong old code 0000 shows the old-passcode error.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error_old_passcode).getVisibility());

        typeIn(screen, R.id.edit_passcode_old, "2468");
        typeIn(screen, R.id.edit_passcode_new1, "1357");
        typeIn(screen, R.id.edit_passcode_new2, "1358");
        screen.findViewById(R.id.set_passcode_save).performClick();
        // With the right old code, the differing new codes 1357 and 1358 hide the old-passcode
        // error and show the mismatch error.
        assertEquals(View.GONE, screen.findViewById(R.id.error_old_passcode).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error_new_passcode2).getVisibility());

        typeIn(screen, R.id.edit_passcode_new2, "1357");
        screen.findViewById(R.id.set_passcode_save).performClick();
        assertTrue(screen.isFinishing());
        // Matching new codes close the screen and store 1357, which reads back through
        // decryptStoredSecret.
        assertEquals("1357", AppUtils.decryptStoredSecret(app, new LoginSettings(app).getPassword()));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletPasscodePaneSetsAFirstPasscode() {
        SettingActivity settings = open(SettingActivity.class, null);
        shadowOf((ListView) settings.findViewById(R.id.settings_function_list)).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        // With no passcode stored, the two-pane form sets 42 without asking for an old code; idle
        // above lets the pane open before its fields are filled.
        typeIn(settings, R.id.edit_passcode_new1, "42");
        typeIn(settings, R.id.edit_passcode_new2, "42");
        settings.findViewById(R.id.set_passcode_save).performClick();
        assertEquals("42", AppUtils.decryptStoredSecret(app, new LoginSettings(app).getPassword()));
    }

    @Test
    public void ringtonePickIsStoredPreviewedAndSentToThePushServer() throws Exception {
        String host = PushHost.loopbackHost();
        PushServer push = PushServer.start(host);
        try {
            PushHost.wanLogin(app, host, "3002");
            // The manufacturer, system property, app id and token set up the device and push-token
            // values under which the ringtone choice is sent to the push server; the token and the
            // app id are reset in finally.
            ShadowBuild.setManufacturer("HUAWEI");
            ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_12.0.0");
            ConfigReader.set("client/app_id", "104000001");
            HmsInstanceId.setToken("hms-token-1");
            RingtoneActivity screen = open(RingtoneActivity.class, null);
            // List row 3 is stored as ringtone index 3, starts the preview player in the fragment
            // and sends a request whose androidChannelId names that ringtone.
            shadowOf((ListView) screen.findViewById(R.id.list)).performItemClick(3);
            assertEquals(3, RingUtil.getRingtoneIndex(app));
            assertTrue(((RingtoneFragment) screen.getSupportFragmentManager()
                    .findFragmentById(R.id.contentFrame)).player.isPlaying());
            // awaitRequests waits up to 10 s for the first request to arrive.
            assertEquals("E-Piano 120", push.awaitRequests(1, 10000).get(0).json().getString("androidChannelId"));
        } finally {
            push.stop();
            HmsInstanceId.setToken(null);
            ConfigReader.set("client/app_id", null);
        }
    }

    @Test
    public void logConsentNeedsAWanLogin() throws Exception {
        LogSettingActivity screen = open(LogSettingActivity.class, null);
        screen.findViewById(R.id.layoutAccept).performClick();
        // Without a WAN login, accepting only shows the connect-first tip; idle lets the toast be
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.log_connection_tip_to_connect_server_first), ShadowToast.getTextOfLatestToast());

        String host = PushHost.loopbackHost();
        PushServer push = PushServer.start(host);
        try {
            PushHost.wanLogin(app, host, "3002");
            screen = open(LogSettingActivity.class, null);
            screen.findViewById(R.id.layoutAccept).performClick();
            // The stored WAN user name, still in its stored form, is the key under which the
            // acceptance is read back.
            String user = new LoginSettings(app).getWanConfig().username;
            assertTrue(AppUtils.isUserSelectLogAccepted(app, user));
            // the choice reaches the WAN login's server
            String account = CryptoUtil.encryptForUrl("3002");
            // The push server records the choice under the URL-encrypted account 3002; the await
            // allows up to 10 s for it to arrive.
            assertTrue(PushHost.await(() -> Boolean.TRUE.equals(push.logChoice(account)), 10000));
            screen.findViewById(R.id.layoutDecline).performClick();
            // Declining clears the stored acceptance for that same user.
            assertFalse(AppUtils.isUserSelectLogAccepted(app, user));
        } finally {
            push.stop();
        }
    }

    @Test
    public void checkForUpdatesShowsTheServersVersion() throws Exception {
        String host = PushHost.loopbackHost();
        PushServer push = PushServer.start(host);
        try {
            // The push server reports version 9.8.7, and side menu position 3 starts the update
            // check.
            push.setVersion("9.8.7");
            PushHost.wanLogin(app, host, "3002");
            sideMenu(3);
            String shown = app.getString(R.string.update_has_new_version_tip, "9.8.7");
            // Polls for up to 15 s because the dialog appears only after the server replies; while
            // there is no dialog or no text view, the poll just keeps waiting.
            assertTrue(PushHost.await(() -> {
                Dialog dialog = ShadowDialog.getLatestDialog();
                TextView text = dialog == null ? null : dialog.findViewById(R.id.dialog_text_content);
                return text != null && shown.equals(text.getText().toString());
            }, 15000));
        } finally {
            push.stop();
        }
    }

    @Test
    public void aboutShowsTheAccountAndServer() throws Exception {
        LoginSettings settings = new LoginSettings(app);
        settings.saveLanConfig("127.0.0.72", "3002", "pw", "");
        settings.setLastLoginLan(true);
        ServerPrefs.setDomainServer(app, CryptoUtil.encryptForUrl("127.0.0.72"));
        sideMenu(-1);
        AboutActivity about = next(AboutActivity.class);
        assertEquals(app.getString(R.string.about_account) + " 3002", ((TextView) about.findViewById(R.id.app_account)).getText().toString());
        assertEquals(app.getString(R.string.about_server) + " 127.0.0.72", ((TextView) about.findViewById(R.id.app_server)).getText().toString());
    }

    @Test
    public void licenceListOpensEachPage() throws Exception {
        // Side menu position 7 opens the licence list.
        sideMenu(7);
        OpenSourceLicenseActivity licences = next(OpenSourceLicenseActivity.class);
        ListView list = licences.findViewById(R.id.library_list);
        // getView(1, null, list) builds row 1 directly, so the check does not depend on the list
        // having been laid out.
        View row = list.getAdapter().getView(1, null, list);
        // Tapping the row's name opens PrivacyPolicyActivity with LIBRARY_URLS[1], and tapping its
        // version opens a page with LICENSE_URLS[1].
        row.findViewById(R.id.item_library_name).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(OpenSourceLicenseActivity.LIBRARY_URLS[1], page.getStringExtra("url"));
        row.findViewById(R.id.item_library_version).performClick();
        assertEquals(OpenSourceLicenseActivity.LICENSE_URLS[1], shadowOf(app).getNextStartedActivity().getStringExtra("url"));
    }
}
