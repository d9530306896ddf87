package com.welvorix.digides.core.utils;

import android.content.Context;

/**
 * Stand-in for the app's native launch (integrity) check, whose library is not in the project.
 * The check stays in force: it never answers "true", so DispatcherActivity closes at launch;
 * tests and the start open the screens it would lead to directly.
 */
public class NativeUtil {

    public static String checkS(Context context) {
        return "false";
    }
}
