package app.util2;

public abstract class ObjectCheck {

    /**
     * Returns the same reference, so it can be used inline.
     */
    public static Object requireNonNull(Object obj) {
        // throws NullPointerException when obj is null
        obj.getClass();
        return obj;
    }
}
