/*
 * Packs one of twelve numbered kinds, plus a fallback, into a Runnable whose kind field picks the
 * branch run() takes. Kinds 0 and 1 forward WebView login and HTTP auth requests over Flutter
 * message channels. Kinds 2 to 7 work with the chat SDK or its event hub and report through
 * ResultDispatcher or SDK callbacks. Kinds 8 to 11 hand their fields to static helpers, and any
 * other kind fetches a key over HTTP and then signals a waiting thread. The five untyped fields
 * mean different things for each kind, and each constructor fixes the mapping its kind needs.
 */
package app.bridge.tasks

import app.push.core.ReaderUtils
import chat.ListenerEventTask
import chat.ChatEventHub
import chat.UserInfoUpdateCallback
import chat.UserInfoFetchCallback
import chat.UserInfoManagerHolder
import chat.ResultDispatcher
import chat.GroupExtensionMapper
import io.flutter.plugin.common.MethodChannel.Result as ResultCallback
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import util.MapUtils
import replies.ReplyWrapper
import webview.ReplyAdapter
import security.PublicKeyLoader
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMGroupManager
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMUserInfo
import com.hyphenate.exceptions.HyphenateException
import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Runnable whose work is chosen by [kind]; the other fields hold that work's inputs.
 */
class RunnableTask private constructor(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val extraArg: Any?
) : Runnable {

    /**
     * Fixed to kind 1. The handler goes to extraArg while hostName and realm go to firstArg and
     * secondArg, matching the casts in branch 1.
     */
    constructor(host: WebViewHost, view: WebView, handler: HttpAuthHandler, hostName: String, realm: String) :
        this(1, host, view, hostName, realm, handler)

    constructor(receiver: Any?, argument: Any?, firstArg: Any?, secondArg: Any?, extraArg: Any?, kind: Int) :
        this(kind, receiver, argument, firstArg, secondArg, extraArg)

    /**
     * Takes firstArg last so a String can be passed in that slot; the kind alone decides how each
     * field is read.
     */
    constructor(receiver: Any?, argument: Any?, secondArg: Any?, extraArg: Any?, firstArg: String?, kind: Int) :
        this(kind, receiver, argument, firstArg, secondArg, extraArg)

    /**
     * Puts the two strings in firstArg and secondArg, the slots that branches 2 and 4 read as user
     * and reason or as groupId and extension.
     */
    constructor(receiver: Any?, firstArg: String?, secondArg: String?, argument: Any?, extraArg: Any?, kind: Int) :
        this(kind, receiver, argument, firstArg, secondArg, extraArg)

    /**
     * Fixed to kind 6: reply becomes argument, replyTo becomes firstArg, value becomes secondArg
     * and attribute becomes extraArg.
     */
    constructor(holder: UserInfoManagerHolder, reply: ResultCallback?, replyTo: String?, attribute: EMUserInfo.EMUserInfoType?, value: String?) :
        this(6, holder, reply, replyTo, value, attribute)

    /**
     * Fixed to kind 5, with the attribute map in argument and groupId, userId and operatorId in
     * firstArg, secondArg and extraArg.
     */
    constructor(hub: ChatEventHub?, groupId: String?, userId: String?, operatorId: String?, attributes: Map<*, *>?) :
        this(5, hub, attributes, groupId, userId, operatorId)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val host = receiver as WebViewHost
                val view = argument as WebView
                val realm = firstArg as String
                // Only account is cast as nullable; the other casts in this branch throw if their
                // field is null.
                val account = secondArg as String?
                val args = extraArg as String
                val replyWrapper = ReplyWrapper(10)
                val channel = BasicMessageChannel(
                    host.api.registrar.messenger as BinaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedLoginRequest",
                    host.api.registrar.codec()
                )
                channel.send(
                    listOf(host, view, realm, account, args),
                    ReplyAdapter(replyWrapper, 4)
                )
            }

            1 -> {
                val host = receiver as WebViewHost
                val view = argument as WebView
                val handler = extraArg as HttpAuthHandler
                val hostName = firstArg as String
                val realm = secondArg as String
                val replyWrapper = ReplyWrapper(10)
                val channel = BasicMessageChannel(
                    host.api.registrar.messenger as BinaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest",
                    host.api.registrar.codec()
                )
                channel.send(
                    listOf(host, view, handler, hostName, realm),
                    ReplyAdapter(replyWrapper, 11)
                )
            }

            2 -> {
                val user = firstArg as String?
                val reason = secondArg as String?
                val reply = argument as ResultCallback?
                val replyTo = extraArg as String?
                try {
                    // The reply is sent only after addContact returns without throwing. A
                    // HyphenateException is routed to replyError, and any other exception
                    // propagates out of run().
                    EMClient.getInstance().contactManager().addContact(user, reason)
                    ResultDispatcher.reply(user, replyTo, reply)
                } catch (ex: HyphenateException) {
                    ResultDispatcher.replyError(reply, ex)
                }
            }

            3 -> {
                val ids = argument as ArrayList<String>
                val conv = secondArg as EMConversation?
                val reply = extraArg as ResultCallback?
                val replyTo = firstArg as String?
                for (i in ids.indices) {
                    // conv must be non-null whenever ids is non-empty. Messages are removed in
                    // list order, and an empty list goes straight to the reply.
                    conv!!.removeMessage(ids[i])
                }
                // The loop keeps no per-id result, so the reply is true whether or not each id
                // matched a message.
                ResultDispatcher.reply(true, replyTo, reply)
            }

            4 -> {
                val groupId = firstArg as String?
                val ext = secondArg as String?
                val reply = argument as ResultCallback?
                val replyTo = extraArg as String?
                try {
                    // The group returned by the SDK is converted to a map before replying, so the
                    // caller receives the updated group state rather than only ext.
                    val group = EMClient.getInstance().groupManager().updateGroupExtension(groupId, ext)
                    ResultDispatcher.reply(GroupExtensionMapper.toMap(group), replyTo, reply)
                } catch (ex: HyphenateException) {
                    ResultDispatcher.replyError(reply, ex)
                }
            }

            5 -> {
                val h = receiver as ChatEventHub?
                val attrs = argument as Map<*, *>?
                val groupId = firstArg as String?
                val userId = secondArg as String?
                val operatorId = extraArg as String?
                val m1 = MapUtils.of("type", "onGroupAttributesChangedOfMember")
                // groupId and userId are always written, even when null, while operatorId and
                // attributes are added only when present. For example, operatorId null with
                // attributes {k=v} yields the keys type, groupId, userId and attributes.
                m1["groupId"] = groupId
                m1["userId"] = userId
                if (operatorId != null) m1["operatorId"] = operatorId
                if (attrs != null) m1["attributes"] = attrs
                ResultDispatcher.dispatch(ListenerEventTask(h, m1, 26))
            }

            6 -> {
                val reply = argument as ResultCallback?
                val replyTo = firstArg as String?
                val attr = extraArg as EMUserInfo.EMUserInfoType?
                val value = secondArg as String?
                val cb = UserInfoUpdateCallback(reply, replyTo, 2)
                // The update is asynchronous: the result reaches reply through
                // UserInfoUpdateCallback, not from this branch.
                EMClient.getInstance().userInfoManager().updateOwnInfoByAttribute(attr, value, cb)
            }

            7 -> {
                val h = receiver as UserInfoManagerHolder
                val reply = argument as ResultCallback?
                val replyTo = firstArg as String?
                val ids = secondArg as Array<String>?
                val attrs = extraArg as Array<EMUserInfo.EMUserInfoType>?
                val cb = UserInfoFetchCallback(h, reply, replyTo, 1)
                // As in kind 6, the result reaches reply through the callback, which also receives
                // the holder.
                EMClient.getInstance().userInfoManager().fetchUserInfoByAttribute(ids, attrs, cb)
            }

            8 -> {
                val player = receiver as AudioTrack?
                val listener = argument as AudioSink.Listener?
                val handler = firstArg as Handler?
                val config = secondArg as AudioSink.AudioTrackConfig?
                val pause = extraArg as ConditionVariable?
                DefaultAudioSink.a(player, listener, handler, config, pause)
            }

            9 -> {
                // The helper takes msgId last even though it is stored in firstArg, so the
                // constructor used must put the id in that slot.
                val client = receiver as EMChatManager?
                val callback = argument as EMValueCallBack<*>?
                val list = secondArg as List<*>?
                val type = extraArg as EMMessage.ChatType?
                val msgId = firstArg as String?
                EMChatManager.k(client, callback, list, type, msgId)
            }

            10 -> {
                // The fields are passed in the helper's order (groupId, value, map, callback),
                // which differs from the order they are stored in.
                val manager = receiver as EMGroupManager?
                val groupId = firstArg as String?
                val value = secondArg as String?
                val map = argument as Map<*, *>?
                val callBack = extraArg as EMCallBack?
                EMGroupManager.c(manager, groupId, value, map, callBack)
            }

            11 -> {
                val client = receiver as EMGroupManager?
                val callBack = argument as EMValueCallBack<*>?
                val old = firstArg as String?
                val conList = secondArg as List<*>?
                val list = extraArg as List<*>?
                EMGroupManager.a(client, callBack, old, conList, list)
            }

            else -> {
                // Reads the key for [kid] from the response, then wakes the thread waiting on the condition.
                val url = receiver as URL
                val vh = argument as Ref.ObjectRef<String>
                val kid = firstArg as String
                val lk = secondArg as ReentrantLock
                val cond = extraArg as Condition
                val connection = url.openConnection() as HttpURLConnection
                try {
                    // The body is read as UTF-8 and parsed as a JSON object. Its member named kid
                    // is stored in vh, and a missing member still overwrites vh with optString's
                    // default.
                    val response = ReaderUtils.readFully(
                        BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192)
                    )
                    connection.inputStream.close()
                    vh.element = JSONObject(response).optString(kid)
                } catch (e: Exception) {
                    // Any failure, such as an error status when opening the input stream or
                    // malformed JSON, is only logged, and vh.element keeps its previous value.
                    Log.d(PublicKeyLoader::class.java.name, e.message ?: "Error getting public key")
                } finally {
                    // The connection is released before the waiter is woken.
                    connection.disconnect()
                    // Signalling in finally wakes the waiting thread on both success and failure.
                    // The lock must be held to call signal, and signal wakes only one waiter.
                    lk.lock()
                    try {
                        cond.signal()
                    } finally {
                        lk.unlock()
                    }
                }
            }
        }
    }
}
