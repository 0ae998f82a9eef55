// Stand-in for firebase_core's FlutterFirebasePluginRegistry: the Firebase plugins by channel name, and their constants.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;

public final class FlutterFirebasePluginRegistry {
    private static final Map<String, FlutterFirebasePlugin> registeredPlugins = new HashMap<>();

    public static void registerPlugin(String channelName, FlutterFirebasePlugin plugin) {
        synchronized (registeredPlugins) {
            registeredPlugins.put(channelName, plugin);
        }
    }

    /** Each registered plugin's constants for the app, under its channel name. */
    public static Task<Map<String, Object>> getPluginConstantsForFirebaseApp(FirebaseApp firebaseApp) {
        return Tasks.call(FlutterFirebasePlugin.cachedThreadPool, () -> {
            Map<String, FlutterFirebasePlugin> plugins;
            synchronized (registeredPlugins) {
                plugins = new HashMap<>(registeredPlugins);
            }
            Map<String, Object> constants = new HashMap<>();
            for (Map.Entry<String, FlutterFirebasePlugin> entry : plugins.entrySet()) {
                constants.put(entry.getKey(), Tasks.await(entry.getValue().getPluginConstantsForFirebaseApp(firebaseApp)));
            }
            return constants;
        });
    }
}
