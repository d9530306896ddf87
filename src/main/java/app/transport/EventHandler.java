/*
 * Entry point for scheduling one event with its transport context; the outcome is reported through
 * the callback.
 */
package app.transport;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;

import com.google.android.datatransport.TransportScheduleCallback;

public interface EventHandler {

    void handle(final TransportContext event,
                final EventInternal Logger2,
                final TransportScheduleCallback callback);
}
