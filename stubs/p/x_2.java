// Stand-in for the crash reporter's rollout assignment list; callers lock it.
package p;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class x_2 {
  private List current = new ArrayList();

  /** Replaces the list; false, and no change, when it holds the same assignments already. */
  public boolean b(List list) {
    if (current.size() == list.size() && current.containsAll(list)) {
      return false;
    }
    current = new ArrayList(list);
    return true;
  }

  public List a() {
    return Collections.unmodifiableList(current);
  }
}
