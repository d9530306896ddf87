package app.apimanager;

import app.data.IntentResult;

/**
 * Told when a client could not connect, with the reason.
 */
public interface OnConnectionFailedListener {

    void onConnectionFailed(IntentResult result);
}
