package host;

import android.content.Context;
import android.os.Looper;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Random;
import java.util.concurrent.Callable;

import app.login.LocalStatusDatabase;
import app.login.LoginSettings;
import app.push.manager.GooglePushManager;
import app.util2.AppForegroundMonitor;
import app.util2.CryptoUtil;
import app.util2.KeysetCrypto;
import app.util2.PrefsUtil;
import app.util3.ServerPrefs;

/**
 * The host side of the push tests (with the app's Application started as HostedApplication):
 * the status database the SIP core opens, and the state a WAN login leaves.
 */
public final class PushHost {
    private PushHost() {
    }

    /**
     * The database, the push manager and the foreground monitor are process-wide singletons that
     * outlive one test: they are made or set again for this test's application and files.
     */
    public static void setUp(Context context) {
        LocalStatusDatabase.instance = null;
        KeysetCrypto.instance = null;
        LocalStatusDatabase.getInstance(context).initialize();
        GooglePushManager.sharedInstance = null;
        // a new process starts in the background; an activity of an earlier test may have left
        // the shared monitor "in the foreground"
        AppForegroundMonitor.getInstance().activityCount = 0;
        AppForegroundMonitor.getInstance().foreground = false;
        // a device plays every ringtone; Robolectric's media player needs to be told of them
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * A loopback host of its own for this test's push server (port 12090 is fixed by the app,
     * and other test runs may use it on another loopback address at the same time).
     */
    public static String loopbackHost() {
        Random random = new Random();
        return "127." + (1 + random.nextInt(254)) + "." + random.nextInt(256) + "." + (1 + random.nextInt(254));
    }

    /** Last login WAN to host (where the push server runs too), login enabled. */
    public static void wanLogin(Context context, String host, String user) {
        LoginSettings settings = new LoginSettings(context);
        settings.saveWanConfig(host, user, "secret", "");
        settings.setLastLoginLan(false);
        settings.setLoginEnabled(true);
        ServerPrefs.setExServer(context, CryptoUtil.encryptForUrl(host));
    }

    public static String pref(Context context, String key) {
        return CryptoUtil.decryptQuietly(PrefsUtil.getEncrypted(context, key));
    }

    /** Runs the main looper until the condition holds (the app also works on its executors). */
    public static boolean await(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
