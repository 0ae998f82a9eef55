package com.priviren.flutter_common;

import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * Foreground service started by the flutter_common plugin: while it runs, an ongoing notification on
 * channel_room_local_notification shows the owner's name and the icon file. Stopping the service
 * removes the notification.
 */
public class NotificationJobService
extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_room_local_notification")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle(intent.getStringExtra("owner_name"))
                .setLargeIcon(BitmapFactory.decodeFile(intent.getStringExtra("icon_path")))
                .setOngoing(true);
        startForeground(1, builder.build());
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
