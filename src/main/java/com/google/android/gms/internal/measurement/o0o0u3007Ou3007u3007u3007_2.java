package com.google.android.gms.internal.measurement;

/**
 * Number filter of an audience: comparison type (1 unknown, 2 less than, 3 greater than,
 * 4 equal, 5 between), the comparison value and the bounds of "between", all as decimal strings.
 */
public final class o0o0u3007Ou3007u3007u3007_2 {

    public final Integer comparisonType;
    public final String comparisonValue;
    public final String minComparisonValue;
    public final String maxComparisonValue;

    public o0o0u3007Ou3007u3007u3007_2(Integer comparisonType, String comparisonValue,
            String minComparisonValue, String maxComparisonValue) {
        this.comparisonType = comparisonType;
        this.comparisonValue = comparisonValue;
        this.minComparisonValue = minComparisonValue;
        this.maxComparisonValue = maxComparisonValue;
    }

    /** Has a comparison type. */
    public final boolean 〇8〇〇00() {
        return comparisonType != null;
    }

    /** Has a lower bound. */
    public final boolean Oo〇() {
        return minComparisonValue != null;
    }

    /** Has an upper bound. */
    public final boolean 〇0oo0〇o() {
        return maxComparisonValue != null;
    }

    /** Has a comparison value. */
    public final boolean O〇oO() {
        return comparisonValue != null;
    }

    /** The comparison type, 0 when unset. */
    public final int oOO0808() {
        return comparisonType == null ? 0 : comparisonType;
    }

    /** The lower bound, "" when unset. */
    public final String O〇() {
        return minComparisonValue == null ? "" : minComparisonValue;
    }

    /** The upper bound, "" when unset. */
    public final String 〇80o() {
        return maxComparisonValue == null ? "" : maxComparisonValue;
    }

    /** The comparison value, "" when unset. */
    public final String 〇o8OOoO0() {
        return comparisonValue == null ? "" : comparisonValue;
    }
}
