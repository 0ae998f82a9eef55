// Stand-in for the chat SDK's Flutter wrapper: a conversation as the json Dart reads.
package chat

import com.hyphenate.chat.EMConversation

object ConversationMapper {
    @JvmStatic
    fun toMap(conversation: EMConversation): Any = hashMapOf("convId" to conversation.conversationId())
}
