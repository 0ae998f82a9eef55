// Stand-in for the chat SDK's EMConversation (in-memory replacement): its messages, kept in time order.
package com.hyphenate.chat

class EMConversation(private val conversationId: String) {
    private val messages = ArrayList<EMMessage>()

    /** Whether the conversation is pinned to the top of the list. */
    @Volatile
    var isPinned = false

    fun conversationId(): String = conversationId

    /** Inserted at its place by time, oldest first. */
    @Synchronized
    fun insertMessage(message: EMMessage): Boolean {
        val at = messages.indexOfFirst { it.msgTime > message.msgTime }
        messages.add(if (at < 0) messages.size else at, message)
        return true
    }

    /** Removes the message of this id, if the conversation holds it. */
    @Synchronized
    fun removeMessage(msgId: String) {
        messages.removeAll { it.msgId == msgId }
    }

    val lastMessage: EMMessage?
        @Synchronized get() = messages.lastOrNull()
}
