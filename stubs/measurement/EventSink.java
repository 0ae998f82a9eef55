// Stand-in for the GMS measurement logger of events: origin, name and parameters.
package measurement;

import android.os.Bundle;

public interface EventSink {
    void logEvent(String origin, String name, Bundle params);
}
