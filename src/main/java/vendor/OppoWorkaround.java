/*
 * Sets the launcher badge by calling a badge content provider's setAppBadgeCount method with only
 * the count in the extras.
 */
package vendor;

import android.net.Uri;
import android.os.Bundle;

import device.DeviceWorkaround;

import io.flutter.embedding.android.FlutterActivity;

/**
 * Sets the app badge through the OPPO launcher's badge provider.
 */
public final class OppoWorkaround
implements DeviceWorkaround {

    @Override
    public final void setBadgeNumber(FlutterActivity activity, int number) {
        Bundle extras = new Bundle();
        extras.putInt("app_badge_count", number);
        // As with any ContentResolver.call, a device without this provider makes the call throw to
        // the caller.
        activity.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extras);
    }
}
