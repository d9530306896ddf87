/*
 * Shared plumbing for Binder proxies: it holds the remote binder and the interface token, and
 * obtainParcel stamps each new request with that token before transactForParcel sends it.
 */
package advertising.identifier.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdvertisingIdProxyBase implements IInterface {

  public final IBinder remote;
  public final String descriptor;

  public AdvertisingIdProxyBase(IBinder remote, String interfaceToken) {
    this.remote = remote;
    this.descriptor = interfaceToken;
  }

  public final Parcel transactForParcel(int callCode, Parcel askingParcel) throws RemoteException {
    Parcel result = Parcel.obtain();
    // The request is always recycled in finally, so callers must not reuse it. On success the
    // caller owns the reply. readException throws any exception the remote side wrote into the
    // reply.
    try {
      remote.transact(callCode, askingParcel, result, 0);
      result.readException();
      return result;
    } catch (RuntimeException e) {
      result.recycle();
      throw e;
    } finally {
      askingParcel.recycle();
    }
  }

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }

  public final Parcel obtainParcel() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(this.descriptor);
    return parcel;
  }

}
