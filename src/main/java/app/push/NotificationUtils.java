/*
 * Turns a PushMessage into a posted Android notification. notifyWithImageUrl reads an optional
 * image URL from the message's JSON extras and either starts ImageLoadTask or goes straight to
 * loadIconAndNotify. loadIconAndNotify looks for the message icon in a file named from its URL in
 * the app's files directory, then either calls showNotification with that file or submits a
 * FileDownloadTask with a CompletionCallbacks. showNotification picks the title, type,
 * notification id, click intent and channel, and buildNotification assembles the result. The only
 * state kept between calls is the notification id counter in SharedPreferences.
 */
package app.push;

import channels.ChannelFactory;

import download.FileDownloadTask;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;

import org.json.JSONObject;

public abstract class NotificationUtils {
  /**
   * The File parameter is an image file that gets decoded here, and type must not be null because
   * it is trimmed. The two recognised type strings get a large icon, an expanded text style and a
   * group named after the type. Any other type gets a plain title-and-text notification.
   */
  public static Notification buildNotification(Context context, String title, PendingIntent intent, String content, File bitmap, String channelId, String type) {
    NotificationCompat.Builder notificationBuilder;
    // From O on, importance comes from the channel, so priority is set only below O.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      notificationBuilder = new NotificationCompat.Builder(context, channelId);
    }
    else {
      notificationBuilder = new NotificationCompat.Builder(context, channelId);
      notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
    }

    // getIdentifier returns 0 when no resource matches, so a missing notification_small_icon
    // drawable falls back to the launcher mipmap.
    int defaultSmallIcon = context.getResources().getIdentifier("ic_launcher", "mipmap", context.getPackageName());
    int smallIcon = context.getResources().getIdentifier("notification_small_icon", "drawable", context.getPackageName());
    if (smallIcon == 0) {
      smallIcon = defaultSmallIcon;
    }

    Notification notification;
    if (TextUtils.equals("com.imbb.oversea.android.message", type.trim())) {
      Bitmap largeIcon = null;
      if (bitmap != null) {
        try {
          largeIcon = decodeSampledBitmap(bitmap.getPath());
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }

      // With no icon file, or a failed decode, the launcher icon is drawn into a bitmap instead;
      // if that also fails, the large icon stays null.
      if (largeIcon == null) {
        try {
          largeIcon = drawableToBitmap(ContextCompat.getDrawable(context, defaultSmallIcon));
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }

      NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
      bigTextStyle.bigText(content).setBigContentTitle(title);
      notification = notificationBuilder
          .setGroup(type)
          .setAutoCancel(true)
          .setSmallIcon(smallIcon)
          .setLargeIcon(largeIcon)
          .setStyle(bigTextStyle)
          .setContentTitle(title)
          .setContentText(content)
          .setContentIntent(intent)
          .build();
      notificationBuilder.setCategory(Notification.CATEGORY_MESSAGE);

      // This second build includes the message category set after the first one, and it is the
      // notification returned.
      notification = notificationBuilder.build();
    }
    else if (TextUtils.equals("com.imbb.oversea.android.other", type.trim())) {
      Bitmap largeIconx = null;
      if (bitmap != null) {
        try {
          largeIconx = decodeSampledBitmap(bitmap.getPath());
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }

      if (largeIconx == null) {
        try {
          largeIconx = drawableToBitmap(ContextCompat.getDrawable(context, defaultSmallIcon));
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }

      NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
      bigTextStyle.bigText(content).setBigContentTitle(title);
      notification = notificationBuilder
          .setGroup(type)
          .setAutoCancel(true)
          .setSmallIcon(smallIcon)
          .setLargeIcon(largeIconx)
          .setStyle(bigTextStyle)
          .setContentTitle(title)
          .setContentText(content)
          .setContentIntent(intent)
          .build();
      notificationBuilder.setCategory(Notification.CATEGORY_MESSAGE);

      notification = notificationBuilder.build();
    }
    else {
      // Unrecognised types get no large icon, style, group or category.
      notification = notificationBuilder
          .setAutoCancel(true)
          .setSmallIcon(smallIcon)
          .setContentTitle(title)
          .setContentText(content)
          .setContentIntent(intent)
          .build();
    }

    return notification;
  }

  /**
   * Malformed extras JSON is logged and treated as no image. optString returns an empty string for
   * a missing key, so that case, and any URL not starting with http, skip the download and
   * continue with a null bitmap.
   */
  public static void notifyWithImageUrl(Context context, PushMessage message) {
    String imgUrl = null;
    try {
      boolean empty = TextUtils.isEmpty(message.extras);
      if (!empty) {
        JSONObject json = new JSONObject(message.extras);
        imgUrl = json.optString("imgUrl");
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    if (TextUtils.isEmpty(imgUrl) || !imgUrl.startsWith("http")) {
      loadIconAndNotify(context, null, message);
    }
    else {
      // The task calls loadIconAndNotify from onPostExecute with the downloaded bitmap or null.
      ImageLoadTask task = new ImageLoadTask(context, message);
      task.execute(new String[]{imgUrl});
    }
  }

  /**
   * A BitmapDrawable yields its own bitmap. Any other drawable is drawn onto a new bitmap of its
   * intrinsic size.
   */
  public static Bitmap drawableToBitmap(Drawable drawable) {
    if (drawable == null) {
      return null;
    }
    else if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
      return bitmapDrawable.getBitmap();
    }
    else {
      // A drawable with no intrinsic size reports -1, and createBitmap throws for sizes of 0 or
      // less; the catch turns this into null.
      try {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
      } catch (Exception ex) {
        ex.printStackTrace();
        return null;
      }
    }
  }

  /**
   * Decodes the file twice: first only its bounds, then the pixels with a sample size chosen from
   * the width. An 800-wide image gives 800/200 = 4 and decodes 200 wide, while anything 200 or
   * narrower decodes at full size. An unreadable file leaves outWidth at -1 and the sample size at
   * 1, and the second decode returns null.
   */
  public static Bitmap decodeSampledBitmap(String pathName) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(pathName, options);
    int width = options.outWidth;
    int inSampleSize = 1;
    if (width > 200) {
      inSampleSize = width / 200;
    }

    options.inJustDecodeBounds = false;
    options.inSampleSize = inSampleSize;
    return BitmapFactory.decodeFile(pathName, options);
  }

  public static void loadIconAndNotify(Context context, Bitmap bitmap, PushMessage message) {
    // Only an icon URL starting with http is fetched; otherwise the notification is shown with no
    // icon file.
    if (!TextUtils.isEmpty(message.iconUrl) && message.iconUrl.startsWith("http")) {
      CompletionCallbacks callback = new CompletionCallbacks(context, bitmap, message);

      // The icon is cached in the files dir under the CRC32 of its URL
      CRC32 crc = new CRC32();
      // The same URL always gives the same checksum and file name, so a repeated icon is shown
      // from the file already in the files directory.
      crc.update(message.iconUrl.getBytes());
      String path = String.valueOf(crc.getValue()) + ".jpg";
      File destinationFile = new File(context.getFilesDir(), path);
      if (destinationFile.exists()) {
        showNotification(context, destinationFile, message);
      }
      else {
        // The download runs on a pool thread with the callback, and this path does not call
        // showNotification itself.
        ExecutorService pool = Executors.newCachedThreadPool();
        pool.submit(new FileDownloadTask(message.iconUrl, destinationFile, context, callback));
      }
    }
    else {
      showNotification(context, null, message);
    }
  }

  public static void showNotification(Context context, File bitmap, PushMessage message) {
    String title = null;
    if (message.title != null) {
      title = message.title.trim();
    }

    // A null, empty or whitespace-only title falls back to the app's label.
    if (TextUtils.isEmpty(title)) {
      PackageManager packageManager = context.getPackageManager();
      ApplicationInfo applicationInfo = context.getApplicationInfo();
      title = (String) packageManager.getApplicationLabel(applicationInfo);
    }

    String content = message.content;
    String type = "com.imbb.oversea.android.message";
    // Only appData containing push_type=message gives the message type; null appData or anything
    // else gives the other type.
    if (message.appData == null || !message.appData.contains("push_type=message")) {
      type = "com.imbb.oversea.android.other";
    }

    Integer notificationId = null;
    // A numeric remote id is used as given. A non-numeric one is logged and then replaced, as a
    // missing one is.
    if (!TextUtils.isEmpty(message.notificationId)) {
      try {
        notificationId = Integer.parseInt(message.notificationId);
      } catch (Exception ex) {
        Log.d("NotificationUtils", "no remote notificationId");
      }
    }

    if (notificationId == null) {
      // Local ids come from a counter in the bb_push preferences that starts at 2000: the first
      // local notification gets 2000 and stores 2001. The id is written back to the message, so
      // the message placed in the pre-S click intent carries it.
      SharedPreferences sp = context.getSharedPreferences("bb_push", 0);
      int nextId = sp.getInt("bb_push_nid", 2000);
      sp.edit().putInt("bb_push_nid", nextId + 1).apply();
      notificationId = Integer.valueOf(nextId);
      message.notificationId = notificationId.toString();
    }

    final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
    // The id also serves as the PendingIntent request code, so each notification gets its own
    // pending intent.
    final int requestCode = notificationId.intValue();
    Log.d("NotificationUtils", "requestCode = " + String.valueOf(requestCode));
    PendingIntent pi1;
    // From S on, a tap opens an activity in this package through a VIEW link. Earlier versions
    // send a broadcast carrying the whole message instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      String packageName = context.getPackageName();
      intent.setPackage(packageName);
      String query = message.appData;
      if (TextUtils.isEmpty(query)) {
        // appData is appended as raw query text. Without it, the link ends in
        // isFromPush=true&page=home.
        query = "page=home";
      }

      Uri uri = Uri.parse("rong://" + packageName + "/conversationlist?isFromPush=true&" + query);
      intent.setData(uri);
      intent.putExtra("push_click_offline", true);
      pi1 = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }
    else {
      Intent intent1 = new Intent();
      intent1.setAction("yqdf.push.intent.MESSAGE_CLICKED");
      intent1.putExtra("message", message);
      intent1.putExtra("isMulti", false);
      intent1.setPackage(context.getPackageName());
      pi1 = PendingIntent.getBroadcast(context, requestCode, intent1, PendingIntent.FLAG_IMMUTABLE);
    }

    Notification notification1;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Message-type notifications use channel_chat_msg and all others channel_msg_notification.
      // Either channel, when missing, is created with badges on and the same name string.
      String channelId = TextUtils.equals(type, "com.imbb.oversea.android.message") ? "channel_chat_msg" : "channel_msg_notification";
      NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
      if (channel == null) {
        // getString throws if the notification_channel_name_chat_msg string resource is missing.
        String name = context.getResources().getString(context.getResources().getIdentifier("notification_channel_name_chat_msg", "string", context.getPackageName()));
        NotificationChannel localChannel = ChannelFactory.create(channelId, name);
        localChannel.setShowBadge(true);
        notificationManager.createNotificationChannel(localChannel);
      }

      notification1 = buildNotification(context, title, pi1, content, bitmap, channelId, type);
    }
    else {
      // Channels do not exist below O, so an empty channel id is passed.
      notification1 = buildNotification(context, title, pi1, content, bitmap, "", type);
    }

    if (notification1 != null) {
      notificationManager.notify(notificationId.intValue(), notification1);
    }

  }
}
