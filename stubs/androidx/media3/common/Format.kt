// Stand-in for media3's Format: a media stream's format.
package androidx.media3.common

class Format
