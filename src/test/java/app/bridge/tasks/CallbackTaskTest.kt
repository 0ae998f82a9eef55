package app.bridge.tasks

import E2.MessengerChannel
import android.os.Looper.getMainLooper
import android.webkit.WebView
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomConversationFilter
import com.hyphenate.chat.EMMessage
import events.EventRecord
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartEnd
import model.NonFatalEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reporting.CrashReportingWorker
import reporting.PersistenceHandler
import java.io.File

/** CallbackTask's kinds: visited-history update, future timeout, conversation pin and filter, non-fatal event. */
@RunWith(RobolectricTestRunner::class)
class CallbackTaskTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())
    private val dart = DartEnd(engine.dartExecutor)

    @Test
    fun visitedHistoryUpdateReachesDart() {
        val registrar = MessengerChannel(engine.dartExecutor)
        val host = WebViewHost(WebViewHost.Api(registrar))
        val view = WebView(RuntimeEnvironment.getApplication())
        host.doUpdateVisitedHistory(view, "https://example.test/a", true)
        shadowOf(getMainLooper()).idle()

        val sent = dart.receivedMessages("dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory")
        assertEquals(listOf(listOf(registrar.identifier(host), registrar.identifier(view), "https://example.test/a", true)), sent)
    }

    @Test
    fun timeoutGivesDefaultAndCancelsInput() {
        var completer: CallbackToFutureAdapter.Completer<Any?>? = null
        val output = CallbackToFutureAdapter.getFuture<Any?> { completer = it; "timeout" }
        val input = CallbackToFutureAdapter.getFuture<Any?> { "input" }
        CallbackTask(completer, "fallback", input, true, 1).run()

        assertEquals("fallback", output.get())
        assertTrue(input.isCancelled)
    }

    @Test
    fun conversationIsPinnedThenFiltered() {
        val manager = EMChatManager()
        manager.importMessages(listOf("alice", "bob").map { id -> EMMessage("$id-1", 1L).also { it.conversationId = id } })
        val outcomes = ArrayList<Any>()
        val callBack = object : EMCallBack {
            override fun onSuccess() { outcomes.add("pinned") }
            override fun onError(code: Int, error: String) { outcomes.add(code) }
        }
        CallbackTask(manager, "bob", true, callBack).run()
        CallbackTask(manager, "carol", true, callBack).run()
        val filter = EMCustomConversationFilter { it.isPinned }
        val picked = object : EMValueCallBack<List<EMConversation>> {
            override fun onSuccess(value: List<EMConversation>) { outcomes.add(value.map { it.conversationId() }) }
            override fun onError(code: Int, error: String) { outcomes.add(code) }
        }
        CallbackTask(manager, filter, picked, false, 3).run()

        assertEquals(listOf("pinned", 510, listOf("bob")), outcomes)
    }

    @Test
    fun nonFatalEventIsPersisted() {
        val dir = folder.root
        CallbackTask(CrashReportingWorker(PersistenceHandler(dir)), NonFatalEvent("{\"type\":\"error\"}"), EventRecord("s1"), true, 4).run()

        assertEquals("{\"type\":\"error\"}", File(dir, "s1/event0_").readText())
    }
}
