package com.dianping.logan;

/**
 * The holder of the protocol in use.
 * The shared instance lives in d; LoganThread creates it and fills the other fields.
 */
public final class LoganProtocol implements LoganProtocolHandler {
  public static LoganProtocol d;

  public OnLoganProtocolStatus c;

  public LoganProtocolHandler a;

  public boolean b;
}
