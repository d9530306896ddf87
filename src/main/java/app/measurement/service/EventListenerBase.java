/*
 * Base class for service components: it is built on an app context and forwards stopMeasurement to
 * that context's service.
 */
package app.measurement.service;

import com.google.android.gms.common.internal.Preconditions;

public abstract class EventListenerBase extends DelegatingServiceContext implements ServiceInterface {

    public EventListenerBase(AppContext appContext) {
        super(appContext);
        // The null check runs only after the superclass constructor has already received the
        // argument.
        Preconditions.checkNotNull(appContext);
    }

    @Override
    public final void stopMeasurement() {
        context.getService().stopMeasurement();
    }
}
