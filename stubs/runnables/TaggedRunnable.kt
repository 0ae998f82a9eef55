// Stand-in for ML Kit's merged logging runnables (kind 11: hands one event to the Firelog transport).
package runnables

import android.util.Log
import com.google.android.gms.internal.mlkit_vision_face_bundled.EventName
import com.google.android.gms.internal.mlkit_vision_face_bundled.UsageLogger
import logging.EventEnvelope

class TaggedRunnable(
    @JvmField val logger: UsageLogger,
    @JvmField val envelope: EventEnvelope,
    @JvmField val eventType: EventName,
    @JvmField val version: String?,
    @JvmField val kind: Int
) : Runnable {
    /** The transport can't be had here: the event goes to the log under the library's name. */
    override fun run() {
        if (kind == 11) {
            Log.i(logger.g, "$eventType $version $envelope")
        }
    }
}
