/*
 * Drives the app's login paths end to end under Robolectric. Each test starts a DoorStation on its
 * own loopback address, clicks and types through the real activities (settings menu, server
 * chooser, login form, scanner), then checks what the screen shows, what LoginSettings stored and
 * whether the station sees a registration. The main looper advances only through await, which
 * sleeps and idles in 20 ms steps so the real-time SIP and executor threads keep pace with
 * Robolectric's clock. setUp installs fresh LoginSettings and ends any leftover auto-login
 * singleton before the station starts; tearDown logs out, waits for the unregister and a further
 * pause, then stops the station and destroys every activity that open or next created.
 */
package com.welvorix.digides.schneider.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.base.DigidesApplication;
import com.welvorix.digides.schneider.scan.CameraFrameSource;
import com.welvorix.digides.schneider.scan.ScanActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import app.auth.AutoLoginManager;
import app.call.api.CallStateListener;
import app.connection.ConnectionManagerFactory;
import app.login.LoginSettings;
import app.serverlogin.ServerLoginPresenter;
import app.util2.AppExecutors;
import app.util3.AppUtils;
import app.util2.CryptoUtil;
import doorstation.DoorStation;
import host.PushHost;
import pushserver.PushServer;

/**
 * Server login, QR scan, auto-login, settings menu and logout, against the door-station stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginJobsTest {
    /** One loopback host a test: the SIP core may still be ending the last test's account. */
    private static int tests;
    private String station;

    /**
     * Every controller built through open, kept so tearDown can pause, stop and destroy each one
     * in the order it was created.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;
    private DoorStation door;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PushHost.setUp(app);
        // the Application's settings read this test's status database
        DigidesApplication.getInstance().accountManager = new LoginSettings(app);
        // Removes any AutoLoginManager an earlier test in the same JVM left behind, so this test
        // starts without one.
        endAutoLogin();
        // Granted up front, so the login and scan screens find the permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        station = "127.0.71." + (++tests);
        // User 3001 with password pw3001 is what the successful logins below type; "1111" is the
        // value the QR test expects to see in the encryption field.
        door = new DoorStation(station, "3001", "pw3001", "1111").start();
    }

    @After
    public void tearDown() throws Exception {
        // Cleared so a ScanActivity in a later test does not pick up this test's generated QR
        // image.
        CameraFrameSource.imageFile = null;
        endAutoLogin();
        new LoginSettings(app).setLoginEnabled(false);
        // logout(true) ends the running registration; the await below waits up to 5 s for the
        // station to see that, and its result is ignored, so a slow unregister does not fail the
        // teardown.
        ConnectionManagerFactory.getInstance().logout(true);
        await(() -> !door.isRegistered(), 5000);
        // the SIP core's unregister and account delete (1 s watchdog) end before the next test's login
        await(() -> false, 1500);
        // The station stops only after the waits, so it is still up to answer the unregister.
        door.stop();
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** The auto-login singleton (thread, listener, receiver) ends with its process. */
    private static void endAutoLogin() {
        // Undoes the singleton's setup: stops its retries, detaches its connection listener and
        // network receiver, and quits its handler's looper with quitSafely so messages already due
        // still run. Clearing instance lets the next getInstance build a fresh manager.
        AutoLoginManager autoLogin = AutoLoginManager.instance;
        if (autoLogin != null) {
            autoLogin.stopReLogin();
            autoLogin.connectionManager.removeListener(autoLogin.connectionListener);
            LocalBroadcastManager.getInstance(autoLogin.context).unregisterReceiver(autoLogin.networkReceiver);
            autoLogin.handler.getLooper().quitSafely();
            AutoLoginManager.instance = null;
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start, resume and visible, so the returned
        // activity is already laid out and can take clicks.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private <T extends Activity> T next(Class<T> type) {
        // Takes the next activity start the app recorded and fails unless it targets type; that
        // same intent then builds the activity, so any extras the app set reach it.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Runs the main looper, its clock going on, until the condition holds. */
    static boolean await(Callable<Boolean> condition, long timeoutMs) throws Exception {
        // the clock follows real time: the SIP stand-in and the app's executors run in real time
        for (long waited = 0; waited < timeoutMs; waited += 20) {
            Thread.sleep(20);
            // Each round sleeps 20 ms of real time and then idles 20 ms of virtual time, keeping
            // the two clocks roughly level; a 3000 ms timeout gives at most 150 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return true;
            }
        }
        // Returns false on timeout instead of throwing, so callers that ignore the result use
        // await as a plain paced wait.
        return false;
    }

    private static void type(Activity screen, String server, String user, String password) {
        ((EditText) screen.findViewById(R.id.edit_serveraddr)).setText(server);
        ((EditText) screen.findViewById(R.id.edit_name)).setText(user);
        ((EditText) screen.findViewById(R.id.edit_pwd)).setText(password);
        // Pressing save is all this does; callers wait for the outcome with shows.
        screen.findViewById(R.id.set_server_save).performClick();
    }

    private boolean shows(Activity screen, int text) throws Exception {
        return shows(screen, app.getString(text));
    }

    private static boolean shows(Activity screen, String text) throws Exception {
        TextView result = screen.findViewById(R.id.edit_server_result_tv);
        // Polls the result text for up to 8 s with an exact comparison; a different message shown
        // in the meantime does not fail the check early, it only delays it.
        return await(() -> text.equals(result.getText().toString()), 8000);
    }

    /** The settings menu's last entry (logout or "not logged in") reads text. */
    private boolean menuEnds(SettingActivity settings, int text) throws Exception {
        // menuItems is read again on every poll, so the check follows any later change the
        // activity makes to its list.
        return await(() -> app.getString(text).equals(settings.menuItems.get(settings.menuItems.size() - 1)), 3000);
    }

    private void storeLan(String host, String password) {
        LoginSettings settings = new LoginSettings(app);
        // LAN config for user 3001 with an empty fourth value, marked as the last login and
        // enabled; the auto-login and logout tests start from this stored state without going
        // through a screen.
        settings.saveLanConfig(host, "3001", password, "");
        settings.setLastLoginLan(true);
        settings.setLoginEnabled(true);
    }

    @Test
    public void phoneLanLoginFromTheSettingsMenu() throws Exception {
        SettingActivity settings = open(SettingActivity.class, null);
        // With nobody logged in, the last menu entry shows the not-logged-in text.
        assertTrue(menuEnds(settings, R.string.settings_nologin_logout));
        // Item 0 leads to ServerChooseActivity; btn_down there and btn_down in LoginChooseActivity
        // then lead to the LAN login form.
        shadowOf((ListView) settings.findViewById(R.id.settings_function_list)).performItemClick(0);
        next(ServerChooseActivity.class).findViewById(R.id.btn_down).performClick();
        next(LoginChooseActivity.class).findViewById(R.id.btn_down).performClick();
        ServerConnectActivity login = next(ServerConnectActivity.class);
        type(login, station, "3001", "pw3001");

        assertTrue(shows(login, R.string.settings_editserver_loginok));
        assertTrue(door.isRegistered());
        LoginSettings stored = new LoginSettings(app);
        assertTrue(stored.isLoginEnabled() && stored.isLastLoginLan());
        // The server address is stored encrypted and read back through decryptQuietly.
        assertEquals(station, CryptoUtil.decryptQuietly(stored.getLanConfig().serverAddress));
        // the settings menu follows the registration live
        assertTrue(menuEnds(settings, R.string.settings_login_logout));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletLoginInTheTwoPaneSettings() throws Exception {
        SettingActivity settings = open(SettingActivity.class, null);
        settings.findViewById(R.id.btn_down).performClick();
        // On sw600dp the login form is a pane inside SettingActivity; idle runs the pending work
        // that shows the pane before its fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        type(settings, station, "3001", "wrong");
        assertTrue(shows(settings, R.string.login_fail_userorpwd));
        // A refused login leaves the stored login disabled.
        assertFalse(new LoginSettings(app).isLoginEnabled());

        // the pane's own QR scan fills the form
        settings.findViewById(R.id.scan_qr_code).performClick();
        // The scan request is taken from the settings activity and replayed into a ScanActivity,
        // which reads the QR image from CameraFrameSource.imageFile.
        Intent scan = shadowOf(settings).getNextStartedActivityForResult().intent;
        CameraFrameSource.imageFile = qrImage("{\"u\":\"3001\",\"p\":\"pw3001\",\"s\":\"" + station + "\"}");
        ScanActivity scanner = open(ScanActivity.class, new Intent(scan));
        await(scanner::isFinishing, 3000);
        // Hands the scanner's result code and data back to the settings activity, as
        // onActivityResult would, and the password field then holds the scanned p value.
        shadowOf(settings).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("pw3001", ((EditText) settings.findViewById(R.id.edit_pwd)).getText().toString());
        settings.findViewById(R.id.set_server_save).performClick();
        assertTrue(shows(settings, R.string.settings_editserver_loginok));
        assertTrue(menuEnds(settings, R.string.settings_login_logout));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletPaneReopensWithTheStoredPassword() throws Exception {
        storeLan(station, "pw3001");
        SettingActivity settings = open(SettingActivity.class, null);
        settings.findViewById(R.id.btn_down).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText password = settings.findViewById(R.id.edit_pwd);
        // The stored password appears in the pane's field; the await allows for the field being
        // filled after the pane opens.
        assertTrue(await(() -> "pw3001".equals(password.getText().toString()), 3000));
        settings.findViewById(R.id.set_server_save).performClick();
        assertTrue(shows(settings, R.string.settings_editserver_loginok));
    }

    @Test
    public void goodLoginRightAfterARefusedOneStaysLoggedIn() throws Exception {
        SettingActivity settings = open(SettingActivity.class, null);
        ServerConnectActivity login = open(ServerConnectActivity.class,
                new Intent(app, ServerConnectActivity.class).putExtra("isInternal", "true"));
        type(login, station, "3001", "wrong");
        assertTrue(shows(login, R.string.login_fail_userorpwd));
        // Leaves two seconds between the refused attempt and the good one.
        await(() -> false, 2000);
        type(login, station, "3001", "pw3001");
        assertTrue(shows(login, R.string.settings_editserver_loginok));

        // A one-element array, so the anonymous listener can raise a count that the test reads
        // afterwards.
        int[] registrations = {0};
        CallStateListener counter = new CallStateListener() {
            @Override
            public void onRegState(int state) {
                registrations[0]++;
            }
        };
        ConnectionManagerFactory.getInstance().addListener(counter);
        // the one re-register that follows "Logged in" may wait for the SIP core's 1 s watchdog
        await(() -> false, 2000);
        // settled is the count after the first two seconds; the next two seconds must add nothing
        // to it.
        int settled = registrations[0];
        await(() -> false, 2000);
        ConnectionManagerFactory.getInstance().removeListener(counter);
        // the login screen stays open: its "Logged in" does not re-register again and again
        assertEquals(settled, registrations[0]);
        assertTrue(door.isRegistered());
        assertTrue(menuEnds(settings, R.string.settings_login_logout));
    }

    @Test
    public void aSecondSaveLeavesTheRunningLoginItsOwnValues() throws Exception {
        ServerConnectActivity login = open(ServerConnectActivity.class,
                new Intent(app, ServerConnectActivity.class).putExtra("isInternal", "true"));
        // The cast reaches the concrete presenter, so LoginRunnable instances can be built
        // directly with values encrypted as the form would send them.
        ServerLoginPresenter presenter = (ServerLoginPresenter) login.connectPresenter;
        Runnable first = presenter.new LoginRunnable(CryptoUtil.encryptForUrl(station), CryptoUtil.encryptForUrl("3001"),
                CryptoUtil.encryptForUrl("pw3001"), CryptoUtil.encryptForUrl(""));
        // the second save is made while the first login has not yet read its values
        presenter.new LoginRunnable(CryptoUtil.encryptForUrl(station), CryptoUtil.encryptForUrl("3001"),
                CryptoUtil.encryptForUrl("wrong"), CryptoUtil.encryptForUrl(""));
        // Only the first runnable runs; the stored password pw3001 shows that building the second
        // one, with "wrong", changed neither what the first logged in with nor what it saved.
        AppExecutors.getDiskIO().execute(first);
        assertTrue(shows(login, R.string.settings_editserver_loginok));
        assertEquals("pw3001", AppUtils.decryptStoredSecret(app, new LoginSettings(app).getLanConfig().password));
    }

    @Test
    public void qrScanFillsThePhoneLogin() throws Exception {
        LoginChooseActivity chooser = open(LoginChooseActivity.class,
                new Intent(app, LoginChooseActivity.class).putExtra("server", "internal"));
        // With the server extra set to internal, btn_up starts the scan for a result;
        // resolveActivity confirms that the intent resolves to ScanActivity.
        chooser.findViewById(R.id.btn_up).performClick();
        Intent scan = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(),
                app.getPackageManager().resolveActivity(scan, 0).activityInfo.name);

        // The e value 1111 in the QR text is expected to land in the login form's encryption
        // field.
        CameraFrameSource.imageFile = qrImage("{\"u\":\"3001\",\"p\":\"pw3001\",\"s\":\"" + station + "\",\"e\":\"1111\"}");
        ScanActivity scanner = open(ScanActivity.class, new Intent(scan));
        await(scanner::isFinishing, 3000);
        shadowOf(chooser).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        ServerConnectActivity login = next(ServerConnectActivity.class);
        EditText server = login.findViewById(R.id.edit_serveraddr);
        // The form may fill its fields after it opens, hence the await on the server field.
        assertTrue(await(() -> station.equals(server.getText().toString()), 3000));
        assertEquals("1111", ((EditText) login.findViewById(R.id.edit_encryption)).getText().toString());
        login.findViewById(R.id.set_server_save).performClick();
        assertTrue(shows(login, R.string.settings_editserver_loginok));
    }

    @Test
    public void loginFormChecksItsFieldsFirst() throws Exception {
        Intent lan = new Intent(app, ServerConnectActivity.class).putExtra("isInternal", "true");
        ServerConnectActivity login = open(ServerConnectActivity.class, lan);
        type(login, "", "3001", "pw3001");
        // The empty-address message is compared as literal text rather than through a resource.
        assertTrue(shows(login, "Server address must not be empty"));
        // a LAN server is a dotted IPv4 address
        type(login, "door.example", "3001", "pw3001");
        assertTrue(shows(login, R.string.settings_editserver_timeout));
        type(login, station, "", "pw3001");
        // An empty user name shows the field's label followed by the empty-field text.
        assertTrue(shows(login, app.getString(R.string.settings_editserver_name) + app.getString(R.string.settings_editserver_edit_empty)));
        assertFalse(door.isRegistered());
        // a permission request that was interrupted (no results) does not log in
        ((EditText) login.findViewById(R.id.edit_name)).setText("3001");
        // Empty permission and result arrays are what an interrupted request delivers. The user
        // field is refilled first, so the missing result is the only thing that could stop the
        // login.
        login.onRequestPermissionsResult(login.permissionRequestCode, new String[0], new int[0]);
        // The station must stay unregistered for the whole 3 s.
        assertFalse(await(door::isRegistered, 3000));
    }

    @Test
    public void wanLoginSavesTheWanConfig() throws Exception {
        ServerConnectActivity login = open(ServerConnectActivity.class,
                new Intent(app, ServerConnectActivity.class).putExtra("isInternal", "false"));
        type(login, station, "3001", "pw3001");
        // a WAN server takes port 8061, i.e. SIP over TLS, whose certificate files the host lacks:
        // the registration fails and is shown as a timeout
        assertTrue(shows(login, R.string.settings_editserver_timeout));
        LoginSettings stored = new LoginSettings(app);
        assertTrue(await(() -> !stored.isLastLoginLan(), 3000)); // stored off the main thread
        // The WAN address is stored with the port appended to what was typed, so 127.0.71.N
        // becomes 127.0.71.N:8061.
        assertEquals(station + ":8061", CryptoUtil.decryptQuietly(stored.getWanConfig().serverAddress));
        // The WAN config is saved even though the login failed, and the stored login stays
        // disabled.
        assertFalse(stored.isLoginEnabled());
    }

    @Test
    public void autoLoginAtStart() throws Exception {
        storeLan(station, "pw3001");
        // asyncInit finds the enabled LAN config stored above and logs in without any screen open.
        DigidesApplication.getInstance().asyncInit();
        assertTrue(await(door::isRegistered, 5000));
    }

    @Test
    public void backInTheForegroundLogsInAgain() throws Exception {
        storeLan(station, "pw3001");
        // Once the app is marked as not on its first launch, a return to the foreground starts the
        // login.
        DigidesApplication.setFirstLaunch(DigidesApplication.getInstance(), false);
        DigidesApplication.getInstance().onAppForegroundChanged(true);
        assertTrue(await(door::isRegistered, 5000));
    }

    @Test
    public void databaseMigrationLogsInAgain() throws Exception {
        // getInstance builds the singleton first, so its receiver is already registered when the
        // Migrate_Receiver broadcast is sent.
        AutoLoginManager.getInstance();
        storeLan(station, "pw3001");
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("Migrate_Receiver"));
        assertTrue(await(door::isRegistered, 5000));
    }

    @Test
    public void autoLoginRetriesAFailedLoginThreeTimes() throws Exception {
        storeLan("127.0.0.79", "pw3001");
        AutoLoginManager manager = AutoLoginManager.getInstance();
        manager.login();
        assertTrue(await(() -> manager.retryCount == 3, 20000));
        // The extra half second checks that the count stays at 3 instead of climbing past it.
        Thread.sleep(500);
        assertEquals(3, manager.retryCount);
    }

    @Test
    public void lanLogoutClearsTheLogin() throws Exception {
        storeLan(station, "pw3001");
        AutoLoginManager.getInstance().login();
        assertTrue(await(door::isRegistered, 5000));
        SettingActivity settings = open(SettingActivity.class, null);
        // Item 3 of the settings list is the logout entry; the positive button of its confirmation
        // dialog carries out the logout.
        shadowOf((ListView) settings.findViewById(R.id.settings_function_list)).performItemClick(3);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(await(settings::isFinishing, 5000));
        assertTrue(await(() -> !door.isRegistered(), 3000));
        LoginSettings stored = new LoginSettings(app);
        assertFalse(stored.isLoginEnabled());
        // Logout clears the stored LAN user name to empty and disables the login.
        assertEquals("", CryptoUtil.decryptQuietly(stored.getLanConfig().username));
    }

    @Test
    public void wanLogoutUnbindsOnThePushServerFirst() throws Exception {
        String host = PushHost.loopbackHost();
        PushServer push = PushServer.start(host);
        try {
            PushHost.wanLogin(app, host, "3001");
            // The push server refuses one request with "Fail", so the first logout must show
            // logout_failed and keep the login enabled.
            push.failNext(1, "Fail");
            confirmWanLogout();
            assertEquals(app.getString(R.string.logout_failed), ShadowToast.getTextOfLatestToast());
            assertTrue(new LoginSettings(app).isLoginEnabled());

            confirmWanLogout();
            assertEquals("unregister", push.requests().get(1).action);
            assertFalse(new LoginSettings(app).isLoginEnabled());
            assertEquals("", CryptoUtil.decryptQuietly(new LoginSettings(app).getWanConfig().username));
        } finally {
            push.stop();
        }
    }

    /** WAN cannot register here (no TLS): the confirmation is opened as "Log out" opens it. */
    private void confirmWanLogout() throws Exception {
        SettingActivity settings = open(SettingActivity.class, null);
        settings.showLogoutConfirm();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The settings screen finishes after the confirmation whether the logout failed or
        // succeeded.
        assertTrue(await(settings::isFinishing, 5000));
    }

    private File qrImage(String text) throws Exception {
        // Encodes text as a 300x300 QR matrix; each set module is painted black (0) and every
        // other pixel white (0xffffff).
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xffffff);
            }
        }
        // The PNG goes into a temporary file that is deleted when the JVM exits.
        File file = File.createTempFile("qrcode", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }
}
