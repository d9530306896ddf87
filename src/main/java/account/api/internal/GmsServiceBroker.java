package account.api.internal;

import android.os.IInterface;

/**
 * Hands out services: GmsServiceBrokerProxy sends the request, the answer comes to the callbacks.
 */
public interface GmsServiceBroker extends IInterface {

    void requestService(GmsCallbacks callbacks, DebugFlags request);
}
