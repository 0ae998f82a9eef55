/*
 * Builds a new SemaphoreSegment from an index and the previous segment, always passing 0.
 */
package app.sync.semaphore


object SemaphoreSegmentCreator : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(index: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(index, prev, 0)
}
