// Stand-in for the chat SDK's EMClient (in-memory replacement): the one client and its managers.
package com.hyphenate.chat

class EMClient private constructor() {
    private val chatManager = EMChatManager()
    private val userInfoManager = EMUserInfoManager()
    private val chatroomManager = EMChatRoomManager()

    fun chatManager(): EMChatManager = chatManager

    fun userInfoManager(): EMUserInfoManager = userInfoManager

    fun chatroomManager(): EMChatRoomManager = chatroomManager

    companion object {
        private val instance = EMClient()

        @JvmStatic
        fun getInstance(): EMClient = instance
    }
}
