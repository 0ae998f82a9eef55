// Stand-in for the chat SDK's EMUserInfoManager (in-memory replacement): the users' info, the own user's under its id.
package com.hyphenate.chat

import com.hyphenate.EMValueCallBack

class EMUserInfoManager {
    private val users = HashMap<String, EMUserInfo>()

    /** The known users among [userIds], by id. */
    fun fetchUserInfoByUserId(userIds: Array<String>?, callback: EMValueCallBack<Map<String, EMUserInfo>>) {
        val found = synchronized(users) { userIds.orEmpty().mapNotNull { id -> users[id]?.let { id to it } }.toMap() }
        callback.onSuccess(found)
    }

    /** Keeps the info under its user id; an info without one fails (invalid parameter, 205). */
    fun updateOwnInfo(info: EMUserInfo?, callback: EMValueCallBack<String>) {
        val id = info?.userId ?: return callback.onError(205, "user id is missing")
        synchronized(users) { users[id] = info }
        callback.onSuccess(id)
    }
}
