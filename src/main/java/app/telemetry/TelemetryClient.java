package app.telemetry;

import account.api.internal.CertificateListResponse;
import account.api.internal.ClientFactory;
import account.api.internal.TelemetryOptions;

import android.content.Context;

import com.google.android.gms.common.api.internal.TaskApiCall;
import app.features.TelemetryFeatures;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/** TelemetryClient is intended to send telemetry data. */
public final class TelemetryClient extends GoogleApi implements ClientFactory {
    /**
     * CLIENT_KEY and FACTORY must stay declared above API. Static fields initialize in textual
     * order, and API reads both.
     */
    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();
    public static final Api.AbstractClientBuilder FACTORY = new TelemetryClientFactory();
    public static final Api API = new Api("ClientTelemetry.API", FACTORY, CLIENT_KEY);

    public TelemetryClient(Context context, TelemetryOptions telemetryOptions) {
        super(context, API, telemetryOptions, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    /**
     * Sends telemetry data to the service.
     * @param telemetryData the telemetry data.
     * @return a {@link Task} which will be resolved when this operation has
     *         completed, providing no useful data.
     */
    @Override
    public final Task createClient(CertificateListResponse telemetryData) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(TelemetryFeatures.FEATURE);
        builder.setAutoResolveMissingFeatures(false);
        // The operation only registers telemetryData with the service through
        // TelemetryServiceCallback.
        builder.run(new TelemetryServiceCallback(telemetryData));
        // This runs as a write call, and the returned task resolves with a null result.
        return doWrite(builder.build());
    }
}
