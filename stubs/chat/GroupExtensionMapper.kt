// Stand-in for the chat SDK's Flutter wrapper: a group as the json Dart reads.
package chat

import com.hyphenate.chat.EMGroup

object GroupExtensionMapper {
    @JvmStatic
    fun toMap(group: EMGroup): Any = hashMapOf("groupId" to group.groupId, "name" to group.groupName, "extension" to group.extension)
}
