// Stand-in for the chat SDK's EMChatRoom (in-memory replacement): a room's id and name.
package com.hyphenate.chat

class EMChatRoom(val id: String, val name: String)
