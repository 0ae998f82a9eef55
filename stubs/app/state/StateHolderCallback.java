// Stand-in for the crash reporter's handler that installs analytics once it is available.
package app.state;

import cache.Cache;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

import store.Store;

/**
 * Analytics, once available, logs the events and is the breadcrumb source; the handlers that waited
 * move to it.
 */
public final class StateHolderCallback implements DeferredHandler {
  public final StateHolder holder;

  public StateHolderCallback(StateHolder holder) {
    this.holder = holder;
  }

  @Override
  public void handle(Provider provider) {
    Object analytics = provider.get();
    synchronized (holder) {
      holder.cache = (Cache) analytics;
      holder.store = (Store) analytics;
      for (Object handler : holder.pending) {
        holder.store.register(handler);
      }
      holder.pending.clear();
    }
  }
}
