// Stand-in for Firebase's FirebaseApp: the named apps of this process, kept in memory (no Google services).
package com.google.firebase;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();

    private final Context context;
    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(Context context, String name, FirebaseOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        synchronized (INSTANCES) {
            if (INSTANCES.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            FirebaseApp app = new FirebaseApp(context.getApplicationContext(), name, options);
            INSTANCES.put(name, app);
            return app;
        }
    }

    public static FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (INSTANCES) {
            FirebaseApp app = INSTANCES.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    public String getName() {
        return name;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    /** The app's data collection setting, kept in its preferences; on until set off. */
    public boolean isDataCollectionDefaultEnabled() {
        return context.getSharedPreferences("com.google.firebase.common.prefs:" + name, Context.MODE_PRIVATE)
                .getBoolean("firebase_data_collection_default_enabled", true);
    }

    /**
     * This only drops the name from the registry. The public FirebaseApp also marks the app
     * deleted, so its getters throw afterwards, and it tells its deletion listeners.
     */
    public void delete() {
        synchronized (INSTANCES) {
            INSTANCES.remove(name);
        }
    }
}
