package app.measurement.service;

import android.content.Context;

import com.google.android.gms.common.util.Clock;

/**
 * What a measurement component reaches through its context.
 */
public interface ServiceInterface {

    Clock getTimeSource();

    Settings getSettings();

    ServiceManager getManager();

    Context getContext();

    Configuration getConfiguration();
}
