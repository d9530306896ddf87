package account.api.internal;

import android.os.Bundle;

import app.apimanager.ConnectionCallbacks;

/**
 * Passes a client's connection events on to the callbacks it was built with.
 */
public final class ConnectionCallbacksAdapter {

    public final ConnectionCallbacks callbacks;

    public ConnectionCallbacksAdapter(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void onConnected(Bundle connectionHint) {
        callbacks.onConnected(connectionHint);
    }

    public void onConnectionSuspended(int cause) {
        callbacks.onConnectionSuspended(cause);
    }
}
