// Stand-in for the analytics SDK's FeatureExtractor of suggested events: a clicked view's features, and the report of its predicted event.
package com.facebook.appevents.suggestedevents

import analytics.Environment
import analytics.Request
import org.json.JSONArray
import org.json.JSONObject

object FeatureExtractor {
    /** The view tree's view count and text length; null without a tree. */
    @JvmStatic
    fun denseFeatures(appName: String, viewTree: JSONObject?): FloatArray? {
        viewTree ?: return null
        val counts = FloatArray(2)
        fun visit(view: JSONObject) {
            counts[0]++
            counts[1] += view.optString("text").length
            val children = view.optJSONArray("childviews") ?: return
            for (i in 0 until children.length()) visit(children.getJSONObject(i))
        }
        visit(viewTree)
        return counts
    }

    @JvmStatic
    fun textFeature(buttonText: String, screenName: String?, appName: String): String =
        "$buttonText | $screenName, $appName".lowercase()

    /** Reports the predicted event with the button text and features to the Graph API endpoint. */
    @JvmStatic
    fun processPrediction(prediction: String, buttonText: String, dense: FloatArray) {
        val request = Request(Environment.getApplicationId() + "/suggested_events")
        request.parameters.putString("event_name", prediction)
        request.parameters.putString("button_text", buttonText)
        request.parameters.putString("dense", JSONArray(dense.toList()).toString())
        request.execute()
    }
}
