/*
 * Acquires a screen wake lock on demand and releases it later.
 */
package app.util3;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

public class WakeLockHolder {
    public KeyguardManager.KeyguardLock keyguardLock = null;

    public PowerManager.WakeLock wakeLock = null;  // Screen wake lock

    /**
     * Setting the field to null makes repeated calls do nothing.
     */
    public void release() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    public void acquire2(final Context context) {
        final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // This lock keeps the screen bright and turns it on when acquired; with no timeout, it is
        // held until release.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Sample App:SimpleTimer");
        wakeLock.acquire();
    }

}
