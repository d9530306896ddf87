/*
 * Checks two failure paths of the call core: a login with the wrong password reports registration
 * state 103, and a request no station answers calls back with code 2 and null data. Each test
 * waits on a blocking queue filled from the callback thread.
 */
package app.call;

import static org.junit.Assert.assertEquals;

import android.app.Application;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until the app's own Application is in the build
public class CallRulesTest {
    private CallManager manager;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        TestHost.setUp(app);
        AppHolder.setApplication(app);
        ConnectionManagerFactory.init(app, null);
        manager = ConnectionManagerFactory.getInstance();
    }

    @Test
    public void wrongPasswordGives103() throws Exception {
        DoorStation door = new DoorStation("127.0.0.22", "2001", "pw2001", "4321").start();
        BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
        CallStateListener listener = new CallStateListener() {
            @Override
            public void onRegState(int state) {
                states.add(state);
            }
        };
        manager.addListener(listener);
        try {
            manager.login(CryptoUtil.encryptForUrl("2001"), CryptoUtil.encryptForUrl("wrong"), CryptoUtil.encryptForUrl("127.0.0.22"), true);
            assertEquals(Integer.valueOf(103), states.poll(5, TimeUnit.SECONDS));
        } finally {
            manager.removeListener(listener);
            door.stop();
        }
    }

    @Test
    public void requestWithoutReplyTimesOutWithCode2() throws Exception {
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        IxtaVioPresenter.SwitchRequest request = new IxtaVioPresenter.SwitchRequest();
        request.setCallback((code, data) -> results.add(code + " " + data));
        // no door station answers this user
        request.request(CryptoUtil.encryptForUrl("1999"));
        // Waits up to 6 s; if the timeout callback has not come by then, poll returns null and the
        // comparison fails.
        assertEquals("2 null", results.poll(6, TimeUnit.SECONDS));
    }
}
