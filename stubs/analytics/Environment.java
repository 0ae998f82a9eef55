// Stand-in for the analytics SDK's global state: application id, context, Graph API address and the initialised flag.
package analytics;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Environment {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /** The setting that names the Graph API endpoint (scheme, host and port); requests go there. */
    public static volatile String graphUrl;
    private static volatile Context applicationContext;
    private static volatile String applicationId;

    public static void sdkInitialize(Context context, String appId) {
        applicationContext = context.getApplicationContext();
        applicationId = appId;
        initialized.set(true);
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
