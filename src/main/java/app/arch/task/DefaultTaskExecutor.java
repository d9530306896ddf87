/*
 * Runs disk work on a fixed pool of four threads and posts main-thread work through an
 * asynchronous Handler bound to the main Looper. The handler is built only once, the first time
 * work is posted, and the shared lock guards that creation.
 */
package app.arch.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DefaultTaskExecutor extends TaskExecutor {

    /**
     * Volatile so that a thread skipping the lock in postToMainThread sees a fully built Handler,
     * not a partly published one.
     */
    public volatile Handler mainHandler;
    public final ExecutorService diskIoPool = Executors.newFixedThreadPool(4, new ThreadFactory() {
        public final AtomicInteger threadId = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // The counter belongs to this pool's factory, so its threads are named arch_disk_io_0,
            // arch_disk_io_1 and so on.
            thread.setName("arch_disk_io_" + threadId.getAndIncrement());
            return thread;
        }
    });
    public final Object lock = new Object();

    public abstract static class HandlerFactory {
        public static Handler createAsync(Looper looper) {
            // Messages from an async Handler are not held back by synchronization barriers in the
            // Looper queue.
            return Handler.createAsync(looper);
        }
    }

    public static Handler createMainHandler(Looper looper) {
        return HandlerFactory.createAsync(looper);
    }

    @Override // app.arch.task.TaskExecutor
    public void executeOnDiskIO(Runnable runnable) {
        this.diskIoPool.execute(runnable);
    }

    @Override // app.arch.task.TaskExecutor
    public boolean isMainThread() {
        // True only when the calling thread is the main Looper's own thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override // app.arch.task.TaskExecutor
    public void postToMainThread(Runnable runnable) {
        // The main-thread handler is created lazily with double-checked locking.
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                // Checked again inside the lock because another thread may have created the
                // handler while this one waited.
                if (this.mainHandler == null) {
                    this.mainHandler = createMainHandler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }
}
