package app.apimanager;

import com.google.android.gms.common.api.Status;

import java.util.ArrayDeque;
import java.util.Queue;

import account.api.internal.ConditionalRequest;
import app.data.IntentResult;

/**
 * The manager's side of one API client: the calls waiting to run on it and whether it is signing
 * in. When the client fails, is suspended or is disconnected, the waiting calls fail.
 */
public final class ApiClientImpl {

    /** Status codes given to waiting calls: not connected, and connection suspended. */
    public static final int API_NOT_CONNECTED = 17;
    public static final int CONNECTION_SUSPENDED = 20;

    public final ConditionalRequest client;
    public final Queue<ApiMethodCall> waiting = new ArrayDeque<>();
    public boolean signInInProgress;

    public ApiClientImpl(ConditionalRequest client) {
        this.client = client;
    }

    public static void forceDisconnect(ApiClientImpl impl) {
        impl.client.disconnect();
        impl.failWaiting(new Status(API_NOT_CONNECTED, "The client was disconnected"));
    }

    public static boolean isSignInInProgress(ApiClientImpl impl) {
        return impl.signInInProgress;
    }

    public final void notifyFailure(IntentResult result) {
        signInInProgress = false;
        failWaiting(new Status(result.statusCode, result.message));
    }

    public final void onConnectionSuspended(int cause) {
        failWaiting(new Status(CONNECTION_SUSPENDED, "Connection suspended, cause " + cause));
    }

    private void failWaiting(Status status) {
        ApiMethodCall call;
        while ((call = waiting.poll()) != null) {
            call.setFailedResult(status);
        }
    }
}
