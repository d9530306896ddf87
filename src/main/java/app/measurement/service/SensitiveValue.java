package app.measurement.service;

/**
 * A logged string that is never written in the clear (LeveledLogger.formatArg).
 */
public final class SensitiveValue {

    public final String value;

    public SensitiveValue(String value) {
        this.value = value;
    }

    /** One '*' per character. */
    public static String mask(SensitiveValue sensitive) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sensitive.value.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
