package account.api.internal;

import android.os.Bundle;

/**
 * Options of the client telemetry API: the API name, if any, the service is told in its bundle.
 */
public final class TelemetryOptions {

    public static final TelemetryOptions DEFAULT = new TelemetryOptions(null);

    public final String api;

    public TelemetryOptions(String api) {
        this.api = api;
    }

    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TelemetryOptions && java.util.Objects.equals(api, ((TelemetryOptions) obj).api);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(api);
    }
}
