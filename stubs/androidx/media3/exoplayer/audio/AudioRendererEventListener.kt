// Stand-in for media3's AudioRendererEventListener: told of the audio renderer's events, through its dispatcher.
package androidx.media3.exoplayer.audio

import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation

fun interface AudioRendererEventListener {
    fun onAudioInputFormatChanged(format: Format, evaluation: DecoderReuseEvaluation?)

    class EventDispatcher(val listener: AudioRendererEventListener?) {
        companion object {
            @JvmStatic
            fun h(dispatcher: EventDispatcher, format: Format, evaluation: DecoderReuseEvaluation?) {
                dispatcher.listener?.onAudioInputFormatChanged(format, evaluation)
            }
        }
    }
}
