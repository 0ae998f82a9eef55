// Stand-in for the chat SDK's EMClient (in-memory replacement): the one client and its managers.
package com.hyphenate.chat

class EMClient private constructor() {
    private val chatManager = EMChatManager()
    private val userInfoManager = EMUserInfoManager()
    private val chatroomManager = EMChatRoomManager()
    private val contactManager = EMContactManager()
    private val groupManager = EMGroupManager()

    /** The logged-in user's id (null before login). */
    var currentUser: String? = null

    fun chatManager(): EMChatManager = chatManager

    fun userInfoManager(): EMUserInfoManager = userInfoManager

    fun chatroomManager(): EMChatRoomManager = chatroomManager

    fun contactManager(): EMContactManager = contactManager

    fun groupManager(): EMGroupManager = groupManager

    companion object {
        private val instance = EMClient()

        @JvmStatic
        fun getInstance(): EMClient = instance
    }
}
