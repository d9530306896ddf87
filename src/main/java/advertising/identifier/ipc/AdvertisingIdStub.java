/*
 * Turns a raw binder into the service interface. It prefers an implementation that lives in the
 * same process and otherwise falls back to a proxy.
 */
package advertising.identifier.ipc;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends AdvertisingIdStubBase implements AdvertisingIdService {

  public static AdvertisingIdService asInterface(IBinder remote) {
    // A null binder gives a null service rather than a proxy.
    if (remote == null) {
      return null;
    }

    IInterface maybe_localiface = remote.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");

    if (maybe_localiface instanceof AdvertisingIdService) {
      return (AdvertisingIdService) maybe_localiface;
    } else {
      return new AdvertisingIdProxy(remote);
    }
  }
}
