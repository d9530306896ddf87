/*
 * Holds a fixed set of app, session, timing and consent values and writes them into an Android
 * Parcel as numbered SafeParcelable fields. One constructor validates and normalizes its input and
 * drops rawMessage; the other stores every argument exactly as given. The two constructors take
 * creationTimestamp in different positions, so their signatures differ and Java picks one by
 * argument types. writeToParcel emits each field under a fixed id from 2 to 25, and the CREATOR
 * field provides the matching Parcelable.Creator.
 */
package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.Preconditions;

public final class ConditionalPropertyParcel extends AbstractSafeParcelable {
    /**
     * Android expects a public static CREATOR on every Parcelable; this AppMetadataCreator must
     * read the same field ids that writeToParcel writes, or values end up in the wrong fields.
     */
    public static final Parcelable.Creator<ConditionalPropertyParcel> CREATOR =
            new AppMetadataCreator();
    /**
     * Non-empty whenever the checking constructor built the object.
     */
    public final String       appId;
    /**
     * The checking constructor stores null here instead of an empty string.
     */
    public final String       appInstanceId;
    public final String       gmpAppId;
    public final String       origin;
    public final long         creationTimestamp;
    public final long         startTimestamp;
    public final long         endTimestamp;
    public final String       appVersion;
    public final boolean      adIdEnabled;
    public final boolean      limitAdTracking;
    public final String       sessionId;
    public final long         installTimestamp;
    public final long         eventTimestamp;
    public final int          sessionNumber;
    public final boolean      trackingEnabled;
    public final boolean      debugEnabled;
    public final String       dynamicInstanceName;
    /**
     * Boxed so that null can mean no value was given, unlike the primitive flags beside it.
     */
    public final Boolean      consent;
    public final long         dataCollectionTimestamp;
    public final List         eventList;
    /**
     * Always null when the checking constructor was used.
     */
    public final String       rawMessage;
    public final String       hostName;

    /**
     * Checking constructor: creationTimestamp is its fourth parameter, placed before origin, which
     * is what sets its signature apart from the one below.
     */
    public ConditionalPropertyParcel(String appId, String appInstanceId, String gmpAppId,
            long creationTimestamp, String origin, long startTimestamp, long endTimestamp,
            String appVersion, boolean adIdEnabled, boolean limitAdTracking,
            String sessionId, long installTimestamp, long eventTimestamp,
            int sessionNumber, boolean trackingEnabled, boolean debugEnabled,
            String dynamicInstanceName, Boolean consent, long dataCollectionTimestamp,
            List eventList, String rawMessage, String hostName) {
        // Preconditions.checkNotEmpty throws IllegalArgumentException for a null or empty appId,
        // so no instance is built without one.
        Preconditions.checkNotEmpty(appId);
        this.appId = appId;
        // TextUtils.isEmpty is true for both null and "", so either input is stored as null and
        // field 3 is later left out of the parcel.
        this.appInstanceId = !TextUtils.isEmpty(appInstanceId) ? appInstanceId : null;
        this.gmpAppId = gmpAppId;
        this.creationTimestamp = creationTimestamp;
        this.origin = origin;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.appVersion = appVersion;
        this.adIdEnabled = adIdEnabled;
        this.limitAdTracking = limitAdTracking;
        this.sessionId = sessionId;
        this.installTimestamp = installTimestamp;
        this.eventTimestamp = eventTimestamp;
        this.sessionNumber = sessionNumber;
        this.trackingEnabled = trackingEnabled;
        this.debugEnabled = debugEnabled;
        this.dynamicInstanceName = dynamicInstanceName;
        this.consent = consent;
        this.dataCollectionTimestamp = dataCollectionTimestamp;
        this.eventList = eventList;
        // This constructor does not keep the raw message.
        this.rawMessage = null;
        this.hostName = hostName;
    }

    /**
     * Plain constructor that stores all 22 arguments unchanged and checks nothing;
     * creationTimestamp is the tenth parameter, after limitAdTracking, and rawMessage is kept.
     */
    public ConditionalPropertyParcel(String appId, String appInstanceId, String gmpAppId,
            String origin, long startTimestamp, long endTimestamp, String appVersion,
            boolean adIdEnabled, boolean limitAdTracking, long creationTimestamp,
            String sessionId, long installTimestamp, long eventTimestamp,
            int sessionNumber, boolean trackingEnabled, boolean debugEnabled,
            String dynamicInstanceName, Boolean consent, long dataCollectionTimestamp,
            List eventList, String rawMessage, String hostName) {
        this.appId = appId;
        this.appInstanceId = appInstanceId;
        this.gmpAppId = gmpAppId;
        this.creationTimestamp = creationTimestamp;
        this.origin = origin;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.appVersion = appVersion;
        this.adIdEnabled = adIdEnabled;
        this.limitAdTracking = limitAdTracking;
        this.sessionId = sessionId;
        this.installTimestamp = installTimestamp;
        this.eventTimestamp = eventTimestamp;
        this.sessionNumber = sessionNumber;
        this.trackingEnabled = trackingEnabled;
        this.debugEnabled = debugEnabled;
        this.dynamicInstanceName = dynamicInstanceName;
        this.consent = consent;
        this.dataCollectionTimestamp = dataCollectionTimestamp;
        this.eventList = eventList;
        this.rawMessage = rawMessage;
        this.hostName = hostName;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned by beginObjectHeader must be passed to finishObjectHeader below to close the header
        // it opened.
        int i = SafeParcelWriter.beginObjectHeader(dest);
        // The final false means a null string is left out of the parcel instead of being written
        // as an explicit null entry.
        SafeParcelWriter.writeString(dest, 2, this.appId, false);
        SafeParcelWriter.writeString(dest, 3, this.appInstanceId, false);
        SafeParcelWriter.writeString(dest, 4, this.gmpAppId, false);
        SafeParcelWriter.writeString(dest, 5, this.origin, false);
        SafeParcelWriter.writeLong(dest, 6, this.startTimestamp);
        SafeParcelWriter.writeLong(dest, 7, this.endTimestamp);
        SafeParcelWriter.writeString(dest, 8, this.appVersion, false);
        SafeParcelWriter.writeBoolean(dest, 9, this.adIdEnabled);
        SafeParcelWriter.writeBoolean(dest, 10, this.limitAdTracking);
        SafeParcelWriter.writeLong(dest, 11, this.creationTimestamp);
        SafeParcelWriter.writeString(dest, 12, this.sessionId, false);
        SafeParcelWriter.writeLong(dest, 13, this.installTimestamp);
        SafeParcelWriter.writeLong(dest, 14, this.eventTimestamp);
        SafeParcelWriter.writeInt(dest, 15, this.sessionNumber);
        SafeParcelWriter.writeBoolean(dest, 16, this.trackingEnabled);
        // Id 17 is skipped between trackingEnabled (16) and debugEnabled (18), and id 20 between
        // 19 and 21; ids are part of the wire format, so existing numbers must not be reassigned.
        SafeParcelWriter.writeBoolean(dest, 18, this.debugEnabled);
        SafeParcelWriter.writeString(dest, 19, this.dynamicInstanceName, false);
        // With the false flag, a null consent writes nothing for field 21, so null stays distinct
        // from false.
        SafeParcelWriter.writeBooleanObject(dest, 21, this.consent, false);
        SafeParcelWriter.writeLong(dest, 22, this.dataCollectionTimestamp);
        // eventList is a raw List written as a string list, so every element has to be a String.
        SafeParcelWriter.writeStringList(dest, 23, this.eventList, false);
        SafeParcelWriter.writeString(dest, 24, this.rawMessage, false);
        SafeParcelWriter.writeString(dest, 25, this.hostName, false);
        // Writes the total length of the object into the header slot reserved at position i.
        SafeParcelWriter.finishObjectHeader(dest, i);
    }
}
