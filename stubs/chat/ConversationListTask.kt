// Stand-in for the chat SDK's Flutter wrapper: the reply of a conversation-list call, keyed by the call's name.
package chat

import dispatch.DispatchTask
import io.flutter.plugin.common.MethodChannel
import results.ResultTask

class ConversationListTask(private val key: String, private val result: MethodChannel.Result) {
    /** Answers {key: list} on the main thread. */
    fun finish(list: ArrayList<Any?>) {
        ResultDispatcher.dispatch(DispatchTask(24, ResultTask(key, result), list))
    }
}
