// Stand-in for Logan's LoganModel, the queue item: a = 0 none, 1 write (b), 2 send (c), 3 flush.
package com.dianping.logan;

public final class LoganModel {
  public int a;
  public WriteAction b;
  public SendAction c;
}
