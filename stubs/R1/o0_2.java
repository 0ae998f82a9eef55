// Stand-in for the log library's upload task; its caller subclasses it with the upload itself.
package R1;

import android.text.TextUtils;

import java.io.File;

public abstract class o0_2 implements Runnable {
  public R2.t_2 d;
  public B.b_2 c;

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
