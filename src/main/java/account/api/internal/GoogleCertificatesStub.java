/*
 * Base class for local implementations of the certificates interface. asInterface maps a null
 * binder to null, returns the local object when the binder lives in this process, and otherwise
 * wraps it in a GoogleCertificatesProxy.
 */
package account.api.internal;

import android.os.IBinder;
import android.os.IInterface;

import app.ipc.RemoteStub;

public abstract class GoogleCertificatesStub extends RemoteStub implements GoogleCertificatesApi {

    protected GoogleCertificatesStub() {
        super("com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    public static GoogleCertificatesApi asInterface(IBinder b) {
        if(b == null) return null;
        IInterface i = b.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if(i instanceof GoogleCertificatesApi) return (GoogleCertificatesApi)i;
        return new GoogleCertificatesProxy(b);
    }
}
