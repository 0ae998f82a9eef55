// Stand-in for the chat SDK's Flutter wrapper helpers: runs a task on the main thread, and answers a call there.
package chat

import android.os.Handler
import android.os.Looper
import app.dispatch.PluginCallbackTask
import com.hyphenate.exceptions.HyphenateException
import dispatch.DispatchTask
import io.flutter.plugin.common.MethodChannel

object ResultDispatcher {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun dispatch(task: Runnable) {
        mainHandler.post(task)
    }

    /** Answers {tag: value} ({} for a null value). */
    @JvmStatic
    fun reply(value: Any?, tag: String?, result: MethodChannel.Result?) {
        dispatch(PluginCallbackTask(value, tag, result, 19))
    }

    /** Answers {"error": {code, description}}. */
    @JvmStatic
    fun replyError(result: MethodChannel.Result?, e: HyphenateException) {
        dispatch(DispatchTask(28, e, result))
    }
}
