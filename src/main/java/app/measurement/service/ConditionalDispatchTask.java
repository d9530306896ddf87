/*
 * Runnable that first initializes the dispatcher obtained from EventDispatcher.getDispatcher, then
 * removes the captured ConditionResult when its value's getValue() is null and adds it otherwise.
 */
package app.measurement.service;

public final class ConditionalDispatchTask implements Runnable {
    public final EventDispatcher service;
    public final ConditionResult event;

    public ConditionalDispatchTask(EventDispatcher eventDispatcher, ConditionResult conditionalUserProperty) {
        this.service = eventDispatcher;
        this.event = conditionalUserProperty;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventDispatcher.getDispatcher(this.service).initialize();
        // A null value acts as a delete request, so the same task type serves both adding and
        // removing a condition.
        if (this.event.value.getValue() == null) {
            EventDispatcher.getDispatcher(this.service).removeCondition(this.event);
        } else {
            EventDispatcher.getDispatcher(this.service).addCondition(this.event);
        }
    }
}
