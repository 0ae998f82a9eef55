package crash.session;

import i3.l0_2;

/**
 * Session store contract; NativeSessionBridge forwards each call to a delegate implementation.
 */
public interface SessionBridge {
  CrashFileProvider sessionFiles(String sessionId);

  boolean isAvailable();

  void openSession(String sessionId, long timestamp, l0_2 cb);

  boolean hasSession(String sessionId);
}
