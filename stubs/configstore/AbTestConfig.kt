// Stand-in for Remote Config's ConfigContainer: the activated values and their personalization metadata.
package configstore

import org.json.JSONObject

class AbTestConfig(@JvmField val configValues: JSONObject, @JvmField val personalizationMetadata: JSONObject)
