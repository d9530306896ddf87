/*
 * Deferred factory: each call wraps a new AppMetadataFunction, bound to the stored service and
 * package name, in a ou3007u3007Ou30070u3007O object labelled "internal.appMetadata".
 */
package app.measurement.service;

import com.google.android.gms.internal.measurement.ou3007u3007Ou30070u3007O;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {
    public final AppMetadataService service;
    public final String packageName;

    public AppMetadataCallable(AppMetadataService service, String packageName) {
        this.service = service;
        this.packageName = packageName;
    }

    @Override
    public final Object call() {
        // A fresh object is built on every call; nothing is cached between calls.
        return new ou3007u3007Ou30070u3007O("internal.appMetadata", new AppMetadataFunction(this.service, this.packageName));
    }
}
