/*
 * Static helpers write to Android's Log under tags prefixed with "TransportRuntime.", so
 * tag("Sip") gives "TransportRuntime.Sip". The single-argument formatters wrap arg in a
 * one-element array, so String.format sees exactly one argument even when arg is itself an Object
 * array.
 */
package app.transport2;

import android.util.Log;

public abstract class TransportLog {
    public static void debugFormat(String localClassName, String fmt, Object arg) {
        Log.d(tag(localClassName), String.format(fmt, new Object[]{arg}));
    }

    public static void warnFormat(String localClassName, String fmt, Object arg) {
        Log.w(tag(localClassName), String.format(fmt, new Object[]{arg}));
    }

    public static void error(String localClassName, String msg, Throwable e) {
        Log.e(tag(localClassName), msg, e);
    }

    public static void debugArgs(String localClassName, String fmt, Object... args) {
        Log.d(tag(localClassName), String.format(fmt, args));
    }

    public static String tag(String localClassName) {
        return "TransportRuntime." + localClassName;
    }

    public static void info(String localClassName, String msg) {
        Log.i(tag(localClassName), msg);
    }
}
