// Stand-in for the chat SDK's Flutter wrapper: the callback of an own-info update, which answers the call with the info's json.
package chat

import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.exceptions.HyphenateException
import io.flutter.plugin.common.MethodChannel

class ValueCallback(
    private val result: MethodChannel.Result?,
    private val tag: String?,
    private val info: EMUserInfo?,
    private val kind: Int
) : EMValueCallBack<String> {
    override fun onSuccess(value: String) {
        ResultDispatcher.reply(UserInfoFetchCallback.toJson(info!!), tag, result)
    }

    override fun onError(code: Int, error: String) {
        ResultDispatcher.replyError(result, HyphenateException(code, error))
    }
}
