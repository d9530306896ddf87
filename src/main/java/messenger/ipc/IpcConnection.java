/*
 * Lifecycle: the first offer queues its request and binds. Once connected, flushQueue moves each
 * queued request into pending, schedules its timeout and hands delivery to the owner's executor. A
 * reply, timeout or failure takes a request out of pending and completes it, and unbindIfIdle
 * unbinds after the last one, after which offer refuses work. State, queue, pending and stub are
 * guarded by this object's monitor. Connect and disconnect callbacks and timeouts run on the
 * owner's executor, and replies run on the main looper.
 */
package messenger.ipc;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * One binding to the messaging service. Requests queue until the service is connected, then go out
 * one message each; replies come back to a messenger on the main looper and are matched by id.
 * States: 0 new, 1 binding, 2 connected, 3 unbound after its work, 4 failed. A connection in state 3
 * or 4 takes no more requests, so the client opens a new one.
 */
public final class IpcConnection implements ServiceConnection {

  public static final String ACTION = "com.google.android.c2dm.intent.REGISTER";
  public static final String SERVICE_PACKAGE = "com.google.android.gms";
  public static final long TIMEOUT_SECONDS = 30;

  public final MessengerIpcClient owner;
  /**
   * Its handler is on the main looper, so every reply reaches onReply on the main thread.
   */
  public final Messenger replyTo;
  public final Queue<IpcRequest> queue = new ArrayDeque<>();
  /**
   * Holds requests that have been sent and still await a reply or timeout, keyed by id; putting a
   * duplicate id replaces the earlier entry.
   */
  public final SparseArray<IpcRequest> pending = new SparseArray<>();
  public int state;
  /**
   * deliver treats null as not connected and fails the whole connection with code 2.
   */
  public MessengerStub stub;

  public IpcConnection(MessengerIpcClient owner, Object unused) {
    this.owner = owner;
    this.replyTo = new Messenger(new Handler(Looper.getMainLooper(), this::onReply));
  }

  /**
   * Returns false only in states 3 and 4, telling the caller to open a new connection. In state 0
   * the request is queued before binding, so a bind failure fails it too.
   */
  public final synchronized boolean offer(IpcRequest request) {
    switch (state) {
      case 0:
        queue.add(request);
        state = 1;
        Intent intent = new Intent(ACTION).setPackage(SERVICE_PACKAGE);
        boolean bound;
        try {
          bound = MessengerIpcClient.getContext(owner).bindService(intent, this, 1);
        } catch (SecurityException e) {
          bound = false;
        }
        if (!bound) {
          fail(0, "Unable to bind to service");
        }
        // Returns true even when binding failed, because the request has then already been failed
        // through fail.
        return true;
      case 1:
        queue.add(request);
        return true;
      case 2:
        queue.add(request);
        flushQueue();
        return true;
      default:
        return false;
    }
  }

  /**
   * Sends every queued request; each waits for its reply at most TIMEOUT_SECONDS.
   */
  public final synchronized void flushQueue() {
    IpcRequest request;
    while ((request = queue.poll()) != null) {
      // The request enters pending before its delivery is scheduled, so a reply can always find it
      // by id.
      pending.put(request.id, request);
      final int id = request.id;
      MessengerIpcClient.getExecutor(owner).schedule(() -> timeOut(id), TIMEOUT_SECONDS, TimeUnit.SECONDS);
      MessengerIpcClient.getExecutor(owner).execute(new DeliverTask(this, request));
    }
    unbindIfIdle();
  }

  /**
   * Sends one request's message to the service.
   */
  public final void deliver(Bundle payload) {
    Message message = Message.obtain();
    // what is 2 for one-way requests and 1 otherwise; arg1 carries the id that onReply uses to
    // match the reply.
    message.what = payload.getBoolean("oneWay") ? 2 : 1;
    message.arg1 = payload.getInt("id");
    message.replyTo = replyTo;
    message.setData(payload);
    MessengerStub to;
    // The stub is read under the lock, but the send runs outside it, so a slow binder call doesn't
    // hold the monitor.
    synchronized (this) {
      to = stub;
    }
    try {
      if (to == null) {
        throw new RemoteException("Not connected");
      }
      to.send(message);
    } catch (RemoteException e) {
      // Any send failure, including a missing stub, ends the whole connection with code 2.
      fail(2, e.getMessage());
    }
  }

  /**
   * Fails every waiting request with the code and ends this connection.
   */
  public final synchronized void fail(int code, String message) {
    if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
      Log.d("MessengerIpcClient", "Disconnected: " + message);
    }
    // A connection already in state 3 or 4 is left as it is, so repeated failures have no further
    // effect.
    if (state >= 3) {
      return;
    }
    // Unbinds only when a bind was attempted, because state 0 never called bindService.
    if (state != 0) {
      MessengerIpcClient.getContext(owner).unbindService(this);
    }
    // State 4 is set before the requests fail, and from then on offer returns false.
    state = 4;
    IpcException error = new IpcException(code, message, null);
    IpcRequest request;
    while ((request = queue.poll()) != null) {
      request.fail(error);
    }
    // Pending requests get the same error as queued ones. Clearing pending afterwards makes a late
    // reply or timeout find nothing.
    for (int i = 0; i < pending.size(); i++) {
      pending.valueAt(i).fail(error);
    }
    pending.clear();
  }

  public final synchronized void timeOut(int id) {
    // If a reply already removed the request, this does nothing; otherwise the request fails with
    // code 3 and the connection may unbind.
    IpcRequest request = pending.get(id);
    if (request != null) {
      pending.remove(id);
      request.fail(new IpcException(3, "Timed out waiting for response", null));
      unbindIfIdle();
    }
  }

  public final boolean onReply(Message message) {
    IpcRequest request;
    synchronized (this) {
      request = pending.get(message.arg1);
      if (request == null) {
        // A reply with an unknown id, such as one that arrives after its timeout, is dropped.
        return true;
      }
      pending.remove(message.arg1);
      unbindIfIdle();
    }
    // The request is completed outside the lock, after it has left pending.
    Bundle data = message.getData();
    // A reply flagged unsupported fails the request with code 4 instead of reaching
    // handleResponse.
    if (data.getBoolean("unsupported", false)) {
      request.fail(new IpcException(4, "Not supported by the service", null));
    } else {
      request.handleResponse(data);
    }
    return true;
  }

  public final synchronized void unbindIfIdle() {
    // Only a connected connection with nothing queued and nothing pending unbinds. Moving to state
    // 3 makes later offers return false.
    if (state == 2 && queue.isEmpty() && pending.size() == 0) {
      state = 3;
      MessengerIpcClient.getContext(owner).unbindService(this);
    }
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    // Connection setup and teardown run on the owner's executor, not on the callback thread.
    MessengerIpcClient.getExecutor(owner).execute(new ConnectTask(this, binder));
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    MessengerIpcClient.getExecutor(owner).execute(new DisconnectTask(this));
  }
}
