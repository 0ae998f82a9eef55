/*
 * Converts a rollout update from Remote Config's interop types into Crashlytics rollout assignment
 * records and hands them to the UserMetadata's rollouts state. When that state reports a change,
 * its list is read back under the same lock and a RolloutsStateWriteTask is submitted to the
 * disk-write worker.
 */
package crash.session;

import android.util.Log;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import com.google.firebase.remoteconfig.interop.rollouts.AutoValue_RolloutAssignment;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RolloutStateUpdater {
  public final UserMetadata owner;

  public RolloutStateUpdater(UserMetadata owner) {
    this.owner = owner;
  }

  public final void updateRollouts(RolloutsState update) {
    HashSet entries = update.a;
    // collectionSizeOrDefault gives the set's size, so the list is presized to one slot per entry.
    List mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
    for (RolloutAssignment entry : (HashSet<RolloutAssignment>) entries) {
      AutoValue_RolloutAssignment assignment = (AutoValue_RolloutAssignment) entry;
      String id = assignment.b;
      String key = assignment.d;
      String value = assignment.e;
      String variant = assignment.c;
      long version = assignment.f;
      // values are capped at 256 characters
      if (value.length() > 256) {
        // For example, a 300-character value keeps its first 256 characters.
        value = value.substring(0, 256);
      }
      mapped.add(new com.google.firebase.crashlytics.internal.metadata.AutoValue_RolloutAssignment(
          id, key, value, variant, version));
    }
    synchronized (owner.rolloutsState) {
      if (owner.rolloutsState.updateRolloutAssignmentList(mapped)) {
        // The write uses the list the state holds after the update, not the mapped input.
        mapped = owner.rolloutsState.getRolloutAssignmentList();
        owner.workers.diskWrite.submit(new RolloutsStateWriteTask(15, owner, mapped));
      }
    }
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
    }
  }
}
