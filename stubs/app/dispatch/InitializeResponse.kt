// Stand-in for firebase_core's pigeon message that answers an app's initialisation.
package app.dispatch

class InitializeResponse {
    lateinit var name: String
    lateinit var options: FirebaseConfig
    var isAutomaticDataCollectionEnabled: Boolean? = null
    lateinit var pluginConstants: Map<*, *>
}
