// Stand-in for the crash reporter's rollout assignment list; callers lock it.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RolloutAssignmentList {
  private List current = new ArrayList();

  /** Replaces the list; false, and no change, when it holds the same assignments already. */
  public boolean updateRolloutAssignmentList(List list) {
    if (current.size() == list.size() && current.containsAll(list)) {
      return false;
    }
    current = new ArrayList(list);
    return true;
  }

  public List getRolloutAssignmentList() {
    return Collections.unmodifiableList(current);
  }
}
