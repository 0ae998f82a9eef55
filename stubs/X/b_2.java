// Stand-in for the log library's queue item: a = 0 none, 1 write (b), 2 send (c), 3 flush.
package X;

public final class b_2 {
  public int a;
  public f b;
  public R2.t_2 c;
}
