/*
 * Pairs an executor interface with a Task callback. Both produce untyped Object results.
 */
package async.callback;

public interface AsyncRunner {

  Object execute(Task task);

  interface Task {
    Object run();
  }
}
