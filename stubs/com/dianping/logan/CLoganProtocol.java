// Stand-in for Logan's CLoganProtocol, its native writer (the native library can't be had): each item is one JSON line in the open day file.
package com.dianping.logan;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Set;

public final class CLoganProtocol implements LoganProtocolHandler {
  public static CLoganProtocol d;
  /** Whether the writer can be used; the native one tells whether its library loaded. */
  public static boolean e = true;

  /** Result codes already reported. */
  public Set c;
  private File dir;
  private long maxFile;
  private Writer out;
  private long size;

  /** Init: the day files go to dirPath and stop growing at maxFile bytes; lines are written unencrypted. */
  void d(String cachePath, String dirPath, int maxFile, String key16, String iv16) {
    this.dir = new File(dirPath);
    this.dir.mkdirs();
    this.maxFile = maxFile;
  }

  /** Debug output off: this writer prints nothing. */
  void b() {
  }

  /** Opens (appends to) the day file named fileName, closing the one before. */
  void e(String fileName) {
    if (dir == null) {
      return;
    }
    try {
      if (out != null) {
        out.close();
      }
      File file = new File(dir, fileName);
      size = file.length();
      out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8));
    } catch (IOException ex) {
      ex.printStackTrace();
      out = null;
    }
  }

  /** Buffers one line; flush (c) puts it in the file. */
  void f(int flag, String log, long localTime, String threadName, long threadId, boolean isMain) {
    if (out == null || size >= maxFile) {
      return;
    }
    try {
      String line = new JSONObject().put("c", log).put("f", flag).put("l", localTime).put("n", threadName)
          .put("i", threadId).put("m", isMain).toString() + "\n";
      out.write(line);
      size += line.getBytes(StandardCharsets.UTF_8).length;
    } catch (IOException | JSONException ex) {
      ex.printStackTrace();
    }
  }

  void c() {
    if (out == null) {
      return;
    }
    try {
      out.flush();
    } catch (IOException ex) {
      ex.printStackTrace();
    }
  }
}
