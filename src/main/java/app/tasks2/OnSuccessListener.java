/*
 * Callback that receives the result value of a successful task.
 */
package app.tasks2;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
