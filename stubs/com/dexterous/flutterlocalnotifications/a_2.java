// Stand-in for R8 outlines placed in the flutter_local_notifications package: NotificationChannel setters.
package com.dexterous.flutterlocalnotifications;

import android.app.NotificationChannel;

public final class a_2 {
    /** Lets a push channel show a badge on the launcher icon. */
    public static void D(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
