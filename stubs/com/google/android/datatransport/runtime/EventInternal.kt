// Stand-in for datatransport's EventInternal: an event's transport name, time and payload.
package com.google.android.datatransport.runtime

class EventInternal(val transportName: String, val eventMillis: Long, val payload: ByteArray)
