// Stand-in for media3's DecoderReuseEvaluation: whether a decoder is kept for a new format.
package androidx.media3.exoplayer

class DecoderReuseEvaluation
