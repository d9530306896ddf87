package app.message2;

/**
 * Result of a BaseMessage request: code 0 with the reply's payload, 2 on timeout (null).
 */
public interface MessageCallback {
    void onResult(int code, String data);
}
