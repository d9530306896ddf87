/*
 * Immutable parcelable that holds a service request's fields. Null arrays and null extras are
 * replaced by empty defaults, so readers never get null for those fields. Writing is delegated to
 * AuthRequestCreator.writeRequest, and the same class serves as CREATOR for reading, so both
 * halves of the parcel format live in one class.
 */
package account.api.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A request for a service, sent to the service broker: which service (mode), the calling package,
 * the account accessor's binder, the scopes, extras, the account and the features wanted.
 * AuthRequestCreator writes and reads it.
 */
public final class DebugFlags extends AbstractSafeParcelable {

    public static final Parcelable.Creator<DebugFlags> CREATOR = new AuthRequestCreator();
    /**
     * These zero-length arrays stand in for null. Having no elements, they can be shared by every
     * instance.
     */
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final Feature[] DEFAULT_FEATURES = new Feature[0];

    public final int versionCode;
    public final int mode;
    public final int options;
    public final String name;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] features;
    public final Feature[] extraFeatures;
    public final boolean enabled;
    public final int level;
    public final boolean verbose;
    public final String tag;

    public DebugFlags(int versionCode, int mode, int options, String name, IBinder binder, Scope[] scopes, Bundle extras,
            Account account, Feature[] features, Feature[] extraFeatures, boolean enabled, int level, boolean verbose,
            String tag) {
        this.versionCode = versionCode;
        this.mode = mode;
        this.options = options;
        this.name = name;
        this.binder = binder;
        this.scopes = scopes == null ? DEFAULT_SCOPES : scopes;
        // Each instance gets its own Bundle rather than a shared constant, because a Bundle is
        // mutable and a shared one would carry extras put into one request over to all the others.
        this.extras = extras == null ? new Bundle() : extras;
        this.account = account;
        this.features = features == null ? DEFAULT_FEATURES : features;
        this.extraFeatures = extraFeatures == null ? DEFAULT_FEATURES : extraFeatures;
        this.enabled = enabled;
        this.level = level;
        this.verbose = verbose;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field layout is defined only in AuthRequestCreator. When adding a field, keep the
        // writer and the creator's reader in step.
        AuthRequestCreator.writeRequest(this, dest, flags);
    }
}
