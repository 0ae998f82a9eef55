package crash.session;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.List;

/**
 * Kind 15: writes the rollout list into the session metadata, as the file rollouts-state.
 */
public final class RolloutsStateWriteTask implements Runnable {
  public final int kind;
  public final Object metadata;
  public final Object rollouts;

  public RolloutsStateWriteTask(int kind, Object metadata, Object rollouts) {
    this.kind = kind;
    this.metadata = metadata;
    this.rollouts = rollouts;
  }

  @Override
  public final void run() {
    UserMetadata metadata = (UserMetadata) this.metadata;
    metadata.writer.writeList(metadata.sessionId, (List) rollouts);
  }
}
