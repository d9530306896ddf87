/*
 * Reports the push options on the device. Google Play services count as available only when the
 * availability check returns SUCCESS. The manufacturer test and the EMUI property test are
 * independent, so a device can pass either one alone.
 */
package app.util3;

import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.lang.reflect.Method;

import app.auth.AppEnvironment;

/**
 * Which push service the device can use: Google Play services, or Huawei's on EMUI.
 */
public abstract class PushUtil {

    public static boolean isGoogleServiceAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppEnvironment.application)
                == ConnectionResult.SUCCESS;
    }

    public static boolean isHuaweiDevice() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * EMUI sets the system property ro.build.version.emui.
     */
    public static boolean isEmuiDevice() {
        try {
            // SystemProperties is not public API, so its static get is looked up and invoked with
            // a null receiver. Any failure, such as a missing class or denied access, yields
            // false.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String emui = (String) get.invoke(null, "ro.build.version.emui");
            return emui != null && !emui.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }
}
