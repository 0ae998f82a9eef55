// Stand-in for media3's Util steps run for its playback listeners (their bodies are not known: each hands the event to its target).
package androidx.media3.common.util

import playback.DrmSessionHost
import playback.EventData
import playback.EventTarget

object Util {
    /** Tells the target of the host's event. */
    @JvmStatic
    fun c(host: DrmSessionHost, target: EventTarget, event: EventData) {
        target.onEvent(host, event)
    }

    /** Tells the target of the value, then runs the follow-up action. */
    @JvmStatic
    fun a(target: EventTarget, action: Runnable, value: Any?) {
        target.onEvent(null, value)
        action.run()
    }
}
