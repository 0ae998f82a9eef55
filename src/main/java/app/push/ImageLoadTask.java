/*
 * Fetches a push message's image off the main thread and hands the result to the notification
 * code. doInBackground downloads the first URL given to execute, decodes it at reduced size and
 * returns the bitmap, or null on any failure. onPostExecute, which AsyncTask runs on the main
 * thread afterwards, passes that result with the stored context and message to
 * NotificationUtils.loadIconAndNotify, so a notification follows whether or not the image loaded.
 */
package app.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageLoadTask extends AsyncTask {
  public final Context context;
  public final PushMessage message;

  public ImageLoadTask(Context context, PushMessage message) {
    this.context = context;
    this.message = message;
  }

  @Override
  public final Object doInBackground(Object[] params) {
    // The params must be a String array and only index 0 is read; an empty array throws inside the
    // try and yields null.
    String[] urls = (String[]) params;
    Bitmap bitmap = null;
    HttpURLConnection connection = null;
    try {
      URL url = new URL(urls[0]);
      connection = (HttpURLConnection)url.openConnection();
      connection.setConnectTimeout(5000);
      connection.setDoInput(true);
      connection.setUseCaches(true);
      connection.connect();
      int code = connection.getResponseCode();
      // Any status other than 200, or any exception, returns null, and onPostExecute then shows the
      // notification without the image.
      if (code == 200) {
        InputStream is = connection.getInputStream();
        // Buffer the body so it can be decoded twice: once for the bounds, once for the bitmap
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = is.read(chunk)) != -1) {
          buffer.write(chunk, 0, read);
        }
        is.close();
        byte[] data = buffer.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int width = options.outWidth;
        int inSampleSize = 1;
        // Integer division sets the sample size. A 1200-pixel-wide image gives 1200/300 = 4 and
        // decodes about 300 wide, while 599 wide still gives 1. If the bounds decode failed,
        // outWidth is -1 and the size stays 1.
        if (width > 300) {
          inSampleSize = width / 300;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }

    return bitmap;
  }

  @Override
  public final void onPostExecute(Object result) {
    Bitmap bitmap = (Bitmap)result;
    super.onPostExecute(bitmap);
    // The bitmap may be null here.
    NotificationUtils.loadIconAndNotify(this.context, bitmap, this.message);
  }
}
