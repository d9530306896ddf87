/*
 * Abstract base that combines Android's ServiceConnection with another callback interface and adds
 * no behavior of its own.
 */
package app.apimanager;

import android.content.ServiceConnection;

public abstract class ServiceConnectionBase implements com.google.android.gms.common.api.O8u3007oO8u300788_2.Oo0_2, ServiceConnection {
    public ServiceConnectionBase() {
    }
}
