/*
 * Drives the app's call manager against a DoorStation on loopback through a login, a
 * switch-function list request, an incoming ring, and the call ending from the station. Listener
 * callbacks arrive on the manager's threads and are queued as strings such as "reg 101", and next
 * waits for them. setUp starts the station before the manager is initialised and the listener
 * added; tearDown undoes both.
 */
package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.call.api.CallManager;
import app.call.api.CallStateListener;
import app.connection.ConnectionManagerFactory;
import app.holder.AppHolder;
import app.ixtavio.IxtaVioPresenter;
import app.util2.CryptoUtil;
import doorstation.DoorStation;
import host.TestHost;

/**
 * The call core through the app's own manager, against the door-station stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until the app's own Application is in the build
public class CallCoreTest {
    private static final String HOST = "127.0.0.21";

    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    private DoorStation door;
    private CallManager manager;
    private final CallStateListener listener = new CallStateListener() {
        @Override
        public void onRegState(int state) {
            events.add("reg " + state);
        }

        @Override
        public void onIncomingCall(SipCall call) {
            events.add("incoming " + call.getCallType());
        }

        @Override
        public void onCallState(int state, int sipCode) {
            events.add("call " + state + " " + sipCode);
        }
    };

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        TestHost.setUp(app);
        AppHolder.setApplication(app);
        door = new DoorStation(HOST, "2001", "pw2001", "4321").start();
        ConnectionManagerFactory.init(app, null);
        manager = ConnectionManagerFactory.getInstance();
        manager.addListener(listener);
    }

    @After
    public void tearDown() {
        manager.removeListener(listener);
        door.stop();
    }

    /**
     * Polls up to 5 s per event, skipping events of other kinds, and returns null on a timeout so
     * the assertEquals fails instead of hanging. For example, with "reg 101" then "incoming
     * MAIN_CALL" queued, next("incoming") drops the first and returns the second.
     */
    private String next(String prefix) throws InterruptedException {
        String event;
        do {
            event = events.poll(5, TimeUnit.SECONDS);
        } while (event != null && !event.startsWith(prefix));
        return event;
    }

    @Test
    public void loginRequestAndIncomingCall() throws Exception {
        manager.login(CryptoUtil.encryptForUrl("2001"), CryptoUtil.encryptForUrl("pw2001"), CryptoUtil.encryptForUrl(HOST), true);
        // 101 is the registration state after a good login; CallRulesTest expects 103 for a wrong
        // password.
        assertEquals("reg 101", next("reg"));

        door.addSwitchFunction(3, "garage");
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        IxtaVioPresenter.FuncListRequest request = new IxtaVioPresenter.FuncListRequest();
        request.setCallback((code, data) -> results.add(code + " " + data));
        request.request(CryptoUtil.encryptForUrl(door.getDeviceUser()));
        String result = results.poll(5, TimeUnit.SECONDS);
        assertNotNull(result);
        assertTrue(result, result.startsWith("0 ") && result.contains("garage"));

        assertTrue(door.ring() >= 0);
        assertEquals("incoming MAIN_CALL", next("incoming"));
        manager.cancelCall();
        // After cancelCall the expected callback is state 4 with SIP code 200; after the station
        // hangs up it is state 5 with 200.
        assertEquals("call 4 200", next("call"));
        // the answered call's audio is bridged
        assertNotNull(manager.getCallInfo().getAudioMedia());
        // Waits at most 50 × 100 ms = 5 s for the station to see the call active, so hangUp ends
        // an established call.
        for (int i = 0; i < 50 && door.getCallState() != DoorStation.CALL_ACTIVE; i++) {
            Thread.sleep(100);
        }
        door.hangUp();
        assertEquals("call 5 200", next("call"));
    }
}
