// Stand-in for the analytics SDK's fetched app settings.
package internal;

public final class AppSettings {
    /** Whether codeless event setup is on for the app. */
    public final boolean featureEnabled;

    public AppSettings(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }
}
