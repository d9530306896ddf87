/*
 * A Parcelable user property holding a name, a timestamp, an optional trigger name and at most one
 * typed value, stored as a Long, Double or String field. The wire format is written by
 * UserPropertyParcelCreator, which is also the CREATOR used to rebuild instances. The full
 * constructor takes every field directly, while the value constructors pick the field from the
 * runtime type of the value. getValue() then reads the fields back in a fixed priority order.
 */
package app.measurement.service;

import com.google.android.gms.common.internal.Preconditions;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class UserPropertyParcel extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<UserPropertyParcel> CREATOR;
    public final int typeId;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String triggerName;
    
    /**
     * With typeId 1, the double comes from the Float argument and the Double argument is ignored;
     * for example, 1.5f becomes 1.5. Otherwise the Float is ignored.
     */
    public UserPropertyParcel(final int typeId, final String name, final long timestamp, final Long longValue, final Float n, final String stringValue, final String triggerName, final Double doubleValue) {
        this.typeId = typeId;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        if (typeId == 1) {
            Double value;
            if (n != null) {
                value = n.doubleValue();
            }
            else {
                value = null;
            }
            this.doubleValue = value;
        }
        else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.triggerName = triggerName;
    }
    
    /**
     * The record's value goes through the same type dispatch, so an unsupported type throws here
     * too.
     */
    public UserPropertyParcel(final UserPropertyRecord record) {
        this(record.name, record.timestamp, record.value, record.triggerName);
    }
    
    /**
     * Rejects a null or empty name via checkNotEmpty and always sets typeId to 2.
     */
    public UserPropertyParcel(final String s, final long n, final Object o, final String triggerName) {
        Preconditions.checkNotEmpty(s);
        this.typeId = 2;
        this.name = s;
        this.timestamp = n;
        this.triggerName = triggerName;
        // A null value leaves all three value fields null, so getValue() returns null.
        if (o == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (o instanceof Long) {
            this.longValue = (Long)o;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (o instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String)o;
            return;
        }
        if (o instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double)o;
            this.stringValue = null;
            return;
        }
        // Only Long, String and Double are accepted; an Integer 5 throws here, while 5L is stored
        // as longValue.
        throw new IllegalArgumentException("User attribute given of un-supported type");
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        UserPropertyParcelCreator.writeToParcel(this, parcel, n);
    }
    
    /**
     * Checks longValue, then doubleValue, then stringValue, so if the full constructor set
     * several, the Long wins.
     */
    public final Object getValue() {
        final Long longValue = this.longValue;
        if (longValue != null) {
            return longValue;
        }
        final Double doubleValue = this.doubleValue;
        if (doubleValue != null) {
            return doubleValue;
        }
        final String stringValue = this.stringValue;
        if (stringValue != null) {
            return stringValue;
        }
        return null;
    }
    
    static {
        CREATOR = new UserPropertyParcelCreator();
    }
}
