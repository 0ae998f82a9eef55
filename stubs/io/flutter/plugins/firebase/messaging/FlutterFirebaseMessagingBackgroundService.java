// Stand-in for firebase_messaging's background service: it holds the executor of the background Dart isolate.
package io.flutter.plugins.firebase.messaging;

public class FlutterFirebaseMessagingBackgroundService {
    /** The background executor (R8 name); set when the background isolate starts. */
    public static FlutterFirebaseMessagingBackgroundExecutor i;
}
