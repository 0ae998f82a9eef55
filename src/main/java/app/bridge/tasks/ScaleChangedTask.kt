/*
 * Forwards a WebView scale change from the host to Flutter over the onScaleChanged message
 * channel, sending host, view and both scales as one argument list.
 */
package app.bridge.tasks

import android.webkit.WebView
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import replies.ReplyWrapper
import webview.ReplyAdapter

class ScaleChangedTask(@JvmField val owner: WebViewHost, @JvmField val webView: WebView, @JvmField val oldScale: Float, @JvmField val newScale: Float) : Runnable {

    override fun run() {
        val host = owner
        val view = webView
        // The scales are widened from Float to Double before sending, so 1.25f goes out as 1.25.
        val oldValue = oldScale.toDouble()
        val newValue = newScale.toDouble()
        val replyWrapper = ReplyWrapper(10)
        val channel = BasicMessageChannel(
            host.api.registrar.messenger as BinaryMessenger,
            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged",
            host.api.registrar.codec()
        )
        channel.send(
            listOf(host, view, oldValue, newValue),
            ReplyAdapter(replyWrapper, 14)
        )
    }
}
