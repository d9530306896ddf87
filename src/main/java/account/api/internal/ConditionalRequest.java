/*
 * Connects to a Play services API in two stages: binding the broker, then asking the broker for
 * the service. Progress is tracked in state. Every write to state, serviceKey, brokerConnection,
 * broker and service happens under lock, and listener events are posted to handler.
 * brokerConnection acts as a token, so callbacks from a connection that is no longer current are
 * ignored. Every failure goes through fail, which disconnects and then reports either to the
 * progress callbacks or to the failure listener.
 */
package account.api.internal;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import app.data.AccountConfigEntry;
import app.data.IntentResult;
import app.data.PlayServicesUtilBase;

/**
 * The base of a client of one Play services API. connect() binds the service broker (through the
 * ConnectionManager, started by getStartServiceAction()); the service itself is requested from the
 * broker at once, or, when the client signs in first, once the sign-in hands over the account
 * accessor (oo0〇OO〇O8). The broker answers with the service's binder, which createServiceInterface
 * turns into the interface getService() returns. Events go to the callbacks on the client's looper.
 * It is also an Api.Client, so the served library's API manager can drive it (connect with progress
 * callbacks, then getRemoteService).
 */
public abstract class ConditionalRequest implements com.google.android.gms.common.api.O8u3007oO8u300788_2.Oo0_2, Api.Client {

    /**
     * Also returned by getEndpointPackageName and used as the package of every ServiceKey.
     */
    public static final String SERVICE_PACKAGE = "com.google.android.gms";
    /**
     * Passed unchanged as the bind flags of each ServiceKey.
     */
    public static final int BIND_FLAGS = 4225;
    /**
     * The first value of every service request built in oo0〇OO〇O8.
     */
    public static final int REQUEST_VERSION = 6;
    /**
     * connect moves 1 to 2, an accepted broker answer moves 2 to 3, losing the current broker
     * moves any state to 2, and disconnect moves any state to 1.
     */
    public static final int STATE_DISCONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;
    /** Status codes: the service could not be bound; the broker's answer was unusable. */
    public static final int SERVICE_UNAVAILABLE = 9;
    public static final int INTERNAL_ERROR = 8;

    public final Context context;
    public final Handler handler;
    public final ConnectionManager connectionManager;
    public final AccountConfigEntry configEntry;
    public final int serviceId;
    public final ConnectionCallbacksAdapter connectionCallbacks;
    public final ConnectionFailedAdapter connectionFailed;
    public final String realClientPackageName;
    public final Object lock = new Object();
    public int state = STATE_DISCONNECTED;
    public ServiceKey serviceKey;
    /**
     * Identity token for the current binding; disconnect clears it, so late callbacks from an old
     * binding fail the brokerConnection != this checks.
     */
    public ServiceConnection brokerConnection;
    /**
     * Non-null only while the broker is bound; fail reads it to decide where a failure is
     * reported.
     */
    public GmsServiceBroker broker;
    public IInterface service;
    /**
     * Set by connect(callbacks) and not cleared by disconnect, so it stays in force for later
     * connects.
     */
    public BaseGmsClient.ConnectionProgressReportCallbacks progressCallbacks;
    public Feature[] availableFeatures;
    public String lastDisconnectMessage;

    public ConditionalRequest(Context context, Looper looper, ConnectionManager connectionManager, AccountConfigEntry configEntry,
            int serviceId, ConnectionCallbacksAdapter connectionCallbacks, ConnectionFailedAdapter connectionFailed,
            String realClientPackageName) {
        this.context = context;
        // Listener events are posted here, so they run on the given looper and not on the thread
        // that delivered the event.
        this.handler = new Handler(looper);
        this.connectionManager = connectionManager;
        this.configEntry = configEntry;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailed = connectionFailed;
        this.realClientPackageName = realClientPackageName;
    }

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract IInterface createServiceInterface(IBinder binder);

    /** Extras sent with the service request. */
    public Bundle createServiceBundle() {
        return new Bundle();
    }

    public int getMinApkVersion() {
        return PlayServicesUtilBase.LIBRARY_VERSION;
    }

    public boolean usesClientTelemetry() {
        return false;
    }

    public Feature[] getApiFeatures() {
        return DebugFlags.DEFAULT_FEATURES;
    }

    /** Where binding callbacks run; null for the looper's thread. */
    public Executor getExecutor() {
        return null;
    }

    public Account getAccount() {
        return null;
    }

    public Set getScopesForRequest() {
        return Collections.emptySet();
    }

    public Set getRequiredScopes() {
        return Collections.emptySet();
    }

    /** True when the client signs in before the service is requested. */
    public boolean shouldRequestScopes() {
        return false;
    }

    public void connect() {
        // A non-zero availability status fails at once. State is still DISCONNECTED, so fail's
        // disconnect only resets what is already reset.
        int status = configEntry.checkAvailability(context, getMinApkVersion());
        if (status != 0) {
            fail(new IntentResult(status));
            return;
        }
        ServiceKey key;
        ServiceConnection connection;
        synchronized (lock) {
            // A second connect while connecting or connected does nothing.
            if (state != STATE_DISCONNECTED) {
                return;
            }
            state = STATE_CONNECTING;
            // The key and connection are also kept in locals, so bindService can run outside lock.
            key = serviceKey = new ServiceKey(SERVICE_PACKAGE, getStartServiceAction(), BIND_FLAGS, false);
            connection = brokerConnection = new BrokerConnection();
        }
        if (!connectionManager.bindService(key, connection, realClientPackageName, getExecutor())) {
            synchronized (lock) {
                // Cleared before fail, so its disconnect does not unbind a binding that never took
                // place; fail then reports SERVICE_UNAVAILABLE.
                brokerConnection = null;
            }
            fail(new IntentResult(SERVICE_UNAVAILABLE));
        }
    }

    public void disconnect() {
        synchronized (lock) {
            // Unbinds only a binding that exists. Everything else is reset so that connect can
            // start over; availableFeatures and progressCallbacks are left as they are.
            if (brokerConnection != null) {
                connectionManager.unbindService(serviceKey, brokerConnection, realClientPackageName);
            }
            brokerConnection = null;
            broker = null;
            service = null;
            state = STATE_DISCONNECTED;
        }
    }

    public boolean isConnected() {
        synchronized (lock) {
            return state == STATE_CONNECTED;
        }
    }

    public IInterface getService() throws DeadObjectException {
        synchronized (lock) {
            // service is null until the broker's answer is accepted, and again after broker loss
            // or disconnect, so callers get DeadObjectException in those windows.
            if (service == null) {
                throw new DeadObjectException();
            }
            return service;
        }
    }

    /**
     * Requests the service from the broker for the signed-in account (null accessor: no account).
     */
    @Override
    public void oo0〇OO〇O8(AccountAccessor accountAccessor, Set scopes) {
        GmsServiceBroker to;
        synchronized (lock) {
            // Read under lock and then used outside it, so the remote call never holds lock.
            to = broker;
        }
        // No broker means it was never bound or has been lost, and that is reported as
        // SERVICE_UNAVAILABLE.
        if (to == null) {
            fail(new IntentResult(SERVICE_UNAVAILABLE));
            return;
        }
        Scope[] scopeArray = (Scope[]) scopes.toArray(new Scope[0]);
        // A null accessor sends no binder, so the service is asked for without a signed-in
        // account.
        DebugFlags request = new DebugFlags(REQUEST_VERSION, serviceId, PlayServicesUtilBase.LIBRARY_VERSION,
                context.getPackageName(), accountAccessor == null ? null : accountAccessor.asBinder(), scopeArray,
                createServiceBundle(), getAccount(), DebugFlags.DEFAULT_FEATURES, getApiFeatures(),
                usesClientTelemetry(), 0, false, null);
        try {
            // The answer comes back on a fresh ServiceCallbacks, through onPostInitComplete or
            // onConnectionInfo.
            to.requestService(new ServiceCallbacks(), request);
        } catch (Exception e) {
            // the broker proxy passes a RemoteException on unchecked
            fail(new IntentResult(SERVICE_UNAVAILABLE));
        }
    }

    /**
     * progress and brokerBound are read before disconnect clears broker. With progress callbacks
     * and no broker yet, the failure is a binding failure and goes to onReportServiceBinding;
     * otherwise it goes to connectionFailed, or nowhere if that is null. Example:
     * connect(callbacks) whose bindService returns false posts a ConnectionResult with status 9,
     * while a bad descriptor after binding posts IntentResult 8 to connectionFailed.
     */
    public final void fail(IntentResult result) {
        BaseGmsClient.ConnectionProgressReportCallbacks progress;
        boolean brokerBound;
        synchronized (lock) {
            progress = progressCallbacks;
            brokerBound = broker != null;
        }
        // disconnect runs before the post, so the listener already sees the client disconnected.
        disconnect();
        if (progress != null && !brokerBound) {
            handler.post(() -> progress.onReportServiceBinding(new ConnectionResult(result.statusCode, result.resolution, result.message)));
        } else if (connectionFailed != null) {
            handler.post(() -> connectionFailed.onConnectionFailed(result));
        }
    }

    @Override
    public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        synchronized (lock) {
            // Stored before connect, so that onServiceConnected and fail find it.
            progressCallbacks = callbacks;
        }
        connect();
    }

    @Override
    public void disconnect(String reason) {
        lastDisconnectMessage = reason;
        disconnect();
    }

    @Override
    public boolean isConnecting() {
        synchronized (lock) {
            return state == STATE_CONNECTING;
        }
    }

    @Override
    public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        // The library's accessor is rewrapped from its binder as this package's AccountAccessor;
        // null stays null.
        oo0〇OO〇O8(accountAccessor == null ? null : AccountAccessor.Stub.asInterface(accountAccessor.asBinder()), scopes);
    }

    @Override
    public boolean requiresSignIn() {
        return shouldRequestScopes();
    }

    @Override
    public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
        // Nothing is held per user, so sign-out completes at once.
        callbacks.onSignOutComplete();
    }

    @Override
    public boolean requiresAccount() {
        return false;
    }

    @Override
    public boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public boolean providesSignIn() {
        return false;
    }

    @Override
    public Intent getSignInIntent() {
        throw new UnsupportedOperationException("Not a sign in API");
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        synchronized (lock) {
            writer.append(prefix).append("state=").println(state);
        }
    }

    @Override
    public IBinder getServiceBrokerBinder() {
        synchronized (lock) {
            // Null before the broker binds, and after a disconnect or broker loss.
            return broker == null ? null : broker.asBinder();
        }
    }

    @Override
    public Feature[] getRequiredFeatures() {
        return DebugFlags.DEFAULT_FEATURES;
    }

    @Override
    public String getEndpointPackageName() {
        return SERVICE_PACKAGE;
    }

    @Override
    public Feature[] getAvailableFeatures() {
        synchronized (lock) {
            // Stays null until onConnectionInfo, and disconnect does not clear it.
            return availableFeatures;
        }
    }

    @Override
    public Set<Scope> getScopesForConnectionlessNonSignIn() {
        return getScopesForRequest();
    }

    @Override
    public String getLastDisconnectMessage() {
        return lastDisconnectMessage;
    }

    /** The broker's binding. */
    public final class BrokerConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            synchronized (lock) {
                // Ignores callbacks from a binding that disconnect or a later connect replaced.
                if (brokerConnection != this) {
                    return;
                }
                broker = new GmsServiceBrokerProxy(binder);
            }
            BaseGmsClient.ConnectionProgressReportCallbacks progress = progressCallbacks;
            if (progress != null) {
                // the API manager asks for the service itself, after any sign-in
                handler.post(() -> progress.onReportServiceBinding(new ConnectionResult(0)));
            } else if (!shouldRequestScopes()) {
                // When shouldRequestScopes is true nothing happens here; the request waits for the
                // sign-in to call oo0〇OO〇O8 with its account accessor.
                oo0〇OO〇O8(null, getScopesForRequest());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (lock) {
                if (brokerConnection != this) {
                    return;
                }
                // The binding itself is kept and state returns to CONNECTING. If the platform
                // reconnects this same ServiceConnection, onServiceConnected passes its check and
                // requests the service again.
                broker = null;
                service = null;
                state = STATE_CONNECTING;
            }
            if (connectionCallbacks != null) {
                handler.post(() -> connectionCallbacks.onConnectionSuspended(1));
            }
        }
    }

    /** The broker's answer to a service request. */
    public final class ServiceCallbacks extends GmsCallbacksStub {

        @Override
        public void onPostInitComplete(int statusCode, IBinder binder, Bundle extras) {
            // A non-zero status is passed on; status 0 with no binder becomes INTERNAL_ERROR.
            // Example: (0, null) fails with 8, and (3, binder) fails with 3.
            if (statusCode != 0 || binder == null) {
                fail(new IntentResult(statusCode != 0 ? statusCode : INTERNAL_ERROR));
                return;
            }
            try {
                // The binder must have the descriptor the subclass expects. A mismatch is reported
                // as INTERNAL_ERROR; failing to ask the binder is reported as SERVICE_UNAVAILABLE.
                if (!getServiceDescriptor().equals(binder.getInterfaceDescriptor())) {
                    fail(new IntentResult(INTERNAL_ERROR));
                    return;
                }
            } catch (RemoteException e) {
                fail(new IntentResult(SERVICE_UNAVAILABLE));
                return;
            }
            // Built before taking lock, so subclass code never runs while lock is held.
            IInterface created = createServiceInterface(binder);
            synchronized (lock) {
                // If disconnect ran during the request, state is DISCONNECTED and the new
                // interface is dropped; a second answer arriving after connecting is dropped too.
                if (state != STATE_CONNECTING) {
                    return;
                }
                service = created;
                state = STATE_CONNECTED;
            }
            if (connectionCallbacks != null) {
                handler.post(() -> connectionCallbacks.onConnected(extras));
            }
        }

        @Override
        public void onStatusResult(int statusCode, Bundle extras) {
            // Status 0 completes nothing here; the connection completes only through
            // onPostInitComplete.
            if (statusCode != 0) {
                fail(new IntentResult(statusCode));
            }
        }

        @Override
        public void onConnectionInfo(int statusCode, IBinder binder, ConnectionInfo info) {
            synchronized (lock) {
                // Stored before onPostInitComplete, so the features are in place by the time
                // onConnected runs; a null info gives null features and null extras.
                availableFeatures = info == null ? null : info.features;
            }
            onPostInitComplete(statusCode, binder, info == null ? null : info.extras);
        }
    }
}
