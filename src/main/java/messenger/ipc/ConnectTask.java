/*
 * Runnable that finishes connecting an IpcConnection once a service binder arrives, holding the
 * connection's lock throughout. A null binder fails the connection with code 0. Otherwise the
 * binder is wrapped in a MessengerStub, state becomes 2 and queued requests are flushed. If
 * wrapping throws RemoteException, the connection fails and the early return leaves state
 * unchanged and the queue unflushed.
 */
package messenger.ipc;

import android.os.IBinder;
import android.os.RemoteException;

public final class ConnectTask implements Runnable {

  public final IpcConnection client;
  public final IBinder binder;

  public ConnectTask(IpcConnection connection, IBinder binder) {
    this.client = connection;
    this.binder = binder;
  }

  @Override
  public final void run() {
    IpcConnection client = this.client;
    IBinder binder = this.binder;
    synchronized (client) {
      if (binder == null) {
        client.fail(0, "Null service connection");
      } else {
        try {
          client.stub = new MessengerStub(binder);
        } catch (RemoteException e) {
          client.fail(0, e.getMessage());
          return;
        }
        client.state = 2;
        client.flushQueue();
      }
    }
  }
}
