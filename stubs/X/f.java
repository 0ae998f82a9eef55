// Stand-in for the log library's write action: one log line and where it came from.
package X;

public final class f {
  public String a;
  public boolean b;
  public long c;
  public String d;
  public long e;
  public int f;
}
