// Stand-in for firebase_core's plugin: its context, the custom auth domain of each app, and an app's options as the pigeon message.
package app.dispatch

import android.content.Context
import com.google.firebase.FirebaseOptions

class FirebaseCoreBridge(@JvmField val context: Context) {
    companion object {
        @JvmField
        val customAuthDomains: MutableMap<String?, String> = HashMap()

        @JvmStatic
        fun toOptionsMessage(options: FirebaseOptions): FirebaseConfig = FirebaseConfig().apply {
            apiKey = options.apiKey
            appId = options.applicationId
            databaseUrl = options.databaseUrl
            messagingSenderId = options.gcmSenderId
            projectId = options.projectId
            storageBucket = options.storageBucket
            trackingId = options.gaTrackingId
        }
    }
}
