/*
 * Runnable that fails its connection with code 2 and the message "Service disconnected".
 */
package messenger.ipc;

public final class DisconnectTask implements Runnable {

  public final IpcConnection client;

  public DisconnectTask(IpcConnection connection) {
    this.client = connection;
  }

  @Override
  public final void run() {
    client.fail(2, "Service disconnected");
  }
}
