// Stand-in for the remote config interop's rollout assignment value.
package com.google.firebase.remoteconfig.interop.rollouts;

public final class AutoValue_RolloutAssignment extends RolloutAssignment {
  public final String b;
  public final String c;
  public final String d;
  public final String e;
  public final long f;

  /**
   * Takes nulls. The generated AutoValue class throws NullPointerException for them.
   */
  public AutoValue_RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
    this.b = rolloutId;
    this.c = variantId;
    this.d = parameterKey;
    this.e = parameterValue;
    this.f = templateVersion;
  }
}
