package app.state;

import cache.Cache;
import common.DefaultCache;
import registry.Registry;
import store.DefaultStore;
import store.Store;

import java.util.ArrayList;

public final class StateHolder {

  public StateHolder(
      Registry registry) {
    this.store = new DefaultStore();
    this.cache = new DefaultCache(9);
    this.pending = new ArrayList<>();

    registry.register(
        new StateHolderCallback(this));
  }

  public volatile Store store;
  public final ArrayList pending;
  public volatile Cache cache;
}
