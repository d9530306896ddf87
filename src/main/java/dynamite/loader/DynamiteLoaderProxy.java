/*
 * Client-side binder proxy for the IDynamiteLoader interface. Each method builds a request with
 * createRequest, writes its arguments in a fixed order and sends them with its own transaction
 * code. It then reads one result from the reply and recycles it. Calls returning objects read a
 * strong binder and wrap it with IObjectWrapper.Stub.asInterface, and version queries read a
 * single int. The argument order and the codes must match what the remote service expects, or it
 * will misread the parcel.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import app.ipc.ParcelHelper;
import app.ipc.RemoteProxy;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class DynamiteLoaderProxy extends RemoteProxy implements IInterface {
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * The second wrapper is written after the int, so the remote side must read it last.
     */
    public final IObjectWrapper loadModuleWithCallback(IObjectWrapper wrapper, String name, int i, IObjectWrapper secondWrapper) throws RemoteException {
        Parcel createRequest = createRequest();
        ParcelHelper.writeStrongBinder(createRequest, wrapper);
        createRequest.writeString(name);
        createRequest.writeInt(i);
        ParcelHelper.writeStrongBinder(createRequest, secondWrapper);
        Parcel transact = transact(8, createRequest);
        // The binder is read before recycle, because a recycled parcel must not be read again.
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final int getModuleVersion(IObjectWrapper wrapper, String name, boolean flag) throws RemoteException {
        Parcel createRequest = createRequest();
        ParcelHelper.writeStrongBinder(createRequest, wrapper);
        createRequest.writeString(name);
        // Booleans travel as ints: true is 1 and false is 0.
        createRequest.writeInt(flag ? 1 : 0);
        Parcel transact = transact(3, createRequest);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    public final IObjectWrapper getModuleContext(IObjectWrapper wrapper, String name, int i) throws RemoteException {
        Parcel createRequest = createRequest();
        ParcelHelper.writeStrongBinder(createRequest, wrapper);
        createRequest.writeString(name);
        createRequest.writeInt(i);
        // Same arguments as loadModule, but sent with code 4 rather than 2, so the service handles
        // them differently.
        Parcel transact = transact(4, createRequest);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final IObjectWrapper loadModule(IObjectWrapper wrapper, String name, int i) throws RemoteException {
        Parcel createRequest = createRequest();
        ParcelHelper.writeStrongBinder(createRequest, wrapper);
        createRequest.writeString(name);
        createRequest.writeInt(i);
        Parcel transact = transact(2, createRequest);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }

    public final int getLocalModuleVersion(IObjectWrapper wrapper, String name, boolean flag) throws RemoteException {
        Parcel createRequest = createRequest();
        ParcelHelper.writeStrongBinder(createRequest, wrapper);
        createRequest.writeString(name);
        createRequest.writeInt(flag ? 1 : 0);
        // Same encoding as getModuleVersion with code 5 instead of 3; only the code tells the two
        // calls apart.
        Parcel transact = transact(5, createRequest);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    public final int getVersion() throws RemoteException {
        // Sends no arguments beyond what createRequest puts in the parcel.
        Parcel transact = transact(6, createRequest());
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    public final IObjectWrapper loadModuleAt(IObjectWrapper wrapper, String name, boolean flag, long value) throws RemoteException {
        Parcel createRequest = createRequest();
        ParcelHelper.writeStrongBinder(createRequest, wrapper);
        createRequest.writeString(name);
        createRequest.writeInt(flag ? 1 : 0);
        // The long follows the boolean-as-int, so for flag true and value 10 the parcel carries
        // the binder, the name, 1 and then 10.
        createRequest.writeLong(value);
        Parcel transact = transact(7, createRequest);
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        transact.recycle();
        return asInterface;
    }
}
