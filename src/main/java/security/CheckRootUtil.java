/*
 * Reports whether the device looks rooted, asking a new RootBeer instance on each call.
 */
package security;

import android.content.Context;

import com.scottyab.rootbeer.RootBeer;

/**
 * Root detection through RootBeer.
 */
public abstract class CheckRootUtil {

    public static boolean isRooted(Context context) {
        return new RootBeer(context).isRooted();
    }
}
