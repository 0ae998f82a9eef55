package app.bridge.tasks

import android.webkit.WebView
import channels.ChannelRequest
import encoding.MessageEncoder
import messaging.Messenger
import replies.ReplyWrapper

class ScaleChangedTask(@JvmField val owner: WebViewHost, @JvmField val webView: WebView, @JvmField val oldScale: Float, @JvmField val newScale: Float) : Runnable {

    override fun run() {
        val host = owner
        val view = webView
        // Both scales are widened to Double before encoding, so 0.1f arrives as
        // 0.10000000149011612, not 0.1.
        val oldValue = oldScale.toDouble()
        val newValue = newScale.toDouble()
        val replyWrapper = ReplyWrapper(10)
        val channel = ChannelRequest(
            19, host.api.registrar.messenger as Messenger, host.api.registrar.codec(), null,
            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged"
        )
        // The receiver reads host, view, old scale and new scale by position, so this order must
        // not change.
        channel.send(
            MessageEncoder.encode(arrayOf(host, view, oldValue, newValue)),
            ReplyCallback(14, replyWrapper)
        )
    }
}
