// Stand-in for the crash reporter's analytics event logger.
package cache;

import android.os.Bundle;

public interface Cache {
  void logEvent(String name, Bundle params);
}
