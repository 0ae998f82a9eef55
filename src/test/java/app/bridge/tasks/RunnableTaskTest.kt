/*
 * Robolectric tests that build RunnableTask, or the WebViewHost client, with the objects a kind
 * acts on, call run() on the test thread, and then check the outcome. Whatever reaches Dart is
 * read back from dart, which wraps the engine's executor and returns what was sent on a channel.
 * Callback outcomes land in Told or Captured. The chat client from EMClient.getInstance() is a
 * single instance, so groups and the current user set on it stay there. Most tests run their
 * tasks, call idle(), then assert, because replies and channel sends posted to the main looper are
 * not seen before idle() drains it.
 */
package app.bridge.tasks

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper.getMainLooper
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.audio.AudioSink
import chat.ChatEventHub
import chat.UserInfoManagerHolder
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMGroupManager
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMUserInfo.EMUserInfoType
import com.sun.net.httpserver.HttpServer
import dispatch.Captured
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartEnd
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

/** Records what chat SDK callbacks are told: "ok", a value or an error code. */
class Told : EMCallBack, EMValueCallBack<Any?> {
    /**
     * Outcomes are kept in call order, so one assertion can check a whole run of tasks, as the
     * reactions test does.
     */
    val outcomes = ArrayList<Any?>()
    /**
     * A success with no value is stored as the string "ok", so it stays distinct from a success
     * that carried null.
     */
    override fun onSuccess() { outcomes.add("ok") }
    override fun onSuccess(value: Any?) { outcomes.add(value) }
    /**
     * Only the numeric code is kept, so a failure shows up among the outcomes as a number such as
     * 600.
     */
    override fun onError(code: Int, error: String) { outcomes.add(code) }
}

/** RunnableTask's kinds: WebView requests, chat replies, SDK steps and events, user info, audio release, key fetch. */
@RunWith(RobolectricTestRunner::class)
class RunnableTaskTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own engine, and
     * nothing one test received is seen by the next.
     */
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())
    private val dart = DartEnd(engine.dartExecutor)

    /**
     * Replies and channel sends posted to the main looper wait there until this runs.
     */
    private fun idle() = shadowOf(getMainLooper()).idle()

    @Test
    fun loginAndHttpAuthRequestsReachDart() {
        // The registrar hands out the identifiers that Dart sees, and the assertions compare those
        // identifiers rather than the objects.
        val registrar = ProxyApiRegistrar(engine.dartExecutor)
        val host = WebViewHost(WebViewHost.Api(registrar))
        val view = WebView(RuntimeEnvironment.getApplication())
        // Built through ReflectionHelpers instead of a direct constructor call.
        val handler = ReflectionHelpers.callConstructor(HttpAuthHandler::class.java)
        // The account argument is null and must reach Dart as null in the same slot.
        host.onReceivedLoginRequest(view, "com.google", null, "continue=1")
        host.onReceivedHttpAuthRequest(view, handler, "example.test", "staff")
        idle()

        // A function reference, so each expected entry can read id(x) for the identifier of x.
        val id = registrar::identifier
        val prefix = "dev.flutter.pigeon.webview_flutter_android.WebViewClient."
        // Each message is a list: the host identifier, the view identifier, then the callback's
        // arguments in order, for example [id(host), id(view), "com.google", null, "continue=1"].
        assertEquals(listOf(listOf(id(host), id(view), "com.google", null, "continue=1")), dart.receivedMessages(prefix + "onReceivedLoginRequest"))
        assertEquals(listOf(listOf(id(host), id(view), id(handler), "example.test", "staff")), dart.receivedMessages(prefix + "onReceivedHttpAuthRequest"))
    }

    @Test
    fun chatCallsAnswerTheirResult() {
        val client = EMClient.getInstance()
        // The group must already be in the shared group manager, or the updateGroupExt kind has
        // nothing to update.
        client.groupManager().groups["g-rt"] = EMGroup("g-rt", "Team")
        val conversation = EMConversation("c-rt")
        // Two messages are inserted, m1 at time 1 and m2 at time 2, so removing m2 later should
        // leave m1 as the last one.
        listOf(1L, 2L).forEach { conversation.insertMessage(EMMessage("m$it", it)) }
        // One Captured per task, indexed in the order the tasks run.
        val replies = List(4) { Captured() }
        // A tag typed Any? picks the overload that fills the slots these kinds read.
        RunnableTask(null, "bob", "hi", replies[0], "addContact" as Any?, 2).run()
        // The same kind with a blank name ends in an error reply, code 101 with "invalid user
        // name", instead of echoing the name.
        RunnableTask(null, " ", "hi", replies[1], "addContact" as Any?, 2).run()
        // Kind 3 removes m2 from the conversation and replies true.
        RunnableTask(null, arrayListOf("m2"), "removeMessage", conversation, replies[2], 3).run()
        RunnableTask(null, "g-rt", "{\"v\":1}", replies[3], "updateGroupExt" as Any?, 4).run()
        idle()

        // A success reply is a one-entry map keyed by the tag that was passed in, here
        // "addContact" to "bob".
        assertEquals(mapOf("addContact" to "bob"), replies[0].value)
        assertEquals(mapOf("error" to mapOf("code" to 101, "description" to "invalid user name")), replies[1].value)
        assertEquals(mapOf("removeMessage" to true), replies[2].value)
        assertEquals("m1", conversation.lastMessage!!.msgId)
        assertEquals(mapOf("updateGroupExt" to mapOf("groupId" to "g-rt", "name" to "Team", "extension" to "{\"v\":1}")), replies[3].value)
        // The extension is also checked on the stored group, so the task must have changed the
        // group and not only the reply.
        assertEquals("{\"v\":1}", client.groupManager().groups["g-rt"]!!.extension)
    }

    @Test
    fun reactionsAndMemberAttributesAreGivenAndAnnounced() {
        val chat = EMChatManager()
        // m1 belongs to conversation "g" and carries the reaction "+1", while m9 is never
        // imported.
        chat.importMessages(listOf(EMMessage("m1", 1L).also { it.conversationId = "g"; it.reactions.add("+1") }))
        val manager = EMGroupManager()
        manager.groups["g"] = EMGroup("g", "Team")
        val told = Told()
        // Kind 9 asks for the reactions of m1 and m9, and only m1 appears in the map it reports.
        RunnableTask(chat, told, "g", listOf("m1", "m9"), EMMessage.ChatType.GroupChat, 9).run()
        RunnableTask(manager, mapOf("role" to "admin", "seat" to "3"), "g", "u1", told, 10).run()
        // An unknown group id makes kind 10 fail with code 600, which is recorded after the "ok"
        // from the line above.
        RunnableTask(manager, mapOf("role" to "admin"), "nope", "u1", told, 10).run()
        // Kind 11 reads "role" for u1 and u2, and u2, which has no attributes, comes back as an
        // empty map.
        RunnableTask(manager, told, "g", listOf("u1", "u2"), listOf("role"), 11).run()
        val channel = "com.chat.im/chat_group_manager"
        // This constructor takes no kind number. It announces the member attribute change on the
        // group channel as a single onGroupChanged call.
        RunnableTask(ChatEventHub(MethodChannel(engine.dartExecutor, channel)), "g", "u1", null, mapOf("role" to "admin")).run()
        idle()

        assertEquals(listOf(mapOf("m1" to listOf("+1")), "ok", 600, mapOf("u1" to mapOf("role" to "admin"), "u2" to emptyMap<String, String>())), told.outcomes)
        // single() fails unless exactly one message was sent, and duplicate() decodes a copy so
        // the stored buffer keeps its position.
        val call = StandardMethodCodec.INSTANCE.decodeMethodCall(dart.received(channel).single().duplicate())
        assertEquals("onGroupChanged", call.method)
        assertEquals(mapOf("type" to "onGroupAttributesChangedOfMember", "groupId" to "g", "userId" to "u1", "attributes" to mapOf("role" to "admin")), call.arguments)
    }

    @Test
    fun ownInfoIsUpdatedThenFetchedByAttribute() {
        // Updating one's own info acts on the current user, so "me" is set first and fetched
        // later.
        EMClient.getInstance().currentUser = "me"
        val holder = UserInfoManagerHolder()
        val updated = Captured()
        val fetched = Captured()
        // Sets the avatar URL to "a.png", and the reply echoes the new value under the tag.
        RunnableTask(holder, updated, "updateOwnUserInfoWithType", EMUserInfoType.AVATAR_URL, "a.png").run()
        // The same holder is reused, so the fetch sees the update. "ghost" has no info and is left
        // out of the reply.
        RunnableTask(holder, fetched, "fetchUserInfoById", arrayOf("me", "ghost"), arrayOf(EMUserInfoType.AVATAR_URL), 7).run()
        idle()

        assertEquals(mapOf("updateOwnUserInfoWithType" to "a.png"), updated.value)
        assertEquals(mapOf("fetchUserInfoById" to mapOf("me" to mapOf("userId" to "me", "nickName" to null, "avatarUrl" to "a.png"))), fetched.value)
    }

    @Test
    @Suppress("DEPRECATION")
    fun audioTrackIsReleasedThenListenerTold() {
        // 8000 Hz mono 16-bit PCM with a 1024-byte buffer in stream mode.
        val track = AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024, AudioTrack.MODE_STREAM)
        val released = ArrayList<AudioSink.AudioTrackConfig>()
        val config = AudioSink.AudioTrackConfig()
        val gate = ConditionVariable()
        // Kind 8 releases the track, opens the gate, and hands the config to the listener through
        // the handler.
        RunnableTask(track, AudioSink.Listener { released.add(it) }, Handler(getMainLooper()), config, gate, 8).run()
        // Checked before idle(), which shows the gate is opened during run() itself rather than by
        // posted work.
        assertTrue(gate.isOpen)
        idle()

        // A released track reports STATE_UNINITIALIZED.
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.state)
        assertEquals(listOf(config), released)
    }

    @Test
    fun publicKeyIsFetchedAndWaiterWoken() {
        // Port 0 lets the system pick a free port, which is read back from server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A response length of 0 makes the body go out chunked. The body maps kid1 to KEY1.
        server.createContext("/keys") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write("{\"kid1\":\"KEY1\"}".toByteArray()) } }
        server.start()
        try {
            // A known kid, then a failing path: the waiter is woken both times and the key stays.
            val key = Ref.ObjectRef<String>()
            for (path in listOf("/keys", "/missing")) {
                val lock = ReentrantLock()
                val woken = lock.newCondition()
                // The lock is taken before the thread starts and await() releases it, so the task
                // cannot signal before the test is waiting.
                lock.lock()
                try {
                    thread { RunnableTask(URL("http://127.0.0.1:${server.address.port}$path"), key, "kid1", lock, woken, 12).run() }
                    // await() returns false after ten seconds without a signal, which fails the
                    // test instead of hanging it.
                    assertTrue(woken.await(10, TimeUnit.SECONDS))
                } finally {
                    lock.unlock()
                }
                // For "/missing" the server has no handler and answers 404, yet the key is still
                // KEY1.
                assertEquals("KEY1", key.element)
            }
        } finally {
            // Stops at once, with no delay for open exchanges.
            server.stop(0)
        }
    }
}
