/*
 * Declares one callback that takes a code, a message, a list and two flags.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface O0oOo {
    void O8〇oO8〇88(int code, String message, List items, boolean firstFlag, boolean secondFlag);
}
