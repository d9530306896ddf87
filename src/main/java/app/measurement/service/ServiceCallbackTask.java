/*
 * Runnable that flushes the dispatcher's app context and then writes a user property, together
 * with its conditional data, to that context.
 */
package app.measurement.service;

public final class ServiceCallbackTask implements Runnable {

    public final EventDispatcher dispatcher;
    public final UserPropertyParcel userProperty;
    public final ConditionalPropertyParcel conditionalProperty;

    public ServiceCallbackTask(EventDispatcher service, UserPropertyParcel userProperty, ConditionalPropertyParcel conditionalProperty) {
        super();
        dispatcher = service;
        this.userProperty = userProperty;
        this.conditionalProperty = conditionalProperty;
    }

    @Override
    public final void run() {
        // The flush runs before the write, so pending work is handled first.
        EventDispatcher.getAppContext(dispatcher).flush();
        // A property with a null value goes through updateUserProperty; any other value goes
        // through insertUserProperty.
        if (userProperty.getValue() == null) {
            EventDispatcher.getAppContext(dispatcher).updateUserProperty(userProperty, conditionalProperty);
        } else {
            EventDispatcher.getAppContext(dispatcher).insertUserProperty(userProperty, conditionalProperty);
        }
    }
}
