/*
 * Binder client for the certificate API. It only passes the remote binder and the interface
 * descriptor to RemoteProxy and adds no calls of its own.
 */
package account.api.internal;

import android.os.IBinder;

import app.ipc.RemoteProxy;

/**
 * Client side of GoogleCertificatesApi.
 */
public final class GoogleCertificatesProxy extends RemoteProxy implements GoogleCertificatesApi {

    public GoogleCertificatesProxy(IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }
}
