/*
 * Posts a push event report. For kind 13 only, run reads the endpoint from the app's preferences
 * and sends one JSON POST holding the event name and appData; every other kind returns at once.
 * Errors inside the request are logged rather than thrown, so one failed report doesn't end the
 * thread that runs it.
 */
package report;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/** Merged report tasks; kind picks the body. */
public final class ReportTask implements Runnable {
  public final String event;
  public final String appData;
  public final Context context;
  public final boolean flag;
  public final int kind;

  public ReportTask(String event, String appData, Context context, boolean flag, int kind) {
    this.event = event;
    this.appData = appData;
    this.context = context;
    this.flag = flag;
    this.kind = kind;
  }

  /**
   * Kind 13: posts the push event and its appData as JSON to the report endpoint, the
   * "push.reporturl" setting of the "sp.push" preferences; without one nothing is sent.
   */
  @Override
  public final void run() {
    if (kind != 13) {
      return;
    }
    String endpoint = context.getSharedPreferences("sp.push", 0).getString("push.reporturl", null);
    // isEmpty covers both a missing key, which arrives as null, and a stored empty value.
    if (TextUtils.isEmpty(endpoint)) {
      Log.d("ReportTask", "no report endpoint, " + event + " not sent");
      return;
    }
    try {
      JSONObject body = new JSONObject();
      body.put("event", event);
      body.put("appData", appData);
      HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
      // Connect and each read wait at most 5000 ms, so a stalled server can't hold the thread
      // indefinitely.
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(5000);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setDoOutput(true);
      // Closing the output stream sends the whole body, and getResponseCode then waits for the
      // server's answer.
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
      }
      // The response code is only logged: a non-2xx answer is neither treated as a failure nor
      // retried.
      int code = connection.getResponseCode();
      connection.disconnect();
      Log.d("ReportTask", event + " reported: " + code);
    } catch (Exception ex) {
      // Bad URLs, JSON errors and network failures all end here, and the event is dropped after
      // this log line.
      Log.w("ReportTask", event + " not reported", ex);
    }
  }
}
