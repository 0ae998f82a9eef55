// Stand-in for the crash reporter's workers: the disk-write worker.
package com.google.firebase.crashlytics.internal.concurrency;

import java.util.concurrent.Executor;

public final class CrashlyticsWorkers {
  public final CrashlyticsWorker diskWrite;

  public CrashlyticsWorkers(Executor diskWrite) {
    this.diskWrite = new CrashlyticsWorker(diskWrite);
  }
}
