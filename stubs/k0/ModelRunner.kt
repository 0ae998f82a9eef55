// Stand-in for the analytics SDK's model manager: the prediction model is asked on the Graph API endpoint (no model runs here).
package k0

import analytics.Environment
import analytics.Request
import org.json.JSONArray

object ModelRunner {
    /** One predicted event name per sample; null when the endpoint gives none. */
    @JvmStatic
    fun predict(task: ModelTask, dense: Array<FloatArray>, texts: Array<String>): Array<String>? {
        val request = Request(Environment.getApplicationId() + "/model_predictions")
        request.parameters.putString("use_case", task.name)
        request.parameters.putString("dense", JSONArray(dense.map { JSONArray(it.toList()) }).toString())
        request.parameters.putString("texts", JSONArray(texts.toList()).toString())
        val predictions = request.execute().jsonObject?.optJSONArray("predictions") ?: return null
        return Array(predictions.length()) { predictions.getString(it) }
    }
}
