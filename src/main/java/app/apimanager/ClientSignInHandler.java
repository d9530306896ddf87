/*
 * Receives sign-in results for one client and forwards them once sign-in has been requested. The
 * client is found by looking up the callbacks object in the manager's client map. Failures and
 * suspensions go to that client, and nothing happens if no entry is found. A successful response
 * and its scopes are stored, then handed to the client key only after enableSignIn has set the
 * flag, so a later tryDeliverSignIn can deliver a response that arrived earlier.
 */
package app.apimanager;

import account.api.internal.AccountAccessor;
import account.api.internal.RemoteServiceClient;
import android.util.Log;
import app.data.IntentResult;
import com.google.android.gms.common.api.O8u3007oO8u300788_2.Oo0_2;

import java.util.Set;

public final class ClientSignInHandler implements RemoteServiceClient.SignInListener, ConnectionListener {

    public final AccountConfigEntry manager;
    public final ServiceClock callbacks;
    public final Oo0_2 clientKey;

    public Set pendingScopes;
    public AccountAccessor signInResponse;
    public boolean signInRequested;

    public ClientSignInHandler(AccountConfigEntry manager, Oo0_2 clientKey, ServiceClock callbacks) {
        this.manager = manager;
        signInResponse = null;
        pendingScopes = null;
        signInRequested = false;
        this.clientKey = clientKey;
        this.callbacks = callbacks;
    }

    @Override
    public final void onSignInSuccess(AccountAccessor signInResponse1, Set pendingScopes1) {
        // A null response or null scopes counts as an internal error: it is logged and reported to
        // the client as status 4.
        if (signInResponse1 == null || pendingScopes1 == null) {
            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
            onError(new IntentResult(4));
            return;
        }
        signInResponse = signInResponse1;
        pendingScopes = pendingScopes1;
        deliverSignIn();
    }

    @Override
    public final void onFailed(IntentResult status) {
        // The failure is posted to the manager's handler instead of being handled on the calling
        // thread.
        AccountConfigEntry.getHandler(this.manager).post(new FailedSignInTask(this, status));
    }

    @Override
    public final void onSuspended(int i) {
        ApiClientImpl clientImpl = (ApiClientImpl) AccountConfigEntry.getClientMap(manager).get(callbacks);
        if (clientImpl == null) {
            return;
        }
        // A suspension during sign-in is reported as a failure with status 17. Otherwise the
        // client sees an ordinary suspension with the same cause.
        if (ApiClientImpl.isSignInInProgress(clientImpl))
            clientImpl.notifyFailure(new IntentResult(17));
        else
            clientImpl.onConnectionSuspended(i);
    }

    @Override
    public final void onError(IntentResult status) {
        ApiClientImpl clientImpl = (ApiClientImpl) AccountConfigEntry.getClientMap(manager).get(callbacks);
        if (clientImpl == null) {
            return;
        }
        clientImpl.notifyFailure(status);
    }

    public final void deliverSignIn() {
        // Both conditions must hold, the flag set and a response stored. Otherwise nothing is
        // delivered and a later call can still deliver.
        if (signInRequested) {
            AccountAccessor response;
            response = signInResponse;
            if (response != null) {
                clientKey.oo0〇OO〇O8(response, pendingScopes);
            }
        }
    }

    public static ServiceClock getCallbacks(ClientSignInHandler handler) {
        return handler.callbacks;
    }

    // The flag is always set to true; the boolean argument is ignored.
    public static void enableSignIn(ClientSignInHandler handler, boolean requested) {
        handler.signInRequested = true;
    }

    public static Oo0_2 getClientKey(ClientSignInHandler handler) {
        return handler.clientKey;
    }

    public static void tryDeliverSignIn(ClientSignInHandler handler) {
        handler.deliverSignIn();
    }
}
