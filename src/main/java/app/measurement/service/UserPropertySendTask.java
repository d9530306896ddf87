/*
 * Runnable that sends a conditional user property to the measurement service, taken from
 * ConditionalPropertyManager. If no service is available, it logs an error and drops the data.
 * Otherwise it sends the property, then releases the service through the manager.
 */
package app.measurement.service;

import com.google.android.gms.common.internal.Preconditions;

public final class UserPropertySendTask implements Runnable {

    public final ConditionResult setServiceCallback;
    public final ConditionalPropertyManager serviceProxy;
    public final boolean mainThreadComplete;
    public final ConditionalPropertyParcel targetEvaluator;
    public final ConditionResult internalOnFinished;


    public UserPropertySendTask(ConditionalPropertyManager serviceProxy, boolean flag, ConditionalPropertyParcel targetEvaluator, boolean mainThreadComplete, ConditionResult setServiceCallback, ConditionResult internalOnFinished) {
        this.serviceProxy = serviceProxy;
        this.targetEvaluator = targetEvaluator;
        this.mainThreadComplete = mainThreadComplete;
        this.setServiceCallback = setServiceCallback;
        this.internalOnFinished = internalOnFinished;
    }

    @Override
    public final void run() {
        // A null service means nothing can be sent. The property is discarded and no retry is
        // made.
        IMeasurementService service =  ConditionalPropertyManager.getMeasurementService(serviceProxy);
        if (service == null) {
            serviceProxy.appContext.getLogger().getError().logMessage("Discarding data. Failed to send conditional user property to service");
            return;
        }
        final IMeasurementService iMeasurementService = service;
        // A null property throws NullPointerException here, before anything reaches the service.
        Preconditions.checkNotNull(targetEvaluator);
        // The callback is passed only when mainThreadComplete is false. Otherwise null is sent in
        // its place.
        serviceProxy.sendToService(iMeasurementService, mainThreadComplete ? null : setServiceCallback, targetEvaluator);
        // Runs only after a successful handoff to sendToService.
        ConditionalPropertyManager.releaseService(serviceProxy);
    }
}
