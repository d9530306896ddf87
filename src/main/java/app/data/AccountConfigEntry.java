package app.data;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * Whether Play services are installed and recent enough for a client, as the served library
 * reports it.
 */
public final class AccountConfigEntry {

    private static final AccountConfigEntry DEFAULT = new AccountConfigEntry();

    public static AccountConfigEntry getDefaultConfig() {
        return DEFAULT;
    }

    /**
     * 0 when usable, else the reason (a connection status code).
     */
    public int checkAvailability(Context context, int minApkVersion) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
