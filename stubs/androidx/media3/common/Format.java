// Stand-in for media3's Format: the media format a player step is handed (no member is read here).
package androidx.media3.common;

public final class Format {
}
