/*
 * Adapts ResponseCallback to UploadClient.handleResponse, binding the appId given at construction.
 * The leading string and the map of each response are dropped.
 */
package app.measurement.service;

import java.util.Map;

public final class LogCallbackAdapter implements ResponseCallback {
    public final UploadClient client;
    public final String appId;

    public LogCallbackAdapter(final UploadClient client, final String appId) {
        this.client = client;
        this.appId = appId;
    }

    @Override
    public final void onResponse(final String s, final int n, final Throwable t, final byte[] array, final Map map) {
        this.client.handleResponse(n, t, array, this.appId);
    }
}
