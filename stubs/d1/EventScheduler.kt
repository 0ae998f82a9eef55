// Stand-in for datatransport's DefaultScheduler: the registered backends, and the event store that guards its writes.
package d1

import java.util.logging.Logger

class EventScheduler(@JvmField val backends: Backends, @JvmField val guard: Any?) {
    /** The backends by name. */
    class Backends(private val byName: Map<String, Any>) {
        fun lookup(name: String?): Any? = byName[name]
    }

    companion object {
        @JvmField
        val LOGGER: Logger = Logger.getLogger("DefaultScheduler")
    }
}
