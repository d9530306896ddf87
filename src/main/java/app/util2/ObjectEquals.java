/*
 * Null-safe equality: true for the same reference (including both null); otherwise
 * obj.equals(obj2) when obj is non-null; false when only obj is null.
 */
package app.util2;

public abstract class ObjectEquals {

    public static boolean areEqual(Object obj,Object obj2) {
        return obj == obj2|| (obj != null && obj.equals(obj2));
    }
}
