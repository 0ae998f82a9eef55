package offlinepush;

import com.dianping.logan.LoganThread;
import com.dianping.logan.SendLogRunnable;

/**
 * Merged lambdas holding one value: a is the kind, b what it holds.
 * Kind 18: Logan's send-log callback of a LoganThread worker.
 * Kind 21: holds the plugin for the push manager's pushCallback, or the cached token for its token client.
 */
public final class ValueHolder implements SendLogRunnable.OnSendLogCallBackListener {
  public final int a;
  public Object b;

  public ValueHolder(Object b, int a) {
    this.a = a;
    this.b = b;
  }

  /** Kind 18: records the upload status; when it finished (10002), the sends that waited go back on the queue. */
  @Override
  public final void onCallBack(int code) {
    LoganThread worker = (LoganThread) b;
    synchronized (worker.b) {
      worker.r = code;
      if (code == 10002) {
        worker.j.addAll(worker.s);
        worker.s.clear();
        worker.c();
      }
    }
  }
}
