// Stand-in for the chat SDK's EMChatManager (in-memory replacement): messages by id, and conversations by id in id order.
package com.hyphenate.chat

import com.hyphenate.EMCallBack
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

        /** Pins or unpins a conversation; an unknown one fails (conversation not found, 510). */
        @JvmStatic
        fun b(manager: EMChatManager?, conversationId: String?, pinned: Boolean, callback: EMCallBack?) {
            val conversation = synchronized(manager!!) { manager.conversations[conversationId] }
                ?: return callback!!.onError(510, "conversation $conversationId does not exist")
            conversation.isPinned = pinned
            callback!!.onSuccess()
        }

        /** The conversations [filter] picks, in id order (all are in memory, so there is no cache to clean). */
        @JvmStatic
        fun j(manager: EMChatManager?, filter: EMCustomConversationFilter?, cleanCache: Boolean, callback: EMValueCallBack<*>?) {
            val picked = synchronized(manager!!) { manager.conversations.values.filter { filter!!.filter(it) } }
            @Suppress("UNCHECKED_CAST")
            (callback as EMValueCallBack<List<EMConversation>>?)?.onSuccess(picked)
        }

        /** The reactions of each known message among [msgIds] (the chat type and group only route the query). */
        @JvmStatic
        fun k(manager: EMChatManager?, callback: EMValueCallBack<*>?, msgIds: List<*>?, chatType: EMMessage.ChatType?, groupId: String?) {
            val found = synchronized(manager!!) {
                msgIds.orEmpty().mapNotNull { id -> manager.messages[id]?.let { id as String to it.reactions.toList() } }.toMap()
            }
            @Suppress("UNCHECKED_CAST")
            (callback as EMValueCallBack<Map<String, List<String>>>?)?.onSuccess(found)
        }
    }
}
