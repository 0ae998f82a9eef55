// Stand-in for the chat SDK's Flutter wrapper: a chat room as the json Dart reads.
package chat

import com.hyphenate.chat.EMChatRoom

object ChatRoomMapper {
    @JvmStatic
    fun toMap(room: EMChatRoom): Any = hashMapOf("roomId" to room.id, "name" to room.name)
}
