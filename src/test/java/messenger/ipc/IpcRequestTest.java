package messenger.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IpcRequestTest {

    @Test
    public void replyCompletesTheRequest() {
        Bundle data = new Bundle();
        data.putString("k", "v");
        DataRequest request = new DataRequest(7, 1, new Bundle());
        Bundle reply = new Bundle();
        reply.putBundle("data", data);
        request.handleResponse(reply);
        assertEquals("v", ((Bundle) request.completionSource.getTask().getResult()).getString("k"));

        DataRequest empty = new DataRequest(8, 1, new Bundle());
        empty.handleResponse(new Bundle());
        assertSame(Bundle.EMPTY, empty.completionSource.getTask().getResult());
    }

    @Test
    public void oneWayNeedsAnAck() {
        OneWayRequest request = new OneWayRequest(9, 2, new Bundle());
        request.handleResponse(new Bundle());
        Exception error = request.completionSource.getTask().getException();
        assertTrue(error instanceof IpcException);
        assertEquals(4, ((IpcException) error).errorCode);
    }

    @Test
    public void intentParcelRoundTrip() {
        Parcel parcel = Parcel.obtain();
        new IntentParcel(new Intent("a.b.C")).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("a.b.C", IntentParcel.CREATOR.createFromParcel(parcel).getIntent().getAction());
        parcel.recycle();
    }
}
