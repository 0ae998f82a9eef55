package b0;

import java.util.List;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

/**
 * Kind 15: writes the rollout list (c) into the session metadata of b, as the file rollouts-state.
 */
public final class l_2 implements Runnable {
  public final int a;
  public final Object b;
  public final Object c;

  public l_2(int a, Object b, Object c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @Override
  public final void run() {
    UserMetadata metadata = (UserMetadata) b;
    metadata.writer.writeList(metadata.sessionId, (List) c);
  }
}
