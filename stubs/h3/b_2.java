// Stand-in for the crash reporter's rollout assignment value; equal fields make equal assignments.
package h3;

import java.util.Objects;

public final class b_2 extends o_2 {
  public final String a;
  public final String b;
  public final String c;
  public final String d;
  public final long e;

  public b_2(String rolloutId, String parameterKey, String parameterValue, String variantId, long templateVersion) {
    this.a = rolloutId;
    this.b = parameterKey;
    this.c = parameterValue;
    this.d = variantId;
    this.e = templateVersion;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof b_2 && a.equals(((b_2) other).a) && b.equals(((b_2) other).b)
        && c.equals(((b_2) other).c) && d.equals(((b_2) other).d) && e == ((b_2) other).e;
  }

  @Override
  public int hashCode() {
    return Objects.hash(a, b, c, d, e);
  }
}
