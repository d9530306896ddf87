/*
 * Applies a captured enabled flag to the controller's target when run, so the change happens on
 * the executing thread.
 */
package app.measurement.service;

public final class ToggleTask implements Runnable {
    public final StateController controller;
    public final boolean enabled;

    public ToggleTask(final StateController controller, final boolean enabled) {
        this.controller = controller;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        StateController.getTarget(this.controller).setEnabled(this.enabled);
    }
}
