/*
 * Binds to the remote client-telemetry service through AccountBaseClient. It supplies the
 * descriptor and start action used to locate the service, wraps the bound binder as a
 * TelemetryServiceInterface, and hands over the options' bundle on connect.
 * TelemetryServiceCallback later reads the bound interface through getService to send data.
 */
package app.telemetry;

import account.api.internal.AccountBaseClient;
import com.google.android.gms.common.internal.ClientSettings;
import account.api.internal.TelemetryOptions;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.Feature;
import app.features.TelemetryFeatures;

/**
 * The client for the api.
 */
public final class TelemetryService extends AccountBaseClient {
    public final TelemetryOptions options;

    public TelemetryService(Context context,
                     Looper looper,
                     ClientSettings clientSettings,
                     TelemetryOptions options,
                     ConnectionCallbacks connectionCallbacks,
                     OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor passed to queryLocalInterface in createServiceInterface, since
        // both name the same remote interface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        TelemetryServiceInterface telemetryInterface;

        // A null binder yields a null interface instead of an exception.
        if (binder == null) {
            telemetryInterface = null;
        } else {
            // When the binder lives in this process, queryLocalInterface returns the local object,
            // which is then used directly. Otherwise a new TelemetryServiceInterface wraps the
            // binder.
            IInterface possibleInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (possibleInterface instanceof TelemetryServiceInterface) {
                telemetryInterface = (TelemetryServiceInterface) possibleInterface;
            } else {
                telemetryInterface = new TelemetryServiceInterface(binder);
            }
        }

        return telemetryInterface;
    }

    @Override
    public final Bundle createServiceBundle() {
        // Reads the options given at construction, so they must be non-null by the time the
        // service connects, or this throws NullPointerException.
        return options.getBundle();
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final Feature[] getApiFeatures() {
        return TelemetryFeatures.FEATURES;
    }
}
