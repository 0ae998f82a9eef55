package F4;

import java.util.concurrent.ThreadFactory;

/**
 * Kind 1: makes the log upload thread.
 */
public final class b_2 implements ThreadFactory {
  public final int a;

  public b_2(int a) {
    this.a = a;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    return new Thread(runnable, "logan-thread-send-log");
  }
}
