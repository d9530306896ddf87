/*
 * Hook that hands a task to one registered holder or forwarder, which decides what to schedule.
 */
package app.tasks2;

public interface TaskDispatcher {
    void dispatch(Task task);
}
