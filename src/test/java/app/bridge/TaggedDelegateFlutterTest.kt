/*
 * Robolectric tests that start a FlutterActivity and use DartEnd over its Dart executor to act as
 * the Dart side of the engine. They check that messages sent through the engine arrive in the
 * expected shape. Each test registers a handler, listener or stream handler, triggers the native
 * code, then calls idle() to run posted main-looper work before asserting. JUnit builds a new
 * instance for each test, so every test gets its own activity and engine.
 */
package app.bridge

import android.os.Looper.getMainLooper
import android.webkit.WebView
import app.bridge.tasks.WebViewHost
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.dart.DartEnd
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar
import java.nio.ByteBuffer
import offlinepush.OfflinePushManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import plugin.EventChannelHolder
import videoplayer.QueuingEventSink

/** The roles that run through the engine: messenger facade, push token, event sinks, WebView scale. */
@RunWith(RobolectricTestRunner::class)
class TaggedDelegateFlutterTest {
    private val activity = Robolectric.buildActivity(FlutterActivity::class.java).setup().get()
    private val executor = activity.flutterEngine!!.dartExecutor
    private val dart = DartEnd(executor)

    /**
     * Runs everything queued on the main looper, which is where these tests expect channel
     * deliveries to land.
     */
    private fun idle() = shadowOf(getMainLooper()).idle()

    @Test
    fun binaryMessengerCarriesBothWays() {
        val messenger: BinaryMessenger = executor.binaryMessenger
        // The handler replies with the byte at absolute index 1 of the incoming buffer, so the
        // message [4, 2] comes back as [2].
        messenger.setMessageHandler("echo", { message, reply -> reply.reply(ByteBuffer.allocate(1).put(message.get(1))) }, messenger.makeBackgroundTaskQueue())
        val echoed = dart.send("echo", ByteBuffer.allocate(2).put(byteArrayOf(4, 2)))
        messenger.send("out", ByteBuffer.allocate(1).put(7))
        idle()

        assertEquals(ByteBuffer.wrap(byteArrayOf(2)), echoed.bytes())
        assertEquals(ByteBuffer.wrap(byteArrayOf(7)), dart.received("out").single())
    }

    @Test
    fun fcmTokenReachesPushEventChannelParkedThenDirect() {
        // The listener is attached before initOfflinePush is invoked, and the assertion below
        // expects the same token map on this stream twice.
        val events = dart.listen("df_push_event_channel", null)
        idle()
        dart.invokeMethod("flutter_df_push", "initOfflinePush", null)
        idle()

        val info = mapOf("token" to OfflinePushManager.instance.token, "vendor" to "google", "client_type" to "android")
        assertEquals(listOf(info, info), events)
        assertEquals(OfflinePushManager.instance.token, OfflinePushManager.instance.tokenClient.b)
    }

    @Test
    fun sinkHolderAndVideoEventsReachDart() {
        val holder = EventChannelHolder()
        EventChannel(executor, "videoEvents").setStreamHandler(TaggedDelegate(holder, 5))
        val sink = QueuingEventSink()
        // This delegate writes into a QueuingEventSink that has no Dart listener yet.
        val video = TaggedDelegate(sink, 0)
        // These three events are sent before Dart listens. The expected list shows they are held
        // and delivered in order once setDelegate hands over the holder's sink. A rotation of 0
        // adds no rotationCorrection key, while 90 adds one.
        video.sendBufferingUpdate(5000)
        video.sendInitialized(640, 480, 1000, 0)
        video.sendInitialized(640, 480, 1000, 90)
        val events = dart.listen("videoEvents", null)
        idle()
        sink.setDelegate(holder.eventSink)
        idle()

        val initialized = mapOf("event" to "initialized", "width" to 640, "height" to 480, "duration" to 1000L)
        assertEquals(
            listOf(mapOf("event" to "bufferingUpdate", "values" to listOf(listOf<Any>(0, 5000L))), initialized, initialized + ("rotationCorrection" to 90)),
            events
        )
        // Cancelling from the Dart side must set the holder's sink back to null.
        dart.cancel("videoEvents")
        idle()
        assertNull(holder.eventSink)
    }

    @Test
    fun scaleChangeReachesDart() {
        val registrar = ProxyApiRegistrar(executor)
        val host = WebViewHost(WebViewHost.Api(registrar))
        val view = WebView(activity)
        host.onScaleChanged(view, 1f, 0.1f)
        idle()

        val channel = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged"
        val sent = dart.receivedMessages(channel).single() as List<*>
        // 0.1f widens to 0.10000000149011612, not 0.1, so the expectation converts the same float
        // instead of using a double literal.
        assertEquals(listOf(registrar.identifier(host), registrar.identifier(view), 1.0, 0.1f.toDouble()), sent)
    }
}
