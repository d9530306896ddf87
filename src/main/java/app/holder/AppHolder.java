/*
 * Keeps the Application in a static field, which stays null until setApplication runs; init has no
 * effect.
 */
package app.holder;

import android.app.Application;

public abstract class AppHolder {

    static public Application application;

    static public void init() {
        // DO NOTHING
    }

    static public void setApplication(Application application) {
        AppHolder.application = application;
    }

}
