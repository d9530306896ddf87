/*
 * Reports debug mode as a constant false, so every isDebug check stays off.
 */
package app.util3;

public abstract class DebugUtils {

    public static boolean isDebug() {
        return false;
    }
}
