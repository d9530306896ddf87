/*
 * Binder proxy for the IDynamiteLoaderV2 interface. Both methods write the same four arguments in
 * the same order: a wrapper binder, the name, an int and a second wrapper binder. They differ only
 * in transaction code, 3 or 2. Each one reads a strong binder from the reply, wraps it as an
 * IObjectWrapper and recycles the reply before returning.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.ipc.ParcelHelper;
import app.ipc.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class Logger2 extends RemoteProxy implements IInterface {
    public Logger2(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper loadModuleWithCallback(IObjectWrapper wrapper, String name, int i, IObjectWrapper secondWrapper) throws RemoteException {
        Parcel createRequest = createRequest();
        ParcelHelper.writeStrongBinder(createRequest, wrapper);
        createRequest.writeString(name);
        createRequest.writeInt(i);
        ParcelHelper.writeStrongBinder(createRequest, secondWrapper);
        // Code 3 sets this call apart from the legacy variant, which sends identical data.
        Parcel transact = transact(3, createRequest);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final IObjectWrapper loadModuleWithCallbackLegacy(IObjectWrapper wrapper, String name, int i, IObjectWrapper secondWrapper) throws RemoteException {
        Parcel createRequest = createRequest();
        ParcelHelper.writeStrongBinder(createRequest, wrapper);
        createRequest.writeString(name);
        createRequest.writeInt(i);
        ParcelHelper.writeStrongBinder(createRequest, secondWrapper);
        // Code 2 is the only difference from loadModuleWithCallback.
        Parcel transact = transact(2, createRequest);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }
}
