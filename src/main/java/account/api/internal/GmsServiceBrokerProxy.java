/*
 * Client-side proxy that sends a service request to a remote broker over a binder. requestService
 * writes the interface token, the callbacks binder and an optional request into a parcel, runs
 * transaction 46, and then rethrows any exception the remote side put in the reply.
 */
package account.api.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GmsServiceBrokerProxy implements GmsServiceBroker {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void requestService(GmsCallbacks gmsCallbacks, DebugFlags debugFlags) {
        try {
            Parcel parcel = Parcel.obtain();
            Parcel parcel2 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                // A null callbacks object is sent as a null binder.
                parcel.writeStrongBinder(gmsCallbacks != null ? gmsCallbacks.asBinder() : null);
                if (debugFlags != null) {
                    // The 1 or 0 presence flag tells the receiver whether a request object
                    // follows.
                    parcel.writeInt(1);
                    AuthRequestCreator.writeRequest(debugFlags, parcel, 0);
                } else {
                    parcel.writeInt(0);
                }
                this.remote.transact(46, parcel, parcel2, 0);
                // Rethrows any exception the remote side wrote into the reply.
                parcel2.readException();
            }
            finally {
                // Runs even if transact throws, so both parcels are always returned to the pool.
                parcel2.recycle();
                parcel.recycle();
            }
        } catch (RemoteException e) {
            // passes the checked exception on without declaring it
            throw sneakyThrow(e);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape without a throws clause; the return
     * type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
