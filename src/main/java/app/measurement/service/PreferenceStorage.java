package app.measurement.service;

import android.content.SharedPreferences;

/**
 * Owner of the preferences LongPreference reads and writes.
 */
public interface PreferenceStorage {

    SharedPreferences getPreferences();
}
