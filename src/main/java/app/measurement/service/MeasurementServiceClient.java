/*
 * Connects to the measurement service through the Play services BaseGmsClient base class. The base
 * class binds using the start action and descriptor returned here. It then hands the resulting
 * binder to createServiceInterface, which turns it into an IMeasurementService. The constructor
 * passes fixed values and null as its last argument.
 */
package app.measurement.service;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class MeasurementServiceClient extends BaseGmsClient {
    public MeasurementServiceClient(Context context, Looper looper, BaseGmsClient.BaseConnectionCallbacks connectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 93, connectionCallbacks, connectionFailedListener, null);
    }

    @Override
    public final int getMinApkVersion() {
        // The base class checks the installed Play services version against this minimum before
        // connecting.
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        IMeasurementService service;
        // With no binder there is nothing to wrap, so the result is null.
        if (binder == null) {
            service = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            // An in-process binder hands back its local implementation directly. Any other binder
            // is wrapped in a proxy that sends calls across it.
            if (localInterface instanceof IMeasurementService) {
                service = (IMeasurementService) localInterface;
            } else {
                IMeasurementService proxy = new MeasurementServiceProxy(binder);
                service = proxy;
            }
        }
        return service;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override
    public final String getServiceDescriptor() {
        // This is the same string passed to queryLocalInterface above. The two are kept in step by
        // hand.
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }
}
