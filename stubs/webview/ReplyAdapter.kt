// Stand-in for the pigeon reply lambdas (webview_flutter_android, in_app_purchase_android): Dart's reply to a call becomes the Result its callback takes.
package webview

import io.flutter.plugin.common.BasicMessageChannel

class ReplyAdapter(private val callback: (Result<Unit>) -> Unit, @JvmField val kind: Int) : BasicMessageChannel.Reply<Any?> {
    /** A list of at most one item is success; a longer one is Dart's [code, message, details]; anything else means no Dart handler. */
    override fun reply(reply: Any?) {
        callback(when {
            reply is List<*> && reply.size <= 1 -> Result.success(Unit)
            reply is List<*> -> Result.failure(IllegalStateException("${reply[0]}: ${reply[1]}"))
            else -> Result.failure(IllegalStateException("Unable to establish connection on channel"))
        })
    }
}
