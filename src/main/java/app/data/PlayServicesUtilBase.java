package app.data;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

/**
 * The Play services library version and the installed services' resources and version, as the
 * served library reports them.
 */
public abstract class PlayServicesUtilBase {

    public static final int LIBRARY_VERSION = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    public static Resources getRemoteResources(Context context) {
        return GooglePlayServicesUtilLight.getRemoteResource(context);
    }

    public static int getVersion(Context context) {
        return GooglePlayServicesUtilLight.getApkVersion(context);
    }
}
