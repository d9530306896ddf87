/*
 * Holds one consent state per ConsentType: granted (TRUE), denied (FALSE) or unset (a null value
 * or a missing key). Instances are built from two booleans, from a Bundle of "granted"/"denied"
 * strings, or from the compact "G1" string. The combining methods return a new instance instead of
 * editing either side. equals and hashCode both go through toStatusCode, so a missing key and a
 * null value count as the same unset state.
 */
package app.measurement.service;

import android.os.Bundle;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Set;

public final class ConsentSettings {
    /**
     * Both types are present with null values, so isGranted reports true for each of them.
     */
    public static final ConsentSettings DEFAULT = new ConsentSettings(null, null);
    /**
     * Maps ConsentType to Boolean; keys may be missing, and readers treat a missing key like a
     * null value.
     */
    public final EnumMap entries = new EnumMap(ConsentType.class);

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.entries.put(ConsentType.AD_STORAGE, adStorage);
        this.entries.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
    }

    public ConsentSettings(EnumMap entries) {
        this.entries.putAll(entries);
    }

    /**
     * Every type gets an entry, set to null when its key is missing or its string is not
     * recognised; e.g. "granted" for one type and "yes" for the other give TRUE and null.
     */
    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) {
            return DEFAULT;
        }
        EnumMap result = new EnumMap(ConsentType.class);
        ConsentType[] values = ConsentType.values();
        for (int i = 0; i < values.length; i++) {
            ConsentType type = values[i];
            result.put(type, parseStatus(bundle.getString(type.key)));
        }
        return new ConsentSettings(result);
    }

    /**
     * Matching is exact and case-sensitive, so "Granted" or "" map to null, the same as a missing
     * value.
     */
    public static Boolean parseStatus(String status) {
        if (status == null) {
            return null;
        }
        if (status.equals("granted")) {
            return Boolean.TRUE;
        }
        return status.equals("denied") ? Boolean.FALSE : null;
    }

    /**
     * Unset counts as granted; only an explicit FALSE returns false.
     */
    public final boolean isGranted(ConsentType type) {
        Boolean value = (Boolean) this.entries.get(type);
        return value == null || value.booleanValue();
    }

    /**
     * When one side is unset the other side's value is taken, otherwise both must be granted; e.g.
     * TRUE with FALSE gives FALSE, null with TRUE gives TRUE, and null with null stays null.
     */
    public final ConsentSettings intersectWith(ConsentSettings other) {
        EnumMap merged = new EnumMap(ConsentType.class);
        ConsentType[] types = ConsentType.values();
        for (int i = 0; i < types.length; i++) {
            ConsentType type = types[i];
            Boolean mine = (Boolean) this.entries.get(type);
            Boolean theirs = (Boolean) other.entries.get(type);
            Boolean result = mine == null ? theirs : (theirs == null ? mine : Boolean.valueOf(mine.booleanValue() && theirs.booleanValue()));
            merged.put(type, result);
        }
        return new ConsentSettings(merged);
    }

    @Override
    public final boolean equals(Object other) {
        // Compares every type by status code, so an instance missing a key equals one that holds
        // null for it.
        if (!(other instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings otherSettings = (ConsentSettings) other;
        ConsentType[] types = ConsentType.values();
        for (int i = 0; i < types.length; i++) {
            ConsentType type = types[i];
            int mine = toStatusCode((Boolean) this.entries.get(type));
            int theirs = toStatusCode((Boolean) otherSettings.entries.get(type));
            if (mine != theirs) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each type's status code in enum order starting from 17 as hash * 31 + code; e.g. a
        // granted first type gives 17 * 31 + 1 = 528 after one step. This matches equals because
        // both use toStatusCode.
        Iterator iterator = Arrays.asList(ConsentType.values()).iterator();
        int hash = 17;
        while (iterator.hasNext()) {
            Boolean value = (Boolean) this.entries.get(iterator.next());
            hash = (hash * 31) + toStatusCode(value);
        }
        return hash;
    }

    public final String toCompactString() {
        StringBuilder builder = new StringBuilder();
        // "G1" is followed by one character for each of the first two ORDERED types: '1' granted,
        // '0' denied, '-' unset; e.g. first denied and second unset gives "G10-".
        builder.append("G1");
        ConsentType[] types = ConsentType.ORDERED;
        for (int i = 0; i < 2; i++) {
            ConsentType type = types[i];
            Boolean value = (Boolean) this.entries.get(type);
            char code = value == null ? '-' : '0';
            if (value != null) {
                code = value.booleanValue() ? '1' : '0';
            }
            builder.append(code);
        }
        return builder.toString();
    }

    @Override
    public final String toString() {
        // Writes every type by enum name as NAME=granted, NAME=denied or NAME=uninitialized,
        // separated by ", ".
        StringBuilder builder = new StringBuilder("settings: ");
        ConsentType[] types = ConsentType.values();
        for (int i = 0; i < types.length; i++) {
            ConsentType type = types[i];
            if (i != 0) {
                builder.append(", ");
            }
            Boolean value = (Boolean) this.entries.get(type);
            builder.append(type.name()).append("=");
            if (!this.entries.containsKey(type) || value == null) {
                builder.append("uninitialized");
            } else {
                String status = value.booleanValue() ? "granted" : "denied";
                builder.append(status);
            }
        }
        return builder.toString();
    }

    /**
     * Keeps this instance's value wherever it is set and fills only unset types from other, so
     * unlike intersectWith a grant here survives a denial in other.
     */
    public final ConsentSettings mergeWith(ConsentSettings other) {
        EnumMap merged = new EnumMap(ConsentType.class);
        ConsentType[] types = ConsentType.values();
        for (int i = 0; i < types.length; i++) {
            ConsentType type = types[i];
            Boolean mine = (Boolean) this.entries.get(type);
            if (mine == null) {
                mine = (Boolean) other.entries.get(type);
            }
            merged.put(type, mine);
        }
        return new ConsentSettings(merged);
    }

    public final Boolean getAdStorage() {
        return (Boolean) this.entries.get(ConsentType.AD_STORAGE);
    }

    public final Boolean getAnalyticsStorage() {
        return (Boolean) this.entries.get(ConsentType.ANALYTICS_STORAGE);
    }

    // The characters after the "G1" prefix hold one value per consent type: '1' granted, '0' denied, others unset.
    public static ConsentSettings fromCompactString(String str) {
        // A null string yields an empty map, which reads as all unset.
        EnumMap parsed = new EnumMap(ConsentType.class);
        if (str != null) {
            for (int i = 0; i < 2; i++) {
                ConsentType type = ConsentType.ORDERED[i];
                // Only indexes 2 and 3 are read, and the first two characters are not checked. A
                // type whose character lies past the end is left out of the map; '-' or any other
                // character stores null. E.g. "G10" gives ORDERED[0] denied and ORDERED[1] absent.
                if (i + 2 < str.length()) {
                    char ch = str.charAt(i + 2);
                    Boolean value = null;
                    if (ch == '0') {
                        value = Boolean.FALSE;
                    } else if (ch == '1') {
                        value = Boolean.TRUE;
                    }
                    parsed.put(type, value);
                }
            }
        }
        return new ConsentSettings(parsed);
    }

    public static boolean isAtMost(int first, int second) {
        return first <= second;
    }

    // Returns the first consent value in the bundle that is neither "granted" nor "denied".
    public static String findInvalidStatus(Bundle bundle) {
        // The bundle must not be null. Missing keys are skipped, and so are keys whose getString
        // result is null, which includes non-string values; when every present value is valid the
        // method returns null.
        ConsentType[] types = ConsentType.values();
        for (int i = 0; i < types.length; i++) {
            ConsentType type = types[i];
            if (bundle.containsKey(type.key)) {
                String status = bundle.getString(type.key);
                if (status != null && parseStatus(status) == null) {
                    return status;
                }
            }
        }
        return null;
    }

    /**
     * Maps unset to 0, granted to 1 and denied to 2, so equals and hashCode can compare states as
     * ints.
     */
    public static final int toStatusCode(Boolean value) {
        if (value == null) {
            return 0;
        }
        return value.booleanValue() ? 1 : 2;
    }

    /**
     * True when some type this instance holds as denied is granted, unset or absent in other; e.g.
     * this denies AD_STORAGE while other leaves it unset. Only keys present in this map are
     * visited.
     */
    public final boolean isMoreRestrictiveThan(ConsentSettings other) {
        Set keys = this.entries.keySet();
        ConsentType[] array = (ConsentType[]) keys.toArray(new ConsentType[0]);
        for (int i = 0; i < array.length; i++) {
            ConsentType type = array[i];
            Boolean theirs = (Boolean) other.entries.get(type);
            Boolean mine = (Boolean) this.entries.get(type);
            if (mine == Boolean.FALSE && theirs != Boolean.FALSE) {
                return true;
            }
        }
        return false;
    }
}
