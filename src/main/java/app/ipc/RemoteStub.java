/*
 * Server-side binder base: it registers itself under a descriptor and sends each incoming call to
 * onCustomTransact once the call is checked.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {

    public RemoteStub(final String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(final int id, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        // Codes above 0xFFFFFF fall outside the user call range (1 to 0xFFFFFF), so Binder handles
        // them first; if Binder does not, they still go to onCustomTransact.
        if (id > 0xFF_FF_FF) {
            if (super.onTransact(id, data, reply, flags)) {
                return true;
            }
        } else {
            final String descriptor = getInterfaceDescriptor();
            // Throws SecurityException when the caller's interface token differs from this stub's
            // descriptor.
            data.enforceInterface(descriptor);
        }
        return onCustomTransact(id, data, reply, flags);
    }

    /**
     * Subclasses override this to handle their codes; returning false marks the code as unknown.
     */
    public boolean onCustomTransact(final int id, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        return false;
    }
}
