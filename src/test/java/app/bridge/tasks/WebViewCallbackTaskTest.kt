/*
 * Robolectric tests for WebViewCallbackTask kinds and the WebViewHost error callback. Each test
 * builds the task with its target and arguments, runs it on the test thread, and then checks
 * either what reached Dart after the main looper is drained or how a future ends.
 */
package app.bridge.tasks

import android.os.Looper.getMainLooper
import android.webkit.WebView
import androidx.media3.common.Format
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import chat.ChatRoomListener
import futures.DrmRequest
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartEnd
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ExecutionException

/** WebViewCallbackTask's kinds: WebView error, room removal, offline licence. */
@RunWith(RobolectricTestRunner::class)
class WebViewCallbackTaskTest {
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())
    private val dart = DartEnd(engine.dartExecutor)

    @Test
    @Suppress("DEPRECATION")
    fun webViewErrorReachesDart() {
        val registrar = ProxyApiRegistrar(engine.dartExecutor)
        val host = WebViewHost(WebViewHost.Api(registrar))
        val view = WebView(RuntimeEnvironment.getApplication())
        // The error code -2, the description and the failing URL go through the deprecated
        // overload, hence the suppression.
        host.onReceivedError(view, -2, "net::ERR_NAME_NOT_RESOLVED", "https://example.test/")
        shadowOf(getMainLooper()).idle()

        val sent = dart.receivedMessages("dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedError")
        // The int code comes back as -2L in the decoded list.
        assertEquals(listOf(listOf(registrar.identifier(host), registrar.identifier(view), -2L, "net::ERR_NAME_NOT_RESOLVED", "https://example.test/")), sent)
    }

    @Test
    fun roomRemovalIsPostedToDart() {
        val channel = "com.chat.im/chat_room_manager"
        // Kind 2 reports that room r1, "Lobby", was removed, with participant "bob" and reason 2,
        // all inside one onChatRoomChanged call.
        WebViewCallbackTask(ChatRoomListener(MethodChannel(engine.dartExecutor, channel)), "r1", "Lobby", "bob", 2).run()
        shadowOf(getMainLooper()).idle()

        val call = StandardMethodCodec.INSTANCE.decodeMethodCall(dart.received(channel).single().duplicate())
        assertEquals("onChatRoomChanged", call.method)
        assertEquals(mapOf("type" to "onRoomRemoved", "roomId" to "r1", "roomName" to "Lobby", "participant" to "bob", "reason" to 2), call.arguments)
    }

    @Test(expected = ExecutionException::class)
    fun offlineLicenceRequestFailsWithoutDrm() {
        val future = DrmRequest()
        // Kind 2 with licence bytes ends the request future with a failure rather than a licence.
        WebViewCallbackTask(OfflineLicenseHelper(), 2, byteArrayOf(1, 2), future, Format()).run()
        // get() wraps that failure in ExecutionException, which the test expects.
        future.get()
    }
}
