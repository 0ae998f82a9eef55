package app.dispatch

import H3.SchedulerTask
import Y0.TransportEvent
import Y0.TransportTarget
import analytics.Environment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProcessor
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Format
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import bridge.FetchCall
import channel.WebViewApi
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseApp
import com.sun.net.httpserver.HttpServer
import config.AbTestHost
import config.AbTestStore
import config.Fetcher
import configstore.AbTestConfig
import crashlytics.CrashlyticsToggle
import d1.EventScheduler
import f1.LocalEventStore
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.Executor
import javax.inject.Provider
import measurement.EventSink
import messaging.MessagingHost
import n0.ClickTracker
import n0.PredictionStore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import persistence.SchemaManager
import playback.DrmSessionHost
import playback.EventData
import playback.EventTarget

/** Firebase, Crashlytics, datatransport, suggested-events, CameraX and media3 kinds of DispatchTask and PluginCallbackTask. */
@RunWith(RobolectricTestRunner::class)
class AppDispatchLibraryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val seen = ArrayList<Any?>()
    private val direct = Executor { it.run() }

    private fun completion() = TaskCompletionSource<Any?>()

    @Test
    fun appIsInitializedWithItsPluginConstants() {
        CrashlyticsToggle()
        val config = FirebaseConfig().apply { apiKey = "key"; appId = "1:2:android:3"; authDomain = "auth.example" }
        val done = completion()
        DispatchTask(0, FirebaseCoreBridge(app), config, FirebaseApp.DEFAULT_APP_NAME, done).run()
        val again = completion()
        DispatchTask(0, FirebaseCoreBridge(app), config, FirebaseApp.DEFAULT_APP_NAME, again).run()
        FirebaseApp.getInstance().delete()
        val response = done.task.result as InitializeResponse
        assertEquals(listOf("[DEFAULT]", "key", "1:2:android:3", true), listOf(response.name, response.options.apiKey, response.options.appId, response.isAutomaticDataCollectionEnabled))
        assertEquals(mapOf("plugins.flutter.io/firebase_crashlytics" to mapOf("isCrashlyticsCollectionEnabled" to true)), response.pluginConstants)
        assertEquals("auth.example", FirebaseCoreBridge.customAuthDomains["[DEFAULT]"])
        assertEquals(IllegalStateException::class.java, again.task.exception!!.javaClass)
    }

    @Test
    fun pluginCallsCompleteTheirTasks() {
        val fetcher = Fetcher(direct).also { it.customSignals["gone"] = "1" }
        val tasks = List(4) { completion() }
        PluginCallbackTask(mapOf("s" to "x", "i" to 5, "l" to 7L, "d" to 1.5, "b" to true, "gone" to null), fetcher, tasks[0], 2).run()
        PluginCallbackTask(MessagingHost(), mapOf("enabled" to false), tasks[1], 3).run()
        PluginCallbackTask(MessagingHost(), emptyMap<String, Any>(), tasks[2], 3).run()
        PluginCallbackTask(object : WebViewApi { override fun handleIntent(intent: Intent) { seen.add(intent.action) } }, Intent("open"), tasks[3], 4).run()
        assertEquals(mapOf("s" to "x", "i" to "5", "l" to "7", "d" to "1.5"), fetcher.customSignals)
        assertEquals(listOf(null, mapOf("isAutoInitEnabled" to false), null, null), tasks.map { it.task.result })
        assertEquals(NullPointerException::class.java, tasks[2].task.exception!!.javaClass)
        assertEquals(listOf("open"), seen)
    }

    @Test
    fun personalizationIsLoggedOncePerChoice() {
        val sink = EventSink { origin, name, params -> seen.add(listOf(origin, name, params.keySet().associateWith { params.get(it) })) }
        val host = AbTestHost(AbTestStore(Provider { sink }))
        val config = AbTestConfig(JSONObject("{\"p\":\"blue\"}"), JSONObject("{\"p\":{\"choiceId\":\"c1\",\"personalizationId\":\"pid\",\"armIndex\":2,\"group\":\"BASELINE\"}}"))
        repeat(2) { PluginCallbackTask(host, "p", config, 5).run() }
        assertEquals(listOf(listOf("fp", "personalization_assignment", mapOf("arm_key" to "p", "arm_value" to "blue", "personalization_id" to "pid", "arm_index" to 2, "group" to "BASELINE")),
            listOf("fp", "_fpc", mapOf("_fpid" to "c1"))), seen)
    }

    @Test
    fun eventIsStoredThroughItsBackend() {
        val schema = SchemaManager(app, 1, "events.db")
        val scheduler = EventScheduler(EventScheduler.Backends(mapOf("cct" to W0.EventBackend { it })), LocalEventStore(schema))
        val event = TransportEvent("crash", 5L, byteArrayOf(1))
        DispatchTask(22, scheduler, TransportTarget("cct"), V0.ScheduleCallback { seen.add(it) }, event).run()
        DispatchTask(22, scheduler, TransportTarget("none"), V0.ScheduleCallback { seen.add(it?.message) }, event).run()
        assertEquals(listOf(null, "Transport backend 'none' is not registered"), seen)
        schema.readableDatabase.rawQuery("SELECT transport_name, timestamp_ms FROM events", null).use {
            it.moveToFirst()
            assertEquals(listOf(1, "crash", 5L), listOf(it.count, it.getString(0), it.getLong(1)))
        }
    }

    @Test
    fun sessionMetadataIsWritten() {
        val root = File(app.filesDir, "meta")
        val metadata = l3.c_2(root, "s1", g3.e(direct)).also { it.userIdRef.set("u1", false) }
        DispatchTask(23, metadata, mapOf("k" to "v"), "s1", listOf(h3.b_2("r", "p", "v", "var", 3L))).run()
        DispatchTask(23, metadata, emptyMap<String, Any>(), "s2", emptyList<Any>()).run()
        val files = listOf("user-data", "keys", "rollouts-state").map { JSONObject(File(root, "s1/$it").readText()) }
        assertEquals(listOf("u1", "v", "var"), listOf(files[0]["userId"], files[1]["k"], files[2].getJSONArray("rolloutsState").getJSONObject(0)["variantId"]))
        assertEquals(listOf("user-data"), File(root, "s2").list()!!.toList())
    }

    @Test
    fun clickIsPredictedStoredAndReported() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen.add(exchange.requestURI.path)
            val body = """{"predictions":["fb_mobile_purchase"]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            Environment.sdkInitialize(app, "42")
            Environment.graphUrl = "http://127.0.0.1:" + server.address.port
            DispatchTask(24, JSONObject("{\"text\":\"Buy\",\"childviews\":[{}]}"), ClickTracker("Shop"), "path-1", "Buy").run()
        } finally {
            server.stop(0)
        }
        assertEquals(listOf("/42/model_predictions", "/42/suggested_events"), seen)
        val history = app.getSharedPreferences(PredictionStore.PREFERENCES, Context.MODE_PRIVATE).getString(PredictionStore.KEY, null)
        assertEquals("fb_mobile_purchase", JSONObject(history!!)["path-1"])
    }

    @Test
    fun cameraStepsRunOnTheirObjects() {
        DispatchTask(15, ImageCapture(), ImageCapture.OutputFileOptions(File("x.jpg")), direct, object : ImageCapture.OnImageSavedCallback {
            override fun onError(exception: ImageCaptureException) { seen.add(exception.imageCaptureError) }
        }).run()
        val range = DynamicRange()
        val single = DefaultSurfaceProcessor()
        val dual = DualSurfaceProcessor()
        val futures = listOf(16 to single, 17 to dual).map { (kind, processor) ->
            CallbackToFutureAdapter.getFuture<Any?> { DispatchTask(kind, processor, range, emptyMap<Any, Any>(), it).run(); "init" }
        }
        single.released = true
        PluginCallbackTask(single, Runnable { seen.add("step") }, Runnable { seen.add("fallback") }, 20).run()
        PluginCallbackTask(dual, Runnable { seen.add("step") }, Runnable { seen.add("fallback") }, 23).run()
        val response = object : ImageProcessor.Response {}
        val processed = CallbackToFutureAdapter.getFuture<Any?> { PluginCallbackTask(InternalImageProcessor { response }, null, it, 21).run(); "process" }
        val node = SurfaceProcessorNode()
        val edge = SurfaceEdge()
        PluginCallbackTask(node, edge, mapOf("config" to "out").entries.single(), 22).run()
        val source = AudioSource()
        val sourceCallback = object : AudioSource.AudioSourceCallback {}
        PluginCallbackTask(source, direct, sourceCallback, 24).run()
        val stream = BufferedAudioStream()
        val streamCallback = object : AudioStream.AudioStreamCallback {}
        PluginCallbackTask(stream, streamCallback, direct, 25).run()
        assertEquals(listOf(edge, mapOf("config" to "out"), direct, sourceCallback, streamCallback, direct),
            listOf(node.input, node.outputs, source.callbackExecutor, source.callback, stream.callback, stream.callbackExecutor))
        assertEquals(listOf(4, "fallback", "step"), seen)
        assertEquals(listOf(range, range, null, null), listOf(single.dynamicRange, dual.dynamicRange) + futures.map { it.get() })
        assertEquals(response, processed.get())
    }

    @Test
    fun mediaEventsReachTheirListeners() {
        val format = Format()
        val data = MediaLoadData()
        DispatchTask(18, null, MediaSourceEventListener { _, loaded -> seen.add(loaded) }, null, data).run()
        PluginCallbackTask(AudioRendererEventListener.EventDispatcher(AudioRendererEventListener { f, _ -> seen.add(f) }), format, androidx.media3.exoplayer.DecoderReuseEvaluation(), 28).run()
        val error = IllegalStateException("license")
        PluginCallbackTask(DrmSessionEventListener.EventDispatcher(), DrmSessionEventListener { seen.add(it) }, error, 29).run()
        val target = EventTarget { source, value -> seen.add(listOf(source, value)) }
        val host = DrmSessionHost()
        val event = EventData(1)
        PluginCallbackTask(host, target, event, 26).run()
        PluginCallbackTask(target, Runnable { seen.add("then") }, 2, 27).run()
        assertEquals(listOf(data, format, error, listOf(host, event), listOf(null, 2), "then"), seen)
    }
}
