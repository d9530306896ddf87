/*
 * Binds a fixed level plus verbose and fatal flags to a leveled logger, so callers pass only a
 * message and its arguments.
 */
package app.measurement.service;

public final class LogEntryWrapper {
    public final int level;
    public final LeveledLogger logger;
    public final boolean verbose;
    public final boolean fatal;

    public LogEntryWrapper(LeveledLogger logger, int level, boolean verbose, boolean fatal) {
        this.logger = logger;
        this.level = level;
        this.verbose = verbose;
        this.fatal = fatal;
    }

    /**
     * Every method forwards to logInternal with the same bound level and flags, filling the three
     * argument slots in order and leaving unused ones null.
     */
    public final void logMessage(String message) {
        this.logger.logInternal(this.level, this.verbose, this.fatal, message, null, null, null);
    }

    /**
     * Here only the third slot is null; logValue leaves the second and third null.
     */
    public final void logValues(String message, Object arg1, Object arg2) {
        this.logger.logInternal(this.level, this.verbose, this.fatal, message, arg1, arg2, null);
    }

    public final void logValue(String message, Object arg1) {
        this.logger.logInternal(this.level, this.verbose, this.fatal, message, arg1, null, null);
    }

    public final void logTriple(String message, Object arg1, Object arg2, Object arg3) {
        this.logger.logInternal(this.level, this.verbose, this.fatal, message, arg1, arg2, arg3);
    }
}
