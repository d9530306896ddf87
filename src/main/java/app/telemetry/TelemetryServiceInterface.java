/*
 * Sends logged data one way over a binder to a remote telemetry service. The proxy builds a
 * request parcel, writes the data as a typed object, and fires transaction 1 without waiting for a
 * reply.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import account.api.internal.CertificateListResponse;
import app.ipc.ParcelHelper;
import app.ipc.RemoteProxy;

/**
 * Client side of the telemetry service: transaction 1, one way, carries the logged data.
 */
public final class TelemetryServiceInterface extends RemoteProxy {

    public TelemetryServiceInterface(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    public void registerCallback(CertificateListResponse data) throws RemoteException {
        Parcel request = createRequest();
        ParcelHelper.writeTypedObject(request, data);
        try {
            // FLAG_ONEWAY means no reply parcel is needed, so null is passed. The finally block
            // recycles the request even when transact throws.
            remote.transact(1, request, null, IBinder.FLAG_ONEWAY);
        } finally {
            request.recycle();
        }
    }
}
