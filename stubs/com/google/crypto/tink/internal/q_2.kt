// Stand-in for ML Kit's face detector options log builder (R8 put it under this package).
package com.google.crypto.tink.internal

import com.google.android.gms.internal.mlkit_vision_face_bundled.R4_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.S4_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.T4_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.U4_2

class q_2 {
    var a: T4_2? = null
    var b: R4_2? = null
    var c: U4_2? = null
    var d: S4_2? = null
    var e: Boolean? = null
    var f: Float? = null
}
