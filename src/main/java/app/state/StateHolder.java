package app.state;

import Z2.p_2;

import cache.Cache;
import common.DefaultCache;
import store.DefaultStore;
import store.Store;

import java.util.ArrayList;

public final class StateHolder {

  public StateHolder(
      p_2 registry) {
    this.store = new DefaultStore();
    this.cache = new DefaultCache(9);
    this.pending = new ArrayList<>();

    registry.a(
        new StateHolderCallback(this));
  }

  public volatile Store store;
  public final ArrayList pending;
  public volatile Cache cache;
}
