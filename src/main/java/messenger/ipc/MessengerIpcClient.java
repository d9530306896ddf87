/*
 * Process-wide client that queues requests for a bound service over messenger IPC. getInstance
 * lazily builds one shared client backed by a single-thread scheduled executor. sendRequest and
 * sendOneWay each wrap a bundle with a fresh message id and pass it to enqueue. enqueue hands the
 * request to the current IpcConnection and returns the task that the request's completion source
 * completes. enqueue and nextMessageId are synchronized on the client, so id assignment and
 * connection replacement do not interleave across threads.
 */
package messenger.ipc;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.tasks2.Task;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {

  public static MessengerIpcClient instance;
  public final Context appContext;
  public final ScheduledExecutorService executor;
  public IpcConnection connection = new IpcConnection(this, null);
  public int messageId = 1;

  public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
    this.executor = scheduledExecutorService;
    // Keeps the application context rather than the caller's, so the long-lived singleton does not
    // hold a shorter-lived context.
    this.appContext = context.getApplicationContext();
  }

  public static Context getContext(MessengerIpcClient messengerIpcClient) {
    return messengerIpcClient.appContext;
  }

  public static synchronized MessengerIpcClient getInstance(Context context) {
    if (instance == null) {
      instance = new MessengerIpcClient(context,
          Executors.unconfigurableScheduledExecutorService(
              Executors.newScheduledThreadPool(1,
                  new NamedThreadFactory("MessengerIpcClient"))));
    }
    return instance;
  }

  public static ScheduledExecutorService getExecutor(MessengerIpcClient messengerIpcClient) {
    return messengerIpcClient.executor;
  }

  public final synchronized int nextMessageId() {
    // Post-increment, so the ids handed out are 1, then 2, and so on.
    return messageId++;
  }

  public final synchronized Task enqueue(IpcRequest ipcRequest) {
    if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
      String former = String.valueOf(ipcRequest);
      Log.d("MessengerIpcClient", new StringBuilder(former.length() + 9).append("Queueing ").append(former).toString());
    }
    // When the current connection refuses the request, a new IpcConnection replaces it and is
    // offered the same request.
    if (!connection.offer(ipcRequest)) {
      connection = new IpcConnection(this, null);
      connection.offer(ipcRequest);
    }
    return ipcRequest.completionSource.getTask();
  }

  public final Task sendRequest(int next, Bundle bundle) {
    return enqueue(new DataRequest(nextMessageId(), 1, bundle));
  }

  public final Task sendOneWay(int next, Bundle bundle) {
    return enqueue(new OneWayRequest(nextMessageId(), 2, bundle));
  }
}
