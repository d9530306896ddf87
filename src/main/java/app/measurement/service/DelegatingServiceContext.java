/*
 * Abstract ServiceInterface base that answers every query by forwarding to the AppContext given at
 * construction: clock, settings, manager, Android context and configuration. The getters are
 * final, while disconnect and stopMeasurement can be overridden by subclasses; both look up the
 * manager on each call rather than caching it.
 */
package app.measurement.service;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

public abstract class DelegatingServiceContext implements ServiceInterface {
    public final AppContext context;

    public DelegatingServiceContext(AppContext appContext) {
        // A null AppContext fails here with NullPointerException instead of at a later forwarded
        // call.
        Preconditions.checkNotNull(appContext);
        this.context = appContext;
    }

    @Override
    public final Clock getTimeSource() {
        return this.context.getClock();
    }

    @Override
    public final Settings getSettings() {
        return this.context.getSettings();
    }

    public void disconnect() {
        this.context.getManager().disconnect();
    }

    @Override
    public final ServiceManager getManager() {
        return this.context.getManager();
    }

    @Override
    public final Context getContext() {
        return this.context.getAppContext();
    }

    @Override
    public final Configuration getConfiguration() {
        return this.context.getConfiguration();
    }

    public void stopMeasurement() {
        this.context.getManager().stopMeasurement();
    }
}
