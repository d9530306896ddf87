/*
 * Client-side binder proxy: createRequest builds a request parcel, and transact sends it and
 * returns the reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxy implements IInterface {

    public final IBinder remote;

    public final String descriptor;

    public RemoteProxy(final IBinder remote, final String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Writes the descriptor as the interface token, which the receiving stub checks with
     * enforceInterface.
     */
    public final Parcel createRequest() {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Always recycles data, so callers must not reuse it; the caller owns the returned reply and
     * must recycle it.
     */
    public final Parcel transact(final int id, final Parcel data) throws RemoteException {
        final Parcel reply = Parcel.obtain();

        try {
            remote.transact(id, data, reply, 0);
            // Rethrows an exception that the remote side wrote into the reply.
            reply.readException();
        } catch (final RuntimeException e) {
            // Recycles the reply before rethrowing, since the caller never receives it.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }

        return reply;
    }
}
