// Stand-in for the crash reporter's deferred native session open.
package L3;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

import crash.session.SessionBridge;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

public final class f implements DeferredHandler {
  public final String a;
  public final long b;
  public final StaticSessionData c;

  public f(String sessionId, long timestamp, StaticSessionData data) {
    this.a = sessionId;
    this.b = timestamp;
    this.c = data;
  }

  @Override
  public void handle(Provider provider) {
    ((SessionBridge) provider.get()).openSession(a, b, c);
  }
}
