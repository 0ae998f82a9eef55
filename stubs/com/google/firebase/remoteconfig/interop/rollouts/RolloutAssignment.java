// Stand-in for the remote config interop's rollout assignment type.
package com.google.firebase.remoteconfig.interop.rollouts;

public abstract class RolloutAssignment {
}
