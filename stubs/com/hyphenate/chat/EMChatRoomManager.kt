// Stand-in for the chat SDK's EMChatRoomManager (in-memory replacement): the chat rooms joined, in joining order.
package com.hyphenate.chat

class EMChatRoomManager {
    val allChatRooms: MutableList<EMChatRoom> = ArrayList()
}
