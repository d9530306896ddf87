package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.List;

/**
 * String filter of an audience: match type (1 unknown, 2 regexp, 3 begins with, 4 ends with,
 * 5 partial, 6 exact, 7 in list), expression, case sensitivity and the expression list.
 */
public final class O8u3007u3007o0_2 {

    public final Integer matchType;
    public final String expression;
    public final boolean caseSensitive;
    public final List<String> expressionList;

    public O8u3007u3007o0_2(Integer matchType, String expression, boolean caseSensitive, List<String> expressionList) {
        this.matchType = matchType;
        this.expression = expression;
        this.caseSensitive = caseSensitive;
        this.expressionList = expressionList == null ? Collections.<String>emptyList() : expressionList;
    }

    /** Has a match type. */
    public final boolean 〇OO〇〇〇0() {
        return matchType != null;
    }

    /** The match type, 0 when unset. */
    public final int 〇0oo0〇o() {
        return matchType == null ? 0 : matchType;
    }

    /** The expression list's size. */
    public final int 〇O〇() {
        return expressionList.size();
    }

    /** Has an expression. */
    public final boolean O〇oO() {
        return expression != null;
    }

    public final boolean O8() {
        return caseSensitive;
    }

    /** The expression, "" when unset. */
    public final String 〇80o() {
        return expression == null ? "" : expression;
    }

    public final List<String> O〇() {
        return expressionList;
    }
}
