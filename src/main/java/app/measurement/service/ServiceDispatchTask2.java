/*
 * Runnable that initializes the dispatcher obtained from EventDispatcher.getDispatcher and then
 * hands it the captured ConditionalPropertyParcel; initialize always runs before handle on each
 * run.
 */
package app.measurement.service;

public final class ServiceDispatchTask2 implements Runnable {
    public final EventDispatcher service;
    public final ConditionalPropertyParcel config;

    public ServiceDispatchTask2(EventDispatcher eventDispatcher, ConditionalPropertyParcel appMetadata) {
        this.service = eventDispatcher;
        this.config = appMetadata;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventDispatcher.getDispatcher(this.service).initialize();
        EventDispatcher.getDispatcher(this.service).handle(this.config);
    }
}
