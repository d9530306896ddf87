package messenger.ipc;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * The messaging service's side of a connection: a plain Messenger, or the compat messenger some
 * service versions hand out instead.
 */
public final class MessengerStub {

  public final Messenger messenger;
  public final MessengerParcel compat;

  public MessengerStub(IBinder binder) throws RemoteException {
    String descriptor = binder.getInterfaceDescriptor();
    if ("android.os.IMessenger".equals(descriptor)) {
      messenger = new Messenger(binder);
      compat = null;
    } else if ("com.google.android.gms.iid.IMessengerCompat".equals(descriptor)) {
      messenger = null;
      compat = new MessengerParcel(binder);
    } else {
      throw new RemoteException("Invalid interface descriptor: " + descriptor);
    }
  }

  public final void send(Message message) throws RemoteException {
    if (messenger != null) {
      messenger.send(message);
    } else {
      compat.send(message);
    }
  }
}
