/*
 * Shares one Android service binding among many ServiceConnection clients, keyed by ServiceKey.
 * bindService binds through Context only for the first client of a key; later clients join that
 * Binding's client set. Binding receives the system's connect and disconnect callbacks, stores the
 * binder under the lock and reposts each event to every client through the handler. unbindService
 * removes a client and unbinds once the set is empty. The bindings map is the single lock for all
 * client sets and for each stored name and binder.
 */
package account.api.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Binds each service once, however many clients use it: clients of one key share the binding,
 * a client that comes while the service is connected is told at once, and the service is unbound
 * when the last client leaves. Events reach the clients on the given looper.
 */
public final class ConnectionManagerImpl extends ConnectionManager {

    public final Context context;
    public final Handler handler;
    public final Executor bindExecutor;
    /**
     * Holds only bindings whose bind call succeeded. It is also the lock that guards every
     * Binding's clients, name and service.
     */
    public final Map<ServiceKey, Binding> bindings = new HashMap<>();

    public ConnectionManagerImpl(Context context, Looper looper, Executor executor) {
        this.context = context;
        // Built on the given looper, so client callbacks run on that looper's thread rather than
        // on the thread the system uses to deliver them.
        this.handler = new Handler(looper);
        this.bindExecutor = executor;
    }

    @Override
    public boolean bindService(ServiceKey serviceKey, ServiceConnection connection, String tag, Executor executor) {
        synchronized (bindings) {
            Binding binding = bindings.get(serviceKey);
            if (binding == null) {
                binding = new Binding(serviceKey);
                // The first client is added before binding, so a connect callback that arrives on
                // the bind executor already finds it in the set.
                binding.clients.add(connection);
                // A per-call executor wins over the constructor's. With neither, the bindService
                // overload without an executor is used, and Android delivers its callbacks on the
                // main thread.
                Executor use = executor != null ? executor : bindExecutor;
                boolean bound = use != null
                        ? context.bindService(serviceKey.getIntent(), serviceKey.bindFlags, use, binding)
                        : context.bindService(serviceKey.getIntent(), binding, serviceKey.bindFlags);
                if (!bound) {
                    // A failed bind can still leave the connection registered with the system, so
                    // it is unbound. If it was never registered, unbindService throws
                    // IllegalArgumentException, which is ignored.
                    try {
                        context.unbindService(binding);
                    } catch (IllegalArgumentException notRegistered) {
                        // nothing was bound
                    }
                    // The binding is not stored, so the next bindService for this key tries a
                    // fresh bind.
                    return false;
                }
                bindings.put(serviceKey, binding);
                return true;
            }
            // The client set rejects a second add of an equal connection under the same key rather
            // than counting it.
            if (!binding.clients.add(connection)) {
                throw new IllegalStateException("Trying to bind a connection that was already bound for " + serviceKey);
            }
            // A client that joins late gets the stored binder posted at once. The name and binder
            // are copied under the lock, so the posted call delivers this pair even if a
            // disconnect clears service first.
            if (binding.service != null) {
                final ComponentName name = binding.name;
                final IBinder service = binding.service;
                handler.post(() -> connection.onServiceConnected(name, service));
            }
            return true;
        }
    }

    @Override
    public void unbindService(ServiceKey serviceKey, ServiceConnection connection, String tag) {
        synchronized (bindings) {
            Binding binding = bindings.get(serviceKey);
            if (binding == null || !binding.clients.remove(connection)) {
                throw new IllegalStateException("Trying to unbind a connection that was not bound for " + serviceKey);
            }
            // Only the last client's removal unbinds. The entry leaves the map first, so a later
            // bindService for this key starts a new Binding.
            if (binding.clients.isEmpty()) {
                bindings.remove(serviceKey);
                context.unbindService(binding);
            }
        }
    }

    /** One binding and the clients sharing it. */
    public final class Binding implements ServiceConnection {

        public final ServiceKey key;
        public final Set<ServiceConnection> clients = new LinkedHashSet<>();
        public ComponentName name;
        public IBinder service;

        Binding(ServiceKey key) {
            this.key = key;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ServiceConnection[] to;
            synchronized (bindings) {
                this.name = name;
                this.service = service;
                // The client list is copied under the lock and delivered outside it. Clients that
                // bind or unbind during delivery therefore do not change this round's recipients,
                // and no lock is held while they run.
                to = clients.toArray(new ServiceConnection[0]);
            }
            handler.post(() -> {
                for (ServiceConnection client : to) {
                    client.onServiceConnected(name, service);
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            ServiceConnection[] to;
            synchronized (bindings) {
                // Only the binder is cleared and the name is kept, so bindService stops replaying
                // a connect until the next onServiceConnected.
                this.service = null;
                to = clients.toArray(new ServiceConnection[0]);
            }
            handler.post(() -> {
                for (ServiceConnection client : to) {
                    client.onServiceDisconnected(name);
                }
            });
        }
    }
}
