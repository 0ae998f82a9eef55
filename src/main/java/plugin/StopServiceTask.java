/*
 * Stops the notification job service through the plugin's current activity, read when the task
 * runs rather than when it was created. With no attached activity it does nothing, and a
 * stopService failure is logged rather than rethrown.
 */
package plugin;

import android.content.Intent;
import android.util.Log;

import com.priviren.flutter_common.NotificationJobService;

public final class StopServiceTask
implements Runnable {
    public final FlutterCommonPlugin plugin;

    public StopServiceTask(FlutterCommonPlugin flutterCommonPlugin) {
        this.plugin = flutterCommonPlugin;
    }

    @Override
    public final void run() {
        if (this.plugin.activity != null) {
            try {
                Intent intent = new Intent(this.plugin.activity, NotificationJobService.class);
                this.plugin.activity.stopService(intent);
            }
            catch (Exception e) {
                Log.e("DefaultPlugin", "stopService error: " + e.toString());
            }
        }
    }
}
