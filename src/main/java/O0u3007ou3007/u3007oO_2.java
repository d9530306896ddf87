package O0u3007ou3007;

/** ByteString under its obfuscated name; app.message.ByteString is the implementation. */
public interface u3007oO_2 {
    u3007oO_2 〇00oOOo = app.message.ByteString.EMPTY;

    boolean isEmpty();

    /** toByteArray */
    byte[] o8o0();

    static app.message.ByteString 〇o〇0O〇0O(byte[] bytes) {
        return app.message.ByteString.copyFrom(bytes);
    }
}
