package download;

import android.content.Context;
import android.util.Log;

import app.push.CompletionCallbacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a URL into a file, then tells the callback the file, or null when it failed. */
public final class FileDownloadTask implements Runnable {
  public final String url;
  public final File file;
  public final Context context;
  public final CompletionCallbacks callback;

  public FileDownloadTask(String url, File file, Context context, CompletionCallbacks callback) {
    this.url = url;
    this.file = file;
    this.context = context;
    this.callback = callback;
  }

  @Override
  public final void run() {
    File result = null;
    // The body goes to a temporary file first, so a failed download leaves no cached file.
    File part = new File(file.getPath() + ".part");
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(5000);
      if (connection.getResponseCode() == 200) {
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
          byte[] chunk = new byte[8192];
          int read;
          while ((read = in.read(chunk)) != -1) {
            out.write(chunk, 0, read);
          }
        }
        if (part.renameTo(file)) {
          result = file;
        }
      }
      connection.disconnect();
    } catch (Exception ex) {
      Log.w("FileDownloadTask", "download failed: " + url, ex);
    }
    part.delete();
    callback.a(result);
  }
}
