/*
 * Holds one process-wide cached thread pool that creates threads on demand and reuses idle ones.
 */
package thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared background executors. */
public final class ThreadPools {
  public static final ExecutorService executor = Executors.newCachedThreadPool();
}
