// Stand-in for ML Kit's log event wrapper: the event and whether it is a create event (1).
package logging

import com.google.android.gms.internal.mlkit_vision_face_bundled.LogEvent

data class EventEnvelope(val event: LogEvent, val create: Int)
