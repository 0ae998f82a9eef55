/*
 * Refreshes one remote flag, auto_event_setup_enabled, for the current app on a background thread.
 * The run stops early if a guard has switched off FeatureSettingsManager, if requiredSetting is
 * off, if the loaded app settings do not enable the feature, or if no advertiser id can be read.
 * Otherwise it sends an app request with advertiser_id and fields parameters. The JSON reply
 * updates the shared autoEventSetupSetting, stamps it with the construction timestamp and saves it
 * through the store. Every return inside the try clears FeatureSettingsManager.fetching, and a
 * throwable goes to ExceptionGuard.handle.
 */
package analytics;

import android.os.Bundle;

import org.json.JSONObject;

import helpers.RequestFactory;

import internal.AppSettings;
import internal.AppSettingsLoader;
import internal.AttributionInfo;
import internal.AttributionReader;

import safety.ExceptionGuard;

public final class AutoEventSetupTask
implements Runnable {
    /**
     * Time written to fetchedAt when a reply is saved; the caller that builds the task supplies
     * it.
     */
    public final long timestamp;

    public AutoEventSetupTask(long j) {
        this.timestamp = j;
    }

    @Override
    public final void run() {
        if (ExceptionGuard.isDisabled(FeatureSettingsManager.class)) {
            return;
        }
        try {
            if (FeatureSettingsManager.requiredSetting.isEnabled()) {
                AppSettingsLoader loader = AppSettingsLoader.INSTANCE;
                // A null result ends the run before any request is sent, and so does one whose
                // featureEnabled is false.
                AppSettings appSettings = AppSettingsLoader.query(Environment.getApplicationId(), false);
                if (appSettings == null || !appSettings.featureEnabled) {
                    FeatureSettingsManager.fetching.set(false);
                    return;
                }
                AttributionInfo attributionInfo = AttributionReader.read(Environment.getApplicationContext());
                String advertiserId;
                if (attributionInfo != null && attributionInfo.getAdvertiserId() != null) {
                    advertiserId = attributionInfo.getAdvertiserId();
                } else {
                    advertiserId = null;
                }
                if (advertiserId == null) {
                    FeatureSettingsManager.fetching.set(false);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("advertiser_id", advertiserId);
                bundle.putString("fields", "auto_event_setup_enabled");
                String tag = Request.TAG;
                Request request = RequestFactory.newRequest(null, "app", null);
                request.parameters = bundle;
                JSONObject jSONObject = request.execute().jsonObject;
                if (jSONObject != null) {
                    FeatureSettings featureSettings = FeatureSettingsManager.autoEventSetupSetting;
                    // A reply that lacks the field stores false, which is the optBoolean fallback.
                    featureSettings.autoEventSetupEnabled = jSONObject.optBoolean("auto_event_setup_enabled", false);
                    featureSettings.fetchedAt = this.timestamp;
                    FeatureSettingsManager.store.save(featureSettings);
                }
                FeatureSettingsManager.fetching.set(false);
                return;
            }
            FeatureSettingsManager.fetching.set(false);
        }
        catch (Throwable throwable) {
            ExceptionGuard.handle(FeatureSettingsManager.class, throwable);
        }
    }
}
