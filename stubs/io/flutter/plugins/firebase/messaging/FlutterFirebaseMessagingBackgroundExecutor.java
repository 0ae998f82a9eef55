// Stand-in for firebase_messaging's background executor: hands a background message to the Dart isolate's channel.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundExecutor {
    private final MethodChannel backgroundChannel;

    /** The messenger is the background isolate's. */
    public FlutterFirebaseMessagingBackgroundExecutor(BinaryMessenger messenger) {
        backgroundChannel = new MethodChannel(messenger, "plugins.flutter.io/firebase_messaging_background");
    }

    /** Runs the Dart handler on the intent's message (its extras); the latch opens once Dart has answered. */
    public void G(Intent intent, CountDownLatch latch) {
        Map<String, Object> message = new HashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                message.put(key, String.valueOf(extras.get(key)));
            }
        }
        backgroundChannel.invokeMethod("MessagingBackground#onMessage", Collections.singletonMap("message", message), latch == null ? null : new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                latch.countDown();
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                latch.countDown();
            }

            @Override
            public void notImplemented() {
                latch.countDown();
            }
        });
    }
}
