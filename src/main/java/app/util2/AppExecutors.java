/*
 * Lazily creates and shares three executors: a bounded pool for disk work, a pool for network work
 * that grows without a size limit, and an executor that runs work on the Android main thread. Each
 * getter is synchronized, and the disk and network getters use a one-shot AtomicBoolean flag, so
 * each pool is built once and then reused. The public static fields stay null until their getter
 * has run, so callers should go through the getters.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AppExecutors {
    public static Executor diskIO;
    public static Executor networkIO;
    public static MainThreadExecutor mainThread = null;

    /**
     * Worked sizes: 8 CPUs counts as many cores, giving 8 core and 24 max threads; 4 CPUs gives
     * max(2, 2) = 2 core and 9 max; 1 CPU gives 2 core and 3 max.
     */
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static final boolean isManyCores = cpuCount >= 8;
    public static final int corePoolSize = isManyCores ? cpuCount : Math.max(2, cpuCount / 2);
    public static final int maxPoolSize = isManyCores ? cpuCount * 3 : cpuCount * 2 + 1;

    public static AtomicBoolean diskIoInitialized = new AtomicBoolean(false);

    public static synchronized Executor getDiskIO() {
        // compareAndSet succeeds only on the first call. Because the method is synchronized, later
        // callers wait until the pool has been assigned to diskIO.
        if (diskIoInitialized.compareAndSet(false, true)) {
            // With a 64-slot queue, the pool first fills its core threads, then queues tasks, and
            // adds threads up to maxPoolSize only once the queue is full. When the queue is full
            // and all threads are busy, the default policy rejects the task with
            // RejectedExecutionException.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    corePoolSize,
                    maxPoolSize,
                    15L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<>(64),
                    new ThreadFactory() {
                        public final AtomicInteger threadNumber = new AtomicInteger(1);
                        @Override
                        public Thread newThread(Runnable r) {
                            return new Thread(r, "Disk IO #" + threadNumber.getAndIncrement());
                        }
                    });
            // Core threads also exit after 15 idle seconds, so an idle pool holds no threads.
            executor.allowCoreThreadTimeOut(true);
            diskIO = executor;
        }
        if (diskIO!=null){
            LogUtil.debug("AppExecutors", diskIO.toString());
        }

        return diskIO;
    }

    public static AtomicBoolean networkIoInitialized = new AtomicBoolean(false);

    public static synchronized Executor getNetworkIO() {
        if (networkIoInitialized.compareAndSet(false, true)) {
            // SynchronousQueue stores no tasks. Any task that finds no idle thread starts a new
            // one, and with an Integer.MAX_VALUE limit the pool never rejects for size.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(
                    corePoolSize, // 核心线程池大小
                    Integer.MAX_VALUE, // 最大线程池大小
                    15L, TimeUnit.SECONDS, // 线程空闲时间
                    new SynchronousQueue<>(), // 工作队列
                    new ThreadFactory() {
                        public final AtomicInteger threadNumber = new AtomicInteger(1);
                        @Override
                        public Thread newThread(Runnable r) {
                            return new Thread(r, "NetWork IO #" + threadNumber.getAndIncrement());
                        }
                    });
            executor.allowCoreThreadTimeOut(true); // 允许核心线程超时退出
            networkIO = executor;
        }
        if (networkIO!=null){
            LogUtil.debug("AppExecutors", networkIO.toString());
        }
        return networkIO;
    }

    public static synchronized MainThreadExecutor getMainThread() {
        if (mainThread == null) {
            mainThread = new MainThreadExecutor();
        }
        return mainThread;
    }

    public static class MainThreadExecutor implements Executor {
        public Handler handler;

        public MainThreadExecutor() {
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void execute(Runnable command) {
            // Work submitted from the main thread runs synchronously before execute returns. From
            // any other thread it is queued on the main looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                this.handler.post(command);
            }
        }

        /**
         * Unlike execute, this always posts, even from the main thread. The delay is in
         * milliseconds.
         */
        public void executeDelayed(Runnable r, int delay) {
            this.handler.postDelayed(r, (long) delay);
        }
    }
}
