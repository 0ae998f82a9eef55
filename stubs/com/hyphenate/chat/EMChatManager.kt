// Stand-in for the chat SDK's EMChatManager (in-memory replacement): messages by id, and conversations by id in id order.
package com.hyphenate.chat

import com.hyphenate.EMValueCallBack
import java.util.TreeMap

class EMChatManager {
    private val messages = HashMap<String, EMMessage>()
    private val conversations = TreeMap<String, EMConversation>()

    /** Keeps each message, and adds it to its conversation, made on first use. */
    @Synchronized
    fun importMessages(list: List<EMMessage>?) {
        for (message in list.orEmpty()) {
            messages[message.msgId] = message
            val id = message.conversationId ?: continue
            conversations.getOrPut(id) { EMConversation(id) }.insertMessage(message)
        }
    }

    @Synchronized
    fun getMessage(msgId: String?): EMMessage? = messages[msgId]

    companion object {
        /** One page of conversations, in id order after [cursor] (from the first when null). */
        @JvmStatic
        fun i(manager: EMChatManager?, cursor: String?, filter: EMConversationFilter?, callback: EMValueCallBack<*>?) {
            val page = synchronized(manager!!) {
                (if (cursor == null) manager.conversations else manager.conversations.tailMap(cursor, false))
                    .values.take(filter!!.pageSize)
            }
            @Suppress("UNCHECKED_CAST")
            (callback as EMValueCallBack<List<EMConversation>>?)?.onSuccess(page)
        }
    }
}
