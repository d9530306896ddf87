/*
 * Runnable that hands one request's payload to its connection's deliver method, so delivery can
 * run on an executor.
 */
package messenger.ipc;

public final class DeliverTask implements Runnable {

  public final IpcConnection client;
  public final IpcRequest request;

  public DeliverTask(IpcConnection connection, IpcRequest ipcRequest) {
    this.client = connection;
    this.request = ipcRequest;
  }

  @Override
  public final void run() {
    client.deliver(request.payload);
  }
}
