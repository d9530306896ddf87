/*
 * Holds a remote binder and sends through a new Messenger wrapped around it on each call. Writing
 * it to a parcel stores only that binder.
 */
package messenger.ipc;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * A messenger that travels in a parcel as its bare binder (see MessengerParcelCreator).
 */
public final class MessengerParcel implements Parcelable {

  public static final Parcelable.Creator CREATOR = new MessengerParcelCreator();

  public final IBinder binder;

  public MessengerParcel(IBinder binder) {
    this.binder = binder;
  }

  public final void send(Message message) throws RemoteException {
    new Messenger(binder).send(message);
  }

  @Override
  public int describeContents() {
    // Only a strong binder is written, no file descriptor, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeStrongBinder(binder);
  }
}
