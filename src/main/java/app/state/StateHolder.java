/*
 * Creates an empty store, a DefaultCache built with 9 and an empty pending list, then registers a
 * StateHolderCallback to run once the deferred analytics dependency is available.
 */
package app.state;

import cache.Cache;
import com.google.firebase.inject.Deferred;
import common.DefaultCache;
import store.DefaultStore;
import store.Store;

import java.util.ArrayList;

public final class StateHolder {

  public StateHolder(
      Deferred analyticsDeferred) {
    this.store = new DefaultStore();
    this.cache = new DefaultCache(9);
    this.pending = new ArrayList<>();

    analyticsDeferred.whenAvailable(
        new StateHolderCallback(this));
  }

  /**
   * These are volatile and not final, so a replacement written on another thread is seen by
   * readers.
   */
  public volatile Store store;
  public final ArrayList pending;
  public volatile Cache cache;
}
