/*
 * Drives GooglePushManager and PushMessageHelper under Robolectric against a PushServer started on
 * a loopback host. PushHost records a login for door-user at that host first. The Huawei channel
 * is picked by faking the manufacturer and the EMUI property. A pending registration retry shows
 * up as message 1 on the manager's handler, and the outcome is read from the register_token_status
 * pref. tearDown clears the static HMS token and app id so that they do not carry into the next
 * test.
 */
package app.push.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.huawei.hms.aaid.HmsInstanceId;
import com.welvorix.digides.schneider.start.HostedApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;
import java.util.List;

import app.config.ConfigReader;
import app.login.LoginSettings;
import app.login.ServerConfig;
import app.util2.PrefsUtil;
import app.util3.PushChannel;
import host.PushHost;
import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApplication.class)
public class GooglePushManagerTest {
    private Application context;
    private PushServer server;
    private String host;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        PushHost.setUp(context);
        host = PushHost.loopbackHost();
        PushHost.wanLogin(context, host, "door-user");
        server = PushServer.start(host);
    }

    @After
    public void tearDown() {
        server.stop();
        HmsInstanceId.setToken(null);
        ConfigReader.set("client/app_id", null);
    }

    /**
     * Both values are needed: the last test shows that the manufacturer alone still gives FCM.
     */
    private static void huaweiDevice() {
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_12.0.0");
    }

    @Test
    public void aHuaweiTokenErrorIsRetried() throws Exception {
        huaweiDevice();
        GooglePushManager manager = GooglePushManager.getInstance();
        manager.registerPush(); // no app id: the token request fails
        // The failure is handled asynchronously, so the test waits up to 5000 ms for the retry to
        // be queued.
        assertTrue(PushHost.await(() -> manager.handler.hasMessages(1), 5000));
        manager.stopRegister();
    }

    @Test
    public void registrationIsRetriedEveryFiveSecondsUntilTheServerAccepts() throws Exception {
        huaweiDevice();
        ConfigReader.set("client/app_id", "104000001");
        HmsInstanceId.setToken("hms-token-1");
        // The server refuses the first request with "Server busy", so only the second attempt can
        // succeed.
        server.failNext(1, "Server busy");
        GooglePushManager manager = GooglePushManager.getInstance();

        manager.registerPush();

        assertEquals(1, server.awaitRequests(1, 10000).size());
        assertTrue(PushHost.await(() -> manager.handler.hasMessages(1), 5000));
        // After the refusal the status pref reads "Fail" and a retry waits as message 1.
        assertEquals("Fail", PushHost.pref(context, "register_token_status"));
        // Advancing the handler's looper by five seconds runs the queued retry without waiting in
        // real time. The second request must carry the value PrefsUtil.getEncrypted reads for
        // hua_wei_token.
        shadowOf(manager.handler.getLooper()).idleFor(Duration.ofSeconds(5));
        List<PushServer.Request> requests = server.awaitRequests(2, 10000);
        assertEquals(2, requests.size());
        assertEquals(PrefsUtil.getEncrypted(context, "hua_wei_token"),
                requests.get(1).json().getJSONObject("token").getString("huawei"));
        assertTrue(PushHost.await(() -> "Success".equals(PushHost.pref(context, "register_token_status")), 5000));
        // Once the server accepts, the status becomes "Success" and no retry stays queued.
        assertFalse(manager.handler.hasMessages(1));
    }

    @Test
    public void logoutUnbindsTheAccountOnThePushServer() throws Exception {
        ServerConfig login = new LoginSettings(context).getLastLoginConfig();

        // unbindDevice returns true when the server accepts. The request carries the unregister
        // action with buildAccountJson of the user name as body, and a refused request makes it
        // return false.
        assertTrue(PushMessageHelper.unbindDevice(login.serverAddress, login.username));

        PushServer.Request request = server.requests().get(0);
        assertEquals("unregister", request.action);
        assertEquals(PushMessageHelper.buildAccountJson(login.username), request.body);
        server.failNext(1, "Fail");
        assertFalse(PushMessageHelper.unbindDevice(login.serverAddress, login.username));
    }

    @Test
    public void loginDisabledAfterSuccessUnbindsAutomatically() throws Exception {
        GooglePushManager manager = GooglePushManager.getInstance();
        // checkAutoUnbind acts on a saved successful registration combined with disabled login. It
        // sends unregister to the server, and the status pref then turns to "Fail".
        manager.saveRegisterStatus(true, "2026-01-01 10:00:00");
        new LoginSettings(context).setLoginEnabled(false);

        manager.checkAutoUnbind();

        assertEquals("unregister", server.awaitRequests(1, 10000).get(0).action);
        assertTrue(PushHost.await(() -> "Fail".equals(PushHost.pref(context, "register_token_status")), 5000));
    }

    @Test
    public void channelIsHuaweiOnlyOnHuaweiEmuiDevicesWithoutPlayServices() {
        GooglePushManager manager = GooglePushManager.getInstance();
        // Without the Huawei settings the channel is FCM. The manufacturer alone keeps it there,
        // and HUAWEI is returned only once the EMUI property is set too.
        assertEquals(PushChannel.FCM, manager.resolvePushType());

        ShadowBuild.setManufacturer("HUAWEI");
        assertEquals(PushChannel.FCM, manager.resolvePushType());

        huaweiDevice();
        assertEquals(PushChannel.HUAWEI, manager.resolvePushType());
    }
}
