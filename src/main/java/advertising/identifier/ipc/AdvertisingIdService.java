/*
 * Interface for the two advertising identifier calls, implemented here by the Binder proxy.
 */
package advertising.identifier.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
  String getId() throws RemoteException;

  boolean isTrackingLimited(boolean p1) throws RemoteException;
}
