package app.bytes;

/** Helpers for byte arrays. */
public final class ByteArrays {
    private ByteArrays() {
    }

    /** A copy, so the caller's array and the holder's never share changes. */
    public static byte[] copy(byte[] bytes) {
        return bytes.clone();
    }
}
