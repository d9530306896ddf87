/*
 * Producer side of a task: it owns one TaskImpl, hands it out typed as Task, which has no setters,
 * and forwards each set and trySet call to it.
 */
package app.tasks2;

public class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public Task getTask() {
        return task;
    }

    public void setResult(Object obj) {
        task.setResult(obj);
    }

    public void setException(Exception exc) {
        task.setException(exc);
    }

    public boolean trySetException(Exception exc) {
        return task.trySetException(exc);
    }

    public boolean trySetResult(Object obj) {
        return task.trySetResult(obj);
    }
}
