// Stand-in for the chat SDK's EMGroupManager (in-memory replacement): the groups, by id.
package com.hyphenate.chat

import com.hyphenate.EMValueCallBack

class EMGroupManager {
    val groups: MutableMap<String, EMGroup> = HashMap()

    companion object {
        /** Renames the group and gives it; an unknown group fails (invalid group id, 600). */
        @JvmStatic
        fun b(manager: EMGroupManager?, callback: EMValueCallBack<*>?, groupId: String?, name: String?) {
            @Suppress("UNCHECKED_CAST")
            val answer = callback as EMValueCallBack<EMGroup>
            val group = manager!!.groups[groupId] ?: return answer.onError(600, "group $groupId does not exist")
            group.groupName = name!!
            answer.onSuccess(group)
        }
    }
}
