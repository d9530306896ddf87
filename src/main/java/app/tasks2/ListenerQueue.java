/*
 * Holds dispatchers until a task completes and runs each one once. Any thread may enqueue, but
 * only one thread drains at a time.
 */
package app.tasks2;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Keeps track of completion listeners and queues listener events on executors.
 */
public final class ListenerQueue {
	public boolean running;
	public Queue queue;
	public final Object lock = new Object();

	public final void enqueue(TaskDispatcher dispatcher) {
		synchronized (lock) {
			if (queue == null) {
				queue = new ArrayDeque();
			}
			queue.add(dispatcher);
		}
	}

	public final void drain(Task task) {
		synchronized (lock) {
			// If a drain is already in progress, this caller returns at once. The running loop
			// then polls the entries added meanwhile.
			if (queue == null || running) {
				return;
			}
			running = true;
		}
		while (true) {
			TaskDispatcher dispatcher;
			synchronized (lock) {
				// Polling removes each dispatcher, so a later drain never repeats it. The running
				// flag is cleared under the lock that enqueue also takes.
				if ((dispatcher = (TaskDispatcher) queue.poll()) == null) {
					running = false;
					return;
				}
			}
			// Dispatch runs outside the lock, so a dispatcher can enqueue further entries without
			// blocking.
			dispatcher.dispatch(task);
		}
	}
}
