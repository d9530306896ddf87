/*
 * Static shortcuts that pass straight through to PlayServicesUtilBase for remote resources and the
 * version lookup, adding no logic of their own. DEFAULT_VERSION copies its LIBRARY_VERSION.
 */
package app.data;

import android.content.Context;
import android.content.res.Resources;

public abstract class ResourceUtils extends PlayServicesUtilBase {

    public static final int DEFAULT_VERSION = PlayServicesUtilBase.LIBRARY_VERSION;

    public static Resources getResources(Context context) {
        return PlayServicesUtilBase.getRemoteResources(context);
    }

    public static int getLibraryVersion(Context context) {
        return PlayServicesUtilBase.getVersion(context);
    }

}
