// Stand-in for Play services' Objects helper: null-safe equality.
package common;

import java.util.Objects;

public final class Preconditions {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
