// Stand-in for a media3 playback listener: told of an event and its source.
package playback

fun interface EventTarget {
    fun onEvent(source: Any?, data: Any?)
}
