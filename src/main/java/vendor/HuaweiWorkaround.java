/*
 * Sets the launcher badge by calling a launcher content provider's change_badge method with the
 * package, launching class and count.
 */
package vendor;

import android.net.Uri;
import android.os.Bundle;

import device.DeviceWorkaround;

import io.flutter.embedding.android.FlutterActivity;

/**
 * Sets the app badge through the Huawei launcher's badge provider.
 */
public final class HuaweiWorkaround
implements DeviceWorkaround {
    /**
     * Stored only; setBadgeNumber never reads it.
     */
    public final int kind;

    public HuaweiWorkaround(int kind) {
        this.kind = kind;
    }

    @Override
    public final void setBadgeNumber(FlutterActivity activity, int number) {
        Bundle extras = new Bundle();
        extras.putString("package", activity.getPackageName());
        extras.putString("class", activity.getComponentName().getClassName());
        extras.putInt("badgenumber", number);
        // On a device without this provider the call throws, and nothing here catches the
        // exception, so it reaches the caller.
        activity.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extras);
    }
}
