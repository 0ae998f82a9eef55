// Stand-in for the chat SDK's Flutter wrapper: its event-sending lambdas (merged, by kind), run on the main thread.
package Y

import chat.ChatEventHub

class RoomRemovedTask(private val listener: Any?, private val data: Map<String, *>, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7, 14 -> (listener as RoomSession).channel.invokeMethod("onChatRoomChanged", data)
            24, 26 -> (listener as ChatEventHub).channel.invokeMethod("onGroupChanged", data)
        }
    }
}
