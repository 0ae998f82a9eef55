/*
 * Picks one DeviceWorkaround during class initialization by matching Build.MANUFACTURER, ignoring
 * case, against four vendor names, and publishes it in a static field.
 */
package device;

import fallback.DefaultWorkaround;

import vendor.HuaweiWorkaround;
import vendor.OppoWorkaround;
import vendor.VivoWorkaround;
import vendor.XiaomiWorkaround;

import android.os.Build;

public final class WorkaroundProvider {

    public static DeviceWorkaround workaround;

    static {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("Huawei")) {
            workaround = new HuaweiWorkaround(6);
        } else if (manufacturer.equalsIgnoreCase("Xiaomi")) {
            workaround = new XiaomiWorkaround(6);
        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            workaround = new VivoWorkaround(6);
        } else if (manufacturer.equalsIgnoreCase("OPPO")) {
            workaround = new OppoWorkaround();
        } else {
            // Any manufacturer not matched above falls through to DefaultWorkaround, so workaround
            // is non-null once class initialization finishes.
            workaround = new DefaultWorkaround();
        }
    }
}
