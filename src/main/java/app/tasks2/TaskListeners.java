/*
 * Lets one object receive a task's success, failure or cancellation outcomes.
 */
package app.tasks2;

public interface TaskListeners extends OnSuccessListener, OnFailureListener, OnCanceledListener {
}
