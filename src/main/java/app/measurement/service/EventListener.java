/*
 * Callback contract that receives two strings, a Bundle and a long for each event.
 */
package app.measurement.service;

import android.os.Bundle;

public interface EventListener
{
    void onEvent(final String p0, final String p1, final Bundle p2, final long p3);
}
