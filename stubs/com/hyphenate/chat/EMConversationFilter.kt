// Stand-in for the chat SDK's EMConversationFilter: how many conversations one page holds.
package com.hyphenate.chat

class EMConversationFilter(val pageSize: Int)
