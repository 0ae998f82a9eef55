/*
 * Forwards session queries to a delegate held in an AtomicReference that starts null. Until the
 * delegate is set, the checks answer false and sessionFiles returns the shared emptyFiles
 * provider. The constructor registers a NativeComponentReadyHandler with the Deferred. openSession
 * never calls the delegate directly; it queues a DeferredSessionOpen on the same Deferred, so
 * opening waits until the component is available.
 */
package crash.session;

import com.google.firebase.inject.Deferred;

import android.util.Log;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeSessionBridge implements SessionBridge {

  public static final EmptyFileProvider emptyFiles = new EmptyFileProvider();

  public final AtomicReference delegate = new AtomicReference<>(null);
  public final Deferred notifier;

  public NativeSessionBridge(Deferred notifier) {
    this.notifier = notifier;
    notifier.whenAvailable(new NativeComponentReadyHandler(this, 16));
  }

  @Override
  public final CrashFileProvider sessionFiles(String sessionId) {
    SessionBridge bridge = (SessionBridge) delegate.get();
    return bridge == null ? emptyFiles : bridge.sessionFiles(sessionId);
  }

  @Override
  public final boolean isAvailable() {
    SessionBridge bridge = (SessionBridge) delegate.get();
    return bridge != null && bridge.isAvailable();
  }

  @Override
  public final void openSession(String sessionId, long timestamp, StaticSessionData sessionData) {
    String message = "Deferring native open session: " + sessionId;
    // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled for
    // the tag.
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    notifier.whenAvailable(new DeferredSessionOpen(sessionId, timestamp, sessionData));
  }

  @Override
  public final boolean hasSession(String sessionId) {
    SessionBridge bridge = (SessionBridge) delegate.get();
    return bridge != null && bridge.hasSession(sessionId);
  }
}
