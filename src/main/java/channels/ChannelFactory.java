package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Notification channels of the push notifications. */
public final class ChannelFactory {
  public static NotificationChannel create(String id, CharSequence name) {
    return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
  }
}
