/*
 * Runnable that records a user property under a key for an EventDispatcher. When the config flag
 * is enabled, the property is set through the app context; otherwise it is put straight into the
 * storage cache.
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.O08u3007OO;

public final class SetUserPropertyTask implements Runnable {

    public final EventDispatcher dispatcher;
    public final String name;
    public final String key;
    public final String origin;
    public final long timestamp;

    public SetUserPropertyTask(EventDispatcher dispatcher, String name, String key, String origin, long timestamp) {
        super();
        this.dispatcher = dispatcher;
        this.name = name;
        this.key = key;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        O08u3007OO.〇Ooo();
        // The flag is looked up with a null first argument.
        if (EventDispatcher.getAppContext(dispatcher).getConfig().getFlag(null, ConfigHolder.FLAG_ENABLED)) {
            String currentName = name;
            // A null name stores null under the key. Otherwise the stored value is a
            // ListenerHolder with this task's origin, name and timestamp, not replaceable and with
            // a time to live of 0.
            if (currentName == null) {
                EventDispatcher.getAppContext(dispatcher).setUserProperty(key, null);
            } else {
                ListenerHolder holder = new ListenerHolder(origin, currentName, timestamp);
                EventDispatcher.getAppContext(dispatcher).setUserProperty(key, holder);
            }
        } else {
            String currentName = name;
            // The cache branch follows the same null rule, but writes directly into the storage
            // cache.
            if (currentName == null) {
                EventDispatcher.getAppContext(dispatcher).getStorage().getCache().put(key, null);
            } else {
                ListenerHolder holder = new ListenerHolder(origin, currentName, timestamp);
                EventDispatcher.getAppContext(dispatcher).getStorage().getCache().put(key, holder);
            }
        }
    }
}
