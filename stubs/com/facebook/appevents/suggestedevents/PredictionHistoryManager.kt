// Stand-in for the analytics SDK's PredictionHistoryManager: the event predicted for each view path, kept in preferences.
package com.facebook.appevents.suggestedevents

import analytics.Environment
import android.content.Context
import org.json.JSONObject

object PredictionHistoryManager {
    const val PREFERENCES = "com.facebook.internal.SUGGESTED_EVENTS_HISTORY"
    const val KEY = "SUGGESTED_EVENTS_HISTORY"

    @JvmStatic
    @Synchronized
    fun addPrediction(pathId: String?, prediction: String) {
        val prefs = Environment.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val history = JSONObject(prefs.getString(KEY, "{}")!!).put(pathId, prediction)
        prefs.edit().putString(KEY, history.toString()).apply()
    }
}
