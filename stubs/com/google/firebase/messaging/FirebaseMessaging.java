// Stand-in for Firebase Cloud Messaging's client: issues and keeps this device's registration token, with no server, and its auto-init flag.
package com.google.firebase.messaging;

import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** Whether a token is issued at start; on until set off. */
    private volatile boolean autoInitEnabled = true;

    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The token, issued on the first call: an instance id and a random registration part. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = random(8) + ":APA91b" + random(100);
        }
        return Tasks.forResult(token);
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
