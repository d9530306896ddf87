/*
 * Receives a string, an int, a possible Throwable, raw bytes and a map for each response.
 */
package app.measurement.service;

import java.util.Map;

public interface ResponseCallback
{
    void onResponse(final String p0, final int p1, final Throwable p2, final byte[] p3, final Map p4);
}
