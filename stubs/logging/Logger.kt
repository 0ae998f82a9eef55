// Stand-in for flutter_image_compress's log helper: logs only in verbose mode.
package logging

import android.util.Log
import config.Settings

object Logger {
    fun log(message: Any?) {
        if (Settings.verbose) Log.i("flutter_image_compress", message.toString())
    }
}
