package account.api.internal;

import app.apimanager.OnConnectionFailedListener;
import app.data.IntentResult;

/**
 * Passes a client's failure to connect on to the listener it was built with.
 */
public final class ConnectionFailedAdapter {

    public final OnConnectionFailedListener listener;

    public ConnectionFailedAdapter(OnConnectionFailedListener listener) {
        this.listener = listener;
    }

    public void onConnectionFailed(IntentResult result) {
        listener.onConnectionFailed(result);
    }
}
