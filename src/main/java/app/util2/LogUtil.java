/*
 * Writes Android log lines under one fixed tag, each prefixed with the process id and a
 * caller-supplied sub-tag, at info, warn, error or debug level. Every level is emitted only while
 * DeviceUtil reports the tablet override as enabled.
 */
package app.util2;

import android.os.Process;
import android.util.Log;

import logging.LogSwitch;

public abstract class LogUtil {

    public static String getTag() {
        return "[Digides]";

    }

    public static String formatMessage(String subTag, String message) {
        // For example, pid 1234, subTag "Net" and message "ok" give "[Pid:1234][Net] ok".
        return "[Pid:" + Process.myPid() + "][" + subTag + "] " + message;
    }

    public static void info(String subTag, String message) {
        if (DeviceUtil.isTabletOverrideEnabled()) {
            Log.i(getTag(), formatMessage(subTag, message));
        }

    }

    public static void warn(String subTag, String message) {
        if (DeviceUtil.isTabletOverrideEnabled()) {
            Log.w(getTag(), formatMessage(subTag, message));
        }

    }

    public static void error(String subTag, String message) {
        if (DeviceUtil.isTabletOverrideEnabled()) {
            Log.e(getTag(), formatMessage(subTag, message));
        }

    }

    public static void debug(String subTag, String message) {
        if (DeviceUtil.isTabletOverrideEnabled()) {
            Log.d(getTag(), formatMessage(subTag, message));
        }

    }

    /**
     * Sets the shared LogSwitch; the level methods here check DeviceUtil, not this switch.
     */
    public static void setLogEnabled(boolean enabled) {
        LogSwitch.getInstance().setEnabled(enabled);
    }
}
