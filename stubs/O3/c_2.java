// Stand-in for the remote config interop's rollout assignment value.
package O3;

public final class c_2 extends e {
  public final String b;
  public final String c;
  public final String d;
  public final String e;
  public final long f;

  public c_2(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
    this.b = rolloutId;
    this.c = variantId;
    this.d = parameterKey;
    this.e = parameterValue;
    this.f = templateVersion;
  }
}
