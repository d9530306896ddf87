package app.connection;

import android.content.Context;

import app.call.PjSipCore;
import app.call.api.CallManager;
import app.call.impl.CallManagerImpl;

/**
 * Holds the app's single CallManager (one SIP engine and thread). getInstance, getManager,
 * getCallManager and create all return it.
 */
public class ConnectionManagerFactory {
    private static CallManager manager;

    /**
     * Creates the manager once; the callback runs on the SIP thread when the engine has started.
     */
    public static synchronized void init(Context context, PjSipCore.InitCallback callback) {
        if (manager == null) {
            manager = new CallManagerImpl(context, callback);
        }
    }

    public static synchronized CallManager getInstance() {
        return manager;
    }

    public static CallManager getManager() {
        return getInstance();
    }

    public static CallManager getCallManager() {
        return getInstance();
    }

    public static CallManager create() {
        return getInstance();
    }
}
