/*
 * Sets the launcher badge by broadcasting the count with the package and launching class.
 */
package fallback;

import android.content.Intent;

import device.DeviceWorkaround;

import io.flutter.embedding.android.FlutterActivity;

/**
 * Sets the app badge with the badge-count broadcast that most other launchers take.
 */
public final class DefaultWorkaround
implements DeviceWorkaround {

    @Override
    public final void setBadgeNumber(FlutterActivity activity, int number) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", number);
        intent.putExtra("badge_count_package_name", activity.getPackageName());
        intent.putExtra("badge_count_class_name", activity.getComponentName().getClassName());
        // A broadcast succeeds without any receiver, so on a launcher that ignores this action the
        // badge stays unchanged and no error is raised.
        activity.sendBroadcast(intent);
    }
}
