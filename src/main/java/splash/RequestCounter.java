package splash;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts start-up work still running; the launch splash stays up while any is pending. Nothing in
 * the app starts such work yet, so the count stays 0.
 */
public abstract class RequestCounter {
    public static final AtomicInteger pending = new AtomicInteger();

    public static boolean hasPending() {
        return pending.get() > 0;
    }
}
