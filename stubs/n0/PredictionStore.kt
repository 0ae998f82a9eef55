// Stand-in for the analytics SDK's prediction history: the event predicted for each view path, kept in preferences.
package n0

import analytics.Environment
import android.content.Context
import org.json.JSONObject

object PredictionStore {
    const val PREFERENCES = "com.facebook.internal.SUGGESTED_EVENTS_HISTORY"
    const val KEY = "SUGGESTED_EVENTS_HISTORY"

    @JvmStatic
    @Synchronized
    fun add(pathId: String?, prediction: String) {
        val prefs = Environment.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val history = JSONObject(prefs.getString(KEY, "{}")!!).put(pathId, prediction)
        prefs.edit().putString(KEY, history.toString()).apply()
    }
}
