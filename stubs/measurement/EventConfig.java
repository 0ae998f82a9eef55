// Stand-in for the GMS measurement logger: its warning channel writes to the Android log.
package measurement;

import android.util.Log;

public class EventConfig {
    public final Channel warnings = new Channel();

    public static final class Channel {
        public void log(Object arg, String message) {
            Log.w("FA", message + ": " + arg);
        }
    }
}
