package com.dianping.logan;

import R2.o_2;

import X.c_2;

/**
 * The shared instance lives in d; b_2 creates it and fills the other fields.
 */
public final class a_2 implements c_2 {
  public static a_2 d;

  public o_2 c;

  public c_2 a;

  public boolean b;
}
