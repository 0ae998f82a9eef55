// Stand-in for datatransport's EventInternal: an event's transport name, time and payload.
package Y0

class TransportEvent(val transportName: String, val eventMillis: Long, val payload: ByteArray)
