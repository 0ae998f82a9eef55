// Stand-in for Logan's SendAction: the day to upload (b), the file path the worker picks (c), the upload task (d).
package com.dianping.logan;

public final class SendAction {
  public Object b;
  public String c;
  public Object d;
}
