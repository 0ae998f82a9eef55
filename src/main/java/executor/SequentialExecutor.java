/*
 * Runs tasks one after another on a delegate Executor. Tasks go into a shared queue guarded by its
 * own monitor, and a single WorkerRunnable bound to this executor is handed to the delegate to
 * drain them. runState and runSequence, changed under that lock, track whether a worker is already
 * pending. execute dispatches the worker only when the state is neither 3 nor 4.
 */
package executor;

import worker.WorkerRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

import tasks.RunnableWrapper;
import util.Checks;

public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final Executor delegate;
    public final ArrayDeque queue = new ArrayDeque();
    public int runState = 1;
    public long runSequence = 0L;
    public final WorkerRunnable worker = new WorkerRunnable(this);

    public SequentialExecutor(Executor delegate) {
        Checks.checkNotNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void execute(final Runnable task) {
        Checks.checkNotNull(task);

        long oldRunSequence;
        RunnableWrapper submittedTask;
        synchronized (this.queue) {
            // states 3 and 4: a worker is already scheduled, so the task only needs queuing
            if (this.runState == 4 || this.runState == 3) {
                this.queue.add(task);
                return;
            }

            // The sequence is saved so the state can later be moved to 3 only if nothing changed
            // it after this dispatch.
            oldRunSequence = this.runSequence;
            submittedTask = new RunnableWrapper(task, 2);
            this.queue.add(submittedTask);
            this.runState = 2;
        }

        try {
            this.delegate.execute(this.worker);
        } catch (RuntimeException | Error t) {
            synchronized (this.queue) {
                // The wrapper can be removed only if no worker has taken it yet. In states 1 and 2
                // it is searched from the tail, where it was just added.
                boolean removed = (this.runState == 1 || this.runState == 2) && this.queue.removeLastOccurrence(submittedTask);
                // A rejection is swallowed only when the wrapper was already taken from the queue.
                // Any other throwable, or a rejection whose task was removed, is rethrown.
                if (!(t instanceof RejectedExecutionException) || removed) {
                    throw t;
                }

                return;
            }
        }

        if (this.runState == 2) {
            synchronized (this.queue) {
                // Moves to 3 only if runSequence and runState are unchanged since the worker was
                // dispatched.
                if (this.runSequence == oldRunSequence && this.runState == 2) {
                    this.runState = 3;
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + this.delegate + "}";
    }
}
