/*
 * Runs as the RemoteCall of the write task that TelemetryClient builds. Given the connected
 * TelemetryService and the task's completion source, it passes the stored data to the service
 * interface. It then resolves the task with null.
 */
package app.telemetry;

import account.api.internal.ConditionalRequest;
import account.api.internal.CertificateListResponse;

import com.google.android.gms.common.api.internal.RemoteCall;
import android.os.RemoteException;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Api;

/**
 * Passes the telemetry data to the service and completes the task.
 */
public final class TelemetryServiceCallback implements RemoteCall {
    public final CertificateListResponse callback;

    public TelemetryServiceCallback(CertificateListResponse callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        // Both casts assume the framework hands in the TelemetryService client and a
        // TaskCompletionSource.
        ConditionalRequest service = (TelemetryService) client;
        TaskCompletionSource source = (TaskCompletionSource) completionSource;
        Api.ClientKey clientKey = TelemetryClient.CLIENT_KEY;
        ((TelemetryServiceInterface) service.getService()).registerCallback(callback);
        // Reached only if registerCallback returns; a RemoteException skips this and propagates
        // out of accept.
        source.setResult(null);
    }
}
