// Stand-in for Crashlytics' AnalyticsEventReceiver: told each Firebase Analytics event (parameters first, then name).
package analytics;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(Bundle params, String name);
}
