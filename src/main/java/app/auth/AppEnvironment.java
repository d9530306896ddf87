/*
 * Holds the running Application and a tablet flag, both set by initialize; the flag is true when
 * the screen_type integer resource exceeds 1.
 */
package app.auth;

import android.app.Application;

import com.welvorix.digides.ritto.R;

public abstract class AppEnvironment {
    public static Application application;
    public static boolean     isTablet;

    public static void initialize(Application application) {
        AppEnvironment.application = application;
        isTablet = application.getResources().getInteger(R.integer.screen_type) > 1;
    }
}
