// Stand-in for the chat SDK's EMContactManager (in-memory replacement): the contact invitations sent, by user.
package com.hyphenate.chat

import com.hyphenate.exceptions.HyphenateException

class EMContactManager {
    /** The reason of each invitation sent, by the invited user's id. */
    val invitations: MutableMap<String, String?> = HashMap()

    /** Invites [user] to be a contact; a blank user id fails (invalid user name, 101). */
    @Synchronized
    fun addContact(user: String?, reason: String?) {
        if (user.isNullOrBlank()) throw HyphenateException(101, "invalid user name")
        invitations[user] = reason
    }
}
