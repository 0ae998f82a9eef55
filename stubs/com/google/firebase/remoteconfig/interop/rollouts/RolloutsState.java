// Stand-in for the remote config interop's rollouts state, as the subscriber receives it.
package com.google.firebase.remoteconfig.interop.rollouts;

import java.util.HashSet;

public final class RolloutsState {
  public final HashSet a;

  public RolloutsState(HashSet a) {
    this.a = a;
  }
}
