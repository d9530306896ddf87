package app.measurement.service;

public final class ServiceImpl extends Initializable {
    public ServiceImpl(AppContext appContext) {
        super(appContext);
    }

    /**
     * This always answers false, whatever the state of the context.
     */
    @Override // app.measurement.service.Initializable
    public final boolean shouldDefer() {
        return false;
    }

    /** An upload may start only once this client is initialised. */
    public final void beginUpload() {
        checkInitialized();
    }
}
