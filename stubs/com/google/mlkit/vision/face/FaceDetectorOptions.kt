// Stand-in for ML Kit's FaceDetectorOptions (R8 put it in the bundled face detector's package).
package com.google.mlkit.vision.face

/** Detector options: a performance, b landmarks, c classification, d contours (2 = all/accurate), e tracking, f minimum face size. */
class FaceDetectorOptions(val a: Int, val b: Int, val c: Int, val d: Int, val e: Boolean, val f: Float)
