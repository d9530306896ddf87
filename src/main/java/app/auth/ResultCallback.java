package app.auth;

/**
 * The result arrives as a T; raw users get a plain Object, so sender and receiver must agree on its type.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
