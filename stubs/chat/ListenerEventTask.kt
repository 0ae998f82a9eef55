// Stand-in for the chat SDK's Flutter wrapper: its listeners' event-sending lambdas (merged, by kind), run on the main thread: a chat-room, group or contact change goes to Dart.
package chat

class ListenerEventTask(private val listener: Any?, private val data: Map<String, *>, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5, 7, 8, 11, 14 -> (listener as ChatRoomListener).channel.invokeMethod("onChatRoomChanged", data)
            17, 24, 26 -> (listener as ChatEventHub).channel.invokeMethod("onGroupChanged", data)
            0 -> (listener as ContactListener).channel.invokeMethod("onContactChanged", data)
        }
    }
}
