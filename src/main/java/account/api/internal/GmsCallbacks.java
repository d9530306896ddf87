package account.api.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/**
 * How the service broker answers a service request (GmsCallbacksStub reads the calls).
 */
public interface GmsCallbacks extends IInterface {

    /** The service is ready: status 0 and its binder, or another status and no binder. */
    void onPostInitComplete(int statusCode, IBinder service, Bundle extras);

    void onStatusResult(int statusCode, Bundle extras);

    void onConnectionInfo(int statusCode, IBinder service, ConnectionInfo info);
}
