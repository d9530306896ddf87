package app.message;

/**
 * Enum of the prefix of ItemBatch.Item and PageList.Page (field 4), kept there as its number. Only the zero value is known here; other numbers
 * read from the wire stay as numbers and read back as UNRECOGNIZED.
 */
public enum Prefix {
    UNKNOWN_PREFIX(0),
    UNRECOGNIZED(-1);

    private final int value;

    Prefix(int value) {
        this.value = value;
    }

    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /** The constant for a wire number, or null for a number with none. */
    public static Prefix forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_PREFIX;
            default:
                return null;
        }
    }
}
