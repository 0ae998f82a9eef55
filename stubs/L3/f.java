// Stand-in for the crash reporter's deferred native session open.
package L3;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

import crash.session.SessionBridge;

import i3.l0_2;

public final class f implements DeferredHandler {
  public final String a;
  public final long b;
  public final l0_2 c;

  public f(String sessionId, long timestamp, l0_2 data) {
    this.a = sessionId;
    this.b = timestamp;
    this.c = data;
  }

  @Override
  public void handle(Provider provider) {
    ((SessionBridge) provider.get()).openSession(a, b, c);
  }
}
