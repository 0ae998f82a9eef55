// Stand-in for the analytics SDK's app settings fetch from the Graph API.
package internal;

import analytics.Request;

import helpers.RequestFactory;

import org.json.JSONObject;

public final class AppSettingsLoader {
    public static final AppSettingsLoader INSTANCE = new AppSettingsLoader();

    /** Fetches the app's settings every time; null when there is no app id or no answer. */
    public static AppSettings query(String applicationId, boolean forceRequery) {
        if (applicationId == null) {
            return null;
        }
        Request request = RequestFactory.newRequest(null, applicationId, null);
        request.parameters.putString("fields", "codeless_events_enabled");
        JSONObject settings = request.execute().jsonObject;
        return settings == null ? null : new AppSettings(settings.optBoolean("codeless_events_enabled", false));
    }
}
