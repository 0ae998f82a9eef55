/*
 * Robolectric tests that drive DispatchTask and PluginCallbackTask kinds for WebView clients and
 * chat. Each kind is chosen by its integer and its argument types. A test runs the task on the
 * test thread and then checks one of two places: the messages decoded from the chat_client
 * channel, or answers. answers is a single list that both the MethodChannel.Result and the SDK
 * callback recorders append to. Because the list is shared, the order in which tasks answer
 * matters. Synchronous SDK callbacks are taken out by index before idle(), and channel answers
 * posted to the main looper appear after it.
 */
package app.dispatch

import android.net.http.SslError
import android.os.Looper
import android.os.Message
import android.webkit.*
import app.bridge.tasks.WebViewHost
import chat.*
import com.hyphenate.*
import com.hyphenate.chat.*
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartEnd
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar
import java.lang.reflect.Proxy
import java.security.PrivateKey
import java.security.cert.X509Certificate
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import results.MethodResultWrapper

/** WebView and chat kinds: what reaches Dart, what answers a call. */
@RunWith(RobolectricTestRunner::class)
class AppDispatchChatTest {
    private val app = RuntimeEnvironment.getApplication()
    private val engine = FlutterEngine(app)
    private val dart = DartEnd(engine.dartExecutor)
    /**
     * All the chat listeners here send on this channel name, which calls() reads back.
     */
    private val channel = MethodChannel(engine.dartExecutor, "com.chat.im/chat_client")
    private val answers = ArrayList<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(value: Any?) { answers.add(value) }
        override fun error(code: String, message: String?, details: Any?) { answers.add(listOf(code, message, details)) }
        // No kind should answer "not implemented", so throwing here makes that case fail the test.
        override fun notImplemented() = throw AssertionError()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Typed recorders let a kind receive a callback of the value type it expects, while still
     * writing into the same answers list.
     */
    private fun <T> recorder() = object : EMValueCallBack<T> {
        override fun onSuccess(value: T) { answers.add(value) }
        override fun onError(code: Int, error: String) { answers.add(code) }
    }

    /**
     * duplicate() decodes copies, so calls() can be read more than once in a test, as the last
     * test does.
     */
    private fun calls() = dart.received("com.chat.im/chat_client").map { StandardMethodCodec.INSTANCE.decodeMethodCall(it.duplicate()) }

    @Test
    fun webViewCallbacksReachDart() {
        val registrar = ProxyApiRegistrar(engine.dartExecutor)
        val host = WebViewHost(WebViewHost.Api(registrar))
        val view = WebView(app)
        // A proxy that returns null from every method. Only its identifier is checked.
        val request = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> null }
        val certRequest = object : ClientCertRequest() {
            override fun getKeyTypes() = null
            override fun getPrincipals() = null
            override fun getHost() = ""
            override fun getPort() = 0
            override fun proceed(key: PrivateKey?, chain: Array<X509Certificate>?) {}
            override fun ignore() {}
            override fun cancel() {}
        }
        // mapOf keeps insertion order. The first four entries are argument pairs for DispatchTask
        // kinds 2 to 5, and the last two are single arguments for PluginCallbackTask kinds 6 and
        // 7.
        val sent = mapOf(
            "onFormResubmission" to listOf(Message.obtain(), Message.obtain()),
            "onReceivedSslError" to listOf(Shadow.newInstanceOf(SslErrorHandler::class.java), Shadow.newInstanceOf(SslError::class.java)),
            "onReceivedRequestError" to listOf(request, object : WebResourceError() {
                override fun getErrorCode() = 0
                override fun getDescription() = ""
            }),
            "onReceivedHttpError" to listOf(request, WebResourceResponse("text/plain", "UTF-8", null)),
            "onReceivedClientCertRequest" to listOf(certRequest), "requestLoading" to listOf(request))
        // take(4) maps onFormResubmission to kind 2, onReceivedSslError to 3,
        // onReceivedRequestError to 4 and onReceivedHttpError to 5, splitting each pair into a and
        // b.
        sent.values.take(4).forEachIndexed { i, (a, b) -> DispatchTask(2 + i, host, view, a, b).run() }
        PluginCallbackTask(host, view, certRequest, 6).run()
        PluginCallbackTask(host, view, request, 7).run()
        idle()
        for ((name, args) in sent) {
            // Each callback sends exactly one message, whose body is the identifiers of host, view
            // and the arguments in order.
            assertEquals((listOf(host, view) + args).map { registrar.identifier(it!!) },
                dart.receivedMessages("dev.flutter.pigeon.webview_flutter_android.WebViewClient.$name").single())
        }
    }

    // A String last argument picks the constructor that takes t3 before t2.
    @Test
    fun chatCallsAreAnswered() {
        // Kinds 1, 6 and 99 all answer with an error. Here that is code "E1", message "m1" and
        // details 7, so the string right after the result is the message and the next one is the
        // code.
        DispatchTask(1, MethodResultWrapper(result), "m1", "E1", 7).run()
        DispatchTask(6, result, "m2", "E2", 0).run()
        DispatchTask(99, MethodResultWrapper(result), "m3", "E3", 9).run()
        // The imported message puts conversation c-imp into the chat manager, where kind 19 finds
        // it below.
        DispatchTask(ChatClient(channel), arrayListOf(EMMessage("i1", 1L).also { it.conversationId = "c-imp" }), result, "import").run()
        DispatchTask(12, null, result, "get", "i1").run()
        // An id with no stored message answers an empty map instead of an error.
        DispatchTask(12, null, result, "get", "i2").run()
        DispatchTask(14, null, result, "update", EMUserInfo("u1", "Ann")).run()
        // Kind 14 with a null user id answers error 205, "user id is missing".
        DispatchTask(14, null, result, "update", EMUserInfo(null, "Nobody")).run()
        // u1 comes back with the info that kind 14 set above, while u2 has none and is left out.
        DispatchTask(13, UserInfoManagerHolder(), result, "fetch", arrayOf("u1", "u2")).run()
        // The room list is read from the shared chatroom manager, so r1 has to be added first.
        EMClient.getInstance().chatroomManager().allChatRooms.add(EMChatRoom("r1", "Lobby"))
        PluginCallbackTask(ChatRoomListener(channel), result, "rooms", 14).run()
        PluginCallbackTask(ChatClient(channel), result, "ack", 17).run()
        // At this point answers holds the three error answers, so this callback's conversation
        // list sits at index 3 and is taken out from there.
        DispatchTask(19, EMClient.getInstance().chatManager(), EMConversationFilter(5), "c-ima", recorder<List<EMConversation>>()).run()
        assertEquals("c-imp", (answers.removeAt(3) as List<EMConversation>).single().conversationId())
        val groups = EMGroupManager().also { it.groups["g1"] = EMGroup("g1", "Old") }
        // Kind 20 renames g1 to "New" and hands the group to the recorder. g2 does not exist and
        // fails with 600.
        DispatchTask(20, groups, recorder<EMGroup>(), "New", "g1").run()
        DispatchTask(20, groups, recorder<EMGroup>(), "New", "g2").run()
        val push = EMPushManager()
        // Kind 21 registers token t1 under "FCM", and on success the callback reads the stored
        // tokens back.
        DispatchTask(21, push, "t1", "FCM", object : EMCallBack {
            override fun onSuccess() { answers.add(push.deviceTokens) }
            override fun onError(code: Int, error: String) {}
        }).run()
        // Each removeAt(3) takes the next synchronous answer, which leaves only channel answers in
        // the list.
        assertEquals(listOf("New", 600, mapOf("FCM" to "t1")), listOf((answers.removeAt(3) as EMGroup).groupName, answers.removeAt(3), answers.removeAt(3)))
        // The channel answers for the chat kinds arrive here, after the error answers.
        idle()
        // With no target, kind 19 answers an empty map, which is the last entry.
        PluginCallbackTask(null, "none", result, 19).run()
        val ann = mapOf("userId" to "u1", "nickName" to "Ann")
        assertEquals(listOf(listOf("E1", "m1", 7), listOf("E2", "m2", 0), listOf("E3", "m3", 9), mapOf("import" to true),
            mapOf("get" to mapOf("msgId" to "i1", "serverTime" to 1L, "body" to null)), emptyMap<String, Any>(), mapOf("update" to ann),
            mapOf("error" to mapOf("code" to 205, "description" to "user id is missing")), mapOf("fetch" to mapOf("u1" to ann)),
            mapOf("rooms" to listOf(mapOf("roomId" to "r1", "name" to "Lobby"))), mapOf("ack" to true), emptyMap<String, Any>()), answers)
    }

    @Test
    fun messageEventsReachDart() {
        val client = ChatClient(channel)
        val error = hashMapOf("code" to 300)
        // Kinds 8 and 9 each send an error event through DispatchTask and then a success event
        // through PluginCallbackTask.
        for (kind in 8..9) {
            DispatchTask(kind, ChatListener(client), EMMessage("m", 1L), "local-$kind", error).run()
            PluginCallbackTask(ChatListener(client), EMMessage("m", 1L), "local-$kind", kind).run()
        }
        // Kinds 10 to 13 run one per callback type, each with a file-body message and the same
        // error.
        listOf(SendCallback(client), SendWithFlagCallback(client), DeliveryCallback(client), DeliveryWithFlagCallback(client))
            .forEachIndexed { i, target -> PluginCallbackTask(target, EMMessage("d$i", 1L).also { it.body = EMFileMessageBody() }, error, 10 + i).run() }
        val calls = calls()
        // Method names lose "onMessage" and local ids lose "local-", so "onMessageError" with
        // "local-8" reads "Error 8", while the file messages show their own ids.
        assertEquals(listOf("Error 8", "Success 8", "Error 9", "Success 9", "Error d0", "Error d1", "Error d2", "Error d3"),
            calls.map { it.method.removePrefix("onMessage") + " " + it.argument<String>("localId")!!.removePrefix("local-") })
        // The error map reaches Dart unchanged.
        assertEquals(error, calls[0].argument("error"))
        // 2 failed, 3 pending: 11 and 13 mark the thumbnail.
        assertEquals(listOf(2, 3, 2, 3), calls.drop(4).map { (it.argument<Map<*, *>>("message")!!["body"] as Map<*, *>)["fileStatus"] })
    }

    @Test
    fun roomGroupAndContactEventsArePosted() {
        val room = ChatRoomListener(channel)
        // Kind 10 reports attributes set by "a" in room "r", and kind 11 reports the keys that
        // were removed.
        DispatchTask(10, room, mapOf("k" to 1), "a", "r").run()
        DispatchTask(11, room, listOf("k"), "a", "r").run()
        // Kind 15 reports members muted in room r, together with their mute values.
        PluginCallbackTask(room, "r", mapOf("u" to 60), 15).run()
        PluginCallbackTask(ContactListener(channel), "u", "hi", 16).run()
        // Kind 18 reports a file shared to group g, described by id, name, owner and size.
        PluginCallbackTask(ChatEventHub(channel), "g", EMMucSharedFile("f", "a.txt", "u", 3L), 18).run()
        idle()
        // All room events share onChatRoomChanged, and the type field inside the arguments tells
        // them apart.
        assertEquals(List(3) { "onChatRoomChanged" } + listOf("onContactChanged", "onGroupChanged"), calls().map { it.method })
        assertEquals(listOf(mapOf("type" to "onRoomAttributesDidUpdated", "roomId" to "r", "attributes" to mapOf("k" to 1), "fromId" to "a"),
            mapOf("type" to "onRoomAttributesDidRemoved", "roomId" to "r", "keys" to listOf("k"), "fromId" to "a"),
            mapOf("type" to "onRoomMuteListAdded", "roomId" to "r", "mutes" to mapOf("u" to 60)),
            mapOf("type" to "onContactInvited", "userId" to "u", "reason" to "hi"),
            mapOf("type" to "onGroupSharedFileAdded", "groupId" to "g", "sharedFile" to mapOf("fileId" to "f", "name" to "a.txt", "owner" to "u", "fileSize" to 3L))),
            calls().map { it.arguments })
    }
}
