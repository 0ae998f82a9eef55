// Stand-in for the chat SDK's EMLoginExtensionInfo: the other device that logged in with this account.
package com.hyphenate.chat

class EMLoginExtensionInfo(val deviceInfo: String, val deviceExt: String)
