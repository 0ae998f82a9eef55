/*
 * Robolectric tests for DispatchTask and PluginCallbackTask kinds that call into Firebase,
 * datatransport, suggested events, CameraX and media3 code. A direct executor runs handed-off work
 * on the test thread, so effects can be asserted right after run(). Results come back in one of
 * three ways: through a TaskCompletionSource or a CallbackToFutureAdapter future, through files
 * and databases the kind writes, or through seen. seen is one list that the listeners and the
 * local server in a test append to in order. The camera and media test asserts seen once at the
 * end, so its expected list follows the order of the runs.
 */
package app.dispatch

import analytics.Environment
import android.content.Context
import android.content.Intent
import android.database.DatabaseUtils
import androidx.camera.core.*
import androidx.camera.core.processing.*
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.*
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.*
import channel.WebViewApi
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import com.google.firebase.crashlytics.internal.metadata.AutoValue_RolloutAssignment
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.sun.net.httpserver.HttpServer
import config.*
import configstore.AbTestConfig
import crashlytics.CrashlyticsToggle
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.Executor
import javax.inject.Provider
import measurement.EventSink
import messaging.MessagingHost
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.SchemaManager
import playback.*

/** Firebase, datatransport, suggested-events, CameraX and media3 kinds. */
@RunWith(RobolectricTestRunner::class)
class AppDispatchLibraryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val seen = ArrayList<Any?>()
    // Runs each command at once on the calling thread.
    private val direct = Executor { it.run() }

    @Test
    fun appIsInitializedWithItsPluginConstants() {
        // Constructed before initialization, after which the response's plugin constants hold the
        // Crashlytics collection flag.
        CrashlyticsToggle()
        val config = FirebaseConfig().apply { appId = "1:2:android:3"; authDomain = "d" }
        // Both tasks initialize the name "[DEFAULT]". The first completes with an
        // InitializeResponse, and the second fails with IllegalStateException.
        val tasks = List(2) { TaskCompletionSource<Any?>().also { DispatchTask(0, FirebaseCoreBridge(app), config, "[DEFAULT]", it).run() } }
        // Deleting the default app lets other tests initialize it again.
        FirebaseApp.getInstance().delete()
        val response = tasks[0].task.result as InitializeResponse
        // The custom auth domain is read from a static map keyed by app name, not from the
        // response.
        assertEquals(listOf("[DEFAULT]", "1:2:android:3", true, "d"),
            listOf(response.name, response.options.appId, response.isAutomaticDataCollectionEnabled, FirebaseCoreBridge.customAuthDomains["[DEFAULT]"]))
        assertEquals(mapOf("plugins.flutter.io/firebase_crashlytics" to mapOf("isCrashlyticsCollectionEnabled" to true)), response.pluginConstants)
        assertTrue(tasks[1].task.exception is IllegalStateException)
    }

    @Test
    fun remoteConfigAndPluginCallsComplete() {
        // "gone" is set beforehand so the test can see the null value below remove it.
        val fetcher = Fetcher(direct).also { it.customSignals["gone"] = "1" }
        val tasks = List(3) { TaskCompletionSource<Any?>() }
        // Kind 2 stores every value as a string, so 5 becomes "5", 7L becomes "7" and 1.5 becomes
        // "1.5", and a null value removes its key.
        PluginCallbackTask(mapOf("s" to "x", "i" to 5, "l" to 7L, "d" to 1.5, "b" to true, "gone" to null), fetcher, tasks[0], 2).run()
        // Kind 3 turns auto init off and completes with the new setting.
        PluginCallbackTask(MessagingHost(), mapOf("enabled" to false), tasks[1], 3).run()
        // Kind 4 hands the intent to handleIntent and completes with null.
        PluginCallbackTask(object : WebViewApi { override fun handleIntent(intent: Intent) { seen.add(intent.action) } }, Intent("open"), tasks[2], 4).run()
        assertEquals(mapOf("s" to "x", "i" to "5", "l" to "7", "d" to "1.5"), fetcher.customSignals)
        assertEquals(listOf(null, mapOf("isAutoInitEnabled" to false), null), tasks.map { it.task.result })
        // The sink records the origin, the event name, and the bundle turned into a map.
        val host = AbTestHost(AbTestStore(Provider { EventSink { origin, name, params -> seen.add(listOf(origin, name, params.keySet().associateWith { params.get(it) })) } }))
        // org.json accepts these unquoted keys and values.
        val config = AbTestConfig(JSONObject("{p:blue}"), JSONObject("{p:{choiceId:c1,personalizationId:i,armIndex:2,group:g}}"))
        // The same choice is logged twice, yet seen holds each event only once.
        repeat(2) { PluginCallbackTask(host, "p", config, 5).run() }
        assertEquals(listOf("open", listOf("fp", "personalization_assignment", mapOf("arm_key" to "p", "arm_value" to "blue", "personalization_id" to "i", "arm_index" to 2, "group" to "g")),
            listOf("fp", "_fpc", mapOf("_fpid" to "c1"))), seen)
    }

    @Test
    fun eventIsStoredThroughItsBackend() {
        val schema = SchemaManager(app, 1, "events.db")
        // Only "cct" has a backend, and its decorator returns the event unchanged.
        val scheduler = DefaultScheduler(BackendRegistry(mapOf("cct" to TransportBackend { it })), SQLiteEventStore(schema))
        for (name in listOf("cct", "none")) {
            // "cct" succeeds, so its callback gets null. "none" gets an error that names the
            // missing backend.
            DispatchTask(22, scheduler, TransportContext(name), TransportScheduleCallback { seen.add(it?.message) }, EventInternal("crash", 5L, byteArrayOf(1))).run()
        }
        assertEquals(listOf(null, "Transport backend 'none' is not registered"), seen)
        // Only the event sent through "cct" is stored.
        assertEquals(1L, DatabaseUtils.queryNumEntries(schema.readableDatabase, "events"))
    }

    @Test
    fun sessionMetadataIsWritten() {
        val root = File(app.filesDir, "meta")
        // Writes run on the direct executor, so the files already exist when run() returns.
        val metadata = UserMetadata(root, "s1", CrashlyticsWorkers(direct)).also { it.userIdRef.set("u1", false) }
        // Kind 23 writes the keys and the rollout list for session s1 next to the user id.
        DispatchTask(23, metadata, mapOf("k" to "v"), "s1", listOf(AutoValue_RolloutAssignment("r", "p", "v", "var", 3L))).run()
        // Each part is its own JSON file under root/s1.
        val files = listOf("user-data", "keys", "rollouts-state").map { JSONObject(File(root, "s1/$it").readText()) }
        assertEquals(listOf("u1", "v", "var"), listOf(files[0]["userId"], files[1]["k"], files[2].getJSONArray("rolloutsState").getJSONObject(0)["variantId"]))
    }

    @Test
    fun clickIsPredictedStoredAndReported() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") {
            // Requests are recorded by path, in the order they arrive.
            seen.add(it.requestURI.path)
            it.sendResponseHeaders(200, 0)
            it.responseBody.use { out -> out.write("""{"predictions":["fb_mobile_purchase"]}""".toByteArray()) }
        }
        server.start()
        // "42" becomes the first path segment of both requests.
        Environment.sdkInitialize(app, "42")
        Environment.graphUrl = "http://127.0.0.1:" + server.address.port
        // Kind 24 asks the server for a prediction for the clicked "Buy" view, then reports the
        // predicted event.
        DispatchTask(24, JSONObject("{text:Buy,childviews:[{}]}"), ViewOnClickListener("Shop"), "path-1", "Buy").run()
        server.stop(0)
        assertEquals(listOf("/42/model_predictions", "/42/suggested_events"), seen)
        val history = app.getSharedPreferences(PredictionHistoryManager.PREFERENCES, Context.MODE_PRIVATE).getString(PredictionHistoryManager.KEY, null)
        // The prediction is stored under the path id "path-1".
        assertEquals("fb_mobile_purchase", JSONObject(history!!)["path-1"])
    }

    @Test
    fun cameraAndMediaStepsRun() {
        // The capture fails, and onError adds its error code, 4, as the first item of seen.
        DispatchTask(15, ImageCapture(), ImageCapture.OutputFileOptions(File("x")), direct, object : ImageCapture.OnImageSavedCallback {
            override fun onError(exception: ImageCaptureException) { seen.add(exception.imageCaptureError) }
        }).run()
        val range = DynamicRange()
        val (single, dual) = DefaultSurfaceProcessor() to DualSurfaceProcessor()
        // Kinds 16 and 17 pass the dynamic range to the single and dual processors, and both
        // futures complete with null.
        val futures = listOf(16 to single, 17 to dual).map { (kind, processor) ->
            CallbackToFutureAdapter.getFuture<Any?> { DispatchTask(kind, processor, range, emptyMap<Any, Any>(), it).run() }
        }
        single.released = true
        val (step, fallback) = Runnable { seen.add("step") } to Runnable { seen.add("fallback") }
        // Because single is released, kind 20 runs the fallback, while the dual processor under
        // kind 23 runs the step.
        PluginCallbackTask(single, step, fallback, 20).run()
        PluginCallbackTask(dual, step, fallback, 23).run()
        val response = object : ImageProcessor.Response {}
        // Kind 21 completes the future with the processor's response object.
        val processed = CallbackToFutureAdapter.getFuture<Any?> { PluginCallbackTask(InternalImageProcessor { response }, null, it, 21).run() }
        assertEquals(listOf(null, null, response), (futures + processed).map { it.get() })
        val (node, edge) = SurfaceProcessorNode() to SurfaceEdge()
        // Kind 22 sets the node's input edge and builds its outputs from the entry 1 to 2.
        PluginCallbackTask(node, edge, mapOf(1 to 2).entries.single(), 22).run()
        val (source, stream) = AudioSource() to BufferedAudioStream()
        val heard = object : AudioSource.AudioSourceCallback, AudioStream.AudioStreamCallback {}
        PluginCallbackTask(source, direct, heard, 24).run()
        // Kind 25 takes the callback and the executor in the opposite order from kind 24.
        PluginCallbackTask(stream, heard, direct, 25).run()
        assertEquals(listOf(edge, mapOf(1 to 2), direct, heard, heard, direct),
            listOf(node.input, node.outputs, source.callbackExecutor, source.callback, stream.callback, stream.callbackExecutor))
        assertEquals(listOf(range, range), listOf(single.dynamicRange, dual.dynamicRange))
        val (format, data) = Format() to MediaLoadData()
        // Kind 18 hands the load data to the listener.
        DispatchTask(18, null, MediaSourceEventListener { _, loaded -> seen.add(loaded) }, null, data).run()
        // Kind 28 reports the format to the wrapped listener.
        PluginCallbackTask(AudioRendererEventListener.EventDispatcher(AudioRendererEventListener { f, _ -> seen.add(f) }), format, DecoderReuseEvaluation(), 28).run()
        val error = IllegalStateException("license")
        // Kind 29 hands the error to the listener.
        PluginCallbackTask(DrmSessionEventListener.EventDispatcher(), DrmSessionEventListener { seen.add(it) }, error, 29).run()
        val target = EventTarget { source, value -> seen.add(listOf(source, value)) }
        val (host, event) = DrmSessionHost() to EventData(1)
        // Kind 26 calls the target with the host and the event.
        PluginCallbackTask(host, target, event, 26).run()
        // Kind 27 calls the target with null and 2, then runs the runnable.
        PluginCallbackTask(target, Runnable { seen.add("then") }, 2, 27).run()
        // The order follows the runs: the capture error code, fallback, step, then the media and
        // DRM events.
        assertEquals(listOf(4, "fallback", "step", data, format, error, listOf(host, event), listOf(null, 2), "then"), seen)
    }
}
