/*
 * Round-trips the measurement service's Parcelable types through an android.os.Parcel and checks
 * the transaction codes and argument order MeasurementServiceProxy sends over a Binder. It also
 * checks when LazyFlag consults its supplier. roundTrip writes a value, rewinds, reads it back
 * with the type's CREATOR and recycles the parcel. The proxy test uses a local Binder that records
 * each incoming call. The flag test installs a checker in the static MainThreadHolder field and
 * resets it in finally so that later tests do not see it.
 */
package app.measurement.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeasurementParcelTest {

    /**
     * The rewind to position 0 is needed because writing leaves the position after the data, and
     * the creator would otherwise start reading past what was written.
     */
    private static <T> T roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void metadataParcelReadsBackItsFieldsAndStringList() {
        ConditionalPropertyParcel written = new ConditionalPropertyParcel("app", "inst", "gmp", "origin", 6L, 7L,
                "1.0", true, false, 11L, "sess", 13L, 14L, 15, true, true, "dyn", null, 22L,
                Arrays.asList("a", "b"), "raw", "host");
        ConditionalPropertyParcel read = roundTrip(written, ConditionalPropertyParcel.CREATOR);
        assertEquals(Arrays.asList("a", "b"), read.eventList);
        assertEquals(11L, read.creationTimestamp);
        assertEquals(15, read.sessionNumber);
        // A null passed to the constructor must read back as null, not as an empty or default
        // value.
        assertNull(read.consent);
        assertEquals("raw", read.rawMessage);
        assertEquals("host", read.hostName);
    }

    @Test
    public void conditionResultCarriesItsPropertyAndEvents() {
        UserPropertyParcel property = new UserPropertyParcel("prop", 3L, 5L, "trigger");
        Bundle params = new Bundle();
        params.putString("k", "v");
        EventOrigin event = new EventOrigin("ev", params, "app", 9L);
        // A nested parcelable and a Bundle travel inside the outer parcel. The nulls in the
        // arguments check that absent nested values come back as null, as timedOutEvent does
        // below.
        ConditionResult read = roundTrip(new ConditionResult("app", "name", property, 1L, true, "trig", event,
                2L, null, 4L, null), ConditionResult.CREATOR);
        assertEquals(5L, read.value.getValue());
        assertEquals("trigger", read.value.triggerName);
        assertEquals("v", read.triggerEvent.params.getString("k"));
        assertNull(read.timedOutEvent);
        assertEquals(4L, read.timeToLive);
    }

    @Test
    public void queriesSendTheirArguments() throws Exception {
        final List<String> sent = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The proxy must write the interface token before its arguments, or
                // enforceInterface rejects the transaction. The three strings are then read in the
                // order sent.
                data.enforceInterface("com.google.android.gms.measurement.internal.IMeasurementService");
                sent.add(code + ":" + data.readString() + "," + data.readString() + "," + data.readString());
                // The reply matches what the proxy reads back: no exception, then an empty typed
                // list of properties.
                reply.writeNoException();
                reply.writeTypedList(new ArrayList<UserPropertyParcel>());
                return true;
            }
        };
        MeasurementServiceProxy proxy = new MeasurementServiceProxy(remote);
        proxy.queryUserProperties("app", "origin", "name", true);
        proxy.queryConditionalUserProperties("app", "origin", "name");
        // queryUserProperties goes out as transaction 15 and queryConditionalUserProperties as 17,
        // each sending app, origin and name in that order. Anything written after those three
        // strings is not read here.
        assertEquals(Arrays.asList("15:app,origin,name", "17:app,origin,name"), sent);
    }

    @Test
    public void flagReadsItsSupplierOnlyOffTheMainThread() throws Exception {
        final LazyFlag flag = new LazyFlag("test", 1, 1, IntFlagSupplierA.INSTANCE, null);
        // An explicit value is returned as given. With null and no main-thread checker installed,
        // the flag returns 1.
        assertEquals(7, flag.resolve(7));
        assertEquals(1, flag.resolve(null));
        MainThreadHolder.mainThreadChecker = new ServiceClock();
        try {
            // With ServiceClock as the checker, the test thread, which Robolectric treats as main,
            // still gets 1. A worker thread gets the supplier's 65536. join makes the worker's
            // write visible before the assert.
            assertEquals(1, flag.resolve(null));
            final Object[] got = new Object[1];
            Thread worker = new Thread(() -> got[0] = flag.resolve(null));
            worker.start();
            worker.join();
            assertEquals(65536, got[0]);
            assertEquals(1000L, new FlagConfig("app").getLong("app", ConfigHolder.maxBatchEvents));
        } finally {
            MainThreadHolder.mainThreadChecker = null;
        }
    }
}
