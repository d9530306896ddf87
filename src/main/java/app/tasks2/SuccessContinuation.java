package app.tasks2;

import org.json.JSONException;

/**
 * Turns the result of a successful task into a follow-up task.
 */
public interface SuccessContinuation {
    /**
     * Gets the finished task's result and returns the follow-up task.
     */
    Task then(Object result) throws JSONException;
}
