// Stand-in for Logan's LoganProtocolHandler, the protocol type that the writer and its holder share.
package com.dianping.logan;

public interface LoganProtocolHandler {
}
