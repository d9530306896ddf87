/*
 * Callbacks for when a connection is made or suspended, with a cause.
 */
package app.apimanager;

import android.os.Bundle;

public abstract interface ConnectionCallbacks {

    public abstract void onConnected(Bundle connectionHint);

    public abstract void onConnectionSuspended(int cause);
}
