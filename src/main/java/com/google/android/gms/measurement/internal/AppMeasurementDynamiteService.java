package com.google.android.gms.measurement.internal;

import app.measurement.service.AppContext;

/**
 * The measurement object of a dynamically loaded module: its tasks reach the runtime through
 * O8〇oO8〇88.
 */
public class AppMeasurementDynamiteService {

    public AppContext O8〇oO8〇88;
}
