// Stand-in for a library's worker pool: its pending and running workers, its units by key, and its executor.
package workers

import java.util.concurrent.Executor

class WorkerPool(private val executor: Executor) {
    @JvmField
    val running = HashSet<Worker>()

    @JvmField
    val pending = HashSet<Worker>()

    @JvmField
    val unitsByKey = HashMap<Any?, WorkUnit>()

    /** Gives the worker its turn: its change hook runs on the pool's executor. */
    fun schedule(worker: Worker) {
        executor.execute(worker.onUnitChanged)
    }
}
