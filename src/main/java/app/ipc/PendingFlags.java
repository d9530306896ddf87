/*
 * Exposes PendingIntent.FLAG_IMMUTABLE as a static constant for building PendingIntents.
 */
package app.ipc;

import android.app.PendingIntent;

public abstract class PendingFlags {
    
    static public final int flagImmutable;
    
    static {
        flagImmutable = PendingIntent.FLAG_IMMUTABLE;
    }
}
