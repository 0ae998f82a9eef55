/*
 * Builds a SemaphoreSegment from an index and the previous segment with 0 as third argument, as
 * SemaphoreSegmentCreator does.
 */
package app.sync.semaphore


object SemaphoreSegmentCreatorCopy : (Long, SemaphoreSegment?) -> SemaphoreSegment {

    override fun invoke(
        index: Long,
        prev: SemaphoreSegment?
    ): SemaphoreSegment =
        SemaphoreSegment(
            index,
            prev,
            0
        )
}
