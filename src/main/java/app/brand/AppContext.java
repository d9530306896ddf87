/*
 * Holds one static Application reference that setApplication assigns and that other code reads
 * straight from the public field.
 */
package app.brand;

import android.app.Application;

public abstract class AppContext {
    public static Application application;

    public static void setApplication(Application application) {
        AppContext.application = application;
    }
}
