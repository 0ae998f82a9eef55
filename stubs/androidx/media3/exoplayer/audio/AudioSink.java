// Stand-in for media3's AudioSink: its listener and the configuration of an audio track.
package androidx.media3.exoplayer.audio;

public interface AudioSink {
    interface Listener {
        /** The track made with [config] has been released. */
        void onAudioTrackReleased(AudioTrackConfig config);
    }

    final class AudioTrackConfig {
    }
}
