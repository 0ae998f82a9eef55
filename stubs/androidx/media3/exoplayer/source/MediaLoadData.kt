// Stand-in for media3's MediaLoadData: what a media load brings.
package androidx.media3.exoplayer.source

class MediaLoadData
