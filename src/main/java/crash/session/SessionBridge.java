/*
 * Declares the calls for opening native crash sessions, looking them up and reaching their files.
 */
package crash.session;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public interface SessionBridge {
  CrashFileProvider sessionFiles(String sessionId);

  boolean isAvailable();

  void openSession(String sessionId, long timestamp, StaticSessionData sessionData);

  boolean hasSession(String sessionId);
}
