// Stand-in for the analytics SDK's ModelManager: the prediction model is asked on the Graph API endpoint (no model runs here).
package com.facebook.appevents.ml

import analytics.Environment
import analytics.Request
import org.json.JSONArray

object ModelManager {
    /** The on-device model tasks. */
    enum class Task { MTML_APP_EVENT_PREDICTION }

    /** One predicted event name per sample; null when the endpoint gives none. */
    @JvmStatic
    fun predict(task: Task, dense: Array<FloatArray>, texts: Array<String>): Array<String>? {
        val request = Request(Environment.getApplicationId() + "/model_predictions")
        request.parameters.putString("use_case", task.name)
        request.parameters.putString("dense", JSONArray(dense.map { JSONArray(it.toList()) }).toString())
        request.parameters.putString("texts", JSONArray(texts.toList()).toString())
        val predictions = request.execute().jsonObject?.optJSONArray("predictions") ?: return null
        return Array(predictions.length()) { predictions.getString(it) }
    }
}
