/*
 * Holds settings for a measurement client, filled once by the constructor from a context, an
 * optional session start and an optional metadata object whose fields are copied into public,
 * mutable fields.
 */
package app.measurement.service;

import android.content.Context;
import android.os.BaseBundle;

import com.google.android.gms.common.internal.Preconditions;

public final class AppMeasurementConfig {
    public final Context appContext;

    public final Long sessionStart;
    public com.google.android.gms.internal.measurement.u30070o_2 appMetadata;
    public String appId;
    public String appName;
    public String appVersion;

    public boolean collectionEnabled = true;

public String gmpAppId;

    public long firstOpenTimestamp;
    public Boolean defaultCollectionEnabled;

    public AppMeasurementConfig(Context context, com.google.android.gms.internal.measurement.u30070o_2 appMetadata, Long sessionStart) {
        Preconditions.checkNotNull(context);
        // The application context is stored instead of the passed one, and both must be non-null
        // or checkNotNull throws.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.sessionStart = sessionStart;

        // With null metadata, collectionEnabled stays true, firstOpenTimestamp stays 0 and the
        // other fields stay null.
        if (appMetadata != null) {
            this.appMetadata = appMetadata;
            this.appId = appMetadata.Oo;
            this.appName = appMetadata.O〇80Oo0O;
            this.appVersion = appMetadata.oo0〇OO〇O8;
            this.collectionEnabled = appMetadata.OO〇8;
            this.firstOpenTimestamp = appMetadata.〇00oOOo;
            this.gmpAppId = appMetadata.O〇o8ooOo〇;
            BaseBundle bundle = appMetadata.o0o8〇;
            if (bundle != null) {
                // A missing key yields true, and with no bundle at all defaultCollectionEnabled
                // stays null rather than false.
                Object obj = bundle.getBoolean("dataCollectionDefaultEnabled", true);
                this.defaultCollectionEnabled = (Boolean) obj;
            }
        }
    }
}
