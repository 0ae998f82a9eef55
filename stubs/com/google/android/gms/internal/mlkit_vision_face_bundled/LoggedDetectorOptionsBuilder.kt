// Stand-in for ML Kit's face detector options log builder (R8 put it in tink's package).
package com.google.android.gms.internal.mlkit_vision_face_bundled

class LoggedDetectorOptionsBuilder {
    var a: T4_2? = null
    var b: R4_2? = null
    var c: U4_2? = null
    var d: S4_2? = null
    var e: Boolean? = null
    var f: Float? = null
}
