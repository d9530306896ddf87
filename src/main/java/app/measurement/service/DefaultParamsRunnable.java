/*
 * Task that sends the default event parameters and a callback parcel to the measurement service
 * obtained from ConditionalPropertyManager. When no service is available it logs an error and
 * returns without sending. A RemoteException from the send is logged together with the exception
 * instead of being thrown.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class DefaultParamsRunnable implements Runnable {
    public final ConditionalPropertyManager service;
    public final ConditionalPropertyParcel callback;
    public final Bundle defaultParams;

    public DefaultParamsRunnable(ConditionalPropertyManager service, ConditionalPropertyParcel callback, Bundle defaultParams) {
        this.service = service;
        this.callback = callback;
        this.defaultParams = defaultParams;
    }

    @Override
    public final void run() {
        ConditionalPropertyManager manager = this.service;
        // The service lookup comes first, so an unavailable service is logged before the callback
        // is checked.
        IMeasurementService measurementService = ConditionalPropertyManager.getMeasurementService(manager);
        if (measurementService == null) {
            manager.appContext.getLogger().getError().logMessage("Failed to send default event parameters to service");
            return;
        }
        try {
            ConditionalPropertyParcel callback = this.callback;
            // A null callback throws here and reaches the caller; it is not caught as a
            // RemoteException.
            Preconditions.checkNotNull(callback);
            measurementService.setDefaultEventParameters(this.defaultParams, callback);
        } catch (RemoteException e) {
            this.service.appContext.getLogger().getError().logValue("Failed to send default event parameters to service", e);
        }
    }
}
