package logging

import android.app.AppGlobals
import android.os.Handler
import android.os.HandlerThread
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Batches the debug lines Dart prints and writes them, on its own thread, to the app's log file
 * (files/debug.log).
 */
object DebugLogger {
    val thread = HandlerThread("DebugLogger")
    lateinit var handler: Handler
    val buffer = StringBuilder()
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /** Appends what the buffer holds to the log file and empties the buffer. */
    val flushTask = Runnable {
        val text = synchronized(buffer) {
            val text = buffer.toString()
            buffer.setLength(0)
            text
        }
        if (text.isNotEmpty()) {
            File(AppGlobals.getInitialApplication().filesDir, "debug.log").appendText(text)
        }
    }
}
