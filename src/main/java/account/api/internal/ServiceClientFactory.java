package account.api.internal;

import android.content.Context;

import app.telemetry.TelemetryClient;

public abstract class ServiceClientFactory {
    /**
     * Same as createClient with ClientOptions.DEFAULT.
     */
    public static ClientFactory createDefault(Context context) {
        return ServiceClientFactory.createClient(context, ClientOptions.DEFAULT);
    }

    public static ClientFactory createClient(Context context, ClientOptions options) {
        return new TelemetryClient(context, options);
    }
}
