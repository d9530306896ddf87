/*
 * Carries one event across a binder as a SafeParcelable. writeToParcel lays the four fields out
 * inside one header-bounded object. CREATOR reads them back by field id into a new instance. The
 * fields are final, so an instance does not change once built.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * An event sent over the measurement binder: name (field 2), parameters (3), origin (4) and
 * time in ms (5).
 */
public final class EventOrigin extends AbstractSafeParcelable {

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel,
     * so it must keep that name and modifiers.
     */
    public static final Parcelable.Creator<EventOrigin> CREATOR = new Parcelable.Creator<EventOrigin>() {
        @Override
        public EventOrigin createFromParcel(Parcel parcel) {
            // validateObjectHeader reads the object header and returns the position where this
            // object's data ends. The loop stops there, so data belonging to a following object is
            // not consumed.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            Bundle params = null;
            String origin = null;
            long time = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                // Fields are matched by id, not by position, so any order in the parcel reads
                // correctly. A field that is absent keeps its starting value: null, or 0 for time.
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        name = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        params = SafeParcelReader.createBundle(parcel, header);
                        break;
                    case 4:
                        origin = SafeParcelReader.createString(parcel, header);
                        break;
                    case 5:
                        time = SafeParcelReader.readLong(parcel, header);
                        break;
                    default:
                        // Unknown ids are skipped by the length in their header, so a parcel
                        // carrying extra fields still reads.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            // Throws if reading did not land exactly on end, which catches a field whose length
            // disagreed with its header.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new EventOrigin(name, params, origin, time);
        }

        @Override
        public EventOrigin[] newArray(int size) {
            return new EventOrigin[size];
        }
    };

    public final String name;
    public final Bundle params;
    public final String origin;
    public final long time;

    public EventOrigin(String name, Bundle params, String origin, long time) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.time = time;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves the header and returns its position, and finishObjectHeader
        // fills in the total length afterwards, so every field write must sit between the two
        // calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null name, params or origin is left out of the parcel, and the
        // reader then leaves that field null.
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeBundle(parcel, 3, params, false);
        SafeParcelWriter.writeString(parcel, 4, origin, false);
        // time is a primitive and is written unconditionally, so a time of 0 still appears as
        // field 5.
        SafeParcelWriter.writeLong(parcel, 5, time);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
