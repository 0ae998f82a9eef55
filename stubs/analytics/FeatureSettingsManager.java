// Stand-in for the analytics SDK's user settings: the two settings the fetch reads and writes, and their store.
package analytics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FeatureSettingsManager {
    public static final FeatureSettings requiredSetting = new FeatureSettings("advertiser_id_collection_enabled", true);
    public static final FeatureSettings autoEventSetupSetting = new FeatureSettings("auto_event_setup_enabled", false);
    /** Set by whoever starts an AutoEventSetupTask; the task clears it. */
    public static final AtomicBoolean fetching = new AtomicBoolean(false);
    public static final Store store = new Store();

    /** Keeps each setting's value and fetch time in the app's preferences. */
    public static final class Store {
        public final void save(FeatureSettings settings) {
            Environment.getApplicationContext().getSharedPreferences("analytics.settings", 0).edit()
                    .putBoolean(settings.name, settings.isEnabled())
                    .putLong(settings.name + ".fetchedAt", settings.fetchedAt)
                    .apply();
        }
    }
}
