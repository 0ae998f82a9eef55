// Stand-in for one crash reporter worker: runs what it is given on its executor.
package g3;

import java.util.concurrent.Executor;

public final class d {
  public final Executor executor;

  public d(Executor executor) {
    this.executor = executor;
  }

  public void a(Runnable task) {
    executor.execute(task);
  }
}
