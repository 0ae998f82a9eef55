/*
 * Sets the launcher badge by sending a notification-number broadcast that names the package,
 * launching class and count.
 */
package vendor;

import android.content.Intent;

import device.DeviceWorkaround;

import io.flutter.embedding.android.FlutterActivity;

/**
 * Sets the app badge with the vivo launcher's notification-number broadcast.
 */
public final class VivoWorkaround
implements DeviceWorkaround {
    /**
     * Stored only; setBadgeNumber never reads it.
     */
    public final int kind;

    public VivoWorkaround(int kind) {
        this.kind = kind;
    }

    @Override
    public final void setBadgeNumber(FlutterActivity activity, int number) {
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", activity.getPackageName());
        intent.putExtra("className", activity.getComponentName().getClassName());
        intent.putExtra("notificationNum", number);
        // A broadcast succeeds even with no receiver, so on other launchers this quietly has no
        // effect.
        activity.sendBroadcast(intent);
    }
}
