// Stand-in for CameraX's ImageCapture (a camera can't be had here): with no camera bound, a capture fails.
package androidx.camera.core

import java.io.File
import java.util.concurrent.Executor

class ImageCapture {
    class OutputFileOptions(val file: File)

    interface OnImageSavedCallback {
        fun onError(exception: ImageCaptureException)
    }

    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        executor.execute { callback.onError(ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera")) }
    }

    companion object {
        const val ERROR_INVALID_CAMERA = 4

        /** takePicture, deferred to the main thread. */
        @JvmStatic
        fun e(capture: ImageCapture?, options: OutputFileOptions?, executor: Executor?, callback: OnImageSavedCallback?) {
            capture!!.takePicture(options!!, executor!!, callback!!)
        }
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String) : Exception(message)
