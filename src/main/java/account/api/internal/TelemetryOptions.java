package account.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;

/**
 * Options of the client telemetry API: the API name, if any, the service is told in its bundle.
 */
public final class TelemetryOptions implements Api.ApiOptions.Optional {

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
