/*
 * Abstract base that keeps an AppContext2 in context2 and passes its getAppContext() result to
 * DelegatingServiceContext, so subclasses can reach both contexts.
 */
package app.measurement.service;

import com.google.android.gms.common.internal.Preconditions;

public abstract class AppContextComponent extends DelegatingServiceContext implements ServiceInterface {
    public final AppContext2 context2;

    public AppContextComponent(AppContext2 appContext) {
        super(appContext.getAppContext());
        Preconditions.checkNotNull(appContext);
        this.context2 = appContext;
    }
}
