package com.dexterous.flutterlocalnotifications;

import android.app.NotificationChannel;

/**
 * R8 outlines applied to notification channels before they are created.
 */
public final class a_2 {
    /**
     * Applied to channel_room_local_notification only; its call site does not show which setting it
     * changes, so the channel keeps the settings it was built with.
     */
    public static void j(NotificationChannel channel) {
    }

    /** Lets a push channel show a badge on the launcher icon. */
    public static void D(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
