package app.net.callback;

/**
 * Call back to notify the client when a result is available.
 *
 */
public interface ResultCallback {
    /**
     * The result arrives as Object, so the receiver must know its concrete type.
     */
    void onResult(Object result);
}
