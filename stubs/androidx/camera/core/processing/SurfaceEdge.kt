// Stand-in for CameraX's SurfaceEdge: a stream between two nodes of the camera pipeline.
package androidx.camera.core.processing

class SurfaceEdge
