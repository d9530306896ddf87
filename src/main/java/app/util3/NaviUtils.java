/*
 * Opens the call screen, picking the tablet or phone activity from the AppEnvironment.isTablet
 * flag, not from a device measurement.
 */
package app.util3;

import android.app.Activity;
import android.content.Intent;

import com.welvorix.digides.schneider.callui.PhoneCallActivity;
import com.welvorix.digides.schneider.callui.TabletCallActivity;

import app.auth.AppEnvironment;
import app.util2.DeviceUtil;
import app.util2.LogUtil;

public abstract class NaviUtils {

    public static void startCallUi(Activity context) {
        Intent intent = new Intent();
        if (AppEnvironment.isTablet) {
            intent.setClass(context, TabletCallActivity.class);
        } else {
            intent.setClass(context, PhoneCallActivity.class);
        }
        // The log text stays empty unless the tablet override is enabled; when it is, the flag
        // that chose the activity is logged.
        LogUtil.warn("NaviUtils", DeviceUtil.isTabletOverrideEnabled() ? "startCallUi GlobalApp.isTablet:" + AppEnvironment.isTablet : "");
        context.startActivity(intent);
    }
}
