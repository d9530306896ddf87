/*
 * Runnable that passes a service disconnection, together with the name of the disconnected
 * component, to ConditionalPropertyManager.onServiceDisconnected for the owner's service context.
 */
package app.measurement.service;

import android.content.ComponentName;

public final class ServiceDisconnectedTask implements Runnable {

    public final ServiceConnectionManager owner;
    public final ComponentName componentName;

    public ServiceDisconnectedTask(ServiceConnectionManager owner, ComponentName componentName) {
        this.owner = owner;
        this.componentName = componentName;
    }

    @Override
    public final void run() {
        ConditionalPropertyManager.onServiceDisconnected(this.owner.serviceContext, componentName);
    }
}
