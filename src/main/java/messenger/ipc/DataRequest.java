/*
 * Request that expects a reply, always passing kind 1 to the superclass. The response's "data"
 * bundle completes it, with Bundle.EMPTY used when that entry is absent.
 */
package messenger.ipc;

import android.os.Bundle;

public final class DataRequest extends IpcRequest {

  public DataRequest(int id, int kind, Bundle bundle) {
    super(id, 1, bundle);
  }

  @Override
  public final boolean isOneWay() {
    return false;
  }

  @Override
  public final void handleResponse(Bundle bundle) {
    Bundle data = bundle.getBundle("data");
    if (data == null) {
      data = Bundle.EMPTY;
    }
    complete(data);
  }
}
