/*
 * Rebuilds a MessengerParcel from a parcel by reading its strong binder, and supplies typed arrays
 * for Parcelable.
 */
package messenger.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    IBinder binder = parcel.readStrongBinder();
    return new MessengerParcel(binder);
  }

  @Override
  public final Object[] newArray(int size) {
    return new MessengerParcel[size];
  }
}
