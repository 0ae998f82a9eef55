/*
 * Tests SequentialExecutor over a backing executor that the test controls. In the first test the
 * backing executor only collects the worker runnables, and the test runs them by hand; in the
 * second it rejects every submission. Together the tests check that queued tasks share one worker,
 * run in submission order, keep running after a task throws, and that a rejected submission leaves
 * the queue empty.
 */
package executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import org.junit.Test;

public class SequentialExecutorTest {
    @Test
    public void runsTasksOneAtATimeInOrderThroughOneWorker() {
        List<Runnable> submitted = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        // The backing executor only records what it is given, so nothing runs until the test runs
        // the recorded worker.
        SequentialExecutor executor = new SequentialExecutor(submitted::add);
        executor.execute(() -> ran.add("a"));
        executor.execute(() -> {
            throw new IllegalStateException("logged, not fatal");
        });
        executor.execute(() -> ran.add("c"));
        // Three executes made before any drain share a single submitted worker.
        assertEquals(1, submitted.size());

        submitted.get(0).run();
        // Draining gets past the throwing task; a and c still run in order.
        assertEquals(List.of("a", "c"), ran);
        // After the drain runState reads 1, and the next execute has to submit a fresh worker.
        assertEquals(1, executor.runState);
        executor.execute(() -> ran.add("d"));
        assertEquals(2, submitted.size());
    }

    @Test
    public void rejectionRemovesTheTaskAndReachesTheCaller() {
        SequentialExecutor executor = new SequentialExecutor(task -> {
            throw new RejectedExecutionException("full");
        });
        try {
            executor.execute(() -> { });
            fail();
        } catch (RejectedExecutionException expected) {
            // The rejected task is taken back out of the queue before the exception reaches the
            // caller.
            assertTrue(executor.queue.isEmpty());
        }
    }
}
