/*
 * Packs one of three deferred calls into a Runnable. Each constructor stores its arguments in the
 * same six generic fields and sets kind, and run() casts them back according to kind. Kind 0 sends
 * a WebView load error over a Flutter message channel, kind 1 builds an onRoomRemoved event map
 * for ResultDispatcher, and kind 2 passes licence data to a static OfflineLicenseHelper call. The
 * casts in run() depend on each constructor's slot layout, so a change to a constructor needs the
 * same change in its branch.
 */
package app.bridge.tasks

import replies.ReplyWrapper
import chat.ResultDispatcher
import chat.ListenerEventTask
import chat.ChatRoomListener
import android.webkit.WebView
import androidx.media3.common.Format
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import futures.DrmRequest
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import webview.ReplyAdapter
import java.util.HashMap

class WebViewCallbackTask : Runnable {
    // Selects which of the three tasks run() performs: 0 WebView error, 1 room removed, 2 offline licence.
    @JvmField
    val kind: Int
    /**
     * Receiver of the deferred call: the WebViewHost, ChatRoomListener or OfflineLicenseHelper
     * given to the constructor.
     */
    @JvmField
    val target: Any?
    @JvmField
    val extra: Any?
    @JvmField
    val code: Int
    /**
     * first and second hold the description and URL, the room id and name, or the request and
     * format, depending on kind.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(
        host: WebViewHost,
        webView: WebView,
        code: Int,
        description: String,
        failingUrl: String
    ) {
        kind = 0
        target = host
        extra = webView
        this.code = code
        first = description
        second = failingUrl
    }

    constructor(
        room: ChatRoomListener,
        roomId: String,
        roomName: String,
        participant: String,
        reason: Int
    ) {
        kind = 1
        target = room
        extra = participant
        code = reason
        first = roomId
        second = roomName
    }

    constructor(
        helper: OfflineLicenseHelper,
        versionCode: Int,
        data: ByteArray,
        stack: DrmRequest,
        entry: Format
    ) {
        kind = 2
        target = helper
        extra = data
        code = versionCode
        first = stack
        second = entry
    }

    override fun run() {
        when (kind) {
            0 -> {
                val assets = arrayOfNulls<Any>(5)
                // The error code is widened to Long before it goes into the argument list.
                val frameIndex = code.toLong()
                val callback = ReplyWrapper(10)
                val host = target as WebViewHost
                val bridge = host.api
                assets[0] = host
                val popup = extra as WebView
                assets[1] = popup
                val message = first as String
                val location = second as String
                val channel: ProxyApiRegistrar = bridge.registrar
                val codec: MessageCodec<Any?> = channel.codec()
                // A new channel is built on every run, from the registrar's messenger and codec,
                // under the onReceivedError channel name.
                val request = BasicMessageChannel(
                    channel.messenger as BinaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedError",
                    codec
                )
                // Slots 0 to 4 set the order of the arguments sent: host, WebView, code,
                // description, URL.
                assets[2] = frameIndex
                assets[3] = message
                assets[4] = location
                val capsule = assets.asList()
                val ticket = ReplyAdapter(callback, 10)
                // The reply is handled by the ReplyAdapter that wraps callback, and no result is
                // read here.
                request.send(capsule, ticket)
            }
            1 -> {
                val room = target as ChatRoomListener
                val payload = HashMap<String, Any?>()
                // Values come from the room constructor's layout, where first is roomId, second is
                // roomName, extra is participant and code is reason.
                payload["roomId"] = first as String
                payload["roomName"] = second as String
                payload["participant"] = extra as String
                payload["type"] = "onRoomRemoved"
                payload["reason"] = code
                val removed = ListenerEventTask(room, payload, 14)
                ResultDispatcher.dispatch(removed)
            }
            else -> {
                // Any kind other than 0 or 1 reaches this branch, and only the helper constructor
                // sets kind to 2.
                val host = target as OfflineLicenseHelper
                val version = code
                val payload = extra as ByteArray
                val manifest = first as DrmRequest
                val renderer = second as Format
                OfflineLicenseHelper.d(host, version, payload, manifest, renderer)
            }
        }
    }
}
