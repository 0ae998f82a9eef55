// Stand-in for Logan's WriteAction: one log line and where it came from.
package com.dianping.logan;

public final class WriteAction {
  public String a;
  public boolean b;
  public long c;
  public String d;
  public long e;
  public int f;
}
