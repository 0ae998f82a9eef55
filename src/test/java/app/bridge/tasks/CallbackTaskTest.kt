/*
 * Robolectric tests for CallbackTask, a Runnable whose constructor arguments decide the work that
 * run() performs. The cases are a WebView visited-history callback sent to Dart through the pigeon
 * channel, a timeout that completes one future with a fallback and cancels another, conversation
 * pinning followed by a pinned filter, and persisting a non-fatal event. A FlutterEngine with
 * DartEnd is built per test instance, and a TemporaryFolder gives each test its own directory.
 */
package app.bridge.tasks

import android.os.Looper.getMainLooper
import android.webkit.WebView
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomConversationFilter
import com.hyphenate.chat.EMMessage
import events.EventRecord
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartEnd
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar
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
        val registrar = ProxyApiRegistrar(engine.dartExecutor)
        val host = WebViewHost(WebViewHost.Api(registrar))
        val view = WebView(RuntimeEnvironment.getApplication())
        // The history update is posted to Dart, and idle() lets it be delivered before the channel
        // is read.
        host.doUpdateVisitedHistory(view, "https://a.test/", true)
        shadowOf(getMainLooper()).idle()

        val sent = dart.receivedMessages("dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory")
        // The message carries the host and view identifiers from the registrar, then the URL and
        // the reload flag in that order.
        assertEquals(listOf(listOf(registrar.identifier(host), registrar.identifier(view), "https://a.test/", true)), sent)
    }

    @Test
    fun timeoutGivesDefaultAndCancelsInput() {
        var completer: CallbackToFutureAdapter.Completer<Any?>? = null
        // The completer is captured so the task can complete the output future directly.
        val output = CallbackToFutureAdapter.getFuture<Any?> { completer = it; "timeout" }
        val input = CallbackToFutureAdapter.getFuture<Any?> { "input" }
        // Running the task completes the output with "fallback" and must also cancel the input
        // future.
        CallbackTask(completer, "fallback", input, true, 1).run()

        assertEquals("fallback", output.get())
        assertTrue(input.isCancelled)
    }

    @Test
    fun conversationIsPinnedThenFiltered() {
        val manager = EMChatManager()
        // Importing one message each for alice and bob creates two conversations.
        manager.importMessages(listOf("alice", "bob").map { id -> EMMessage("$id-1", 1L).also { it.conversationId = id } })
        val told = Told()
        // Pinning bob succeeds. Pinning carol, who has no conversation, reports the code 510. The
        // filter then returns only bob's pinned conversation.
        CallbackTask(manager, "bob", true, told).run()
        CallbackTask(manager, "carol", true, told).run()
        CallbackTask(manager, EMCustomConversationFilter { it.isPinned }, told, false, 3).run()

        // Told records results in call order. The filter result is a list, so it is reduced to its
        // one conversation id for comparison.
        assertEquals(listOf("ok", 510, "bob"), told.outcomes.map { if (it is List<*>) (it.single() as EMConversation).conversationId() else it })
    }

    @Test
    fun nonFatalEventIsPersisted() {
        CallbackTask(CrashReportingWorker(PersistenceHandler(folder.root)), NonFatalEvent("{}"), EventRecord("s1"), true, 4).run()

        // The event body is written under a directory named after the session id, into the file
        // event0_.
        assertEquals("{}", File(folder.root, "s1/event0_").readText())
    }
}
