// Stand-in for CameraX's SurfaceProcessorNode (no GL renderer here): its input stream and the output stream made for each config.
package androidx.camera.core.processing

class SurfaceProcessorNode {
    @Volatile
    var input: SurfaceEdge? = null
    val outputs: MutableMap<Any?, Any?> = HashMap()

    companion object {
        /** Connects the input to the output edge made for a config (the entry: config to edge). */
        @JvmStatic
        fun a(node: SurfaceProcessorNode, input: SurfaceEdge?, entry: Map.Entry<*, *>?) {
            synchronized(node) {
                node.input = input
                node.outputs[entry!!.key] = entry.value
            }
        }
    }
}
