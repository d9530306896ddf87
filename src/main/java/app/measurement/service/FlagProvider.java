/*
 * Base component with a one-time initialize step that subclasses implement through doInitialize.
 */
package app.measurement.service;

public abstract class FlagProvider extends AppContextComponent {

    public boolean initialized;

    public FlagProvider(AppContext2 context2) {
        super(context2);
        // The component registers with its context as soon as it is constructed.
        this.context2.onCreate();
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public abstract boolean doInitialize();

    /**
     * A second call throws. The flag is set, and the context notified, only when doInitialize
     * returns false; a true result leaves the component uninitialized, so it can be called again.
     */
    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!doInitialize()) {
            context2.onInitialize();
            initialized = true;
        }
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
