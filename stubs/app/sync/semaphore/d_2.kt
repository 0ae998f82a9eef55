// Stand-in for kotlinx.coroutines' mutex with its owner field; the locking is kotlinx.coroutines' Mutex.
package app.sync.semaphore

import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class d_2 : Mutex by Mutex() {
    @Volatile
    @JvmField
    var owner: Any? = null

    /** Unlocks; throws IllegalStateException when the mutex is not locked. */
    fun f(owner: Any?) = unlock(owner)

    companion object {
        @JvmField
        val g: AtomicReferenceFieldUpdater<d_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(d_2::class.java, Any::class.java, "owner")
    }
}
