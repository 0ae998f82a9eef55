// Stand-in for the log library's date helper.
package X;

import java.util.Calendar;

public final class e {
  /** Today's local midnight in milliseconds, which names today's day file. */
  public static long a() {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTimeInMillis();
  }
}
