package com.dianping.logan;

/**
 * Logan's protocol status callback (kind 2), which the worker keeps in its protocol holder.
 */
public final class OnLoganProtocolStatus {
  public final int a;

  public OnLoganProtocolStatus(int a) {
    this.a = a;
  }
}
