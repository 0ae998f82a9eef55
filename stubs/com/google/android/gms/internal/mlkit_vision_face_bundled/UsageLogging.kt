// Stand-in for ML Kit face detection's usage logging: the log event protos and the logger.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import common.LibraryVersion

enum class EventName { OPTIONAL_MODULE_FACE_DETECTION_CREATE, OPTIONAL_MODULE_FACE_DETECTION_INFERENCE }

enum class ErrorCode { NO_ERROR, UNKNOWN_ERROR }

enum class R4_2 { NO_CLASSIFICATIONS, ALL_CLASSIFICATIONS }

enum class T4_2 { NO_LANDMARKS, ALL_LANDMARKS }

enum class S4_2 { NO_CONTOURS, ALL_CONTOURS }

enum class U4_2 { FAST, ACCURATE }

data class LoggedDetectorOptions(val landmarks: T4_2?, val classifications: R4_2?, val performance: U4_2?, val contours: S4_2?, val tracking: Boolean?, val minFaceSize: Float?) {
    constructor(builder: LoggedDetectorOptionsBuilder) : this(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f)
}

data class FaceDetectionLogEvent(val options: LoggedDetectorOptions?, val status: ErrorCode?) {
    constructor(detail: app.push.CompletionCallbacks) : this(detail.options, detail.status)
}

data class LogEvent(var c: FaceDetectionLogEvent? = null)

/** The logger of one library: when each event type was last logged, and the library's version. */
class UsageLogger(@JvmField val g: String) {
    @JvmField
    val i: MutableMap<EventName, Long> = HashMap()

    @JvmField
    val e_3: Task<String> = Tasks.forResult(LibraryVersion.instance.getVersion(g))
}
