package tasks;

/**
 * Kind 2: the first task a SequentialExecutor submits, wrapped so that a rejected submit can find and
 * remove exactly it; runs and prints as the task.
 */
public final class RunnableWrapper implements Runnable {
    public final Runnable task;
    public final int kind;

    public RunnableWrapper(Runnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        task.run();
    }

    @Override
    public final String toString() {
        return task.toString();
    }
}
