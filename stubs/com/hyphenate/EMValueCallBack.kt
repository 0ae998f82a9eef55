// Stand-in for the chat SDK's EMValueCallBack: told the value of a call, or its error.
package com.hyphenate

interface EMValueCallBack<T> {
    fun onSuccess(value: T)

    fun onError(code: Int, error: String)
}
