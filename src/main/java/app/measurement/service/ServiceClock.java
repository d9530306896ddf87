package app.measurement.service;

import android.os.Looper;

/**
 * Tells whether the caller runs on the main thread. LazyFlag reads no supplier there; it reads
 * suppliers only once a checker is installed in MainThreadHolder.
 */
public class ServiceClock {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
