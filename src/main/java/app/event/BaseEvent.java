package app.event;

/**
 * Base for event types; listeners register per subclass Class.
 */
public abstract class BaseEvent {

    public BaseEvent() {
        // DO NOTHING
    }
}
