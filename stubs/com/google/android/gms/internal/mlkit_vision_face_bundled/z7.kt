// Stand-in for ML Kit face detection's usage logging: the detector options, the log event protos and the logger.
package com.google.android.gms.internal.mlkit_vision_face_bundled

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.internal.q_2
import common.LibraryVersion

/** Detector options: a performance, b landmarks, c classification, d contours (2 = all/accurate), e tracking, f minimum face size. */
class F7(val a: Int, val b: Int, val c: Int, val d: Int, val e: Boolean, val f: Float)

enum class n5_2 { OPTIONAL_MODULE_FACE_DETECTION_CREATE, OPTIONAL_MODULE_FACE_DETECTION_INFERENCE }

enum class m5_2 { NO_ERROR, UNKNOWN_ERROR }

enum class R4_2 { NO_CLASSIFICATIONS, ALL_CLASSIFICATIONS }

enum class T4_2 { NO_LANDMARKS, ALL_LANDMARKS }

enum class S4_2 { NO_CONTOURS, ALL_CONTOURS }

enum class U4_2 { FAST, ACCURATE }

data class V4_2(val landmarks: T4_2?, val classifications: R4_2?, val performance: U4_2?, val contours: S4_2?, val tracking: Boolean?, val minFaceSize: Float?) {
    constructor(builder: q_2) : this(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f)
}

data class Q4_2(val options: V4_2?, val status: m5_2?) {
    constructor(detail: android.support.v4.media.g) : this(detail.b, detail.c_4)
}

data class x_2(var c: Q4_2? = null)

/** The logger of one library: when each event type was last logged, and the library's version. */
class z7(@JvmField val g: String) {
    @JvmField
    val i: MutableMap<n5_2, Long> = HashMap()

    @JvmField
    val e_3: Task<String> = Tasks.forResult(LibraryVersion.instance.getVersion(g))
}
