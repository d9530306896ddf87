package app.measurement.service;

/**
 * Holds the data a task builds its result from (BundleFactoryTask).
 */
public final class TaskContext {

    public final Object data;

    public TaskContext(Object data) {
        this.data = data;
    }
}
