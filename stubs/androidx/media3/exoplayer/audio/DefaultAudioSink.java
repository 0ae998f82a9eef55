// Stand-in for media3's DefaultAudioSink: the release of an audio track off the playback thread.
package androidx.media3.exoplayer.audio;

import android.media.AudioTrack;
import android.os.Handler;
import androidx.media3.common.util.ConditionVariable;

public final class DefaultAudioSink {
    private DefaultAudioSink() {
    }

    /** Releases the track, opens [released], then tells the listener on its handler. */
    public static void a(AudioTrack track, AudioSink.Listener listener, Handler handler, AudioSink.AudioTrackConfig config, ConditionVariable released) {
        try {
            track.release();
        } finally {
            released.open();
            if (listener != null) {
                handler.post(() -> listener.onAudioTrackReleased(config));
            }
        }
    }
}
