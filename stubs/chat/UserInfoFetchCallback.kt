// Stand-in for the chat SDK's Flutter wrapper: the callback of a user-info fetch, which answers the call with the users' json.
package chat

import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.exceptions.HyphenateException
import io.flutter.plugin.common.MethodChannel

class UserInfoFetchCallback(
    private val holder: UserInfoManagerHolder,
    private val result: MethodChannel.Result?,
    private val tag: String?,
    private val kind: Int
) : EMValueCallBack<Map<String, EMUserInfo>> {
    override fun onSuccess(value: Map<String, EMUserInfo>) {
        ResultDispatcher.reply(value.mapValues { toJson(it.value) }, tag, result)
    }

    override fun onError(code: Int, error: String) {
        ResultDispatcher.replyError(result, HyphenateException(code, error))
    }

    companion object {
        /** A user's info as the json Dart reads: its id, nickname, and each other attribute it holds, keyed in camel case (avatarUrl). */
        @JvmStatic
        fun toJson(info: EMUserInfo): Map<String, Any?> = hashMapOf<String, Any?>("userId" to info.userId, "nickName" to info.nickname).apply {
            EMUserInfo.EMUserInfoType.values().filter { it != EMUserInfo.EMUserInfoType.NICKNAME }.forEach { type ->
                info[type]?.let { put(type.name.lowercase().replace(Regex("_(.)")) { m -> m.groupValues[1].uppercase() }, it) }
            }
        }
    }
}
