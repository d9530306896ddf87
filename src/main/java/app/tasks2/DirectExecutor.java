package app.tasks2;

import java.util.concurrent.Executor;

/**
 * Executor that runs the task in the calling thread.
 */
public final class DirectExecutor implements Executor {
	@Override
	public final void execute(Runnable command) {
		// Runs synchronously, so the caller waits and any exception reaches it.
		command.run();
	}
}
