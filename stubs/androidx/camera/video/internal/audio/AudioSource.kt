// Stand-in for CameraX's AudioSource (no microphone here): the callback told of its state, and where it runs.
package androidx.camera.video.internal.audio

import java.util.concurrent.Executor

class AudioSource {
    @Volatile
    var callbackExecutor: Executor? = null

    @Volatile
    var callback: AudioSourceCallback? = null

    interface AudioSourceCallback

    companion object {
        @JvmStatic
        fun b(source: AudioSource, executor: Executor?, callback: AudioSourceCallback?) {
            source.callbackExecutor = executor
            source.callback = callback
        }
    }
}
