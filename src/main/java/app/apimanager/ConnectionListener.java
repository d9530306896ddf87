package app.apimanager;

import app.data.IntentResult;

/**
 * What happens to a client's connection while it signs in.
 */
public interface ConnectionListener {

    void onFailed(IntentResult result);

    void onSuspended(int cause);

    void onError(IntentResult result);
}
