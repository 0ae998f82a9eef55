/*
 * Holds one named boolean setting and the time it was fetched; isEnabled returns the fetched value
 * when it is non-null, and otherwise the default fixed at construction.
 */
package analytics;

public final class FeatureSettings {
    public Boolean autoEventSetupEnabled;
    public long fetchedAt;
    public final boolean defaultValue;
    public final String name;

    public FeatureSettings(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final boolean isEnabled() {
        Boolean bl = this.autoEventSetupEnabled;
        if (bl == null) {
            return this.defaultValue;
        }
        return bl;
    }
}
