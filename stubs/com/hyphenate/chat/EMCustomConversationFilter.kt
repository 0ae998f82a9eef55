// Stand-in for the chat SDK's EMCustomConversationFilter: picks the conversations a query gives.
package com.hyphenate.chat

fun interface EMCustomConversationFilter {
    fun filter(conversation: EMConversation): Boolean
}
