// Stand-in for the login library's result handler, which its caller hands to ActivityResultForwarder.
package app.activity.result;

import android.content.Intent;

public interface ActivityResultTarget {
  void handleResult(int code, Intent intent, Object callback);
}
