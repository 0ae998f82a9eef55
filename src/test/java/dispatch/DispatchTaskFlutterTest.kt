/*
 * Runs DispatchTask kinds whose work ends in Flutter against a real engine under Robolectric. Each
 * test builds a task from a kind number and two objects, calls run() on the test thread, then
 * reads what reached the Dart side through DartEnd or what a captured result recorded. Answers
 * that are posted to the main thread arrive only after idle() drains the main looper, so those
 * tests run, then idle, then assert. Each test instance has its own engine, its own Dart end over
 * that engine's executor, and one captured reply.
 */
package dispatch

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartEnd
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundExecutor
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar
import io.flutter.plugin.common.StandardMethodCodec
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import webview.JsChannel

/** Kinds that answer Flutter or reach Dart: image compression, replies, events, background messages, page messages. */
@RunWith(RobolectricTestRunner::class)
class DispatchTaskFlutterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val engine = FlutterEngine(context)
    /**
     * DartEnd sits on the engine's Dart executor so a test can listen, send and read what the
     * platform side sent toward Dart.
     */
    private val dart = DartEnd(engine.dartExecutor)
    private val reply = Captured()

    /**
     * Runs every message queued on the paused main looper; without it, posted replies and
     * event-channel setup stay pending.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Compresses image into the given output format and returns whatever the result received, or
     * null when nothing was answered; every other value in the argument list is the same for each
     * call.
     */
    private fun compress(image: ByteArray, format: Int): Any? {
        val result = Captured()
        val arguments = listOf(image, 20, 10, 80, 90, true, format, false, 1)
        DispatchTask(0, CompressHandler(MethodCall("compressWithList", arguments), result), context).run()
        idle()
        return result.value
    }

    @Test
    fun imageIsScaledTurnedAndCompressed() {
        // The source is 40 wide and 20 tall, so a 10×20 result shows that it was both made smaller
        // and turned to the other orientation.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val out = compress(jpeg.toByteArray(), 0) as ByteArray
        val image = BitmapFactory.decodeByteArray(out, 0, out.size)
        assertEquals(10 to 20, image.width to image.height)
        // HEIC (2) has no handler: the answer is null.
        assertNull(compress(jpeg.toByteArray(), 2))
    }

    @Test
    fun resultIsPostedOnceOnTheMainThread() {
        // A null argument list is enough because only postResult is exercised.
        val handler = CompressHandler(MethodCall("compressWithList", null), reply)
        handler.postResult(byteArrayOf(1))
        handler.postResult(byteArrayOf(2))
        // Neither post reaches the result before the looper runs, so delivery goes through the
        // main thread.
        assertEquals(0, reply.successes)
        idle()
        // Only the first posted value is delivered; the second post is dropped.
        assertEquals(1, reply.successes)
        assertArrayEquals(byteArrayOf(1), reply.value as ByteArray)
    }

    @Test
    fun listGoesToDartAsOneEvent() {
        var sink: EventChannel.EventSink? = null
        // The platform-side stream handler: when Dart listens, onListen hands over the sink that
        // the task needs.
        EventChannel(engine.dartExecutor, "events").setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
                sink = events
            }

            override fun onCancel(arguments: Any?) {}
        })
        // Listening from Dart and then idling runs onListen, so sink is set before the task uses
        // it.
        val events = dart.listen("events", null)
        idle()
        DispatchTask(4, sink, arrayListOf<Any?>(1, "a")).run()
        // The list arrives as a single event holding both elements, not one event per element.
        assertEquals(listOf(listOf(1, "a")), events)
    }

    @Test
    fun backgroundMessageReachesTheDartIsolate() {
        val channel = "plugins.flutter.io/firebase_messaging_background"
        FlutterFirebaseMessagingBackgroundService.i = FlutterFirebaseMessagingBackgroundExecutor(engine.dartExecutor)
        // The Dart side answers every call on the background channel with a null success, so the
        // platform side gets a reply.
        dart.setMessageHandler(channel) { _, answer -> answer.reply(StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(null)) }
        val latch = CountDownLatch(1)
        DispatchTask(5, Intent().putExtra("title", "Hi"), latch).run()
        idle()
        // The latch has been counted down once the message was handled and its answer came back.
        assertEquals(0, latch.count)
        // duplicate() gives the decoder its own position over the recorded buffer, so the recorded
        // message itself stays unread.
        val call = StandardMethodCodec.INSTANCE.decodeMethodCall(dart.received(channel).single().duplicate())
        assertEquals("MessagingBackground#onMessage", call.method)
        assertEquals(mapOf("message" to mapOf("title" to "Hi")), call.arguments)
    }

    @Test
    fun pageMessageReachesDart() {
        val registrar = ProxyApiRegistrar(engine.dartExecutor)
        val jsChannel = JsChannel(JsChannel.Api(registrar))
        // No idle follows, so the message is already recorded when run() returns.
        DispatchTask(14, jsChannel, "hello").run()
        val sent = dart.receivedMessages("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage")
        // The payload is the channel's registrar identifier followed by the page's text.
        assertEquals(listOf(listOf(registrar.identifier(jsChannel), "hello")), sent)
    }

    @Test
    fun replyAlreadySubmittedIsDropped() {
        // A result whose success records the value and then throws, as a reply that was already
        // submitted does.
        val submitted = object : Captured() {
            override fun success(result: Any?) {
                super.success(result)
                throw IllegalStateException("Reply already submitted")
            }
        }
        // run() must swallow that exception; if it escaped, the test would fail at this line.
        DispatchTask(15, submitted, "done").run()
        assertEquals("done", submitted.value)
    }
}
