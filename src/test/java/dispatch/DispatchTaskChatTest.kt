/*
 * Runs DispatchTask with numbered kinds against chat targets and checks what it answers or sends
 * to Dart. A headless FlutterEngine backs a MethodChannel, and DartEnd records what the platform
 * sends on that channel; calls() decodes those messages into MethodCalls. Some kinds answer a
 * Captured result directly. Some post their answer or event to the main looper, so nothing appears
 * until idle() runs. Others send events to Dart at once.
 */
package dispatch

import android.os.Looper
import chat.ChatClient
import chat.ChatEventHub
import chat.ChatRoomListener
import chat.ConversationListTask
import chat.DeliveryCallback
import chat.DeliveryWithFlagCallback
import chat.PresenceListener
import chat.SendCallback
import chat.SendWithFlagCallback
import chat.SkimGroupTask
import chat.WebViewHost
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMFileMessageBody
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMLoginExtensionInfo
import com.hyphenate.chat.EMMessage
import com.hyphenate.exceptions.HyphenateException
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartEnd
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import results.ResultTask

/** A MethodChannel.Result that keeps what it was answered. */
open class Captured : MethodChannel.Result {
    var value: Any? = null
    /**
     * Counts success calls, so a test can tell that a posted answer has not arrived yet.
     */
    var successes = 0

    override fun success(result: Any?) {
        value = result
        successes++
    }

    /**
     * Errors and notImplemented both throw, so only a success answer lets a test pass.
     */
    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) = throw AssertionError(errorCode)

    override fun notImplemented() = throw AssertionError("notImplemented")
}

/** Chat kinds: the conversation list, events to Dart and the wrapper's replies. */
@RunWith(RobolectricTestRunner::class)
class DispatchTaskChatTest {
    /**
     * An engine with no activity; its DartExecutor carries both the channel and the recorder.
     */
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())
    private val dart = DartEnd(engine.dartExecutor)
    private val channel = MethodChannel(engine.dartExecutor, "com.chat.im/chat_client")
    private val reply = Captured()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The method calls the platform has sent to Dart on the chat channel. */
    private fun calls(): List<MethodCall> =
        dart.received("com.chat.im/chat_client").map { StandardMethodCodec.INSTANCE.decodeMethodCall(it.duplicate()) }

    @Test
    fun conversationListIsSortedNewestFirst() {
        val list = ArrayList<EMConversation>()
        // The last message times are 1, 3 and 2 for a, b and c; the empty conversation inserted at
        // index 1 must end up last, after a.
        for ((id, time) in listOf("a" to 1L, "b" to 3L, "c" to 2L)) {
            list.add(EMConversation(id).also { it.insertMessage(EMMessage("$id-1", time)) })
        }
        list.add(1, EMConversation("empty"))
        DispatchTask(16, ConversationListTask("loadAllConversations", reply), list).run()
        // Kind 16 posts its answer to the main looper, so nothing arrives until idle().
        assertEquals(0, reply.successes)
        idle()
        // The answer is keyed by the method name, with each conversation reduced to its convId.
        assertEquals(mapOf("loadAllConversations" to listOf("b", "c", "a", "empty").map { mapOf("convId" to it) }), reply.value)
    }

    @Test
    fun downloadSuccessReachesDart() {
        val client = ChatClient(channel)
        val targets = listOf(SendCallback(client), SendWithFlagCallback(client), DeliveryCallback(client), DeliveryWithFlagCallback(client))
        targets.forEachIndexed { i, target ->
            DispatchTask(17 + i, target, EMMessage("m$i", 5L).also { it.body = EMFileMessageBody() }).run()
        }
        // These events reach Dart without idle(), in the order the four callbacks ran.
        calls().forEachIndexed { i, call ->
            assertEquals("onMessageSuccess", call.method)
            assertEquals("m$i", call.argument("localId"))
            // 1 = succeeded, 3 = pending: kinds 18 and 20 mark the thumbnail, 17 and 19 the file.
            val status = if (i % 2 == 0) mapOf("fileStatus" to 1, "thumbnailStatus" to 3) else mapOf("fileStatus" to 3, "thumbnailStatus" to 1)
            assertEquals(status, call.argument<Map<*, *>>("message")!!["body"])
        }
        assertEquals(4, calls().size)
    }

    @Test
    fun roomChangeIsPostedToDart() {
        DispatchTask(21, ChatRoomListener(channel), EMChatRoom("r1", "Lobby")).run()
        // A room change is posted to the main looper, so Dart sees nothing before idle().
        assertTrue(calls().isEmpty())
        idle()
        val call = calls().single()
        assertEquals("onChatRoomChanged", call.method)
        assertEquals(mapOf("type" to "onRoomSpecificationChanged", "room" to mapOf("roomId" to "r1", "name" to "Lobby")), call.arguments)
    }

    @Test
    fun groupChangeIsPostedToDart() {
        DispatchTask(26, ChatEventHub(channel), EMGroup("g1", "Team")).run()
        idle()
        val call = calls().single()
        assertEquals("onGroupChanged", call.method)
        // A group without an extension still sends the key, with a null value.
        assertEquals(mapOf("type" to "onGroupSpecificationDidUpdate", "group" to mapOf("groupId" to "g1", "name" to "Team", "extension" to null)), call.arguments)
    }

    @Test
    fun connectionAndPresenceEventsReachDart() {
        val host = WebViewHost(ChatClient(channel))
        DispatchTask(22, host, EMLoginExtensionInfo("Pixel 8", "work")).run()
        DispatchTask(23, host, hashMapOf<String, Any>("reconnected" to true)).run()
        DispatchTask(27, PresenceListener(channel), hashMapOf<String, Any>("presences" to listOf("u1"))).run()
        // All three events reach Dart at once and in order, each carrying the given value as its
        // arguments.
        assertEquals(listOf("onUserDidLoginFromOtherDevice", "onConnected", "onPresenceStatusChanged"), calls().map { it.method })
        assertEquals(listOf(mapOf("deviceName" to "Pixel 8", "ext" to "work"), mapOf("reconnected" to true), mapOf("presences" to listOf("u1"))),
            calls().map { it.arguments })
    }

    @Test
    fun missingValueAnswersEmptyMap() {
        DispatchTask(24, ResultTask("fetchGroup", reply), null).run()
        // A null value is answered with an empty map rather than null.
        assertEquals(emptyMap<String, Any>(), reply.value)
    }

    @Test
    fun groupReplyIsKeyed() {
        DispatchTask(25, SkimGroupTask("getJoinedGroups", reply), hashMapOf("g1" to "Team")).run()
        // The value is nested under the method name the task was made with.
        assertEquals(mapOf("getJoinedGroups" to mapOf("g1" to "Team")), reply.value)
    }

    @Test
    fun chatErrorIsAnsweredAsSuccess() {
        // Here the exception takes the target position and the reply takes the value position. The
        // error comes back through success as a map of code and description, so Captured.error
        // never fires.
        DispatchTask(28, HyphenateException(201, "User is not logged in"), reply).run()
        assertEquals(mapOf("error" to mapOf("code" to 201, "description" to "User is not logged in")), reply.value)
    }

    @Test
    fun otherKindsAnswerTheMapAsIs() {
        DispatchTask(29, reply, hashMapOf<String, Any?>("ok" to true)).run()
        // The map reaches the reply unchanged.
        assertEquals(mapOf("ok" to true), reply.value)
    }
}
