// Stand-in for the chat SDK's EMPushManager (in-memory replacement): the device token bound for each push service.
package com.hyphenate.chat

import com.hyphenate.EMCallBack

class EMPushManager {
    val deviceTokens: MutableMap<String?, String?> = HashMap()

    companion object {
        /** Binds the device token of the push service [notifierName]. */
        @JvmStatic
        fun a(manager: EMPushManager?, notifierName: String?, deviceToken: String?, callback: EMCallBack?) {
            synchronized(manager!!) { manager.deviceTokens[notifierName] = deviceToken }
            callback?.onSuccess()
        }
    }
}
