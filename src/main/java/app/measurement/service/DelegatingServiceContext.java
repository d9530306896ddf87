package app.measurement.service;

import android.content.Context;

import preconditions.Checks;
import util.TimeSource;

public abstract class DelegatingServiceContext implements ServiceInterface {
    public final AppContext context;

    /**
     * A null context fails here at construction rather than on the first disconnect or
     * stopMeasurement call.
     */
    public DelegatingServiceContext(AppContext appContext) {
        Checks.checkNotNull(appContext);
        this.context = appContext;
    }

    @Override
    public final TimeSource getTimeSource() {
        throw null;
    }

    @Override
    public final Settings getSettings() {
        throw null;
    }

    /**
     * This method is not final, so subclasses may override how it forwards to the context's
     * manager.
     */
    public void disconnect() {
        this.context.getManager().disconnect();
    }

    @Override
    public final ServiceManager getManager() {
        throw null;
    }

    @Override
    public final Context getContext() {
        throw null;
    }

    @Override
    public final Configuration getConfiguration() {
        throw null;
    }

    public void stopMeasurement() {
        this.context.getManager().stopMeasurement();
    }
}
