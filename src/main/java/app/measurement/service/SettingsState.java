/*
 * Holds one app's stored measurement settings as mutable fields, each read and written through
 * accessors that first call checkLock() on the owner's state lock. Every setter compares the new
 * value with the old one and sets the dirty flag only on a real change, so dirty accumulates
 * across calls until clearDirty resets it, and isDirty reports whether anything changed since
 * then. The GMP app id and the app instance id treat an empty string as null. The entry list is
 * copied on change. The bundle index is kept non-negative and wraps to zero once it passes the int
 * range.
 */
package app.measurement.service;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class SettingsState
{
    public final AppContext owner;
    /**
     * A fixed key given at construction that no setter can change; it is the id logged when the
     * bundle index overflows, and it is separate from appId, which has its own setter.
     */
    public final String appKey;
    /**
     * All settings start at Java defaults (null, 0, false) and stay there until a setter runs, so
     * a freshly built object is not dirty.
     */
    public String gmpAppId;
    public String appId;
    public String appInstanceId;
    public String firebaseInstanceId;
    public long creationTime;
    public String appName;
    public String appVersion;
    public long trialStartTime;
    public long firstOpenTime;
    public long sessionStartTime;
    public long eventTime;
    public long startTime;
    public long installTime;
    public long sequence;
    public long lastLoginTime;
    public Boolean measurementEnabled;
    public boolean optedOut;
    public long lastPurgeTime;
    /**
     * Holds a private copy made by setEntries; getEntries hands back this same list, so edits made
     * through it do not set dirty.
     */
    public List entries;
    public long lastDeleteTime;
    public long bundleIndex;
    public String packageName;
    public String userAgent;
    public boolean enabled;
    public long expiryTime;
    public long maxAge;
    public long lastUploadTime;
    public long batchLimit;
    /**
     * A sticky change marker: setters only OR into it, so one real change keeps it true even if
     * later calls restore the old value. Only clearDirty sets it back to false.
     */
    public boolean dirty;

    /**
     * Rejects a null owner and a null or empty key before anything is stored, then runs the
     * owner's lock check.
     */
    public SettingsState(AppContext owner, String appKey)
    {
        Preconditions.checkNotNull(owner);
        Preconditions.checkNotEmpty(appKey);
        this.owner = owner;
        this.appKey = appKey;

        owner.getStateLock().checkLock();
    }

    public final boolean isDirty()
    {
        owner.getStateLock().checkLock();
        // Reports whether any setter or increment changed a value since construction or the last
        // clearDirty.
        return dirty;
    }

    public final void clearDirty()
    {
        owner.getStateLock().checkLock();
        dirty = false;
    }

    public final String getAppKey()
    {
        owner.getStateLock().checkLock();
        return appKey;
    }

    public final String getAppId()
    {
        owner.getStateLock().checkLock();
        // Returns null until setAppId is called; the key passed to the constructor is not copied
        // here.
        return appId;
    }

    public final void setAppId(String appId)
    {
        owner.getStateLock().checkLock();
        // Example: with appId "a", setting "a" leaves dirty as it was, while setting "b" makes it
        // true.
        dirty |= !StringHelper.equalsNullSafe(this.appId, appId);
        this.appId = appId;
    }

    public final long getCreationTime()
    {
        owner.getStateLock().checkLock();
        return creationTime;
    }

    public final void setCreationTime(long creationTime)
    {
        owner.getStateLock().checkLock();
        // Example: a creationTime of 5 set to 6 marks dirty; setting it back to 5 later does not
        // clear the flag.
        dirty |= this.creationTime != creationTime;
        this.creationTime = creationTime;
    }

    public final long getInstallTime()
    {
        owner.getStateLock().checkLock();
        return installTime;
    }

    public final void setInstallTime(long installTime)
    {
        owner.getStateLock().checkLock();
        dirty |= this.installTime != installTime;
        this.installTime = installTime;
    }

    public final String getGmpAppId()
    {
        owner.getStateLock().checkLock();
        return gmpAppId;
    }

    public final void setGmpAppId(String gmpAppId)
    {
        owner.getStateLock().checkLock();

        // Empty input is stored as null, so setting "" while the field is already null counts as
        // no change and leaves dirty alone.
        if (true == TextUtils.isEmpty(gmpAppId))
        {
            gmpAppId = null;
        }

        dirty |= !StringHelper.equalsNullSafe(this.gmpAppId, gmpAppId);
        this.gmpAppId = gmpAppId;
    }

    public final String takeFirebaseInstanceId()
    {
        owner.getStateLock().checkLock();
        String instanceId = firebaseInstanceId;
        // Clearing goes through the setter, so dirty turns true only when the old id was non-null;
        // a null id returns null and changes nothing.
        setFirebaseInstanceId(null);
        return instanceId;
    }

    public final String getFirebaseInstanceId()
    {
        owner.getStateLock().checkLock();
        return firebaseInstanceId;
    }

    public final void setFirebaseInstanceId(String firebaseInstanceId)
    {
        owner.getStateLock().checkLock();
        dirty |= !StringHelper.equalsNullSafe(this.firebaseInstanceId, firebaseInstanceId);
        this.firebaseInstanceId = firebaseInstanceId;
    }

    public final long getBatchLimit()
    {
        owner.getStateLock().checkLock();
        return batchLimit;
    }

    public final void setBatchLimit(long batchLimit)
    {
        owner.getStateLock().checkLock();
        dirty |= this.batchLimit != batchLimit;
        this.batchLimit = batchLimit;
    }

    public final boolean isEnabled()
    {
        owner.getStateLock().checkLock();
        return enabled;
    }

    public final void setEnabled(boolean enabled)
    {
        owner.getStateLock().checkLock();
        dirty |= this.enabled != enabled;
        this.enabled = enabled;
    }

    public final String getAppName()
    {
        owner.getStateLock().checkLock();
        return appName;
    }

    public final void setAppName(String appName)
    {
        owner.getStateLock().checkLock();
        // There is no empty-to-null rule here: "" and null are stored as given, and whether they
        // count as a change is decided by StringHelper.equalsNullSafe.
        dirty |= !StringHelper.equalsNullSafe(this.appName, appName);
        this.appName = appName;
    }

    public final String getAppInstanceId()
    {
        owner.getStateLock().checkLock();
        return appInstanceId;
    }

    public final void setAppInstanceId(String appInstanceId)
    {
        owner.getStateLock().checkLock();

        // Same empty-to-null rule as setGmpAppId.
        if (true == TextUtils.isEmpty(appInstanceId))
        {
            appInstanceId = null;
        }

        dirty |= !StringHelper.equalsNullSafe(this.appInstanceId, appInstanceId);
        this.appInstanceId = appInstanceId;
    }

    public final long getLastUploadTime()
    {
        owner.getStateLock().checkLock();
        return lastUploadTime;
    }

    public final void setLastUploadTime(long lastUploadTime)
    {
        owner.getStateLock().checkLock();
        dirty |= this.lastUploadTime != lastUploadTime;
        this.lastUploadTime = lastUploadTime;
    }

    public final String getAppVersion()
    {
        owner.getStateLock().checkLock();
        return appVersion;
    }

    public final void setAppVersion(String appVersion)
    {
        owner.getStateLock().checkLock();
        dirty |= !StringHelper.equalsNullSafe(this.appVersion, appVersion);
        this.appVersion = appVersion;
    }

    public final Boolean getMeasurementEnabled()
    {
        owner.getStateLock().checkLock();
        return measurementEnabled;
    }

    public final void setMeasurementEnabled(Boolean measurementEnabled)
    {
        owner.getStateLock().checkLock();
        // Reading the field forces StringHelper's class initialization.
        String[] strings = StringHelper.STRINGS;
        // Two nulls count as equal; a null old value against a non-null new one counts as a
        // change; otherwise Boolean.equals decides, so TRUE to FALSE marks dirty.
        dirty |= !(this.measurementEnabled == null && measurementEnabled == null ? true : this.measurementEnabled == null ? false : this.measurementEnabled.equals(measurementEnabled));
        this.measurementEnabled = measurementEnabled;
    }

    public final long getTrialStartTime()
    {
        owner.getStateLock().checkLock();
        return trialStartTime;
    }

    public final void setTrialStartTime(long trialStartTime)
    {
        owner.getStateLock().checkLock();
        dirty |= this.trialStartTime != trialStartTime;
        this.trialStartTime = trialStartTime;
    }

    public final long getFirstOpenTime()
    {
        owner.getStateLock().checkLock();
        return firstOpenTime;
    }

    public final void setFirstOpenTime(long firstOpenTime)
    {
        owner.getStateLock().checkLock();
        dirty |= this.firstOpenTime != firstOpenTime;
        this.firstOpenTime = firstOpenTime;
    }

    public final long getSessionStartTime()
    {
        owner.getStateLock().checkLock();
        return sessionStartTime;
    }

    public final void setSessionStartTime(long sessionStartTime)
    {
        owner.getStateLock().checkLock();
        dirty |= this.sessionStartTime != sessionStartTime;
        this.sessionStartTime = sessionStartTime;
    }

    public final long getEventTime()
    {
        owner.getStateLock().checkLock();
        return eventTime;
    }

    public final void setEventTime(long eventTime)
    {
        owner.getStateLock().checkLock();
        dirty |= this.eventTime != eventTime;
        this.eventTime = eventTime;
    }

    public final long getStartTime()
    {
        owner.getStateLock().checkLock();
        return startTime;
    }

    public final void setStartTime(long startTime)
    {
        owner.getStateLock().checkLock();
        dirty |= this.startTime != startTime;
        this.startTime = startTime;
    }

    public final long getSequence()
    {
        owner.getStateLock().checkLock();
        return sequence;
    }

    public final void setSequence(long sequence)
    {
        owner.getStateLock().checkLock();
        dirty |= this.sequence != sequence;
        this.sequence = sequence;
    }

    public final boolean isOptedOut()
    {
        owner.getStateLock().checkLock();
        return optedOut;
    }

    public final void setOptedOut(boolean optedOut)
    {
        owner.getStateLock().checkLock();
        dirty |= this.optedOut != optedOut;
        this.optedOut = optedOut;
    }

    public final List getEntries()
    {
        owner.getStateLock().checkLock();
        return entries;
    }

    public final void setEntries(List entries)
    {
        owner.getStateLock().checkLock();
        // Reading the field forces StringHelper's class initialization.
        String[] strings = StringHelper.STRINGS;
        // The branch runs only when the lists differ: when both are null it is skipped; an old
        // null with a new non-null list takes it, and so does an old list with a new null or
        // unequal list. Equal contents keep the existing list object rather than the new one.
        if ((this.entries != null || entries != null) && (this.entries == null || this.entries.equals(entries) == false))
        {
            dirty = true;
            // A copy is stored so that later edits to the caller's list cannot alter this state
            // without setting dirty.
            this.entries = (entries != null ? new ArrayList(entries) : null);

            return ;
        }
    }

    public final String getPackageName()
    {
        owner.getStateLock().checkLock();
        return packageName;
    }

    public final void setPackageName(String packageName)
    {
        owner.getStateLock().checkLock();
        dirty |= !StringHelper.equalsNullSafe(this.packageName, packageName);
        this.packageName = packageName;
    }

    public final String getUserAgent()
    {
        owner.getStateLock().checkLock();
        return userAgent;
    }

    public final void setUserAgent(String userAgent)
    {
        owner.getStateLock().checkLock();
        dirty |= !StringHelper.equalsNullSafe(this.userAgent, userAgent);
        this.userAgent = userAgent;
    }

    public final long getBundleIndex()
    {
        owner.getStateLock().checkLock();
        return bundleIndex;
    }

    public final void setBundleIndex(long bundleIndex)
    {
        // Checked before the lock check; a negative index throws IllegalArgumentException and
        // nothing changes.
        Preconditions.checkArgument(bundleIndex >= 0L);
        owner.getStateLock().checkLock();
        // After validation the usual change test applies, so setting the current index again
        // leaves dirty alone.
        dirty |= this.bundleIndex != bundleIndex;
        this.bundleIndex = bundleIndex;
    }

    public final void incrementBundleIndex()
    {
        owner.getStateLock().checkLock();
        // Wraps to zero once past Integer.MAX_VALUE: 2147483647 becomes 2147483648, which exceeds
        // the limit, so 0 is stored and a warning with the wrapped key is logged.
        long l = bundleIndex + 1L;
        if (l > 2147483647L)
        {
            owner.getLogger().getWarn().logValue("Bundle index overflow. appId", LeveledLogger.wrapSensitive(appKey));
            l = 0L;
        }
        // Unlike the setters, the increment always marks dirty, because the stored value always
        // changes.
        dirty = true;
        bundleIndex = l;
    }

    public final long getLastLoginTime()
    {
        owner.getStateLock().checkLock();
        return lastLoginTime;
    }

    public final void setLastLoginTime(long lastLoginTime)
    {
        owner.getStateLock().checkLock();
        dirty |= this.lastLoginTime != lastLoginTime;
        this.lastLoginTime = lastLoginTime;
    }

    public final long getLastPurgeTime()
    {
        owner.getStateLock().checkLock();
        return lastPurgeTime;
    }

    public final void setLastPurgeTime(long lastPurgeTime)
    {
        owner.getStateLock().checkLock();
        dirty |= this.lastPurgeTime != lastPurgeTime;
        this.lastPurgeTime = lastPurgeTime;
    }

    public final long getMaxAge()
    {
        owner.getStateLock().checkLock();
        return maxAge;
    }

    public final void setMaxAge(long maxAge)
    {
        owner.getStateLock().checkLock();
        dirty |= this.maxAge != maxAge;
        this.maxAge = maxAge;
    }

    public final long getExpiryTime()
    {
        owner.getStateLock().checkLock();
        return expiryTime;
    }

    public final void setExpiryTime(long expiryTime)
    {
        owner.getStateLock().checkLock();
        dirty |= this.expiryTime != expiryTime;
        this.expiryTime = expiryTime;
    }

    public final long getLastDeleteTime()
    {
        owner.getStateLock().checkLock();
        return lastDeleteTime;
    }

    public final void setLastDeleteTime(long lastDeleteTime)
    {
        owner.getStateLock().checkLock();
        dirty |= this.lastDeleteTime != lastDeleteTime;
        this.lastDeleteTime = lastDeleteTime;
    }
}
