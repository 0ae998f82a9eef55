// Stand-in for datatransport's TransportBackend: a backend's last change to an event before it is stored.
package W0

import Y0.TransportEvent

fun interface EventBackend {
    fun decorate(event: TransportEvent?): Any?
}
