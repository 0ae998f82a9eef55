// Stand-in for Logan's Util (its date helper).
package com.dianping.logan;

import java.util.Calendar;

public final class Util {
  /** Today's local midnight in milliseconds, which names today's day file. */
  public static long getCurrentTime() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTimeInMillis();
  }
}
