// Stand-in for the Kotlin collections helper that presizes a mapped list.
package U5;

import java.util.Collection;

public final class n_2 {
  public static int g(Iterable iterable) {
    return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
  }
}
