package androidx.core.util;

import android.app.NotificationChannel;

/**
 * R8 outlines called by the flutter_common plugin.
 */
public final class a_2 {
    /**
     * Its call site shows neither arguments nor a used result, so there is nothing for it to do.
     */
    public static void D() {
    }

    public static NotificationChannel c(int importance, String id, CharSequence name) {
        return new NotificationChannel(id, name, importance);
    }
}
