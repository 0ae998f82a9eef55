/*
 * Callback that ignores its throwable and, for kind 0, calls f(null) on the mutex; for any other
 * kind it first sets g to null for this mutex.
 */
package app.sync.semaphore


class SemaphoreCancelHandler(
    val semaphore: MutexImpl,
    val segment: CancellableContinuationWithOwner,
    val kind: Int
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        when (kind) {
            0 -> semaphore.f(null)
            else -> {
                MutexImpl.g.set(this.semaphore, null)
                semaphore.f(null)
            }
        }
    }
}
