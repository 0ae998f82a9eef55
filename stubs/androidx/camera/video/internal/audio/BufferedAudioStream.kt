// Stand-in for CameraX's BufferedAudioStream (no microphone here): the callback told of the stream, and where it runs.
package androidx.camera.video.internal.audio

import java.util.concurrent.Executor

class BufferedAudioStream : AudioStream {
    @Volatile
    var callback: AudioStream.AudioStreamCallback? = null

    @Volatile
    var callbackExecutor: Executor? = null

    companion object {
        @JvmStatic
        fun e(stream: BufferedAudioStream, callback: AudioStream.AudioStreamCallback?, executor: Executor?) {
            stream.callback = callback
            stream.callbackExecutor = executor
        }
    }
}
