/*
 * Runnable that hands a conditional property event to the dispatcher's host, picking the handler
 * by whether the pending result holds a value.
 */
package app.measurement.service;

public final class ConditionalDispatchTask2 implements Runnable {
    public final ConditionalPropertyParcel event;
    public final ConditionResult pending;
    public final EventDispatcher dispatcher;

    public ConditionalDispatchTask2(EventDispatcher dispatcher, ConditionResult conditionResult, ConditionalPropertyParcel conditionalPropertyParcel) {
        this.dispatcher = dispatcher;
        this.pending = conditionResult;
        this.event = conditionalPropertyParcel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // prepare runs first on every run, before either branch, and a null value selects
        // handleMissingValue.
        EventDispatcher.hostOf(this.dispatcher).prepare();
        if (this.pending.value.getValue() == null) {
            EventDispatcher.hostOf(this.dispatcher).handleMissingValue(this.pending, this.event);
        } else {
            EventDispatcher.hostOf(this.dispatcher).handleWithValue(this.pending, this.event);
        }
    }
}
