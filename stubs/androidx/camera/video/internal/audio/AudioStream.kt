// Stand-in for CameraX's AudioStream: a stream of recorded audio, and the callback told of it.
package androidx.camera.video.internal.audio

interface AudioStream {
    interface AudioStreamCallback
}
