/*
 * Callback that receives the exception a task failed with.
 */
package app.tasks2;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
