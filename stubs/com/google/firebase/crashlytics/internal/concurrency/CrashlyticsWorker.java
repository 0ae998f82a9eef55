// Stand-in for one crash reporter worker: runs what it is given on its executor.
package com.google.firebase.crashlytics.internal.concurrency;

import java.util.concurrent.Executor;

public final class CrashlyticsWorker {
  public final Executor executor;

  public CrashlyticsWorker(Executor executor) {
    this.executor = executor;
  }

  public void submit(Runnable task) {
    executor.execute(task);
  }
}
