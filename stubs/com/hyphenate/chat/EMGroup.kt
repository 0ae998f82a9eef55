// Stand-in for the chat SDK's EMGroup (in-memory replacement): a group's id, name and extension.
package com.hyphenate.chat

class EMGroup(val groupId: String, var groupName: String) {
    var extension: String? = null
}
