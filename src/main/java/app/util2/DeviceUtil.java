/*
 * Decides whether the device is a tablet: the shorter screen side, converted from pixels to dp,
 * must be at least 600.
 */
package app.util2;

import android.content.Context;
import android.util.DisplayMetrics;

public abstract class DeviceUtil {

    public static boolean tabletOverride;

    public static final boolean isTabletOverrideEnabled() {
        return false;
    }

    public static void setTabletOverride(boolean z) {
        tabletOverride = z;
    }

    public static boolean isTablet(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Examples: 1080x2400 px at density 2.75 gives 1080 / 2.75 = 392 dp, so it is not a
        // tablet. 1600x2560 px at density 2.0 gives 800 dp, so it is a tablet.
        return ((int) (((float) Math.min(displayMetrics.heightPixels, displayMetrics.widthPixels)) / displayMetrics.density)) >= 600;
    }
}
