package B;

/**
 * Merged lambdas: a is the kind, b what it captured.
 * Kind 18: the log upload callback of a com.dianping.logan.b_2 worker.
 * Kind 21: holds the plugin for the push manager's pushCallback, or the cached token for its token client.
 */
public final class b_2 {
  public final int a;
  public Object b;

  public b_2(Object b, int a) {
    this.a = a;
    this.b = b;
  }

  /** Kind 18: records the upload status; when it finished (10002), the sends that waited go back on the queue. */
  public final void onCallBack(int code) {
    com.dianping.logan.b_2 worker = (com.dianping.logan.b_2) b;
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
