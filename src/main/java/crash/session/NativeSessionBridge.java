package crash.session;

import Z2.p_2;

import android.util.Log;

import i3.l0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeSessionBridge implements SessionBridge {

  public static final EmptyFileProvider emptyFiles = new EmptyFileProvider();

  /**
   * Holds null until a delegate is set; every read below treats null as empty or false.
   */
  public final AtomicReference delegate = new AtomicReference<>(null);
  public final p_2 notifier;

  public NativeSessionBridge(p_2 notifier) {
    this.notifier = notifier;
    notifier.a(new Z2.a_2(this, 16));
  }

  @Override
  public final CrashFileProvider sessionFiles(String sessionId) {
    SessionBridge bridge = (SessionBridge) delegate.get();
    // Without a delegate, callers get the shared empty provider, never null.
    return bridge == null ? emptyFiles : bridge.sessionFiles(sessionId);
  }

  @Override
  public final boolean isAvailable() {
    SessionBridge bridge = (SessionBridge) delegate.get();
    return bridge != null && bridge.isAvailable();
  }

  @Override
  public final void openSession(String sessionId, long timestamp, l0_2 cb) {
    String message = "Deferring native open session: " + sessionId;
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    p_2 n = notifier;
    // Opening always goes through the notifier as a deferred request, even when a delegate is
    // already set.
    L3.f deferred = new L3.f(sessionId, timestamp, cb);
    n.a(deferred);
  }

  @Override
  public final boolean hasSession(String sessionId) {
    SessionBridge bridge = (SessionBridge) delegate.get();
    return bridge != null && bridge.hasSession(sessionId);
  }
}
