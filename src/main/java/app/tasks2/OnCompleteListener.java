/*
 * Callback that receives the task itself, so it can read either the result or the exception.
 */
package app.tasks2;

public interface OnCompleteListener {
    void onComplete(Task task);
}
