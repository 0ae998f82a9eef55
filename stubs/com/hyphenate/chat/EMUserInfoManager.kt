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

    /** Sets one attribute of the logged-in user's info and gives the value; before login it fails (not logged in, 201). */
    fun updateOwnInfoByAttribute(attribute: EMUserInfo.EMUserInfoType?, value: String?, callback: EMValueCallBack<String>) {
        val id = EMClient.getInstance().currentUser ?: return callback.onError(201, "not logged in")
        synchronized(users) { users.getOrPut(id) { EMUserInfo(id, null) }[attribute!!] = value }
        callback.onSuccess(value.orEmpty())
    }

    /** The known users among [userIds], by id, each with only the attributes of [attributes]. */
    fun fetchUserInfoByAttribute(userIds: Array<String>?, attributes: Array<EMUserInfo.EMUserInfoType>?, callback: EMValueCallBack<Map<String, EMUserInfo>>) {
        val found = synchronized(users) {
            userIds.orEmpty().mapNotNull { id ->
                users[id]?.let { info -> id to EMUserInfo(id, null).also { copy -> attributes.orEmpty().forEach { copy[it] = info[it] } } }
            }.toMap()
        }
        callback.onSuccess(found)
    }
}
