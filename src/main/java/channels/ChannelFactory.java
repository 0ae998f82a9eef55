package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Notification channels of the push notifications. */
public final class ChannelFactory {
  public static NotificationChannel create(String id, CharSequence name) {
    return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
  }

  /**
   * Applied to channel_room_local_notification only; its call site does not show which setting it
   * changes, so the channel keeps the settings it was built with.
   */
  public static void configureRoomLocal(NotificationChannel channel) {
  }
}
