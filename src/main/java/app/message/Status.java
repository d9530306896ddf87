package app.message;

/**
 * Enum of ItemBatch.Item's status (field 2), kept there as its number. Only the zero value is known here; other numbers
 * read from the wire stay as numbers and read back as UNRECOGNIZED.
 */
public enum Status {
    UNKNOWN_STATUS(0),
    UNRECOGNIZED(-1);

    private final int value;

    Status(int value) {
        this.value = value;
    }

    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}
