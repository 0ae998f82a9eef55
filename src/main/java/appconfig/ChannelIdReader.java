package appconfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the app's distribution channel id, kept in the manifest as the application's meta-data
 * "CHANNEL"; null when the manifest has none.
 */
public final class ChannelIdReader {
    public static String read(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData == null ? null : info.metaData.getString("CHANNEL");
    }
}
