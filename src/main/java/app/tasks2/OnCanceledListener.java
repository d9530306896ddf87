/*
 * Callback with no arguments, called by OnCanceledHolder only for cancelled tasks.
 */
package app.tasks2;

public interface OnCanceledListener {
    void onCanceled();
}
