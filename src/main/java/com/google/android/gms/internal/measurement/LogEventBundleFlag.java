/*
 * Reports one boolean configuration flag, built once for the class with true as its second
 * argument.
 */
package com.google.android.gms.internal.measurement;

public final class LogEventBundleFlag implements CollectionFlags {
    public static final ConfigFlag LOG_EVENT_FLAG = new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.collection.log_event_and_bundle_v2", true);

    @Override
    public final boolean isLogEventAndBundleEnabled() {
        // getValue returns an Object, so it is cast to Boolean and unboxed.
        return ((Boolean) LOG_EVENT_FLAG.getValue()).booleanValue();
    }
}
