// Stand-in for the crash reporter's deferred native session open.
package crash.session;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

/**
 * Opens the stored session on the provider's SessionBridge when handled.
 */
public final class DeferredSessionOpen implements DeferredHandler {
  public final String sessionId;
  public final long timestamp;
  public final StaticSessionData sessionData;

  public DeferredSessionOpen(String sessionId, long timestamp, StaticSessionData sessionData) {
    this.sessionId = sessionId;
    this.timestamp = timestamp;
    this.sessionData = sessionData;
  }

  @Override
  public void handle(Provider provider) {
    ((SessionBridge) provider.get()).openSession(sessionId, timestamp, sessionData);
  }
}
