/*
 * Immutable name-and-version value that can be sent through a Parcel in the safe-parcel field
 * format. Its version can come from a long field or from an older int field, and getVersion
 * resolves the two. Equals, hashCode, toString and writeToParcel all go through getVersion, so two
 * sessions with the same name and the same resolved version compare equal even when their raw
 * fields differ.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class CallSession extends AbstractSafeParcelable {

    public static final Parcelable.Creator<CallSession> CREATOR = new TimedValueCreator();

    public final String name;
    public final int legacyVersion;
    /**
     * A value of -1 marks the long version as unset, which makes getVersion fall back to
     * legacyVersion.
     */
    public final long version;

    public CallSession(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    public CallSession(String name, long version) {
        this.name = name;
        this.version = version;
        // With legacyVersion at -1, getVersion returns version as given, and it still returns -1
        // when version is also -1.
        this.legacyVersion = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CallSession) {
            CallSession other = (CallSession) obj;
            // A null name matches only another null name. Versions are compared after resolution,
            // so ("a", 5, -1) equals ("a", 5L), because the first falls back to legacyVersion 5.
            if (((getName() != null && getName().equals(other.getName())) || (getName() == null && other.getName() == null)) && getVersion() == other.getVersion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(getName(), getVersion());
    }

    public String getName() {
        return this.name;
    }

    // Falls back to the legacy int version when no long version was set.
    public long getVersion() {
        long value = this.version;
        return value == -1 ? this.legacyVersion : value;
    }

    @Override
    public final String toString() {
        com.google.android.gms.common.internal.Objects.ToStringHelper builder = com.google.android.gms.common.internal.Objects.toStringHelper(this);
        builder.add("name", getName());
        builder.add("version", getVersion());
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, getName(), false);
        SafeParcelWriter.writeInt(parcel, 2, this.legacyVersion);
        // Field 2 keeps the raw int, while field 3 carries the resolved version, so a reader gets
        // the fallback already applied.
        SafeParcelWriter.writeLong(parcel, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

}
