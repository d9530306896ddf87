/*
 * Schedules transport events away from the caller's thread. handle hands the work to the executor,
 * and process looks up the event's backend by name and lets it decorate the event. process then
 * passes saveEvent to the AsyncRunner, which persists the event and schedules upload work. The
 * callback gets null once scheduler.execute returns; an unknown backend or any exception thrown
 * during lookup, decoration or hand-off is reported to it instead.
 */
package app.transport;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.TransportScheduleCallback;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.EventInternal;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import async.callback.AsyncRunner;

public class EventDispatcher implements EventHandler {
    /**
     * Logs under TransportRuntime's class name rather than this class.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry transport;
    public final WorkScheduler client;
    public final EventStore encoder;
    public final AsyncRunner scheduler;

    public EventDispatcher(
            Executor executor,
            BackendRegistry transport,
            WorkScheduler client,
            EventStore encoder,
            AsyncRunner scheduler
    ) {
        this.executor = executor;
        this.transport = transport;
        this.client = client;
        this.encoder = encoder;
        this.scheduler = scheduler;
    }

    @Override
    public void handle(
            final TransportContext event,
            final EventInternal Logger2,
            final TransportScheduleCallback callback
    ) {
        // Returns at once; process and its callback run on the executor.
        executor.execute(() -> process(event, callback, Logger2)
        );
    }

    // Resolves the backend for the event, lets it prepare the event and hands it to the scheduler.
    public final void process(
            TransportContext event,
            TransportScheduleCallback callback,
            EventInternal Logger2
    ) {
        try {
            final TransportBackend backend = transport.get(event.getBackendName());
            if (backend == null) {
                final String msg = String
                        .format("BackendRegistry backend '%s' is not registered", event.getBackendName());
                logger.warning(msg);
                // A missing backend is reported as IllegalArgumentException, and nothing is
                // persisted or scheduled.
                callback.onSchedule(new IllegalArgumentException(msg));
                return;
            }

            final EventInternal transportLogger2 = backend.decorate(Logger2);

            scheduler.execute(
                    () -> saveEvent(event, transportLogger2)
                    );

            // Reached only after the save has been handed to scheduler; errors raised later inside
            // saveEvent do not come back through this callback.
            callback.onSchedule(null);
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
        }
    }

    public final Object saveEvent(
            TransportContext event,
            EventInternal Logger2
    ) {
        encoder.persist(event, Logger2);
        // Persisting before scheduling means the scheduled work can find the event in the store; 1
        // is passed as the attempt number.
        client.schedule(event, 1);
        return null;
    }
}
