// Stand-in for ML Kit's shared background executor: one daemon worker thread.
package executors

import java.util.concurrent.Executor
import java.util.concurrent.Executors

enum class SharedExecutor : Executor {
    INSTANCE;

    private val worker = Executors.newSingleThreadExecutor { Thread(it, "mlkit-shared").apply { isDaemon = true } }

    override fun execute(command: Runnable) = worker.execute(command)
}
