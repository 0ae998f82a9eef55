// Stand-in for media3's DrmSessionEventListener: told of DRM session events, through its dispatcher.
package androidx.media3.exoplayer.drm

fun interface DrmSessionEventListener {
    fun onDrmSessionManagerError(error: Exception?)

    class EventDispatcher {
        companion object {
            @JvmStatic
            fun e(dispatcher: EventDispatcher, listener: DrmSessionEventListener?, error: Exception?) {
                listener?.onDrmSessionManagerError(error)
            }
        }
    }
}
