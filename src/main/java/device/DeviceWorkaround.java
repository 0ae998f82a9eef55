/*
 * Declares the per-device hook for setting a badge number through a FlutterActivity.
 */
package device;

import io.flutter.embedding.android.FlutterActivity;

public interface DeviceWorkaround {
    void setBadgeNumber(FlutterActivity activity, int callId);
}
