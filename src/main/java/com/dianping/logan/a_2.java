package com.dianping.logan;

/**
 * Logan's LoganProtocol, the holder of the protocol in use.
 * The shared instance lives in d; LoganThread creates it and fills the other fields.
 */
public final class a_2 implements LoganProtocolHandler {
  public static a_2 d;

  public OnLoganProtocolStatus c;

  public LoganProtocolHandler a;

  public boolean b;
}
