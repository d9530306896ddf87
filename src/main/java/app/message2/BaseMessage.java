package app.message2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.call.api.CallManager;
import app.call.api.CallStateListener;
import app.connection.ConnectionManagerFactory;

/**
 * One JSON request over SIP MESSAGE. request() sends getTag() to the remote user and waits for the
 * first received body that buildPayload turns into a payload: the callback gets (0, payload), or
 * (2, null) when none comes within the timeout. The callback runs on a background thread
 * ("message_timer").
 */
public abstract class BaseMessage {
    /**
     * Runs the timeouts and delivers the results.
     */
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "message_timer");
        thread.setDaemon(true);
        return thread;
    });

    public final int timeoutMs;
    public MessageCallback callback;

    public BaseMessage() {
        this(5000);
    }

    public BaseMessage(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    /**
     * The request's JSON.
     */
    public abstract String getTag();

    /**
     * The payload of a reply to this request, or null if the body is not one.
     */
    public abstract String buildPayload(String body);

    /**
     * The callback is read when the result comes, so null stops a pending result from reaching it.
     */
    public void setCallback(MessageCallback callback) {
        this.callback = callback;
    }

    /**
     * @param remoteUser the remote user as stored (encrypted); null means the last caller
     */
    public void request(String remoteUser) {
        CallManager manager = ConnectionManagerFactory.getInstance();
        ReplyListener listener = new ReplyListener(manager);
        manager.addListener(listener);
        listener.arm();
        manager.sendMessage(getTag(), remoteUser);
    }

    private class ReplyListener extends CallStateListener {
        private final CallManager manager;
        private ScheduledFuture<?> timeout;
        private boolean done;

        ReplyListener(CallManager manager) {
            this.manager = manager;
        }

        synchronized void arm() {
            if (!done) {
                timeout = timer.schedule(() -> finish(2, null), timeoutMs, TimeUnit.MILLISECONDS);
            }
        }

        @Override
        public void onMessage(String message) {
            String payload = buildPayload(message);
            if (payload != null) {
                finish(0, payload);
            }
        }

        void finish(int code, String payload) {
            synchronized (this) {
                if (done) {
                    return;
                }
                done = true;
                if (timeout != null) {
                    timeout.cancel(false);
                }
            }
            // Off the manager's dispatch, which must not see its listener list change: a
            // callback may start the next request.
            timer.execute(() -> {
                manager.removeListener(this);
                MessageCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onResult(code, payload);
                }
            });
        }
    }
}
