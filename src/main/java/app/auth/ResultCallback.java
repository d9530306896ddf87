package app.auth;

/**
 * The result arrives as a plain Object, so sender and receiver must agree on its type.
 */
public interface ResultCallback {
    void onResult(Object result);
}
