// Stand-in for firebase_crashlytics' plugin: its constants for an app, which say whether crash collection is on.
package crashlytics

import app.dispatch.PluginCallbackTask
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry

class CrashlyticsToggle : FlutterFirebasePlugin {
    init {
        FlutterFirebasePluginRegistry.registerPlugin("plugins.flutter.io/firebase_crashlytics", this)
    }

    override fun getPluginConstantsForFirebaseApp(firebaseApp: FirebaseApp): Task<Map<String, Any>> {
        val source = TaskCompletionSource<Any?>()
        FlutterFirebasePlugin.cachedThreadPool.execute(PluginCallbackTask(this, source, firebaseApp))
        @Suppress("UNCHECKED_CAST")
        return source.task as Task<Map<String, Any>>
    }

    companion object {
        /** Collection follows the app's data collection setting. */
        @JvmStatic
        fun isCollectionEnabled(self: CrashlyticsToggle, app: FirebaseApp): Boolean = app.isDataCollectionDefaultEnabled
    }
}
