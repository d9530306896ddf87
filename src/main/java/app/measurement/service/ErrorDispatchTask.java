package app.measurement.service;

import java.util.Map;

import com.google.android.gms.common.internal.Preconditions;

public final class ErrorDispatchTask implements Runnable {
    public final ResponseCallback listener;
    public final int statusCode;
    public final Throwable error;
    public final byte[] body;
    public final String path;
    public final Map headers;

    /**
     * Constructor which accepts additional parameters to be passed to the response listener.
     *
     * @param listener   the response listener.
     * @param statusCode the status code of the response.
     * @param error      the exception that caused the response.
     * @param body       the body of the response.
     */
    public ErrorDispatchTask(String path, ResponseCallback listener, int statusCode, Throwable error,
                             byte[] body, Map headers, HttpContext httpContext) {
        // A null listener fails when the task is created, not later on the thread that runs it.
        Preconditions.checkNotNull(listener);
        this.listener = listener;
        this.statusCode = statusCode;
        this.error = error;
        // The array is kept by reference, so changes the caller makes to it before run() reach the
        // listener.
        this.body = body;
        this.path = path;
        this.headers = headers;
    }

    @Override
    public final void run() {
        listener.onResponse(path, statusCode, error, body, headers);
    }
}
