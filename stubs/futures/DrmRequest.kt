// Stand-in for a settable ListenableFuture: settled once by a value, a failure or a cancellation; then its listeners run.
package futures

import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class DrmRequest : Future<Any?> {
    /** PENDING until settled; then the value, a Failure or a [Cancellation]. */
    @Volatile
    var state: Any? = PENDING
        private set
    private val listeners = ArrayList<Pair<Runnable, Executor>>()
    private val settled = CountDownLatch(1)

    fun complete(value: Any?): Boolean = settle(value)

    fun fail(error: Throwable): Boolean = settle(Failure(error))

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = settle(Cancellation())

    /** Runs the listener on the executor once settled (at once if it already is). */
    fun addListener(listener: Runnable, executor: Executor) {
        synchronized(this) {
            if (state === PENDING) {
                listeners.add(listener to executor)
                return
            }
        }
        executor.execute(listener)
    }

    private fun settle(outcome: Any?): Boolean {
        val toRun: List<Pair<Runnable, Executor>>
        synchronized(this) {
            if (state !== PENDING) return false
            state = outcome
            toRun = ArrayList(listeners)
            listeners.clear()
        }
        settled.countDown()
        for ((listener, executor) in toRun) executor.execute(listener)
        return true
    }

    override fun isCancelled(): Boolean = state is Cancellation

    override fun isDone(): Boolean = state !== PENDING

    override fun get(): Any? {
        settled.await()
        return outcome()
    }

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        if (!settled.await(timeout, unit)) throw TimeoutException()
        return outcome()
    }

    private fun outcome(): Any? = when (val s = state) {
        is Cancellation -> throw CancellationException()
        is Failure -> throw ExecutionException(s.error)
        else -> s
    }

    private class Failure(val error: Throwable)

    private companion object {
        val PENDING = Any()
    }
}
