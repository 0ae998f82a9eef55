// Stand-in for the chat SDK's EMMucSharedFile: a file shared in a group.
package com.hyphenate.chat

class EMMucSharedFile(val fileId: String, val fileName: String, val fileOwner: String, val fileSize: Long)
