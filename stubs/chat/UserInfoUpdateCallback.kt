// Stand-in for the chat SDK's Flutter wrapper: the callback of an own-info attribute update, which answers the call with the value set.
package chat

import com.hyphenate.EMValueCallBack
import com.hyphenate.exceptions.HyphenateException
import io.flutter.plugin.common.MethodChannel

class UserInfoUpdateCallback(private val result: MethodChannel.Result?, private val tag: String?, private val kind: Int) : EMValueCallBack<String> {
    override fun onSuccess(value: String) {
        ResultDispatcher.reply(value, tag, result)
    }

    override fun onError(code: Int, error: String) {
        ResultDispatcher.replyError(result, HyphenateException(code, error))
    }
}
