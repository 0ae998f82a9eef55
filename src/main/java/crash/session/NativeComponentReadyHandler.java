/*
 * Runs once the deferred native component resolves: it logs at debug level when that level is
 * enabled, then stores the provider's instance in the bridge's delegate.
 */
package crash.session;

import android.util.Log;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

/**
 * Kind 16: the native component became available; the bridge forwards to it from then on.
 */
public final class NativeComponentReadyHandler implements DeferredHandler {
  public final int kind;
  /**
   * Must be a NativeSessionBridge, because handle casts it and would throw otherwise.
   */
  public final Object bridge;

  public NativeComponentReadyHandler(Object bridge, int kind) {
    this.kind = kind;
    this.bridge = bridge;
  }

  @Override
  public final void handle(Provider provider) {
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
    }
    ((NativeSessionBridge) bridge).delegate.set(provider.get());
  }
}
