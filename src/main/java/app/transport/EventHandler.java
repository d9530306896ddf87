package app.transport;

import app.runtime.DelayedRunnable;
import app.runtime.Logger2;

import app.callback.EventCallback;

public interface EventHandler {

    /**
     * EventDispatcher reports the outcome through the callback, possibly after this returns.
     */
    void handle(final DelayedRunnable event,
                final Logger2 Logger2,
                final EventCallback callback);
}
