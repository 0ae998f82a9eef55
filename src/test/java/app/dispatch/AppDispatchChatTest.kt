package app.dispatch

import E2.MessengerChannel
import G4.CallbackHolder
import Y.RoomSession
import android.os.Looper
import android.os.Message
import android.webkit.ClientCertRequest
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.bridge.tasks.WebViewHost
import chat.ChatClient
import chat.ChatEventHub
import chat.ChatListener
import chat.ContactListener
import chat.DeliveryCallback
import chat.DeliveryWithFlagCallback
import chat.SendCallback
import chat.SendWithFlagCallback
import chat.UserInfoManagerHolder
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMConversationFilter
import com.hyphenate.chat.EMFileMessageBody
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMGroupManager
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMMucSharedFile
import com.hyphenate.chat.EMPushManager
import com.hyphenate.chat.EMUserInfo
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartEnd
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMethodCodec
import java.io.ByteArrayInputStream
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/** WebView callbacks and chat kinds of DispatchTask and PluginCallbackTask: what reaches Dart and what answers a call. */
@RunWith(RobolectricTestRunner::class)
class AppDispatchChatTest {
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())
    private val dart = DartEnd(engine.dartExecutor)
    private val channel = MethodChannel(engine.dartExecutor, "com.chat.im/chat_client")
    private val answers = ArrayList<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(value: Any?) { answers.add(value) }
        override fun error(code: String, message: String?, details: Any?) { answers.add(listOf(code, message, details)) }
        override fun notImplemented() = throw AssertionError()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun calls() = dart.received("com.chat.im/chat_client").map { StandardMethodCodec.INSTANCE.decodeMethodCall(it.duplicate()) }

    @Test
    fun webViewCallbacksReachDartAsPositionalLists() {
        val registrar = MessengerChannel(engine.dartExecutor)
        val host = WebViewHost(WebViewHost.Api(registrar))
        val view = WebView(RuntimeEnvironment.getApplication())
        val request = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ -> null }
        val sent = mapOf(
            "onFormResubmission" to listOf(Message.obtain(), Message.obtain()),
            "onReceivedSslError" to listOf(Shadow.newInstanceOf(SslErrorHandler::class.java), Shadow.newInstanceOf(android.net.http.SslError::class.java)),
            "onReceivedRequestError" to listOf(request, object : WebResourceError() {
                override fun getErrorCode() = -2
                override fun getDescription() = "offline"
            }),
            "onReceivedHttpError" to listOf(request, WebResourceResponse("text/plain", "UTF-8", ByteArrayInputStream(ByteArray(0)))))
        sent.values.forEachIndexed { i, (a, b) -> DispatchTask(2 + i, host, view, a, b).run() }
        val certRequest = object : ClientCertRequest() {
            override fun getKeyTypes() = null
            override fun getPrincipals() = null
            override fun getHost() = "host"
            override fun getPort() = 443
            override fun proceed(key: java.security.PrivateKey?, chain: Array<java.security.cert.X509Certificate>?) {}
            override fun ignore() {}
            override fun cancel() {}
        }
        PluginCallbackTask(host, view, certRequest, 6).run()
        PluginCallbackTask(host, view, request, 7).run()
        idle()
        val expected = sent.mapValues { listOf(host, view) + it.value } +
            mapOf("onReceivedClientCertRequest" to listOf(host, view, certRequest), "requestLoading" to listOf(host, view, request))
        for ((name, args) in expected) {
            assertEquals(args.map { registrar.identifier(it!!) },
                dart.receivedMessages("dev.flutter.pigeon.webview_flutter_android.WebViewClient.$name").single())
        }
    }

    // A String last argument picks the constructor that takes t3 before t2.
    @Test
    fun errorsAreAnsweredFromTheirSlots() {
        DispatchTask(1, CallbackHolder(result), "no network", "E1", 7).run()
        DispatchTask(6, result, "bad", "E2", 0).run()
        DispatchTask(99, CallbackHolder(result), "else", "E3", 9).run()
        assertEquals(listOf(listOf("E1", "no network", 7), listOf("E2", "bad", 0), listOf("E3", "else", 9)), answers)
    }

    @Test
    fun importedMessagesAreFoundAndListed() {
        val message = EMMessage("imp-1", 1L).also { it.conversationId = "conv-imp" }
        DispatchTask(ChatClient(channel), arrayListOf(message), result, "importMessages").run()
        DispatchTask(12, null, result, "getMessage", "imp-1").run()
        DispatchTask(12, null, result, "getMessage", "imp-missing").run()
        val pages = ArrayList<Any?>()
        val callback = object : EMValueCallBack<List<EMConversation>> {
            override fun onSuccess(value: List<EMConversation>) { pages.add(value.map { it.conversationId() }) }
            override fun onError(code: Int, error: String) = throw AssertionError(error)
        }
        DispatchTask(19, EMClient.getInstance().chatManager(), EMConversationFilter(5), "conv-imo", callback).run()
        idle()
        val json = mapOf("msgId" to "imp-1", "serverTime" to 1L, "body" to null)
        assertEquals(listOf(mapOf("importMessages" to true), mapOf("getMessage" to json), emptyMap<String, Any>()), answers)
        assertEquals(listOf(listOf("conv-imp")), pages)
    }

    @Test
    fun ownInfoIsUpdatedThenFetched() {
        DispatchTask(14, null, result, "updateOwnUserInfo", EMUserInfo("u1", "Ann")).run()
        DispatchTask(14, null, result, "updateOwnUserInfo", EMUserInfo(null, "Nobody")).run()
        DispatchTask(13, UserInfoManagerHolder(), result, "fetchUserInfoById", arrayOf("u1", "u2")).run()
        idle()
        val ann = mapOf("userId" to "u1", "nickName" to "Ann")
        assertEquals(listOf(mapOf("updateOwnUserInfo" to ann), mapOf("error" to mapOf("code" to 205, "description" to "user id is missing")),
            mapOf("fetchUserInfoById" to mapOf("u1" to ann))), answers)
    }

    @Test
    fun sdkStepsAnswerTheirCallbacks() {
        val groups = EMGroupManager().also { it.groups["g1"] = EMGroup("g1", "Old") }
        val renamed = ArrayList<Any>()
        val callback = object : EMValueCallBack<EMGroup> {
            override fun onSuccess(value: EMGroup) { renamed.add(value.groupName) }
            override fun onError(code: Int, error: String) { renamed.add(code) }
        }
        DispatchTask(20, groups, callback, "New", "g1").run()
        DispatchTask(20, groups, callback, "New", "g2").run()
        val push = EMPushManager()
        val bound = object : EMCallBack {
            override fun onSuccess() { renamed.add("bound") }
            override fun onError(code: Int, error: String) = throw AssertionError(error)
        }
        DispatchTask(21, push, "token-1", "FCM", bound).run()
        assertEquals(listOf("New", 600, "bound"), renamed)
        assertEquals(mapOf("FCM" to "token-1"), push.deviceTokens)
    }

    @Test
    fun messageEventsReachDart() {
        val client = ChatClient(channel)
        val error = hashMapOf("code" to 300)
        DispatchTask(8, ChatListener(client), EMMessage("m8", 1L), "local-8", error).run()
        DispatchTask(9, ChatListener(client), EMMessage("m9", 1L), "local-9", error).run()
        PluginCallbackTask(ChatListener(client), EMMessage("m8", 1L), "local-8", 8).run()
        PluginCallbackTask(ChatListener(client), EMMessage("m9", 1L), "local-9", 9).run()
        listOf(SendCallback(client), SendWithFlagCallback(client), DeliveryCallback(client), DeliveryWithFlagCallback(client))
            .forEachIndexed { i, target -> PluginCallbackTask(target, EMMessage("d$i", 1L).also { it.body = EMFileMessageBody() }, error, 10 + i).run() }
        val calls = calls()
        assertEquals(listOf("onMessageError", "onMessageError", "onMessageSuccess", "onMessageSuccess") + List(4) { "onMessageError" }, calls.map { it.method })
        assertEquals(listOf("local-8", "local-9", "local-8", "local-9", "d0", "d1", "d2", "d3"), calls.map { it.argument<String>("localId") })
        assertEquals(error, calls[0].argument("error"))
        // 2 = failed, 3 = pending: kinds 11 and 13 mark the thumbnail, 10 and 12 the file.
        assertEquals(listOf(2, 3, 2, 3), calls.drop(4).map { (it.argument<Map<*, *>>("message")!!["body"] as Map<*, *>)["fileStatus"] })
    }

    @Test
    fun roomGroupAndContactEventsArePosted() {
        DispatchTask(10, RoomSession(channel), mapOf("k" to "v"), "admin", "r1").run()
        DispatchTask(11, RoomSession(channel), listOf("k"), "admin", "r1").run()
        PluginCallbackTask(RoomSession(channel), "r1", mapOf("u1" to 60), 15).run()
        PluginCallbackTask(ContactListener(channel), "u2", "hi", 16).run()
        PluginCallbackTask(ChatEventHub(channel), "g1", EMMucSharedFile("f1", "a.txt", "u1", 3L), 18).run()
        idle()
        assertEquals(listOf("onChatRoomChanged", "onChatRoomChanged", "onChatRoomChanged", "onContactChanged", "onGroupChanged"), calls().map { it.method })
        assertEquals(listOf(mapOf("type" to "onRoomAttributesDidUpdated", "roomId" to "r1", "attributes" to mapOf("k" to "v"), "fromId" to "admin"),
            mapOf("type" to "onRoomAttributesDidRemoved", "roomId" to "r1", "keys" to listOf("k"), "fromId" to "admin"),
            mapOf("type" to "onRoomMuteListAdded", "roomId" to "r1", "mutes" to mapOf("u1" to 60)),
            mapOf("type" to "onContactInvited", "userId" to "u2", "reason" to "hi"),
            mapOf("type" to "onGroupSharedFileAdded", "groupId" to "g1", "sharedFile" to mapOf("fileId" to "f1", "name" to "a.txt", "owner" to "u1", "fileSize" to 3L))),
            calls().map { it.arguments })
    }

    @Test
    fun wrapperRepliesAnswerTheCall() {
        EMClient.getInstance().chatroomManager().allChatRooms.add(EMChatRoom("r1", "Lobby"))
        PluginCallbackTask(RoomSession(channel), result, "fetchAllChatRooms", 14).run()
        PluginCallbackTask(ChatClient(channel), result, "ack", 17).run()
        idle()
        PluginCallbackTask(null, "none", result, 19).run()
        assertEquals(listOf(mapOf("fetchAllChatRooms" to listOf(mapOf("roomId" to "r1", "name" to "Lobby"))), mapOf("ack" to true), emptyMap<String, Any>()), answers)
    }
}
