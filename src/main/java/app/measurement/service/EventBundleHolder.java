/*
 * Wraps an event's parameter Bundle so it can be passed around as one value.
 */
package app.measurement.service;

import android.os.Bundle;

/**
 * The parameters of an event.
 */
public final class EventBundleHolder {

    public final Bundle bundle;

    public EventBundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    public static Bundle getBundle(EventBundleHolder holder) {
        return holder.bundle;
    }
}
