/*
 * Holds an empty String array and an equality test that treats two nulls as equal.
 */
package app.measurement.service;

public final class StringHelper {

    public static final String[] STRINGS = new String[0];

    public static boolean equalsNullSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
