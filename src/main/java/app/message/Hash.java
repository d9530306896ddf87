package app.message;

/**
 * Enum of the hash fields of HashInfo, HashInfo2, HashInfo3 and Header, kept there as its number. Only the zero value is known here; other numbers
 * read from the wire stay as numbers and read back as UNRECOGNIZED.
 */
public enum Hash {
    UNKNOWN_HASH(0),
    UNRECOGNIZED(-1);

    private final int value;

    Hash(int value) {
        this.value = value;
    }

    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /** The constant for a wire number, or null for a number with none. */
    public static Hash forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_HASH;
            default:
                return null;
        }
    }
}
