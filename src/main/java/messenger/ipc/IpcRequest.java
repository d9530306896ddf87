package messenger.ipc;

import android.os.Bundle;

import app.tasks2.TaskCompletionSource;

/**
 * One request to the messaging service. The payload is the message sent: the caller's bundle under
 * "data", with the request id and whether a reply only acknowledges it.
 */
public abstract class IpcRequest {

  public final int id;
  public final int kind;
  public final Bundle payload = new Bundle();
  public final TaskCompletionSource completionSource = new TaskCompletionSource();

  public IpcRequest(int id, int kind, Bundle data) {
    this.id = id;
    this.kind = kind;
    payload.putBundle("data", data);
    payload.putInt("id", id);
    payload.putBoolean("oneWay", isOneWay());
  }

  public abstract boolean isOneWay();

  /**
   * Takes the service's reply to this request.
   */
  public abstract void handleResponse(Bundle bundle);

  public final void complete(Object result) {
    completionSource.trySetResult(result);
  }

  public final void fail(Exception error) {
    completionSource.trySetException(error);
  }

  @Override
  public String toString() {
    return "Request { what=" + kind + " id=" + id + " oneWay=" + isOneWay() + "}";
  }
}
