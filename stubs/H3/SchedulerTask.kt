// Stand-in for datatransport's scheduler steps run under the event store's guard (merged lambdas, by kind).
package H3

import Y0.TransportEvent
import Y0.TransportTarget
import d1.EventScheduler
import f1.LocalEventStore

class SchedulerTask(
    private val scheduler: EventScheduler,
    private val target: TransportTarget,
    private val event: Any?,
    private val kind: Int
) : Runnable {
    /** Kind 7: stores the decorated event until its backend uploads it. */
    override fun run() {
        (scheduler.guard as LocalEventStore).persist(event as TransportEvent)
    }
}
