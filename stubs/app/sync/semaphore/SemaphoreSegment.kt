// Stand-in for kotlinx.coroutines' SemaphoreSegment, which is private to its file there.
package app.sync.semaphore

/** Segment number id of a semaphore's waiter queue, linked to the one before it. */
class SemaphoreSegment(val id: Long, val prev: SemaphoreSegment?, val pointers: Int)
