/*
 * Checks DispatchTask kinds that settle library objects rather than talk to Dart. Each test runs a
 * task on the test thread and then inspects the shared answers list, or the future, worker or pool
 * the task acted on. The TaskReply below appends both successes and errors to answers in call
 * order, so a test can run a passing task and a failing one and read their outcomes as answers[0]
 * and answers[1]. The worker and pool tests use executors that run inline, so every step is
 * synchronous and its order shows in answers.
 */
package dispatch

import actions.Action
import android.content.Intent
import async.ResultCallback
import channel.ResultSource
import channel.WebViewApi
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import futures.DrmRequest
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import relay.Relay
import tasks.TaskReply
import workers.Owner
import workers.WorkUnit
import workers.Worker
import workers.WorkerPool

/** Library kinds: Firebase app delete, deferred actions and values, futures, workers, relays and stream copies. */
@RunWith(RobolectricTestRunner::class)
class DispatchTaskLibraryTest {
    private val answers = ArrayList<Any?>()
    /**
     * Success values and exceptions land in the same list, so an error is told apart only by its
     * type.
     */
    private val reply = object : TaskReply {
        override fun success(value: Any?) {
            answers.add(value)
        }

        override fun error(error: Exception) {
            answers.add(error)
        }
    }

    @Test
    fun firebaseAppIsDeleted() {
        // The app is created under a name so that kind 2 can look it up by that name.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), FirebaseOptions.Builder().build(), "secondary")
        DispatchTask(2, "secondary", reply).run()
        // The second delete finds no app by that name; the IllegalStateException is reported
        // through error instead of being thrown.
        DispatchTask(2, "secondary", reply).run()
        assertEquals(null, answers[0])
        assertTrue(answers[1] is IllegalStateException)
    }

    @Test
    fun actionIsAnsweredWhenPerformed() {
        // A performed action answers null, and an exception thrown by perform is passed to error
        // unchanged, with its message intact.
        DispatchTask(3, object : Action { override fun perform() {} }, reply).run()
        DispatchTask(3, object : Action { override fun perform() = throw IllegalArgumentException("bad") }, reply).run()
        assertEquals(null, answers[0])
        assertEquals("bad", (answers[1] as Exception).message)
    }

    @Test
    fun computedValueIsAnswered() {
        // The computed value itself is the success answer, and a throwing compute reaches error.
        DispatchTask(10, object : ResultSource { override fun compute(): Any? = 42 }, reply).run()
        DispatchTask(10, object : ResultSource { override fun compute(): Any? = throw IllegalStateException("no") }, reply).run()
        assertEquals(42, answers[0])
        assertEquals("no", (answers[1] as Exception).message)
    }

    @Test
    fun relayDeliversTheEvent() {
        DispatchTask(6, Relay { answers.add(it) }, "event").run()
        assertEquals(listOf("event"), answers)
    }

    @Test
    fun intentIsHandedToTheApi() {
        val intent = Intent("pick")
        DispatchTask(9, object : WebViewApi { override fun handleIntent(intent: Intent) { answers.add(intent) } }, intent).run()
        // assertSame shows that the API receives the very Intent object given to the task.
        assertSame(intent, answers.single())
    }

    @Test
    fun callableSettlesTheFuture() {
        val done = DrmRequest()
        DispatchTask(8, done, Callable { 7 }).run()
        assertEquals(7, done.get())
        val failed = DrmRequest()
        // Even an Error such as OutOfMemoryError fails the future instead of escaping run(); get()
        // then throws with that error as the cause.
        DispatchTask(8, failed, Callable { throw OutOfMemoryError("full") }).run()
        assertEquals("full", runCatching { failed.get() }.exceptionOrNull()!!.cause!!.message)
        // A future cancelled beforehand stays cancelled and the callable never runs, so answers
        // stays empty.
        val cancelled = DrmRequest().also { it.cancel(false) }
        DispatchTask(8, cancelled, Callable { answers.add("ran") }).run()
        assertTrue(cancelled.isCancelled && answers.isEmpty())
    }

    @Test
    fun callbackIsToldWhenTheFutureSettles() {
        val future = DrmRequest()
        // The executor argument runs listeners inline, so the callback fires inside complete().
        future.addListener(DispatchTask(7, ResultCallback { answers.add(it.get()) }, future)) { it.run() }
        assertTrue(answers.isEmpty())
        future.complete("value")
        // The callback is handed the future itself and reads its value with get().
        assertEquals(listOf("value"), answers)
    }

    @Test
    fun workerTakesTheUnit() {
        val worker = Worker { answers.add("changed") }
        val unit = WorkUnit({ answers.add("ran") }, null, "k")
        // The worker takes the unit as its activeUnit, runs the unit's task and then calls its own
        // change hook, in that order.
        DispatchTask(11, worker, unit).run()
        assertSame(unit, worker.activeUnit)
        assertEquals(listOf("ran", "changed"), answers)
    }

    /** Runs kind 12 for a pending worker whose unit is [unit], beside one running worker. */
    private fun reschedule(unit: WorkUnit): WorkerPool {
        // The pool's executor runs each worker inline, so the order of rescheduling shows up
        // directly in answers.
        val pool = WorkerPool { it.run() }
        val earlier = Worker { answers.add("earlier") }
        val worker = Worker { answers.add("worker") }.also { it.activeUnit = unit }
        pool.running.add(earlier)
        pool.pending.add(worker)
        // The unit is registered under its key so the test can see whether kind 12 keeps it or
        // removes it.
        pool.unitsByKey[unit.key()] = unit
        DispatchTask(12, pool, worker).run()
        // Afterwards the worker has left pending and joined the earlier worker in running.
        assertTrue(pool.pending.isEmpty())
        assertEquals(setOf(earlier, worker), pool.running)
        return pool
    }

    @Test
    fun poolReschedulesTheWorkerThenTheRunningOnes() {
        // When the owner returns true the unit's key stays in the pool; when it returns false, as
        // in the next line, the key is removed.
        assertEquals(setOf("kept"), reschedule(WorkUnit({}, WorkUnit.Attachment(Owner { true }), "kept")).unitsByKey.keys)
        assertTrue(reschedule(WorkUnit({}, WorkUnit.Attachment(Owner { false }), "dropped")).unitsByKey.isEmpty())
        // Each reschedule runs the moved worker first and the worker that was already running
        // after it, which doubles the sequence across the two calls.
        assertEquals(listOf("worker", "earlier", "worker", "earlier"), answers)
    }

    @Test
    fun streamIsCopied() {
        val out = ByteArrayOutputStream()
        // Every byte of the input stream ends up in the output stream, in order.
        DispatchTask(13, ByteArrayInputStream(byteArrayOf(1, 2, 3)), out).run()
        assertEquals(listOf<Byte>(1, 2, 3), out.toByteArray().toList())
    }
}
