/*
 * Tests the task type driven by TaskCompletionSource. Listeners are queued on the executor they
 * were added with, and only the first outcome set is kept. continueWith and onSuccessTask chains
 * pass on a mapped result or the original exception. The `later` executor only collects runnables
 * into `queued`, so a test decides when listeners run by calling runQueued. The chain test reads
 * its results straight after setResult, without draining anything.
 */
package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TaskImplTest {

    /**
     * Runnables handed to `later`, in submission order; every listener of one test goes here until
     * runQueued empties it.
     */
    private final List<Runnable> queued = new ArrayList<>();
    private final Executor later = queued::add;

    /**
     * Runs queued runnables first-in first-out until none remain, so a runnable that queues
     * another during its run is drained in the same call.
     */
    private void runQueued() {
        while (!queued.isEmpty()) {
            queued.remove(0).run();
        }
    }

    @Test
    public void listenersRunOnTheirExecutorInOrder() {
        TaskCompletionSource source = new TaskCompletionSource();
        List<String> seen = new ArrayList<>();
        source.getTask().addOnSuccessListener(later, r -> seen.add("success " + r));
        source.getTask().addOnFailureListener(later, e -> seen.add("failure"));
        source.getTask().addOnCompleteListener(later, t -> seen.add("complete"));
        // Setting the result only queues the listeners on `later`, which is why `seen` is still
        // empty right after.
        source.setResult("x");
        assertTrue(seen.isEmpty());
        runQueued();
        // Only the success and complete listeners fire, in the order they were added; the failure
        // listener adds nothing.
        assertEquals(List.of("success x", "complete"), seen);
        // a listener added after completion still runs
        source.getTask().addOnSuccessListener(later, r -> seen.add("late"));
        runQueued();
        // Index 2 comes after the two earlier entries, so the late listener ran once, after the
        // task had already completed.
        assertEquals("late", seen.get(2));
    }

    @Test
    public void firstOutcomeWinsAndSetTwiceThrows() {
        TaskCompletionSource source = new TaskCompletionSource();
        IOException error = new IOException("down");
        // trySetException returns true for the first outcome; the later trySetResult returns false
        // and keeps the exception, while setResult on the completed source throws
        // IllegalStateException instead.
        assertTrue(source.trySetException(error));
        assertEquals(false, source.trySetResult("late"));
        assertSame(error, source.getTask().getException());
        try {
            source.setResult("again");
            // Reached only if setResult did not throw; an AssertionError is not an
            // IllegalStateException, so the empty catch below lets it through.
            throw new AssertionError("no exception");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void continuationsChainAndCarryFailure() {
        TaskCompletionSource source = new TaskCompletionSource();
        // continueWith maps 21 to 42; onSuccessTask then returns a task already completed with
        // "got 42", and chained takes that task's result.
        Task doubled = source.getTask().continueWith(TaskExecutors.BACKGROUND, t -> (Integer) t.getResult() * 2);
        Task chained = doubled.onSuccessTask(TaskExecutors.BACKGROUND, r -> {
            TaskCompletionSource next = new TaskCompletionSource();
            next.setResult("got " + r);
            return next.getTask();
        });
        source.setResult(21);
        assertEquals(42, doubled.getResult());
        assertEquals("got 42", chained.getResult());

        TaskCompletionSource failing = new TaskCompletionSource();
        // The function would throw only if it were called, so the test shows it is skipped on
        // failure and that `after` carries the very same exception object.
        Task after = failing.getTask().onSuccessTask(TaskExecutors.BACKGROUND, r -> {
            throw new AssertionError("not called on failure");
        });
        IOException error = new IOException("x");
        failing.setException(error);
        assertSame(error, after.getException());
    }
}
