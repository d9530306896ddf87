/*
 * Base for components with a one-time initialization step; constructing one registers it with the
 * context. initialize runs the onInitialize hook and then marks the component done.
 * initializeIfNotDone skips the hook and marks it done only when shouldDefer returns false. Either
 * method throws once the flag is set.
 */
package app.measurement.service;

public abstract class Initializable extends DelegatingServiceContext {
    public boolean initialized;

    public Initializable(AppContext appContext) {
        super(appContext);
        this.context.registerInitializable();
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void onInitialize() {}

    public abstract boolean shouldDefer();

    public final boolean isInitialized() {
        if (this.initialized) {
            return true;
        }
        return false;
    }

    public final void initialize() {
        if (!this.initialized) {
            // The hook runs before the flag is set, so if it throws, the component stays
            // uninitialized and the context is not told.
            onInitialize();
            this.context.markInitialized();
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public final void initializeIfNotDone() {
        if (!this.initialized) {
            // When deferring, the flag stays false, so a later initialize call can still run the
            // hook.
            if (!shouldDefer()) {
                this.context.markInitialized();
                this.initialized = true;
            }
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }
}
