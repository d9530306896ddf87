/*
 * Receives incoming binder calls for the callbacks interface and turns each transaction code into
 * a call of the matching abstract callback. Arguments are read from the parcel in a fixed order
 * per code, after which the callback runs and a no-exception reply is written. Codes other than 1
 * to 3 return false, reporting the call as unhandled and leaving the reply untouched.
 */
package account.api.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import app.ipc.ParcelHelper;
import app.ipc.RemoteStub;

public abstract class GmsCallbacksStub extends RemoteStub implements GmsCallbacks {

    public GmsCallbacksStub() {
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final boolean onCustomTransact(int code, Parcel data, Parcel response, int flags) {
        switch(code) {
            case 1: {
                // The read order (int, strong binder, then a Bundle) must match the order the
                // caller wrote them in.
                int serviceId = data.readInt();
                IBinder serviceBinder = data.readStrongBinder();
                Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onPostInitComplete(serviceId, serviceBinder, bundle);
                break;
            }
            case 2: {
                int status = data.readInt();
                Bundle bundle = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onStatusResult(status, bundle);
                break;
            }
            case 3: {
                int status = data.readInt();
                IBinder connectionBinder = data.readStrongBinder();
                // Same pattern as code 1, but the typed object is a ConnectionInfo.
                ConnectionInfo connectionInfo = (ConnectionInfo) ParcelHelper.readTypedObject(data, ConnectionInfo.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onConnectionInfo(status, connectionBinder, connectionInfo);
                break;
            }
            default: {
                return false;
            }
        }
        // Only handled codes reach here, so the caller's readException finds a success header.
        response.writeNoException();
        return true;
    }
}
