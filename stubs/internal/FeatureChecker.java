// Stand-in for the analytics SDK's feature gates, which its server sets: every feature is on.
package internal;

public final class FeatureChecker {
    public static final FeatureChecker INSTANCE = new FeatureChecker();

    public static void check(Callback callback, Feature feature) {
        callback.onCompleted(true);
    }

    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
