// Stand-in for the chat SDK's EMUserInfo: a user's id and nickname.
package com.hyphenate.chat

class EMUserInfo(var userId: String?, var nickname: String?)
