// Stand-in for the crash reporter's user metadata of one session: its user id, rollout list, workers and files.
package com.google.firebase.crashlytics.internal.metadata;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import java.io.File;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class UserMetadata {
  public final RolloutAssignmentList rolloutsState = new RolloutAssignmentList();
  public final CrashlyticsWorkers workers;
  /** The directory that holds each session's metadata directory. */
  public final File root;
  public final String sessionId;
  public final AtomicMarkableReference<String> userIdRef = new AtomicMarkableReference<>(null, false);
  public final MetaDataStore writer;

  public UserMetadata(File root, String sessionId, CrashlyticsWorkers workers) {
    this.root = root;
    this.sessionId = sessionId;
    this.workers = workers;
    this.writer = new MetaDataStore(root);
  }
}
