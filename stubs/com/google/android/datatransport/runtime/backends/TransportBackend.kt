// Stand-in for datatransport's TransportBackend: a backend's last change to an event before it is stored.
package com.google.android.datatransport.runtime.backends

import com.google.android.datatransport.runtime.EventInternal

fun interface TransportBackend {
    fun decorate(event: EventInternal?): Any?
}
