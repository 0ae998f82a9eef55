// Stand-in for CameraX's InternalImageProcessor: runs the app's effect and completes with its response.
package androidx.camera.core.processing

import androidx.camera.core.ImageProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter

class InternalImageProcessor(private val imageProcessor: ImageProcessor) {
    companion object {
        @JvmStatic
        fun b(processor: InternalImageProcessor, request: ImageProcessor.Request?, completer: CallbackToFutureAdapter.Completer<*>?) {
            @Suppress("UNCHECKED_CAST")
            val answer = completer as CallbackToFutureAdapter.Completer<Any?>
            try {
                answer.set(processor.imageProcessor.process(request))
            } catch (e: Exception) {
                answer.setException(e)
            }
        }
    }
}
