/*
 * Evaluates audience filter conditions against a value and returns a three-state Boolean: true or
 * false for a decided match, or null when the filter or the value can't be evaluated. Strings go
 * through matchString, which checks the filter and normalises case before evaluateString runs the
 * regex, prefix, suffix, substring, equality or list test. Numbers go through matchDouble,
 * matchLong or matchNumericString, which each convert to BigDecimal and hand off to compareNumber.
 * negate flips a decided result and keeps null as null.
 */
package app.measurement.service;

import com.google.android.gms.common.internal.Preconditions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilter {

    public final int type;
    public final String key;

    /**
     * These public mutable fields start as null and nothing in this class assigns them, so callers
     * own their values.
     */
    public Boolean cachedResult;
    public Boolean resultFlag;
    public Long longMin;
    public Long longMax;

    public AudienceFilter(String key, int type) {
        this.key = key;
        this.type = type;
    }

    /**
     * Returns the result compared against inverse, so true with inverse true gives false. A null
     * result passes through unchanged, so an undecidable filter stays undecidable.
     */
    public static Boolean negate(Boolean resultFlag, boolean inverse) {
        if (resultFlag == null) {
            return null;
        }
        return resultFlag != inverse;
    }

    public abstract boolean isInclusive();

    public abstract boolean isValid();

    public abstract int getType();

    /**
     * Returns null for a null value or for a filter that fails the checks below. Otherwise it
     * builds the comparison string and the optional list, upper-casing both in Locale.ENGLISH
     * unless the filter is case sensitive.
     */
    public static Boolean matchString(String value, com.google.android.gms.internal.measurement.O8u3007u3007o0_2 matchFilter,
                                      LeveledLogger logger) {

        Preconditions.checkNotNull(matchFilter);
        if (value == null) return null;

        int matchFalse;
        // Condition 1, and any filter failing 〇OO〇〇〇0(), is never evaluated. Condition 7 needs a
        // nonzero 〇O〇() count, and every other condition needs O〇oO() to be true.
        if (!matchFilter.〇OO〇〇〇0() || matchFilter.〇0oo0〇o() == 1) {
            return null;
        } else {
            if (matchFilter.〇0oo0〇o() == 7) {
                if (matchFilter.〇O〇() == 0) return null;
            } else if ((!matchFilter.O〇oO())) {
                return null;
            }
            matchFalse = matchFilter.〇0oo0〇o();
            boolean matchCaseSensitive = matchFilter.O8();
            // Regex condition 2 and list condition 7 keep the string as written. For example, a
            // case-insensitive startsWith filter "Ab" becomes "AB", and then the value "abc"
            // (upper-cased to "ABC") matches it.
            String matchString = (matchCaseSensitive || matchFalse == 2 || matchFalse == 7) ? matchFilter.〇80o() : matchFilter.〇80o().toUpperCase(Locale.ENGLISH);
            List matchValues;
            if (matchFilter.〇O〇() == 0) {
                matchValues = null;
            } else {
                matchValues = matchFilter.O〇();
                if (!matchCaseSensitive) {
                    // The upper-cased copy lines up with evaluateString, which upper-cases the
                    // value under the same case-sensitivity flag.
                    List upperValues = new ArrayList<>(matchValues.size());
                    for (String it : (List<String>) matchValues) {
                        upperValues.add(it.toUpperCase(Locale.ENGLISH));
                    }
                    matchValues = Collections.unmodifiableList(upperValues);
                }
            }
            // The pattern is passed only for condition 2, so the regex branch of evaluateString
            // sees null for every other condition.
            return evaluateString(value, matchFalse, matchCaseSensitive, matchString, matchValues, matchFalse == 2 ? matchString : null, logger);
        }

    }

    /**
     * Switches on the condition minus one. A condition outside 2 to 7 matches no case and yields
     * null.
     */
    public static Boolean evaluateString(String value, int matchFilterCondition,
                                         boolean matchCaseSensitive, String oneOf,
                                         List manyOf, String substring,
                                         LeveledLogger logger) {
        Boolean result = null;

        if (matchFilterCondition == 7) {
            if (manyOf == null || manyOf.size() == 0) {
                return result;
            }
        } else {
            if (oneOf == null) return result;
        }
        // Regex values keep their case because the pattern flags handle case. All other values,
        // list condition 7 included, are upper-cased when the filter isn't case sensitive.
        String value9 = (matchCaseSensitive || matchFilterCondition == 2) ? value : value.toUpperCase(Locale.ENGLISH);

        int flags;
        Pattern regularExpression;
        switch (matchFilterCondition - 1) {
            case 1:
                if (substring == null) {
                } else {
                    // 66 = CASE_INSENSITIVE | UNICODE_CASE
                    flags = (matchCaseSensitive) ? 0 : 66;
                    // The pattern is compiled on each call, and matches() needs the whole value to
                    // match, so "a.c" matches "abc" but not "abcd". An invalid pattern logs a
                    // warning when a logger is given and leaves the result null.
                    try {
                        regularExpression = Pattern.compile(substring, flags);
                        result = regularExpression.matcher(value9).matches();
                    } catch (PatternSyntaxException exception) {
                        if (logger != null)
                            logger.getWarn().logValue("Invalid regular expression in REGEXP audience filter. expression", substring);
                    }
                }
                break;
            case 2:
                result = value9.startsWith(oneOf);
                break;
            case 3:
                result = value9.endsWith(oneOf);
                break;
            case 4:
                result = value9.contains(oneOf);
                break;
            case 5:
                result = value9.equals(oneOf);
                break;
            case 6:
                // List.contains uses equals, so membership is exact after the case folding above.
                if (manyOf == null) return result;
                result = manyOf.contains(value9);
        }

        return result;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value and throws NumberFormatException for NaN
     * or infinity, which turns into null. The ulp lets compareNumber's equality test tolerate
     * binary rounding.
     */
    public static Boolean matchDouble(double value, com.google.android.gms.internal.measurement.o0o0u3007Ou3007u3007u3007_2 matchNumberFilter) {
        try {
            return compareNumber(new BigDecimal(value), matchNumberFilter, Math.ulp(value));
        } catch (NumberFormatException exception) {
            return null;
        }
    }

    /**
     * A long converts exactly, so an ulp of 0 makes the equality test exact.
     */
    public static Boolean matchLong(long value, com.google.android.gms.internal.measurement.o0o0u3007Ou3007u3007u3007_2 filter) {
        try {
            return compareNumber(new BigDecimal(value), filter, 0.0);
        } catch (NumberFormatException exception) {
            return null;
        }
    }

    /**
     * Strings that StringChecks.isNumeric rejects, or that BigDecimal can't parse, give null.
     */
    public static Boolean matchNumericString(String value, com.google.android.gms.internal.measurement.o0o0u3007Ou3007u3007u3007_2 filter) {
        if (!StringChecks.isNumeric(value)) return null;
        try {
            return compareNumber(new BigDecimal(value), filter, 0.0);
        } catch (NumberFormatException exception) {
            return null;
        }
    }

    /**
     * Parses the filter's bounds into BigDecimal and returns null when a check fails or a bound
     * isn't numeric. Condition 5 reads a left bound from O〇() and a right bound from 〇80o(), and
     * every other condition reads one bound from 〇o8OOoO0().
     */
    public static Boolean compareNumber(BigDecimal value, com.google.android.gms.internal.measurement.o0o0u3007Ou3007u3007u3007_2 numericFilter, double ulp) {
        Preconditions.checkNotNull(numericFilter);
        Boolean result = null;
        if (!numericFilter.〇8〇〇00() || numericFilter.oOO0808() == 1) {
            return result;
        }

        int matchNumberCondition;

        if (numericFilter.oOO0808() == 5) {
            if (!numericFilter.Oo〇() || !numericFilter.〇0oo0〇o()) return result;
        } else {
            if (!numericFilter.O〇oO()) return result;
        }

        matchNumberCondition = numericFilter.oOO0808();

        BigDecimal leftNumber = null;
        BigDecimal rightNumber = null;
        if (numericFilter.oOO0808() == 5) {
            if (!StringChecks.isNumeric(numericFilter.O〇()) || !StringChecks.isNumeric(numericFilter.〇80o())) return result;
            try {
                leftNumber = new BigDecimal(numericFilter.O〇());
                rightNumber = new BigDecimal(numericFilter.〇80o());
            } catch (NumberFormatException exception) {
                return result;
            }
        } else if (!StringChecks.isNumeric(numericFilter.〇o8OOoO0())) {
            return result;
        } else try {
            leftNumber = new BigDecimal(numericFilter.〇o8OOoO0());
        } catch (NumberFormatException exception) {
            return result;
        }

        if (leftNumber == null) return result;
        // Conditions: 2 less than, 3 greater than, 4 equal (within twice the ulp), 5 between the bounds inclusive
        switch (matchNumberCondition - 1) {
            case 1:
                if (leftNumber == null) return result;
                result = value.compareTo(leftNumber) < 0;
                break;
            case 2:
                if (leftNumber == null) return result;
                result = value.compareTo(leftNumber) > 0;
                break;
            case 3:
                if (leftNumber == null) return result;
                // The tolerance is an open interval of two ulps on each side. For the double 0.1,
                // the ulp is about 1.39e-17, so the window is about 2.78e-17. The exact binary 0.1
                // differs from the filter's decimal "0.1" by about 5.55e-18, so the result is
                // true.
                if (ulp != 0.0) {
                    result = value.compareTo(leftNumber.subtract(new BigDecimal(ulp).multiply(new BigDecimal(2)))) > 0 && value.compareTo(leftNumber.add(new BigDecimal(ulp).multiply(new BigDecimal(2)))) < 0;
                } else {
                    // compareTo ignores scale, so the value 5 equals a bound written as "5.0".
                    result = value.compareTo(leftNumber) == 0;
                }
                break;
            case 4:
                if (leftNumber == null) return result;
                // Both ends count, so 10 with bounds 1 and 10 gives true. A left bound above the
                // right bound makes every value fail.
                result = !(value.compareTo(leftNumber) < 0 || value.compareTo(rightNumber) > 0);
        }

        return result;
    }


}
