// Stand-in for kotlinx.coroutines' MutexImpl (internal there), the mutex with its owner field; the locking is kotlinx.coroutines' Mutex.
package app.sync.semaphore

import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class MutexImpl : Mutex by Mutex() {
    @Volatile
    @JvmField
    var owner: Any? = null

    /** Unlocks; throws IllegalStateException when the mutex is not locked. */
    fun f(owner: Any?) = unlock(owner)

    companion object {
        @JvmField
        val g: AtomicReferenceFieldUpdater<MutexImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(MutexImpl::class.java, Any::class.java, "owner")
    }
}
