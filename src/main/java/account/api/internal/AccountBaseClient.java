/*
 * Base for clients that reach a remote service on behalf of one account and a set of scopes. Every
 * constructor funnels into the last one. On the way, foreign settings and callback types are
 * converted or cast into this package's types, and the shared ConnectionManager and default config
 * are filled in. The account and scopes are then read from the settings, with the scopes passed
 * once through the overridable filterScopes hook and checked by expandScopes. Those scopes are
 * always reported as required scopes, but as request scopes only when shouldRequestScopes agrees.
 */
package account.api.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import android.os.Bundle;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import app.apimanager.ConnectionCallbacks;
import app.apimanager.OnConnectionFailedListener;
import app.data.AccountConfigEntry;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class AccountBaseClient extends ConditionalRequest implements com.google.android.gms.common.api.O8u3007oO8u300788_2.Oo0_2 {
    public final Account account;
    public final ClientSettings clientSettings;
    public final Set scopes;

    public AccountBaseClient(Context context, Looper looper, int type, ClientSettings settings, com.google.android.gms.common.api.u3007O8_2.O8u3007oO8u300788_2 connectCB, com.google.android.gms.common.api.u3007O8_2.u3007Ooo_2 failedCB) {
        // The callbacks are cast straight to this package's listener types, so the objects passed
        // in must implement those types or a ClassCastException is thrown.
        this(context, looper, type, settings, (ConnectionCallbacks) connectCB, (OnConnectionFailedListener) failedCB);
    }

    /**
     * For the served library's API manager: its client settings and callbacks, taken over into this
     * client's own.
     */
    public AccountBaseClient(Context context, Looper looper, int type, com.google.android.gms.common.internal.ClientSettings settings,
            com.google.android.gms.common.api.internal.ConnectionCallbacks connectedCb,
            com.google.android.gms.common.api.internal.OnConnectionFailedListener failedCb) {
        // Optional APIs and the calling package name are given as null, and API settings fall back
        // to the default, so the rebuilt settings' allowed scopes are just the required scopes.
        this(context, looper, type,
                new ClientSettings(settings.getAccount(), settings.getRequiredScopes(), null, settings.getGravityForPopups(),
                        settings.getViewForPopups(), settings.getRealClientPackageName(), null, null, false),
                new ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle connectionHint) {
                        connectedCb.onConnected(connectionHint);
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        connectedCb.onConnectionSuspended(cause);
                    }
                },
                (OnConnectionFailedListener) result -> failedCb.onConnectionFailed(
                        new ConnectionResult(result.statusCode, result.resolution, result.message)));
    }

    public AccountBaseClient(Context context, Looper looper, int type, ClientSettings settings, ConnectionCallbacks connectedCb, OnConnectionFailedListener failedCb) {
        // Null callbacks are rejected here by checkNotNull, even though the next constructor
        // accepts null.
        this(context, looper, ConnectionManager.getInstance(context), AccountConfigEntry.getDefaultConfig(), type, settings, (ConnectionCallbacks) Preconditions.checkNotNull(connectedCb), (OnConnectionFailedListener) Preconditions.checkNotNull(failedCb));
    }

    public AccountBaseClient(Context context, Looper looper, ConnectionManager manager, AccountConfigEntry configEntry, int type, ClientSettings settings, ConnectionCallbacks connectedCb, OnConnectionFailedListener failedCb) {
        // A null callback or listener is passed on as null rather than wrapped in an adapter.
        super(context, looper, manager, configEntry, type, connectedCb == null ? null : new ConnectionCallbacksAdapter(connectedCb), failedCb == null ? null : new ConnectionFailedAdapter(failedCb), settings.getRealClientPackageName());
        this.clientSettings = settings;
        this.account = settings.getAccountForRequest();
        // This runs during construction, so a subclass override of filterScopes executes before
        // the subclass's own fields are initialised.
        this.scopes = expandScopes(settings.getAllowedScopes());
    }

    @Override // account.api.internal.ConditionalRequest
    public Executor getExecutor() {
        return null;
    }

    /**
     * filterScopes may only narrow the set. For allowed scopes {A, B}, a filter result of {A} is
     * returned, while {A, C} throws because C was not in the original.
     */
    public final Set expandScopes(Set originalSet) {
        Set filter = filterScopes(originalSet);
        for (Scope s : (Set<Scope>) filter) {
            if (!originalSet.contains(s)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        return filter;
    }

    public Set filterScopes(Set scopes) {
        return scopes;
    }

    @Override // account.api.internal.ConditionalRequest
    public final Account getAccount() {
        return this.account;
    }

    @Override // account.api.internal.ConditionalRequest
    public Set getScopesForRequest() {
        // Required scopes are always the filtered set, but request scopes collapse to an empty set
        // whenever shouldRequestScopes returns false.
        return shouldRequestScopes() ? this.scopes : Collections.emptySet();
    }

    @Override // account.api.internal.ConditionalRequest
    public final Set getRequiredScopes() {
        return this.scopes;
    }
}
