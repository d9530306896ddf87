package com.welvorix.digides.schneider.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.start.HostedApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.auth.AutoLoginManager;
import app.connection.ConnectionManagerFactory;
import app.login.LoginSettings;
import doorstation.DoorStation;
import host.PushHost;

/**
 * Server login, auto-login, the settings menu and logout against the door-station stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class LoginJobsTest {
    private static final String HOST = "127.0.0.71";

    private Application app;
    private DoorStation door;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PushHost.setUp(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        door = new DoorStation(HOST, "3001", "pw3001", "1111").start();
    }

    @After
    public void tearDown() throws Exception {
        AutoLoginManager.getInstance().stopReLogin();
        new LoginSettings(app).setLoginEnabled(false);
        ConnectionManagerFactory.getInstance().logout(true);
        PushHost.await(() -> !door.isRegistered(), 3000);
        door.stop();
    }

    private <T extends android.app.Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void lanLoginFromTheSettingsMenu() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.onMenuItemSelected(0);
        next(ServerChooseActivity.class).onClick(new android.view.View(app) {{ setId(R.id.btn_down); }});
        next(LoginChooseActivity.class).onClick(new android.view.View(app) {{ setId(R.id.btn_down); }});
        ServerConnectActivity login = next(ServerConnectActivity.class);
        ((EditText) login.findViewById(R.id.edit_serveraddr)).setText(HOST);
        ((EditText) login.findViewById(R.id.edit_name)).setText("3001");
        ((EditText) login.findViewById(R.id.edit_pwd)).setText("pw3001");
        login.findViewById(R.id.set_server_save).performClick();

        TextView result = login.findViewById(R.id.edit_server_result_tv);
        assertTrue(PushHost.await(() -> app.getString(R.string.settings_editserver_loginok).equals(result.getText().toString()), 5000));
        assertTrue(door.isRegistered());
        assertTrue(new LoginSettings(app).isLoginEnabled());
        assertTrue(new LoginSettings(app).isLastLoginLan());
    }
}
