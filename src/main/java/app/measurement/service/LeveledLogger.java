/*
 * Formats and routes log messages by Android log priority. The constructor builds nine
 * LogEntryWrapper instances, each bound to this logger with a fixed priority and two flags.
 * logInternal may print to logcat under a cached tag, and for warnings and errors it hands a
 * DeferredLogTask to the context's LogScheduler. formatMessage and formatArg build the text and
 * can mask arguments so that large numbers show only their digit range.
 */
package app.measurement.service;

import android.text.TextUtils;
import android.util.Log;
import com.google.android.gms.common.internal.Preconditions;

public final class LeveledLogger extends Initializable {

    public String cachedTag;
    public char logLevel = 0;
    /**
     * Stays -1 until setEvent stores its fixed value.
     */
    public long event = -1L;

    public final LogEntryWrapper debug;
    public final LogEntryWrapper errorMasked;
    public final LogEntryWrapper errorRaw;
    public final LogEntryWrapper info;
    public final LogEntryWrapper logErrorOrWarn;
    public final LogEntryWrapper verbose;
    public final LogEntryWrapper warnMasked;
    public final LogEntryWrapper warnRaw;
    public final LogEntryWrapper logWarnOnly;

    /**
     * The priorities follow android.util.Log: 6 is ERROR, 5 is WARN, 4 is INFO, 3 is DEBUG and 2
     * is VERBOSE. Only the error and warn wrappers come in three flag combinations.
     */
    public LeveledLogger(AppContext appContext) {
        super(appContext);
        logErrorOrWarn = new LogEntryWrapper(this, 6, false, false);
        errorMasked = new LogEntryWrapper(this, 6, true, false);
        errorRaw = new LogEntryWrapper(this, 6, false, true);
        logWarnOnly = new LogEntryWrapper(this, 5, false, false);
        warnMasked = new LogEntryWrapper(this, 5, true, false);
        warnRaw = new LogEntryWrapper(this, 5, false, true);
        info = new LogEntryWrapper(this, 4, false, false);
        debug = new LogEntryWrapper(this, 3, false, false);
        verbose = new LogEntryWrapper(this, 2, false, false);
    }

    public static void setLogLevel(LeveledLogger leveledLogger, char level) {
        leveledLogger.logLevel = level;
    }

    public static void setEvent(LeveledLogger leveledLogger, long value) {
        // The passed value is ignored; a fixed value is stored.
        leveledLogger.event = 55005L;
    }

    public static long getEvent(LeveledLogger leveledLogger) {
        return leveledLogger.event;
    }

    public static char getLogLevel(LeveledLogger leveledLogger) {
        return leveledLogger.logLevel;
    }

    /**
     * Joins the prefix and the non-empty formatted arguments. The prefix is followed by ": ", and
     * later arguments are split by ", ". For example, ("Failed", 5, null, true) gives "Failed: 5,
     * true", and ("X", null, null, true) gives "X: true". When the second argument is empty, the
     * third reuses whatever separator is pending.
     */
    public static String formatMessage(boolean masked, String str, Object obj, Object obj2, Object obj3) {
        String separator = "";
        if (str == null) {
            str = "";
        }
        String formatted1 = formatArg(masked, obj);
        String formatted2 = formatArg(masked, obj2);
        String formatted3 = formatArg(masked, obj3);
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(str)) {
            sb.append(str);
            separator = ": ";
        }
        String lastSeparator = ", ";
        if (!TextUtils.isEmpty(formatted1)) {
            sb.append(separator);
            sb.append(formatted1);
            separator = ", ";
        }
        if (!TextUtils.isEmpty(formatted2)) {
            sb.append(separator);
            sb.append(formatted2);
        } else {
            lastSeparator = separator;
        }
        if (!TextUtils.isEmpty(formatted3)) {
            sb.append(lastSeparator);
            sb.append(formatted3);
        }
        return sb.toString();
    }

    /**
     * Returns everything before the last dot, so "a.b.C" becomes "a.b". Text with no dot comes
     * back whole, and null or empty text gives "".
     */
    public static String getPackagePrefix(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int lastDot = str.lastIndexOf('.');
        return lastDot == -1 ? str : str.substring(0, lastDot);
    }

    /**
     * Renders one argument. Null gives "", and Integer is widened to Long first. Booleans are
     * always shown as they are. A SensitiveValue is always masked, whatever the masked flag says.
     * Any other type becomes "-" when masked.
     */
    public static String formatArg(boolean masked, Object obj) {
        String str = "";
        if (obj == null) {
            return "";
        }
        if (obj instanceof Integer) {
            obj = Long.valueOf(((Integer) obj).intValue());
        }
        if (obj instanceof Long) {
            if (!masked) {
                return obj.toString();
            }
            // Numbers between -99 and 99 are shown even when masked.
            if (Math.abs(((Long) obj).longValue()) < 100) {
                return obj.toString();
            }
            if (obj.toString().charAt(0) == '-') {
                str = "-";
            }
            // Masked numbers are shown only as the range of their digit count.
            String digits = String.valueOf(Math.abs(((Long) obj).longValue()));
            // For example, -12345 has 5 digits, which gives lower 10000 and upper 99999, so the
            // result is "-10000...-99999".
            long lower = Math.round(Math.pow(10.0d, digits.length() - 1));
            long upper = Math.round(Math.pow(10.0d, digits.length()) - 1.0d);
            StringBuilder sb = new StringBuilder(str.length() + 43 + str.length());
            sb.append(str);
            sb.append(lower);
            sb.append("...");
            sb.append(str);
            sb.append(upper);
            return sb.toString();
        }
        if (obj instanceof Boolean) {
            return obj.toString();
        }
        if (obj instanceof Throwable) {
            Throwable th = (Throwable) obj;
            // Masked throwables show only the class name, which leaves out the message.
            StringBuilder sb2 = new StringBuilder(masked ? th.getClass().getName() : th.toString());
            String ownPackage = getPackagePrefix(AppContext.class.getCanonicalName());
            StackTraceElement[] stackTrace = th.getStackTrace();
            int length2 = stackTrace.length;
            int i = 0;
            while (true) {
                if (i >= length2) {
                    break;
                }
                StackTraceElement stackTraceElement = stackTrace[i];
                if (!stackTraceElement.isNativeMethod()) {
                    String className = stackTraceElement.getClassName();
                    // Only the first frame whose package is exactly AppContext's package is
                    // appended. Subpackages do not match, because the prefix stops at the last
                    // dot.
                    if (className != null && getPackagePrefix(className).equals(ownPackage)) {
                        sb2.append(": ");
                        sb2.append(stackTraceElement);
                        break;
                    }
                }
                i++;
            }
            return sb2.toString();
        }
        if (obj instanceof SensitiveValue) {
            return SensitiveValue.mask((SensitiveValue) obj);
        }
        return masked ? "-" : obj.toString();
    }

    public final LogEntryWrapper getError() {
        return logErrorOrWarn;
    }

    public final LogEntryWrapper getErrorRaw() {
        return errorRaw;
    }

    public final LogEntryWrapper getWarn() {
        return logWarnOnly;
    }

    public final LogEntryWrapper getWarnRaw() {
        return warnRaw;
    }

    public final LogEntryWrapper getErrorMasked() {
        return errorMasked;
    }

    public final LogEntryWrapper getWarnMasked() {
        return warnMasked;
    }

    public final LogEntryWrapper getInfo() {
        return info;
    }

    public final LogEntryWrapper getDebug() {
        return debug;
    }

    public final LogEntryWrapper getVerbose() {
        return verbose;
    }

    @Override
    public final boolean shouldDefer() {
        return false;
    }

    /**
     * Locks on this instance so that the tag is computed only once. The override tag wins over the
     * package name. Once the tag is cached, later changes to either source are not seen. If both
     * sources are null, checkNotNull throws.
     */
    public final String getTag() {
        String tag;
        synchronized (this) {
            if (this.cachedTag == null) {
                if (this.context.getOverrideTag() != null) {
                    this.cachedTag = this.context.getOverrideTag();
                } else {
                    this.cachedTag = this.context.getAppMetadata().getPackageName();
                }
            }
            Preconditions.checkNotNull(this.cachedTag);
            tag = this.cachedTag;
        }
        return tag;
    }

    /**
     * Writes to logcat only when firstProvider is false and the tag is loggable at this level.
     * Scheduling goes on only when inspectManifest is false and the level is WARN (5) or higher.
     * If the scheduler is missing or not initialized, one error line goes to logcat and the
     * message is not scheduled.
     */
    public final void logInternal(int level, boolean firstProvider, boolean inspectManifest, final String tag, final Object message, Object serviceOrConnection, final Object targetPackage) {
        if (!firstProvider && Log.isLoggable(getTag(), level)) {
            Log.println(level, getTag(), formatMessage(false, tag, message, serviceOrConnection, targetPackage));
        }
        if (inspectManifest || level < 5) {
            return;
        }
        // The deferred path needs a non-null tag, even though the logcat path above accepts null.
        Preconditions.checkNotNull(tag);
        LogScheduler scheduler = this.context.getLogScheduler();
        if (scheduler == null) {
            Log.println(6, getTag(), "Scheduler not set. Not logging error/warn");
            return;
        }
        if (!scheduler.isInitialized()) {
            Log.println(6, getTag(), "Scheduler not initialized. Not logging error/warn");
            return;
        }
        // Levels of 9 or higher are stored as 8.
        if (level >= 9) {
            level = 8;
        }
        scheduler.schedule(new DeferredLogTask(this, level, tag, message, serviceOrConnection, targetPackage));
    }

    /**
     * Null stays null so that formatArg renders it as "". Any other string is wrapped so that
     * formatArg always masks it.
     */
    public static Object wrapSensitive(String str) {
        return str == null ? null : new SensitiveValue(str);
    }
}
