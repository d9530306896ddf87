/*
 * Supplies executors for tasks: a shared main-thread executor that posts each command to the main
 * looper, and a factory for background thread pools sized from the processor count.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {

	public static Executor getMainThreadExecutor() {
		return INSTANCE.mainThreadExecutor;
	}

	// Posts every command to the main looper.
	public static final class MainThreadExecutor implements Executor {
		@Override
		public final void execute(Runnable command) {
			// A new Handler bound to the main looper on each call, so commands run on the main
			// thread whatever thread calls execute.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(command);
		}

	}

	public final Executor mainThreadExecutor = new MainThreadExecutor();

	public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

	/**
	 * With 4 processors, the core size is 5 and the maximum is 9.
	 */
	public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
	public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

	public static final TaskExecutors INSTANCE = new TaskExecutors();

	public static ExecutorService createBackgroundPool() {
		// The queue is unbounded, so ThreadPoolExecutor queues work once the core threads are busy
		// and does not start threads beyond the core size.
		ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L,
				TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		// Core threads also end after 1 second idle, so an idle pool holds no threads.
		executor.allowCoreThreadTimeOut(true);
		return executor;
	}

}
