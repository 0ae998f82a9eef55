// Stand-in for datatransport's scheduler steps run under the event store's guard (merged lambdas, by kind).
package com.google.android.datatransport.runtime.scheduling

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

class SchedulerTask(
    private val scheduler: DefaultScheduler,
    private val target: TransportContext,
    private val event: Any?,
    private val kind: Int
) : Runnable {
    /** Kind 7: stores the decorated event until its backend uploads it. */
    override fun run() {
        (scheduler.guard as SQLiteEventStore).persist(event as EventInternal)
    }
}
