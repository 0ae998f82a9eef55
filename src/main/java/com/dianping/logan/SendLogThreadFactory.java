/*
 * Creates each thread on the given runnable with the fixed name logan-thread-send-log, setting no
 * priority or daemon flag.
 */
package com.dianping.logan;

import java.util.concurrent.ThreadFactory;

/**
 * Kind 1: makes the log upload thread.
 */
public final class SendLogThreadFactory implements ThreadFactory {
  public final int a;

  public SendLogThreadFactory(int a) {
    this.a = a;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    return new Thread(runnable, "logan-thread-send-log");
  }
}
