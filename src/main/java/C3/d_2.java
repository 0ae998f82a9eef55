package C3;

/**
 * String building outlines.
 */
public final class d_2 {
  public static String l(String a, String b) {
    return a + b;
  }

  public static StringBuilder p(String a, String b) {
    return new StringBuilder(a).append(b);
  }
}
