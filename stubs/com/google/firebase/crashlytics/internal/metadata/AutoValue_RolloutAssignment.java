// Stand-in for the crash reporter's rollout assignment value; equal fields make equal assignments.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.Objects;

public final class AutoValue_RolloutAssignment extends RolloutAssignment {
  public final String rolloutId;
  public final String parameterKey;
  public final String parameterValue;
  public final String variantId;
  public final long templateVersion;

  /**
   * Accepts null for any string. The generated AutoValue class throws NullPointerException for a
   * null.
   */
  public AutoValue_RolloutAssignment(String rolloutId, String parameterKey, String parameterValue, String variantId, long templateVersion) {
    this.rolloutId = rolloutId;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.variantId = variantId;
    this.templateVersion = templateVersion;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof AutoValue_RolloutAssignment
        && rolloutId.equals(((AutoValue_RolloutAssignment) other).rolloutId)
        && parameterKey.equals(((AutoValue_RolloutAssignment) other).parameterKey)
        && parameterValue.equals(((AutoValue_RolloutAssignment) other).parameterValue)
        && variantId.equals(((AutoValue_RolloutAssignment) other).variantId)
        && templateVersion == ((AutoValue_RolloutAssignment) other).templateVersion;
  }

  @Override
  public int hashCode() {
    return Objects.hash(rolloutId, parameterKey, parameterValue, variantId, templateVersion);
  }
}
