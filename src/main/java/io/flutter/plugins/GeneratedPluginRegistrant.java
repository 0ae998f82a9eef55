package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Adds every plugin of the app to the engine; FlutterActivity's configureFlutterEngine calls it.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.tencent.trtcplugin.TRTCPlugin());
        flutterEngine.getPlugins().add(new tracker.TrackerPlugin());
        flutterEngine.getPlugins().add(new plugin.FlutterCommonPlugin());
        flutterEngine.getPlugins().add(new flutter.push.FlutterPushPlugin());
        flutterEngine.getPlugins().add(new app.push.PushPlugin());
    }
}
