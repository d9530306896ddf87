/*
 * Task continuation that returns a successful task's result cast to Bundle. On failure it logs the
 * task's exception under the "Rpc" tag, only when debug logging is enabled. It then throws an
 * IOException with message SERVICE_NOT_AVAILABLE, wrapping that exception as the cause. It holds
 * no state, so one shared INSTANCE serves every caller.
 */
package messenger.ipc;

import android.os.Bundle;
import android.util.Log;

import app.tasks2.Continuation;
import app.tasks2.Task;

import java.io.IOException;

public final class BundleResponseHandler implements Continuation {

  public static final BundleResponseHandler INSTANCE = new BundleResponseHandler();

  @Override
  public final Object call(Task task) throws IOException {
    if (task.isSuccessful()) {
      return (Bundle) task.getResult();
    }
    if (Log.isLoggable("Rpc", Log.DEBUG)) {
      String valueOf = String.valueOf(task.getException());
      Log.d("Rpc", new StringBuilder(valueOf.length() + 22).append("Error making request: ").append(valueOf).toString());
    }
    throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
  }
}
