package Z2;

import android.util.Log;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

import crash.session.NativeSessionBridge;

/**
 * Kind 16: the native component became available; the bridge forwards to it from then on.
 */
public final class a_2 implements DeferredHandler {
  public final int a;
  public final Object b;

  public a_2(Object b, int a) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final void handle(Provider provider) {
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
    }
    ((NativeSessionBridge) b).delegate.set(provider.get());
  }
}
