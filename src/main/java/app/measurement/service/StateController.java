/*
 * Wraps a Target whose collection can be switched on or off, and the static getTarget hands that
 * Target to callers.
 */
package app.measurement.service;

/**
 * Switches collection of its target (ToggleTask).
 */
public final class StateController {

    public interface Target {
        void setEnabled(boolean enabled);
    }

    public final Target target;

    public StateController(Target target) {
        this.target = target;
    }

    public static Target getTarget(StateController controller) {
        return controller.target;
    }
}
