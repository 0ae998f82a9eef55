// Stand-in for the chat SDK's EMUserInfo: a user's id, nickname and other attributes.
package com.hyphenate.chat

class EMUserInfo(var userId: String?, var nickname: String?) {
    /** The attributes other than the nickname. */
    private val others = HashMap<EMUserInfoType, String?>()

    operator fun get(type: EMUserInfoType): String? = if (type == EMUserInfoType.NICKNAME) nickname else others[type]

    operator fun set(type: EMUserInfoType, value: String?) {
        if (type == EMUserInfoType.NICKNAME) nickname = value else others[type] = value
    }

    enum class EMUserInfoType { NICKNAME, AVATAR_URL, EMAIL, PHONE, GENDER, SIGN, BIRTH, EXT }
}
