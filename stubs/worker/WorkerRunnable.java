// Stand-in for the concurrency library's sequential executor worker: drains the executor's queue in order.
package worker;

import executor.SequentialExecutor;

import java.util.logging.Level;

public final class WorkerRunnable implements Runnable {
    public final SequentialExecutor executor;

    public WorkerRunnable(SequentialExecutor executor) {
        this.executor = executor;
    }

    /**
     * Runs queued tasks until the queue is empty (state 1); a task's RuntimeException is logged and
     * the next task runs. An interrupt seen during a task is restored at the end.
     */
    @Override
    public final void run() {
        boolean interrupted = false;
        boolean running = false;
        try {
            while (true) {
                Runnable task;
                synchronized (executor.queue) {
                    if (!running) {
                        if (executor.runState == 4) {
                            return;
                        }
                        executor.runSequence++;
                        executor.runState = 4;
                        running = true;
                    }
                    task = (Runnable) executor.queue.poll();
                    if (task == null) {
                        executor.runState = 1;
                        return;
                    }
                }
                interrupted |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + task, e);
                }
            }
        } catch (Error e) {
            synchronized (executor.queue) {
                executor.runState = 1;
            }
            throw e;
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
