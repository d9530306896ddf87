/*
 * Client-side binder proxy for the certificate-data interface. Each getter sends a request with no
 * arguments under its own transaction code (1 for the certificate, 2 for the uid) and reads a
 * single value back from the reply.
 */
package account.api.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class AccountCertDataProxy extends RemoteProxy implements CertData {
    public AccountCertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override // account.api.internal.CertData
    public final int getUid() throws RemoteException {
        Parcel createRequest = createRequest();
        Parcel transact = transact(2, createRequest);
        int readInt = transact.readInt();
        // The int is read out before the reply parcel is recycled, because a recycled parcel must
        // not be read again.
        transact.recycle();
        return readInt;
    }

    @Override // account.api.internal.CertData
    public final IObjectWrapper getCertificate() throws RemoteException {
        Parcel createRequest = createRequest();
        Parcel transact = transact(1, createRequest);
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return wrapper;
    }
}
