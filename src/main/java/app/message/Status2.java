package app.message;

/**
 * Enum of PageList.Page's status (field 2), kept there as its number. Only the zero value is known here; other numbers
 * read from the wire stay as numbers and read back as UNRECOGNIZED.
 */
public enum Status2 {
    UNKNOWN_STATUS(0),
    UNRECOGNIZED(-1);

    private final int value;

    Status2(int value) {
        this.value = value;
    }

    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /** The constant for a wire number, or null for a number with none. */
    public static Status2 forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN_STATUS;
            default:
                return null;
        }
    }
}
