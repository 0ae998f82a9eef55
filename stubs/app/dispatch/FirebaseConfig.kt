// Stand-in for firebase_core's pigeon message of an app's options.
package app.dispatch

class FirebaseConfig {
    var apiKey: String? = null
    var appId: String? = null
    var databaseUrl: String? = null
    var messagingSenderId: String? = null
    var projectId: String? = null
    var storageBucket: String? = null
    var trackingId: String? = null
    var authDomain: String? = null
}
