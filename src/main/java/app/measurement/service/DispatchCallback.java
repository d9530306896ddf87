/*
 * Adapts the ResponseCallback interface to AppContext2 by passing all five response arguments
 * unchanged to handleResponse.
 */
package app.measurement.service;

import java.util.Map;

public final class DispatchCallback implements ResponseCallback {
    public final AppContext2 delegate;

    public DispatchCallback(AppContext2 appContext2) {
        this.delegate = appContext2;
    }

    @Override // app.measurement.service.ResponseCallback
    public final void onResponse(String path, int statusCode, Throwable error, byte[] body, Map headers) {
        this.delegate.handleResponse(path, statusCode, error, body, headers);
    }
}
