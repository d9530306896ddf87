/*
 * Immutable record of measurement counts and times for one app id and name. Each with* method
 * returns a new instance through the constructor, so the preconditions are checked again on every
 * copy.
 */
package app.measurement.service;

import com.google.android.gms.common.internal.Preconditions;

public final class MeasurementState {
    public final String appId;
    public final String name;
    public final long totalCount;
    public final long bundleCount;
    public final long sessionCount;
    public final long engagementTime;
    public final long timestamp;
    public final Long timestampDetail;
    public final Long stateId;
    public final Long stateValue;
    public final Boolean stateFlag;

    public MeasurementState(String appId, String name, long totalCount, long bundleCount, long sessionCount, long engagementTime, long timestamp, Long timestampDetail, Long stateId, Long stateValue, Boolean stateFlag) {
        // Both the app id and the name must be non-empty. The three counts and the timestamp must
        // not be negative, while engagementTime is not checked and may be negative.
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotEmpty(name);
        Preconditions.checkArgument(totalCount >= 0);
        Preconditions.checkArgument(bundleCount >= 0);
        Preconditions.checkArgument(sessionCount >= 0);
        Preconditions.checkArgument(timestamp >= 0);
        this.appId = appId;
        this.name = name;
        this.totalCount = totalCount;
        this.bundleCount = bundleCount;
        this.sessionCount = sessionCount;
        this.engagementTime = engagementTime;
        this.timestamp = timestamp;
        this.timestampDetail = timestampDetail;
        this.stateId = stateId;
        this.stateValue = stateValue;
        this.stateFlag = stateFlag;
    }

    public final MeasurementState withState(Long stateId, Long stateValue, Boolean stateFlag) {
        // A false flag is stored as null
        Boolean flag = (stateFlag == null || stateFlag.booleanValue()) ? stateFlag : null;
        return new MeasurementState(appId, name, totalCount, bundleCount, sessionCount, engagementTime, timestamp, timestampDetail, stateId, stateValue, flag);
    }

    public final MeasurementState withEngagementTime(long engagementTime) {
        return new MeasurementState(appId, name, totalCount, bundleCount, sessionCount, engagementTime, timestamp, timestampDetail, stateId, stateValue, stateFlag);
    }

    /**
     * The primitive timestampDetail is boxed into a Long, so the copy never holds null for it.
     */
    public final MeasurementState withTimes(long timestamp, long timestampDetail) {
        return new MeasurementState(appId, name, totalCount, bundleCount, sessionCount, engagementTime, timestamp, timestampDetail, stateId, stateValue, stateFlag);
    }
}
