package app.sync.semaphore

import app.sync.semaphore.c_2
import app.sync.semaphore.d_2

class SemaphoreCancelHandler(
    val semaphore: d_2,
    val segment: c_2,
    val kind: Int
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        // Kind 0 only calls f(null); any other kind first sets g to null.
        when (kind) {
            0 -> semaphore.f(null)
            else -> {
                d_2.g.set(this.semaphore, null)
                semaphore.f(null)
            }
        }
    }
}
