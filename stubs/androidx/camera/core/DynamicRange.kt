// Stand-in for CameraX's DynamicRange: the range a camera stream is encoded in.
package androidx.camera.core

class DynamicRange
