// Stand-in for the login library's activity result callback.
package listener;

import android.content.Intent;

public interface ResultListener {
  void onActivityResult(int requestCode, Intent intent);
}
