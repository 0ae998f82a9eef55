package crash.session;

import U5.n_2;

import android.util.Log;

import b0.l_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import p.x_2;

import l3.c_2;

public final class RolloutStateUpdater {
  public final c_2 owner;

  public RolloutStateUpdater(c_2 owner) {
    this.owner = owner;
  }

  public final void updateRollouts(O3.d_2 update) {
    c_2 w = owner;
    HashSet entries = update.a;
    // Presized to the entry count; order follows HashSet iteration, so it is unspecified.
    List mapped = new ArrayList<>(n_2.g(entries));
    for (O3.e entry : (HashSet<O3.e>) entries) {
      O3.c_2 assignment = (O3.c_2) entry;
      String id = assignment.b;
      String key = assignment.d;
      String value = assignment.e;
      String variant = assignment.c;
      long version = assignment.f;
      // values are capped at 256 characters
      if (value.length() > 256) {
        value = value.substring(0, 256);
      }
      mapped.add(new h3.b_2(id, key, value, variant, version));
    }
    // Checking, reading back and handing on the state happen under one lock, and only when the
    // state changed.
    synchronized ((x_2) w.f) {
      if (((x_2) w.f).b(mapped)) {
        mapped = ((x_2) w.f).a();
        g3.e e = (g3.e) w.c;
        e.b.a(new l_2(15, w, mapped));
      }
    }
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
    }
  }
}
