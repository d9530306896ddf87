/*
 * Runs on the success holder's executor and hands the task's result to the holder's listener.
 */
package app.tasks2;

/**
 * Passes the task's result to the success listener.
 */
public final class SuccessNotifier implements Runnable {
	public final OnSuccessHolder dispatcher;
	public final Task task;

	public SuccessNotifier(OnSuccessHolder dispatcher, Task task) {
		this.dispatcher = dispatcher;
		this.task = task;
	}

	@Override
	public final void run() {
		// The listener is checked and called under the holder's lock, so it cannot change between
		// the check and the call.
		synchronized (OnSuccessHolder.getLock(dispatcher)) {
			if (OnSuccessHolder.getListener(dispatcher) != null) {
				OnSuccessHolder.getListener(dispatcher).onSuccess(task.getResult());
			}
		}
	}
}
