package app.message;

/** Key data; only its key material kinds are used here. */
public final class u30078o00u3007_2 {
    private u30078o00u3007_2() {
    }

    /** What kind of key material a key type holds. */
    public enum u3007O8_2 {
        ASYMMETRIC_PRIVATE
    }
}
