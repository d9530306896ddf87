/*
 * Process-wide entry point for binding and unbinding services by ServiceKey. getInstance lazily
 * builds one ConnectionManagerImpl under a shared lock. It chooses the looper from the static
 * useMainLooper flag and passes the static executor, so those statics only take effect if set
 * before the first call.
 */
package account.api.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public abstract class ConnectionManager {
    public static final Object lock = new Object();
    public static ConnectionManagerImpl instance;
    public static HandlerThread handlerThread;
    public static boolean useMainLooper;
    public static Executor executor;

    public final void unbindService(String packageName, String processName, int waitTime, ServiceConnection conn, String className, boolean avoidWarmingUp) {
        // The key is built from packageName, processName, avoidWarmingUp and the fixed value 4225.
        unbindService(new ServiceKey(packageName, processName, 4225, avoidWarmingUp), conn, className);
    }

    public abstract boolean bindService(ServiceKey serviceKey, ServiceConnection serviceConnection, String str, Executor executor);

    public abstract void unbindService(ServiceKey serviceKey, ServiceConnection serviceConnection, String str);

    public static ConnectionManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // The application context is used rather than the caller's. When useMainLooper is
                // true, the looper comes from the shared handler thread; otherwise it is the
                // context's main looper.
                instance = new ConnectionManagerImpl(context.getApplicationContext(), useMainLooper ? getHandlerThread().getLooper() : context.getMainLooper(), executor);
            }
        }
        return instance;
    }

    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            // The thread is started once, on first use, and reused afterwards. getInstance calls
            // this method while already holding the same lock, which Java monitors allow to be
            // re-entered.
            if (handlerThread == null) {
                HandlerThread handlerThread2 = new HandlerThread("GoogleApiHandler", 9);
                handlerThread = handlerThread2;
                handlerThread2.start();
                return handlerThread;
            }
            return handlerThread;
        }
    }
}
