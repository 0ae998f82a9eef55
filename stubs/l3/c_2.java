// Stand-in for the crash reporter's user metadata of one session: its user id, rollout list, workers and files.
package l3;

import java.io.File;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class c_2 {
  public final p.x_2 f = new p.x_2();
  public final g3.e c;
  /** The directory that holds each session's metadata directory. */
  public final File b;
  public final String d;
  public final AtomicMarkableReference<String> userIdRef = new AtomicMarkableReference<>(null, false);
  public final h3.MetadataWriter writer;

  public c_2(File root, String sessionId, g3.e workers) {
    this.b = root;
    this.d = sessionId;
    this.c = workers;
    this.writer = new h3.MetadataWriter(root);
  }
}
