/*
 * Reports whether the device has a connected active network by asking the system
 * ConnectivityManager, and treats every failure to get an answer as not connected.
 */
package app.measurement.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChecker extends FlagProvider
{
    public NetworkChecker(AppContext2 appContext)
    {
        super(appContext);
    }

    public final boolean isNetworkConnected()
    {
        checkInitialized();

        ConnectivityManager connectivityManager;
        NetworkInfo networkInfo;

        connectivityManager = (ConnectivityManager)context.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = null;

        if (connectivityManager != null)
        {
            try
            {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }

            catch (SecurityException securityException)
            {
                // getActiveNetworkInfo needs the network-state permission; without it a
                // SecurityException is thrown, and the check falls back to false instead of
                // propagating it.
                networkInfo = null;
            }
        }

        return networkInfo != null ? networkInfo.isConnected() : false;
    }

    @Override
    public final boolean doInitialize()
    {
        return false;
    }
}
