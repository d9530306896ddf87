package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler of the measurement code on a given looper.
 */
public class ooou30070_2 extends Handler {

    public ooou30070_2(Looper looper) {
        super(looper);
    }
}
