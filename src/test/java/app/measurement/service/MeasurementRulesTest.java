/*
 * Checks two sets of measurement rules: how ConsentSettings are compared, hashed, written in
 * compact form and intersected, and how AudienceFilter matches numeric and string filters.
 */
package app.measurement.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.O8u3007u3007o0_2;
import com.google.android.gms.internal.measurement.o0o0u3007Ou3007u3007u3007_2;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

public class MeasurementRulesTest {

    @Test
    public void unsetAndAbsentConsentAreEqualWithEqualHashes() {
        // "G1" carries no consent values, so it equals settings built from two nulls, and the
        // hashes agree as equals requires.
        ConsentSettings absent = ConsentSettings.fromCompactString("G1");
        ConsentSettings unset = new ConsentSettings(null, null);
        assertEquals(unset, absent);
        assertEquals(unset.hashCode(), absent.hashCode());
        ConsentSettings granted = new ConsentSettings(Boolean.TRUE, null);
        // A granted first value with an unset second one is written as "G11-". Parsing that string
        // gives back an equal object with the same hash.
        assertEquals("G11-", granted.toCompactString());
        assertEquals(granted, ConsentSettings.fromCompactString("G11-"));
        assertEquals(granted.hashCode(), ConsentSettings.fromCompactString("G11-").hashCode());
    }

    @Test
    public void denialWinsWhenIntersecting() {
        ConsentSettings merged = new ConsentSettings(Boolean.TRUE, null)
                .intersectWith(new ConsentSettings(Boolean.FALSE, Boolean.TRUE));
        // Intersecting keeps a denial from either side, so TRUE with FALSE gives FALSE. null with
        // TRUE keeps TRUE.
        assertEquals(Boolean.FALSE, merged.getAdStorage());
        assertEquals(Boolean.TRUE, merged.getAnalyticsStorage());
    }

    @Test
    public void numberFilterBetweenIsInclusive() {
        // The bounds "1" and "10" include 10 itself but exclude 10.5. matchNumericString gives
        // null rather than a match result for "1e3".
        o0o0u3007Ou3007u3007u3007_2 between = new o0o0u3007Ou3007u3007u3007_2(5, null, "1", "10");
        assertTrue(AudienceFilter.compareNumber(new BigDecimal("10"), between, 0));
        assertFalse(AudienceFilter.compareNumber(new BigDecimal("10.5"), between, 0));
        assertNull(AudienceFilter.matchNumericString("1e3", between));
    }

    @Test
    public void stringFilterInListIgnoresCase() {
        // The list comparison ignores case, so "dEF" matches "Def", while "gh" is in neither form
        // and fails.
        O8u3007u3007o0_2 inList = new O8u3007u3007o0_2(7, null, false, Arrays.asList("abc", "Def"));
        assertTrue(AudienceFilter.matchString("dEF", inList, null));
        assertFalse(AudienceFilter.matchString("gh", inList, null));
    }
}
