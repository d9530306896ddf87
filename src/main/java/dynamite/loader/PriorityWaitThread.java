/*
 * A thread subclass whose only work is to stay idle. The wait loop keeps the thread alive without
 * using CPU time.
 */
package dynamite.loader;

public final class PriorityWaitThread extends Thread {
    public PriorityWaitThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
    }

    // Parks at the lowest priority until the thread is interrupted
    @Override
    public final void run() {
        // Priority 19 is the lowest Android thread priority.
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                while (true) {
                    // wait needs this thread's monitor, hence the synchronized block; a spurious
                    // wakeup just loops back into waiting.
                    wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
