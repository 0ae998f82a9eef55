// Stand-in for the chat SDK's Flutter wrapper helpers: runs a task on the main thread.
package chat

import android.os.Handler
import android.os.Looper

object ResultDispatcher {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun dispatch(task: Runnable) {
        mainHandler.post(task)
    }
}
