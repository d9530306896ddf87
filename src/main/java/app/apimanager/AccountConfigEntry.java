package app.apimanager;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import account.api.internal.ConnectionManager;

/**
 * The API manager: one handler on the shared "GoogleApiHandler" thread, where its work runs, and
 * the live clients, one per API key.
 */
public final class AccountConfigEntry {

    public final Handler handler = new Handler(ConnectionManager.getHandlerThread().getLooper());
    public final Map<ServiceClock, ApiClientImpl> clients = new ConcurrentHashMap<>();

    public static Handler getHandler(AccountConfigEntry manager) {
        return manager.handler;
    }

    public static Map<ServiceClock, ApiClientImpl> getClientMap(AccountConfigEntry manager) {
        return manager.clients;
    }
}
