/*
 * Acts as the client-side Binder proxy for a remote measurement interface. Each method takes a
 * Parcel from 〇o0〇o0, writes its arguments in a fixed order and sends it under its own transaction
 * code through one of two inherited calls. Calls that return nothing go through 〇8o00〇 and read no
 * reply. Calls that return data go through Oo0, read a byte array, a string or a typed list from
 * the reply Parcel and recycle it before returning. The class has no fields of its own, so the
 * only shared state is the IBinder and descriptor handed to the superclass.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends com.google.android.gms.internal.measurement.u300788O8008u3007_2 implements IMeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // Every transaction of this proxy goes to this one IBinder under this single interface
        // descriptor.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void sendEvent(EventOrigin eventOrigin, ConditionalPropertyParcel conditionalPropertyParcel) throws RemoteException {
        // Arguments are written in parameter order, EventOrigin then ConditionalPropertyParcel,
        // and the receiver reads them in the order written, so reordering these writes changes the
        // call's wire format.
        Parcel data = 〇o0〇o0();
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, eventOrigin);
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, conditionalPropertyParcel);
        〇8o00〇(1, data);
    }

    @Override
    public final void resetAnalyticsData(ConditionalPropertyParcel conditionalPropertyParcel) throws RemoteException {
        Parcel data = 〇o0〇o0();
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, conditionalPropertyParcel);
        〇8o00〇(18, data);
    }

    @Override
    public final void setConditionalUserProperty(ConditionResult conditionResult, ConditionalPropertyParcel conditionalPropertyParcel) throws RemoteException {
        Parcel data = 〇o0〇o0();
        // ConditionResult goes first, and the same type comes back as list elements from codes 16
        // and 17.
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, conditionResult);
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, conditionalPropertyParcel);
        〇8o00〇(12, data);
    }

    @Override
    public final void initialize(ConditionalPropertyParcel conditionalPropertyParcel) throws RemoteException {
        Parcel data = 〇o0〇o0();
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, conditionalPropertyParcel);
        〇8o00〇(6, data);
    }

    @Override
    public final byte[] getEventBytes(EventOrigin eventOrigin, String str) throws RemoteException {
        Parcel data = 〇o0〇o0();
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, eventOrigin);
        data.writeString(str);
        // Oo0 hands back a reply Parcel, and createByteArray copies the bytes into a new array
        // before recycle, since a recycled Parcel must not be read again.
        Parcel reply = Oo0(9, data);
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }

    @Override
    public final String getAppInstanceId(ConditionalPropertyParcel conditionalPropertyParcel) throws RemoteException {
        Parcel data = 〇o0〇o0();
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, conditionalPropertyParcel);
        Parcel reply = Oo0(11, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void endSession(ConditionalPropertyParcel conditionalPropertyParcel) throws RemoteException {
        Parcel data = 〇o0〇o0();
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, conditionalPropertyParcel);
        〇8o00〇(20, data);
    }

    @Override
    public final List getUserProperties(String str, String str2, boolean z, ConditionalPropertyParcel conditionalPropertyParcel) throws RemoteException {
        Parcel data = 〇o0〇o0();
        data.writeString(str);
        data.writeString(str2);
        // The boolean is written through O8u3007_2.〇O8, after the two strings and before the
        // parcelable, and this position is part of code 14's format.
        com.google.android.gms.internal.measurement.O8u3007_2.〇O8(data, z);
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, conditionalPropertyParcel);
        Parcel reply = Oo0(14, data);
        // createTypedArrayList builds each element with UserPropertyParcel.CREATOR, and the result
        // is null if the reply carried a null list.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List queryConditionalUserProperties(String str, String str2, String str3) throws RemoteException {
        Parcel data = 〇o0〇o0();
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        Parcel reply = Oo0(17, data);
        // Has the same result type as code 16, but this variant sends three strings and no
        // ConditionalPropertyParcel.
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionResult.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setUserProperty(UserPropertyParcel userPropertyParcel, ConditionalPropertyParcel conditionalPropertyParcel) throws RemoteException {
        Parcel data = 〇o0〇o0();
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, userPropertyParcel);
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, conditionalPropertyParcel);
        〇8o00〇(2, data);
    }

    @Override
    public final void setMeasurementEnabled(ConditionalPropertyParcel conditionalPropertyParcel) throws RemoteException {
        Parcel data = 〇o0〇o0();
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, conditionalPropertyParcel);
        // Sends only the ConditionalPropertyParcel, like codes 6, 18 and 20, and the four calls
        // differ solely by transaction code.
        〇8o00〇(4, data);
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, ConditionalPropertyParcel conditionalPropertyParcel) throws RemoteException {
        Parcel data = 〇o0〇o0();
        // The Bundle is written with the same helper as the parcelables, ahead of the
        // ConditionalPropertyParcel.
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, bundle);
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, conditionalPropertyParcel);
        〇8o00〇(19, data);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2, ConditionalPropertyParcel conditionalPropertyParcel) throws RemoteException {
        Parcel data = 〇o0〇o0();
        data.writeString(str);
        data.writeString(str2);
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, conditionalPropertyParcel);
        Parcel reply = Oo0(16, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionResult.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List queryUserProperties(String str, String str2, String str3, boolean z) throws RemoteException {
        Parcel data = 〇o0〇o0();
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        // Code 15 mirrors code 14 but takes a third string in place of the
        // ConditionalPropertyParcel and writes the boolean last.
        com.google.android.gms.internal.measurement.O8u3007_2.〇O8(data, z);
        Parcel reply = Oo0(15, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void recordTimedEvent(long j, String str, String str2, String str3) throws RemoteException {
        Parcel data = 〇o0〇o0();
        // The long is written first, then the three strings, under code 10, and no reply is read.
        data.writeLong(j);
        data.writeString(str);
        data.writeString(str2);
        data.writeString(str3);
        〇8o00〇(10, data);
    }

    // Codes 3, 5 and 7 are the ones the other calls leave free; the service side is not in this app.
    @Override
    public final void deleteConditionalProperty(ConditionResult conditionResult) throws RemoteException {
        Parcel data = 〇o0〇o0();
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, conditionResult);
        // Only the ConditionResult is sent, and unlike setConditionalUserProperty under code 12,
        // no ConditionalPropertyParcel follows it.
        〇8o00〇(3, data);
    }

    @Override
    public final List getPropertyHistory(ConditionalPropertyParcel conditionalPropertyParcel, boolean z) throws RemoteException {
        Parcel data = 〇o0〇o0();
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, conditionalPropertyParcel);
        com.google.android.gms.internal.measurement.O8u3007_2.〇O8(data, z);
        // Code 5 returns UserPropertyParcel elements like codes 14 and 15, but here the parcelable
        // precedes the boolean, the reverse of code 14's order.
        Parcel reply = Oo0(5, data);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setConsent(EventOrigin eventOrigin, String str, String str2) throws RemoteException {
        Parcel data = 〇o0〇o0();
        com.google.android.gms.internal.measurement.O8u3007_2.〇o0〇o0(data, eventOrigin);
        // EventOrigin and then two strings go out under code 7, and nothing is read back, so no
        // result reaches the caller.
        data.writeString(str);
        data.writeString(str2);
        〇8o00〇(7, data);
    }
}
