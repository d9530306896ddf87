/*
 * Client-side proxy for calling the remote sign-in service through a binder.
 */
package app.signin;

import app.ipc.ParcelHelper;
import app.ipc.RemoteProxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends RemoteProxy implements IInterface {

  public SignInServiceProxy(IBinder remote) {
    super(remote, "com.google.android.gms.signin.internal.ISignInService");
  }

  public final void signIn(ResolveResponse resolveResponse, SignInCallbacks callback)
      throws RemoteException {
    Parcel packet = createRequest();
    ParcelHelper.writeTypedObject(packet, resolveResponse);
    // The callback is sent as a binder so the service can call back. The arguments must stay in
    // the order the service reads them.
    ParcelHelper.writeStrongBinder(packet, callback);
    transact(12, packet);
  }
}
