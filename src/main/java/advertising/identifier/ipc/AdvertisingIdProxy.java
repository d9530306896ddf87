/*
 * Client-side proxy that forwards two advertising-identifier queries over Binder. Each call takes
 * a token-stamped request from the base class, sends it under a fixed call code, reads the reply
 * and then recycles the reply itself, since the base recycles only the request.
 */
package advertising.identifier.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends AdvertisingIdProxyBase implements AdvertisingIdService {

  public AdvertisingIdProxy(IBinder remote) {
    super(remote, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }

  @Override
  public final String getId() throws RemoteException {
    Parcel askingParcel = obtainParcel();
    Parcel resultParcel = transactForParcel(1, askingParcel);
    String result = resultParcel.readString();
    resultParcel.recycle();
    return result;
  }

  @Override
  public final boolean isTrackingLimited(boolean default_value) throws RemoteException {
    Parcel askingParcel = obtainParcel();
    // The boolean travels as an int through ParcelUtils, so both ends must use the same 1/0
    // encoding.
    ParcelUtils.writeBoolean(askingParcel, default_value);
    Parcel resultParcel = transactForParcel(2, askingParcel);
    boolean result = ParcelUtils.readBoolean(resultParcel);
    resultParcel.recycle();
    return result;
  }
}
