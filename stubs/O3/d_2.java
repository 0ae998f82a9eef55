// Stand-in for the remote config interop's rollouts state, as the subscriber receives it.
package O3;

import java.util.HashSet;

public final class d_2 {
  public final HashSet a;

  public d_2(HashSet a) {
    this.a = a;
  }
}
