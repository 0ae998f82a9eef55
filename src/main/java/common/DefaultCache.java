package common;

import android.os.Bundle;
import android.util.Log;

import cache.Cache;

/**
 * Kind 9: the event logger used while analytics is absent; it drops each event.
 */
public final class DefaultCache implements Cache {
  public final int kind;

  public DefaultCache(int kind) {
    this.kind = kind;
  }

  @Override
  public final void logEvent(String name, Bundle params) {
    Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
  }
}
