// Stand-in for media3's MediaSourceEventListener: told of a media source's events, through its dispatcher.
package androidx.media3.exoplayer.source

fun interface MediaSourceEventListener {
    fun onDownstreamFormatChanged(mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData?)

    class EventDispatcher {
        companion object {
            @JvmStatic
            fun b(dispatcher: EventDispatcher?, listener: MediaSourceEventListener?, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData?) {
                listener?.onDownstreamFormatChanged(mediaPeriodId, mediaLoadData)
            }
        }
    }
}
