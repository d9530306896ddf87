package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.RemoteProxy;

/**
 * Binder proxy base under its obfuscated names: 〇o0〇o0() is RemoteProxy.createRequest(),
 * Oo0(code, data) is transact with a reply, 〇8o00〇(code, data) is transact without one.
 */
public abstract class u300788O8008u3007_2 extends RemoteProxy {

    public u300788O8008u3007_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public final Parcel 〇o0〇o0() {
        return createRequest();
    }

    public final Parcel Oo0(int code, Parcel data) throws RemoteException {
        return transact(code, data);
    }

    public final void 〇8o00〇(int code, Parcel data) throws RemoteException {
        transact(code, data).recycle();
    }
}
