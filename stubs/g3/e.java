// Stand-in for the crash reporter's workers: the disk-write worker.
package g3;

import java.util.concurrent.Executor;

public final class e {
  public final d b;

  public e(Executor diskWrite) {
    this.b = new d(diskWrite);
  }
}
