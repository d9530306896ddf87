package app.tasks2;

import java.io.IOException;

/**
 * Computes a value from a finished task.
 */
public interface Continuation {
    /**
     * Through continueWithTask, the returned value is cast to Task.
     */
    Object call(Task task) throws IOException;
}
