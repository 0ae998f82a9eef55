// Stand-in for media3's MediaSource: the id of one of its media periods.
package androidx.media3.exoplayer.source

interface MediaSource {
    class MediaPeriodId(val periodUid: Any?)
}
