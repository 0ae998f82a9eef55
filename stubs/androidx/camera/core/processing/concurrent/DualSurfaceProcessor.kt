// Stand-in for CameraX's DualSurfaceProcessor (no GL renderer here): its set-up and the steps it runs on its thread.
package androidx.camera.core.processing.concurrent

import androidx.camera.core.DynamicRange
import androidx.concurrent.futures.CallbackToFutureAdapter

class DualSurfaceProcessor {
    @Volatile
    var dynamicRange: DynamicRange? = null

    @Volatile
    var released = false

    companion object {
        /** Sets the renderer up for the dynamic range, then completes. */
        @JvmStatic
        fun h(processor: DualSurfaceProcessor?, range: DynamicRange?, shaderOverrides: Map<*, *>?, completer: CallbackToFutureAdapter.Completer<*>?) {
            processor!!.dynamicRange = range
            @Suppress("UNCHECKED_CAST")
            (completer as CallbackToFutureAdapter.Completer<Any?>).set(null)
        }

        /** Runs the step, or its fallback once the processor is released. */
        @JvmStatic
        fun a(processor: DualSurfaceProcessor, step: Runnable, fallback: Runnable) {
            if (processor.released) fallback.run() else step.run()
        }
    }
}
