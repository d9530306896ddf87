package app.measurement.service;

import android.util.Log;

/**
 * A warn or error entry LeveledLogger hands to its scheduler. No log store is in this app: when
 * run, the entry goes to the system log in its masked form (numbers as ranges, other values
 * hidden).
 */
public final class DeferredLogTask implements Runnable {

    public final LeveledLogger logger;
    public final int level;
    public final String message;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public DeferredLogTask(LeveledLogger logger, int level, String message, Object arg1, Object arg2, Object arg3) {
        this.logger = logger;
        this.level = level;
        this.message = message;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        Log.println(level, logger.getTag(), LeveledLogger.formatMessage(true, message, arg1, arg2, arg3));
    }
}
