// Stand-in for datatransport's DefaultScheduler: the registered backends, and the event store that guards its writes.
package com.google.android.datatransport.runtime.scheduling

import com.google.android.datatransport.runtime.backends.BackendRegistry
import java.util.logging.Logger

class DefaultScheduler(@JvmField val backends: BackendRegistry, @JvmField val guard: Any?) {
    companion object {
        @JvmField
        val LOGGER: Logger = Logger.getLogger("DefaultScheduler")
    }
}
