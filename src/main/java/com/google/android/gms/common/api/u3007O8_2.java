package com.google.android.gms.common.api;

import app.apimanager.ConnectionCallbacks;
import app.apimanager.OnConnectionFailedListener;

/**
 * The connection callbacks of an API client, under the obfuscated names the app's client core
 * (account.api.internal.AccountBaseClient) uses; they are the app's own callback types.
 */
public final class u3007O8_2 {

    private u3007O8_2() {
    }

    public interface O8u3007oO8u300788_2 extends ConnectionCallbacks {
    }

    public interface u3007Ooo_2 extends OnConnectionFailedListener {
    }
}
