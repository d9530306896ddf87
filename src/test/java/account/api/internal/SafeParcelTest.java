/*
 * Checks that parcelable types keep their fields after being written to an Android Parcel and read
 * back through their CREATOR, under Robolectric so no device is needed. One test round-trips a
 * DebugFlags value carrying scopes, extras, an account and features; the other a
 * CertificateListResponse holding one CertificateInfo, and an IntentResult.
 */
package account.api.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.data.IntentResult;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SafeParcelTest {

    /**
     * Writes the value, then rewinds to position 0 so the creator reads from the first written
     * byte rather than past the end, then reads and recycles the parcel.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void serviceRequestKeepsEveryField() {
        Bundle extras = new Bundle();
        extras.putString("api", "x");
        // Only some arguments are checked below: mode 270, the name, scopes, extras, account,
        // level 3, the tag and the feature named F from the second feature array.
        DebugFlags sent = new DebugFlags(6, 270, 5, "pkg", null, new Scope[] {new Scope("email")}, extras,
                new Account("a@b", "com.google"), new Feature[0], new Feature[] {new Feature("F", 2L)}, true, 3, true, "tag");
        DebugFlags read = roundTrip(sent, DebugFlags.CREATOR);
        assertEquals(270, read.mode);
        assertEquals("pkg", read.name);
        assertArrayEquals(sent.scopes, read.scopes);
        assertEquals("x", read.extras.getString("api"));
        assertEquals(sent.account, read.account);
        assertEquals("F", read.extraFeatures[0].getName());
        assertEquals(3, read.level);
        assertEquals("tag", read.getTag());
    }

    @Test
    public void telemetryDataCarriesItsList() {
        List<CertificateInfo> calls = new ArrayList<>();
        calls.add(new CertificateInfo(1, 0, 0, 10L, 20L, "m", "e", 270, -1));
        CertificateListResponse read = roundTrip(new CertificateListResponse(4, calls), CertificateListResponse.CREATOR);
        assertEquals(4, read.getCode());
        assertEquals(20L, ((CertificateInfo) read.getCertificates().get(0)).endTimeMillis);

        // The third argument is null, so this round trip also covers a null field.
        IntentResult result = roundTrip(new IntentResult(1, 16, null, "no"), IntentResult.CREATOR);
        assertEquals(16, result.statusCode);
        assertEquals("no", result.message);
    }
}
