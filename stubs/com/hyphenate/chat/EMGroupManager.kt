// Stand-in for the chat SDK's EMGroupManager (in-memory replacement): the groups, by id.
package com.hyphenate.chat

import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.exceptions.HyphenateException

class EMGroupManager {
    val groups: MutableMap<String, EMGroup> = HashMap()

    /** The members' custom attributes: group id -> user id -> key -> value. */
    private val memberAttributes = HashMap<String, MutableMap<String, MutableMap<String, String>>>()

    /** Sets the group's extension and gives the group; an unknown group fails (invalid group id, 600). */
    @Synchronized
    fun updateGroupExtension(groupId: String?, extension: String?): EMGroup {
        val group = groups[groupId] ?: throw HyphenateException(600, "group $groupId does not exist")
        group.extension = extension
        return group
    }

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

        /** Sets [attributes] of member [userId]; an unknown group fails (600). */
        @JvmStatic
        fun c(manager: EMGroupManager?, groupId: String?, userId: String?, attributes: Map<*, *>?, callback: EMCallBack?) {
            synchronized(manager!!) {
                if (groupId !in manager.groups) return callback!!.onError(600, "group $groupId does not exist")
                val members = manager.memberAttributes.getOrPut(groupId!!) { HashMap() }
                val own = members.getOrPut(userId!!) { HashMap() }
                attributes.orEmpty().forEach { (key, value) -> own[key as String] = value as String }
            }
            callback!!.onSuccess()
        }

        /** The attributes of each member of [userIds], only those of [keys] unless it is empty; an unknown group fails (600). */
        @JvmStatic
        fun a(manager: EMGroupManager?, callback: EMValueCallBack<*>?, groupId: String?, userIds: List<*>?, keys: List<*>?) {
            @Suppress("UNCHECKED_CAST")
            val answer = callback as EMValueCallBack<Map<String, Map<String, String>>>
            val found = synchronized(manager!!) {
                if (groupId !in manager.groups) return answer.onError(600, "group $groupId does not exist")
                val members = manager.memberAttributes[groupId].orEmpty()
                userIds.orEmpty().associate { user ->
                    user as String to members[user].orEmpty().filterKeys { keys.isNullOrEmpty() || it in keys }
                }
            }
            answer.onSuccess(found)
        }
    }
}
