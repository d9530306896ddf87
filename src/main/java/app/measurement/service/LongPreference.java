/*
 * A long setting stored under one SharedPreferences key and cached in memory. The first read loads
 * it from storage, falling back to defaultValue when the key is missing. Writes go to storage
 * through apply and update the cache.
 */
package app.measurement.service;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class LongPreference {
    public final long defaultValue;
    public final String key;
    public boolean loaded;
    public long cachedValue;
    public final PreferenceStorage storage;

    public LongPreference(PreferenceStorage storage, String key, long defaultValue) {
        this.storage = storage;
        // A null or empty key is rejected at construction.
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getCachedValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.storage.getPreferences().getLong(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    public final void setCachedValue(long value) {
        SharedPreferences preferences = this.storage.getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(this.key, value);
        editor.apply();
        // loaded is left unchanged here; a later first read reloads from preferences, and because
        // apply updates the in-memory preferences at once, that read sees this value.
        this.cachedValue = value;
    }
}
