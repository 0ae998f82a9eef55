/*
 * Wraps one of five deferred actions as a Runnable so it can be posted to another thread. Kind 0
 * forwards a visited-history update over a Flutter message channel, kinds 1 to 3 pass the stored
 * values to static helpers, and any other kind persists a non-fatal event through the worker's
 * persistence. The private constructor holds untyped fields. The public constructors fix which
 * argument lands in which field, so run() can cast each field back to the type its kind expects.
 */
package app.bridge.tasks

import android.util.Log
import android.webkit.WebView
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMCustomConversationFilter
import model.NonFatalEvent
import events.EventRecord
import reporting.PersistenceHandler
import reporting.CrashReportingWorker
import com.google.common.util.concurrent.ListenableFuture as FutureResult
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import replies.ReplyWrapper
import webview.ReplyAdapter

/**
 * Runnable whose work is chosen by [kind]; it carries three values and a flag.
 */
class CallbackTask private constructor(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val callback: Any?,
    @JvmField val text: Any?,
    @JvmField val flag: Boolean
) : Runnable {

    /**
     * Always builds kind 2, storing the manager as receiver, the callback as callback and the
     * string as text.
     */
    constructor(manager: EMChatManager?, value: String?, enabled: Boolean, callBack: EMCallBack?) :
        this(2, manager, callBack, value, enabled)

    constructor(receiver: Any?, callback: Any?, text: Any?, flag: Boolean, kind: Int) :
        this(kind, receiver, callback, text, flag)

    /**
     * Fills the same fields as the overload above but takes the flag before the text, so either
     * argument order gives an identical task for the given kind.
     */
    constructor(receiver: Any?, callback: Any?, flag: Boolean, text: Any?, kind: Int) :
        this(kind, receiver, callback, text, flag)

    override fun run() {
        // Each branch casts the fields to the types its kind requires, so a task built with
        // mismatched values fails with a ClassCastException when it runs, not when it is
        // constructed.
        when (kind) {
            0 -> {
                val host = receiver as WebViewHost
                val view = callback as WebView
                val url = text as String
                val isReload = flag
                val replyWrapper = ReplyWrapper(10)
                val channel = BasicMessageChannel(
                    host.api.registrar.messenger as BinaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory",
                    host.api.registrar.codec()
                )
                // The list is sent as it stands, so the order host, view, url, isReload is the
                // order of the arguments on the channel.
                channel.send(
                    listOf(host, view, url, isReload),
                    ReplyAdapter(replyWrapper, 1)
                )
            }

            1 -> {
                val result = text as FutureResult<*>?
                Futures.h(
                    receiver as CallbackToFutureAdapter.Completer<Any?>?,
                    callback,
                    flag,
                    result
                )
            }

            2 -> {
                val value = text as String?
                val enabled = flag
                val callBack = callback as EMCallBack?
                EMChatManager.b(receiver as EMChatManager?, value, enabled, callBack)
            }

            3 -> {
                val filter = callback as EMCustomConversationFilter?
                val valueCallBack = text as EMValueCallBack<*>?
                val enabled = flag
                EMChatManager.j(receiver as EMChatManager?, filter, enabled, valueCallBack)
            }

            else -> {
                val worker = receiver as CrashReportingWorker
                // Level 3 is Log.DEBUG, so the message is written only when debug logging is
                // enabled for the tag; the event is persisted either way.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null)
                }
                val id = (text as EventRecord).id
                (worker.persistence as PersistenceHandler).persistEvent(callback as NonFatalEvent?, id, flag)
            }
        }
    }
}
