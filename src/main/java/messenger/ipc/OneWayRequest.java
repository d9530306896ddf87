/*
 * Request that expects no data back. It completes with null only when the response carries "ack"
 * set to true; any other response fails it with IpcException code 4.
 */
package messenger.ipc;

import android.os.Bundle;


public final class OneWayRequest extends IpcRequest {

  public OneWayRequest(int id, int kind, Bundle bundle) {
    super(id, 2, bundle);
  }

  @Override
  public final boolean isOneWay() {
    return true;
  }

  @Override
  public final void handleResponse(Bundle bundle) {
    if (bundle.getBoolean("ack", false)) {
      complete(null);
      return;
    }
    String str = "Invalid response to one way request";
    fail(new IpcException(4, str, null));
  }
}
