package app.transport;

import app.backends.Transport;
import app.backends.TransportBackend;

import app.encoding.Encoder;

import app.callback.EventCallback;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.runtime.DelayedRunnable;
import app.runtime.EventBundleHolder;
import app.runtime.Logger2;

import app.client.Client;

import async.callback.AsyncRunner;

public class EventDispatcher implements EventHandler {
    public static final Logger logger = Logger.getLogger(EventBundleHolder.class.getName());
    public final Executor executor;
    public final Transport transport;
    public final Client client;
    public final Encoder encoder;
    public final AsyncRunner scheduler;

    public EventDispatcher(
            Executor executor,
            Transport transport,
            Client client,
            Encoder encoder,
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
            final DelayedRunnable event,
            final Logger2 Logger2,
            final EventCallback callback
    ) {
        // Processing runs on the executor, so handle returns before the backend is looked up or
        // any callback fires.
        executor.execute(() -> process(event, callback, Logger2)
        );
    }

    // Resolves the backend for the event, lets it prepare the event and hands it to the scheduler.
    public final void process(
            DelayedRunnable event,
            EventCallback callback,
            Logger2 Logger2
    ) {
        try {
            // A backend name with no registration ends here: the callback gets an
            // IllegalArgumentException and nothing is scheduled.
            final TransportBackend backend = transport.getBackend(event.getBackend());
            if (backend == null) {
                final String msg = String
                        .format("Transport backend '%s' is not registered", event.getBackend());
                logger.warning(msg);
                callback.complete(new IllegalArgumentException(msg));
                return;
            }

            final Logger2 transportLogger2 = backend.prepare(Logger2);

            scheduler.execute(
                    () -> saveEvent(event, transportLogger2)
                    );

            // Success is reported as soon as scheduler.execute returns, not when saveEvent
            // finishes.
            callback.complete(null);
        } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.complete(e);
        }
    }

    /**
     * Encodes with the backend-prepared logger before the job is scheduled, so the job sees the
     * encoded event. Always returns null.
     */
    public final Object saveEvent(
            DelayedRunnable event,
            Logger2 Logger2
    ) {
        encoder.encode(event, Logger2);
        client.scheduleJob(event, 1);
        return null;
    }
}
