/*
 * Builds the client object for the telemetry Api that TelemetryClient registers. The GoogleApi
 * framework calls buildClient with the options the client was created with, and gets back a
 * TelemetryService that holds them until it connects.
 */
package app.telemetry;

import com.google.android.gms.common.internal.ClientSettings;
import account.api.internal.TelemetryOptions;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.api.Api;

/** Builds clients for accessing the TelemetryService.
 */
public final class TelemetryClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context,
                                         Looper looper,
                                         ClientSettings clientSettings,
                                         Object apiOptions,
                                         ConnectionCallbacks connectionCallbacks,
                                         OnConnectionFailedListener connectionFailedListener) {
        // The cast succeeds only when the Api was set up with TelemetryOptions, as TelemetryClient
        // does; other option types throw ClassCastException, and null passes through.
        TelemetryOptions telemetryOptions = (TelemetryOptions) apiOptions;
        // The service keeps these options and returns their bundle when it connects.
        return new TelemetryService(context, looper, clientSettings, telemetryOptions, connectionCallbacks, connectionFailedListener);
    }
}
