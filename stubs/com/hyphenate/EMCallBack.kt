// Stand-in for the chat SDK's EMCallBack: told once a call without a value succeeds or fails.
package com.hyphenate

interface EMCallBack {
    fun onSuccess()

    fun onError(code: Int, error: String)
}
