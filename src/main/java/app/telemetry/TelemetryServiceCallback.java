package app.telemetry;

import account.api.internal.BaseClient;
import account.api.internal.CertificateListResponse;

import app.apimanager.ApiOperation;
import app.tasks2.TaskCompletionSource;

import com.google.android.gms.common.api.Api;

/**
 * Passes the telemetry data to the service and completes the task.
 */
public final class TelemetryServiceCallback implements ApiOperation {
    public final CertificateListResponse callback;

    public TelemetryServiceCallback(CertificateListResponse callback) {
        this.callback = callback;
    }

    @Override
    public final void execute(Object client, Object completionSource) {
        BaseClient service = (TelemetryService) client;
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        Api.ClientKey clientKey = TelemetryClient.CLIENT_KEY;
        ((TelemetryServiceInterface) service.getService()).registerCallback(callback);
        // The task completes with null once the callback is registered, so callers receive no
        // data.
        source.setResult(null);
    }
}
