// Stand-in for Logan's SendLogRunnable, the upload task; its caller subclasses it with the upload itself.
package com.dianping.logan;

import android.text.TextUtils;

import java.io.File;

public abstract class SendLogRunnable implements Runnable {
  public SendAction d;
  public OnSendLogCallBackListener c;

  /** Told the upload status; 10002 when the upload is over. */
  public interface OnSendLogCallBackListener {
    void onCallBack(int statusCode);
  }

  /** Uploads one day's log file. */
  public abstract void sendLog(File file);

  @Override
  public void run() {
    if (d != null && !TextUtils.isEmpty((String) d.b) && !TextUtils.isEmpty(d.c)) {
      sendLog(new File(d.c));
    }
    finish();
  }

  /** Deletes an uploaded copy and tells the worker that the upload is over (10002). */
  public final void finish() {
    if (d != null && d.c != null && d.c.endsWith(".copy")) {
      new File(d.c).delete();
    }
    if (c != null) {
      c.onCallBack(10002);
    }
  }
}
