/*
 * Delivers one result to a Flutter method-channel callback. postResult marks the dispatcher
 * delivered, detaches the callback, and posts a kind-1 DispatchTask to the main-thread handler,
 * which calls success there. Any later post is ignored.
 */
package dispatch

import android.os.Handler
import android.os.Looper

import java.io.Serializable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import io.flutter.plugin.common.MethodChannel.Result as ReplyCallback

abstract class ResultDispatcher(var callback: ReplyCallback?) {
    /**
     * Set by the first post and never reset.
     */
    var delivered = false

    // Hands the result to the callback on the main thread, at most once.
    fun postResult(serialized: Serializable?) {
        if (delivered) {
            return
        }
        delivered = true
        val res = callback
        callback = null
        mainHandler.post(DispatchTask(1, res, serialized))
    }

    companion object {
        val mainHandler: Handler = Handler(Looper.getMainLooper())
        /**
         * A fixed pool of eight threads, shared by every subclass.
         */
        val workerPool: ExecutorService = Executors.newFixedThreadPool(
            8
        )
    }
}
