/*
 * Static helpers that build a ClientFactory, backed by a TelemetryClient for a given context,
 * either with chosen telemetry options or with the defaults.
 */
package account.api.internal;

import android.content.Context;

import app.telemetry.TelemetryClient;

public abstract class ServiceClientFactory {
    /**
     * Same as createClient with TelemetryOptions.DEFAULT.
     */
    public static ClientFactory createDefault(Context context) {
        return ServiceClientFactory.createClient(context, TelemetryOptions.DEFAULT);
    }

    public static ClientFactory createClient(Context context, TelemetryOptions options) {
        return new TelemetryClient(context, options);
    }
}
