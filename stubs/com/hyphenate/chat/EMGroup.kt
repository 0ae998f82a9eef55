// Stand-in for the chat SDK's EMGroup (in-memory replacement): a group's id and name.
package com.hyphenate.chat

class EMGroup(val groupId: String, var groupName: String)
