/*
 * Keeps a process-wide monitor that registers a broadcast receiver for connectivity, Wi-Fi and
 * Ethernet actions when it is built. Each broadcast re-reads the network type through
 * NetworkTypeUtil on the disk pool. Listeners are notified only when the type differs from the
 * last one seen, and the first broadcast only records a baseline. Callbacks run on a disk-pool
 * thread while the lock on the listener list is held.
 */
package app.util2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class NetworkMonitor {
    /**
     * The Context from the first getInstance call is kept for the singleton's lifetime; later
     * arguments are ignored.
     */
    public static NetworkMonitor instance;
    public Context appContext;
    public ConnectionReceiver connectionReceiver;
    /**
     * The list is guarded by locking on itself. The notify loop iterates it under that lock, so a
     * listener must not add or remove listeners from inside its callback.
     */
    public final List<NetworkListener> listeners = new ArrayList();
    public boolean initialized = false;
    public int networkType;

    public interface NetworkListener {
        void onNetworkTypeChanged(int i);
    }

    public NetworkMonitor(Context context) {
        this.appContext = context;
        // Registration happens in the constructor, so creating the singleton is enough to start
        // receiving broadcasts.
        registerNetworkReceiver();
    }

    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    public void addListener(NetworkListener networkListener) {
        synchronized (this.listeners) {
            this.listeners.add(networkListener);
        }
    }

    public void removeListener(NetworkListener networkListener) {
        synchronized (this.listeners) {
            this.listeners.remove(networkListener);
        }
    }

    public final void registerNetworkReceiver() {
        this.connectionReceiver = new ConnectionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        intentFilter.addAction("android.net.ethernet.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        // Apps targeting SDK 34 on SDK 34 or later must pass an export flag to registerReceiver.
        // Other cases use the two-argument call.
        if (Build.VERSION.SDK_INT < 34 || this.appContext.getApplicationInfo().targetSdkVersion < 34) {
            this.appContext.registerReceiver(this.connectionReceiver, intentFilter);
        } else {
            this.appContext.registerReceiver(this.connectionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
    }

    public class ConnectionReceiver extends BroadcastReceiver {
        public ConnectionReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // onReceive runs on the main thread, so the type lookup is moved to the disk pool.
            AppExecutors.getDiskIO().execute(new Runnable() {
                @Override
                public void run() {
                    // initialized starts false, so the first broadcast only stores a baseline type
                    // and returns without notifying anyone.
                    if (!NetworkMonitor.this.initialized) {
                        NetworkMonitor.this.networkType = NetworkTypeUtil.getNetworkType(NetworkMonitor.this.appContext);
                        NetworkMonitor.this.initialized = true;
                        return;
                    }
                    int networkType = NetworkTypeUtil.getNetworkType(NetworkMonitor.this.appContext);
                    // Example: the stored type is 1. A lookup returning 1 does nothing; one
                    // returning 2 stores 2, and every listener gets onNetworkTypeChanged(2).
                    if (NetworkMonitor.this.networkType != networkType) {
                        NetworkMonitor.this.networkType = networkType;
                        synchronized (NetworkMonitor.this.listeners) {
                            for (NetworkListener networkListener : NetworkMonitor.this.listeners) {
                                networkListener.onNetworkTypeChanged(NetworkMonitor.this.networkType);
                            }
                        }
                    }
                }
            });
        }
    }
}
