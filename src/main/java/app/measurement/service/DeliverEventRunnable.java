/*
 * Runnable that processes an event for the given configuration and then passes that
 * configuration's app metadata to the app context.
 */
package app.measurement.service;

public final class DeliverEventRunnable implements Runnable {

    public final AppContext appContext;
    public final AppMeasurementConfig config;

    public DeliverEventRunnable(AppContext context, AppMeasurementConfig config) {
        super();
        appContext = context;
        this.config = config;
    }

    @Override
    public final void run() {
        // The event is processed before the metadata, because that is the order in which the two
        // steps run.
        AppContext.processEvent(appContext, config);
        appContext.processAppMetadata(config.appMetadata);
    }
}
