/*
 * Starts a foreground notification service from the plugin's activity, passing the icon path and
 * owner name as intent extras. When the plugin has no activity the task does nothing, and a failed
 * start is only logged.
 */
package tasks;

import android.content.Intent;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.priviren.flutter_common.NotificationJobService;

import plugin.FlutterCommonPlugin;

/**
 * Kind 12: starts NotificationJobService in the foreground with the icon path and owner name its
 * notification shows; does nothing while the plugin has no attached activity.
 */
public final class ReportTask
implements Runnable {
    public final FlutterCommonPlugin plugin;
    public final String iconPath;
    public final String ownerName;
    public final int kind;

    public ReportTask(FlutterCommonPlugin plugin, String iconPath, String ownerName, int kind) {
        this.plugin = plugin;
        this.iconPath = iconPath;
        this.ownerName = ownerName;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The activity is read when the task runs, not when it is built, so a task that runs after
        // the activity is gone skips the start.
        if (this.plugin.activity != null) {
            try {
                Intent intent = new Intent(this.plugin.activity, NotificationJobService.class);
                intent.putExtra("icon_path", this.iconPath);
                intent.putExtra("owner_name", this.ownerName);
                // ContextCompat uses startForegroundService on platforms that require it and
                // startService on older ones; the started service then has to call startForeground
                // within the system's time limit.
                ContextCompat.startForegroundService(this.plugin.activity, intent);
            }
            catch (Exception e) {
                Log.e("DefaultPlugin", "startService error: " + e.toString());
            }
        }
    }
}
