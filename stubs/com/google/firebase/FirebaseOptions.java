// Stand-in for Firebase's FirebaseOptions: the options an app is initialised with (none read here yet).
package com.google.firebase;

public final class FirebaseOptions {
    private FirebaseOptions() {
    }

    public static final class Builder {
        public FirebaseOptions build() {
            return new FirebaseOptions();
        }
    }
}
