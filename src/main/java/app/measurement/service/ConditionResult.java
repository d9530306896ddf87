/*
 * Parcelable record for a conditional user property: app id, property name and value, creation
 * time, an active flag, and trigger, timeout and expiry data with an event for each outcome. It
 * can be built from the full field list or copied from another instance. writeToParcel writes it
 * in the SafeParcel format, with each field under its own numbered id.
 */
package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConditionResult extends AbstractSafeParcelable {

    /**
     * Parcelable types expose a static CREATOR, which is used to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ConditionResult> CREATOR = new RecordParcelCreator();

    public String appId;
    public String name;
    public UserPropertyParcel value;
    public long creationTimestamp;
    public boolean active;
    public String triggerEventName;
    public final EventOrigin triggerEvent;
    public long triggerTimeout;
    public EventOrigin timedOutEvent;
    public final long timeToLive;
    public final EventOrigin expiredEvent;

    /**
     * The copy is shallow: the value and the three event objects are shared with the source, not
     * cloned. A null source fails the check before any field is read.
     */
    public ConditionResult(ConditionResult other) {
        super();
        Preconditions.checkNotNull(other);
        appId = other.appId;
        name = other.name;
        value = other.value;
        creationTimestamp = other.creationTimestamp;
        active = other.active;
        triggerEventName = other.triggerEventName;
        triggerEvent = other.triggerEvent;
        triggerTimeout = other.triggerTimeout;
        timedOutEvent = other.timedOutEvent;
        timeToLive = other.timeToLive;
        expiredEvent = other.expiredEvent;
    }

    public ConditionResult(String appId, String name, UserPropertyParcel userProperty, long creationTimestamp, boolean active, String triggerEventName, EventOrigin event, long triggerTimeout, EventOrigin timedOutEvent, long timeToLive, EventOrigin expiredEvent) {
        this.appId = appId;
        this.name = name;
        value = userProperty;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        triggerEvent = event;
        this.triggerTimeout = triggerTimeout;
        this.timedOutEvent = timedOutEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header from beginObjectHeader must be passed to finishObjectHeader to close the object.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Because writeNull is false, a null string or parcelable is left out of the parcel
        // instead of being written as a null marker.
        SafeParcelWriter.writeString(parcel, 2, appId, false);
        SafeParcelWriter.writeString(parcel, 3, name, false);
        SafeParcelWriter.writeParcelable(parcel, 4, value, flags, false);
        SafeParcelWriter.writeLong(parcel, 5, creationTimestamp);
        SafeParcelWriter.writeBoolean(parcel, 6, active);
        SafeParcelWriter.writeString(parcel, 7, triggerEventName, false);
        SafeParcelWriter.writeParcelable(parcel, 8, triggerEvent, flags, false);
        SafeParcelWriter.writeLong(parcel, 9, triggerTimeout);
        SafeParcelWriter.writeParcelable(parcel, 10, timedOutEvent, flags, false);
        SafeParcelWriter.writeLong(parcel, 11, timeToLive);
        SafeParcelWriter.writeParcelable(parcel, 12, expiredEvent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
