// Stand-in for datatransport's TransportScheduleCallback: told whether an event was scheduled (null) or why not.
package V0

fun interface ScheduleCallback {
    fun onScheduled(error: Exception?)
}
