// Stand-in for the chat SDK's EMMessage (in-memory replacement, its server can't be had): id, time, conversation and body.
package com.hyphenate.chat

class EMMessage(var msgId: String, var msgTime: Long) {
    var body: EMFileMessageBody? = null
    var conversationId: String? = null
}
