/*
 * Runs one of many deferred jobs chosen by an integer case, and each job casts up to four loosely
 * typed captured values to the types its branch needs. The jobs cover several areas: initializing
 * a Firebase app and completing a TaskCompletionSource, and sending errors or replies to Flutter
 * method results. Others forward WebView client callbacks over pigeon message channels, call chat
 * SDK managers and pass their events on, or hand arguments to static helpers of camera, media and
 * chat classes. The rest schedule a transport event, write session metadata, or predict an app
 * event for a clicked view. The caller must pair each caseId with values of the right types and in
 * the right slots, because a mismatch shows up only as a cast failure inside run.
 */
package app.dispatch

import results.MethodResultWrapper
import io.flutter.plugin.common.BasicMessageChannel
import com.google.android.datatransport.runtime.scheduling.SchedulerTask
import replies.ReplyWrapper
import com.google.android.gms.tasks.Tasks
import webview.ReplyAdapter
import app.bridge.tasks.WebViewHost
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.datatransport.runtime.backends.TransportBackend
import chat.ChatClient
import chat.ChatListener
import chat.EMMessageMapper
import chat.ResultDispatcher
import chat.ListenerEventTask
import chat.ChatRoomListener
import chat.UserInfoFetchCallback
import chat.UserInfoManagerHolder
import chat.ValueCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import analytics.Environment
import android.net.http.SslError
import android.os.Looper
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.camera.core.DynamicRange
import androidx.camera.core.ImageCapture
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.hyphenate.EMCallBack
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversationFilter
import com.hyphenate.chat.EMGroupManager
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMPushManager
import com.hyphenate.chat.EMUserInfo
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import com.facebook.appevents.ml.ModelManager
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.internal.Utility
import safety.ExceptionGuard
import io.flutter.plugin.common.MethodChannel.Result as MethodResult
import io.flutter.plugin.common.BinaryMessenger
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicMarkableReference
import org.json.JSONObject

/**
 * Runnable that performs one of several deferred tasks, selected by [caseId],
 * on up to four captured arguments.
 */
class DispatchTask : Runnable {

    /**
     * Any value without its own branch falls to the else branch, which requires t0 to be a
     * MethodResultWrapper.
     */
    val caseId: Int
    /**
     * Captured arguments with no fixed type. Their meaning depends on caseId, and each branch
     * casts them itself, so a wrong type fails when run executes rather than when the task is
     * built.
     */
    val t0: Any?
    val t1: Any?
    val t2: Any?
    val t3: Any?

    constructor(caseId: Int, t0: Any?, t1: Any?, t2: Any?, t3: Any?) {
        // Primary constructor: stores each argument in the field of the same name, with no checks.
        this.caseId = caseId; this.t0 = t0; this.t1 = t1; this.t2 = t2; this.t3 = t3
    }

    /**
     * Differs from the primary constructor only in slot order. The fourth parameter goes into t3
     * and the trailing String goes into t2, so callers whose tag comes last can pass it without
     * reordering.
     */
    constructor(caseId: Int, t0: Any?, t1: Any?, t3: Any?, t2: String?) {
        this.caseId = caseId; this.t0 = t0; this.t2 = t2; this.t1 = t1; this.t3 = t3
    }

    /**
     * Always builds a case 7 task. It maps host to t0, messages to t1, tag to t2 and result to t3,
     * matching the casts that case 7 applies.
     */
    constructor(host: ChatClient?, messages: ArrayList<*>?, result: MethodResult?, tag: String?) {
        this.caseId = 7; this.t0 = host; this.t1 = messages; this.t3 = result; this.t2 = tag
    }

    /**
     * Copies the fields into locals once; every branch then reads only these values.
     */
    override fun run() {
        val t2 = this.t2
        val t3 = this.t3
        val t1 = this.t1
        val t0 = this.t0
        when (caseId) {
            // Completion is reported only through the TaskCompletionSource in t3. Option-building
            // failures and initialization failures both end in setException rather than escaping
            // run.
            0 -> { // initializes a named Firebase app and completes with its info
                val config = t1 as FirebaseConfig
                val completion = t3 as TaskCompletionSource<Any?>
                val bridge = t0 as FirebaseCoreBridge
                val options: FirebaseOptions
                val authDomain: String?
                try {
                    // Every configuration value from t1 is copied into the builder. A failure here
                    // returns right away, before any auth domain is recorded or any app is
                    // created.
                    options = FirebaseOptions.Builder().setApiKey(config.apiKey).setApplicationId(config.appId)
                        .setDatabaseUrl(config.databaseUrl).setGcmSenderId(config.messagingSenderId)
                        .setProjectId(config.projectId).setStorageBucket(config.storageBucket)
                        .setGaTrackingId(config.trackingId).build()
                    try {
                        // Looper.prepare throws if this thread already has a Looper, and that
                        // exception is ignored. A thread that has run an earlier task therefore
                        // still reaches initialization.
                        Looper.prepare()
                    } catch (e: Exception) {
                    }
                    authDomain = config.authDomain
                } catch (e: Exception) {
                    completion.setException(e)
                    return
                }
                val name = t2 as String?
                try {
                    if (authDomain != null) {
                        // Recorded before initializeApp runs, so the auth domain stays in the
                        // shared map under this name even if initialization then fails.
                        FirebaseCoreBridge.customAuthDomains.put(name, authDomain)
                    }
                    // The new app's details are gathered on the plugin's cached thread pool.
                    // Tasks.await then blocks this thread until that work completes, and it throws
                    // if called on the main thread; that exception, like any failure from the
                    // background work, goes to completion.setException.
                    val app = FirebaseApp.initializeApp(bridge.context, options, name)
                    val appCompletion = TaskCompletionSource<Any?>()
                    FlutterFirebasePlugin.cachedThreadPool.execute(PluginCallbackTask(bridge, app, appCompletion, 0))
                    completion.setResult(Tasks.await(appCompletion.task) as InitializeResponse?)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            1 -> {
                // Unwraps the Flutter result from the wrapper in t0, then reports an error with
                // code t2, message t1 and details t3. The else branch does the same.
                val result = (t0 as MethodResultWrapper).result
                val message = t1 as String?
                result.error(t2 as String?, message, t3)
            }
            2 -> {
                // Cases 2 to 5 share one pattern. They build a channel named for the WebViewClient
                // callback from the host's registrar codec and messenger, then send the host, the
                // view and the two event objects as a four-element list. The reply goes to a
                // ReplyAdapter wrapping a fresh ReplyWrapper.
                val callback = ReplyWrapper(10)
                val host = t0 as WebViewHost
                val api = host.api
                val view = t1 as WebView
                val dontResend = t2 as Message
                val resend = t3 as Message
                // The codec and messenger come from the registrar that belongs to host.api, so
                // every message uses the codec registered for that API.
                val registrar = api.registrar
                val codec = registrar.codec()
                val messenger = registrar.messenger as BinaryMessenger
                BasicMessageChannel(messenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", codec)
                    .send(listOf(host, view, dontResend, resend), ReplyAdapter(callback, 12))
            }
            3 -> {
                // SSL error callback: the SslErrorHandler is sent to the Dart side along with the
                // error.
                val callback = ReplyWrapper(10)
                val host = t0 as WebViewHost
                val api = host.api
                val view = t1 as WebView
                val handler = t2 as SslErrorHandler
                val error = t3 as SslError
                val registrar = api.registrar
                val codec = registrar.codec()
                val messenger = registrar.messenger as BinaryMessenger
                BasicMessageChannel(messenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", codec)
                    .send(listOf(host, view, handler, error), ReplyAdapter(callback, 13))
            }
            4 -> {
                // Request error callback: the request and WebResourceError fill the last two list
                // slots.
                val callback = ReplyWrapper(10)
                val host = t0 as WebViewHost
                val api = host.api
                val view = t1 as WebView
                val request = t2 as WebResourceRequest
                val error = t3 as WebResourceError
                val registrar = api.registrar
                val codec = registrar.codec()
                val messenger = registrar.messenger as BinaryMessenger
                BasicMessageChannel(messenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec)
                    .send(listOf(host, view, request, error), ReplyAdapter(callback, 11))
            }
            5 -> {
                // HTTP error callback: unlike case 4, the last slot holds the WebResourceResponse
                // rather than an error.
                val callback = ReplyWrapper(10)
                val host = t0 as WebViewHost
                val api = host.api
                val view = t1 as WebView
                val request = t2 as WebResourceRequest
                val response = t3 as WebResourceResponse
                val registrar = api.registrar
                val codec = registrar.codec()
                val messenger = registrar.messenger as BinaryMessenger
                BasicMessageChannel(messenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", codec)
                    .send(listOf(host, view, request, response), ReplyAdapter(callback, 2))
            }
            6 -> {
                // Same as case 1, except that t0 already is the Flutter result and needs no
                // unwrapping.
                val result = t0 as MethodResult
                val message = t1 as String?
                result.error(t2 as String?, message, t3)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                EMClient.getInstance().chatManager().importMessages(t1 as ArrayList<EMMessage>?)
                val result = t3 as MethodResult?
                ResultDispatcher.reply(true, t2 as String?, result)
            }
            8 -> {
                // Cases 8 and 9 build the same map: the message converted to a map, its local id,
                // and the optional error map. They send it as onMessageError with a null reply
                // callback, so no answer from the Dart side is awaited.
                val handler = t0 as ChatListener
                val map = HashMap<String, Any?>()
                map["message"] = EMMessageMapper.toMap(t1 as EMMessage)
                map["localId"] = t2 as String?
                map["error"] = t3 as HashMap<*, *>?
                handler.manager.channel.invokeMethod("onMessageError", map, null)
            }
            9 -> {
                val handler = t0 as ChatListener
                val map = HashMap<String, Any?>()
                map["message"] = EMMessageMapper.toMap(t1 as EMMessage)
                map["localId"] = t2 as String?
                map["error"] = t3 as HashMap<*, *>?
                handler.manager.channel.invokeMethod("onMessageError", map, null)
            }
            10 -> {
                // Cases 10 and 11 build a room event map whose type field names the event. The map
                // is queued through ResultDispatcher.dispatch inside a ListenerEventTask for the
                // room in t0, rather than sent directly.
                val room = t0 as ChatRoomListener?
                val map = HashMap<String, Any?>()
                map["roomId"] = t2 as String?
                map["type"] = "onRoomAttributesDidUpdated"
                map["attributes"] = t1 as Map<*, *>?
                map["fromId"] = t3 as String?
                ResultDispatcher.dispatch(ListenerEventTask(room, map, 11))
            }
            11 -> {
                val room = t0 as ChatRoomListener?
                val map = HashMap<String, Any?>()
                // Removal events carry the removed keys list from t1 where update events carry the
                // attributes map.
                map["roomId"] = t2 as String?
                map["keys"] = t1 as List<*>?
                map["type"] = "onRoomAttributesDidRemoved"
                map["fromId"] = t3 as String?
                ResultDispatcher.dispatch(ListenerEventTask(room, map, 8))
            }
            12 -> {
                // The message id comes from t2. When no stored message matches it, the reply value
                // is null instead of a map.
                val message = EMClient.getInstance().chatManager().getMessage(t2 as String?)
                val result = t1 as MethodResult?
                val tag = t3 as String?
                if (message == null) {
                    ResultDispatcher.reply(null, tag, result)
                } else {
                    ResultDispatcher.reply(EMMessageMapper.toMap(message), tag, result)
                }
            }
            13 -> {
                val holder = t0 as UserInfoManagerHolder
                val result = t1 as MethodResult?
                val tag = t2 as String?
                val callback = UserInfoFetchCallback(holder, result, tag, 0)
                @Suppress("UNCHECKED_CAST")
                EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(t3 as Array<String>?, callback)
            }
            14 -> {
                val result = t1 as MethodResult?
                val info = t3 as EMUserInfo?
                val tag = t2 as String?
                val callback = ValueCallback(result, tag, info, 2)
                // The same info object is passed both to the update call and to the callback, so
                // the callback can refer to what was submitted.
                EMClient.getInstance().userInfoManager().updateOwnInfo(info, callback)
            }
            15 -> {
                // Cases 15 to 21 only cast the captured values and pass them to a static helper.
                // Each helper's parameter order must match these casts.
                ImageCapture.e(t0 as ImageCapture?, t1 as ImageCapture.OutputFileOptions?, t2 as Executor?,
                    t3 as ImageCapture.OnImageSavedCallback?)
            }
            16 -> {
                DefaultSurfaceProcessor.d(t0 as DefaultSurfaceProcessor?, t1 as DynamicRange?, t2 as Map<*, *>?,
                    t3 as CallbackToFutureAdapter.Completer<*>?)
            }
            17 -> {
                DualSurfaceProcessor.h(t0 as DualSurfaceProcessor?, t1 as DynamicRange?, t2 as Map<*, *>?,
                    t3 as CallbackToFutureAdapter.Completer<*>?)
            }
            18 -> {
                MediaSourceEventListener.EventDispatcher.b(t0 as MediaSourceEventListener.EventDispatcher?,
                    t1 as MediaSourceEventListener?, t2 as MediaSource.MediaPeriodId?, t3 as MediaLoadData?)
            }
            19 -> {
                // Note the slot order: t2 is passed before t1 here, and in case 20 the group id
                // from t2 is the third argument.
                EMChatManager.i(t0 as EMChatManager?, t2 as String?, t1 as EMConversationFilter?,
                    t3 as EMValueCallBack<*>?)
            }
            20 -> {
                val manager = t0 as EMGroupManager?
                val groupId = t2 as String?
                EMGroupManager.b(manager, t1 as EMValueCallBack<*>?, groupId, t3 as String?)
            }
            21 -> {
                EMPushManager.a(t0 as EMPushManager?, t2 as String?, t1 as String?, t3 as EMCallBack?)
            }
            22 -> { // hands the event to its registered backend under the store guard
                val target = t1 as TransportContext
                // The backend is looked up by the context's backend name. A name with no
                // registered backend is reported as an IllegalArgumentException through the
                // callback, and no event is stored.
                val backendName = target.backendName
                val callback = t2 as TransportScheduleCallback
                val event = t3 as EventInternal?
                val scheduler = t0 as DefaultScheduler
                val logger = DefaultScheduler.LOGGER
                try {
                    val backend = scheduler.backends.get(backendName)
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The event from t3 may be null, and it is passed to decorate unchanged.
                        // The guarded task then receives the decorated event together with the
                        // scheduler and the context.
                        val decorated = (backend as TransportBackend).decorate(event)
                        val guard = scheduler.guard
                        val task = SchedulerTask(scheduler, target, decorated, 7)
                        (guard as SQLiteEventStore).runCriticalSection(task)
                        // Success is reported only after runCriticalSection returns. Any exception from
                        // lookup, decoration or the guarded run goes to the same callback instead.
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // The logger and callback receive the same exception, so the caller sees the
                    // failure even if logging is filtered.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }
            23 -> { // writes user id, keys and entries for the given session
                val metadata = t0 as UserMetadata
                // The user id is written only when the reference currently holds one, so a session
                // with no user id gets keys and entries but no id record.
                val userId = (metadata.userIdRef as AtomicMarkableReference<*>).reference as String?
                val sessionId = t2 as String?
                val writer = metadata.writer
                if (userId != null) {
                    writer.writeUserId(sessionId, (metadata.userIdRef as AtomicMarkableReference<*>).reference as String?)
                }
                // t1 and t3 must be non-null, because these casts do not allow null. An empty map
                // or list simply skips its write.
                val keys = t1 as Map<*, *>
                if (keys.isNotEmpty()) {
                    writer.writeKeys(sessionId, keys, false)
                }
                val entries = t3 as List<*>
                if (entries.isNotEmpty()) {
                    writer.writeList(sessionId, entries)
                }
            }
            24 -> { // predicts the event for a clicked view and records the prediction
                // The view tree from t0 may be null. It is passed to denseFeatures as is, and the
                // prediction is skipped whenever no dense features come back.
                val viewTree = t0 as JSONObject?
                val buttonText = t2 as String
                val tracker = t1 as ViewOnClickListener
                val pathId = t3 as String?
                if (!ExceptionGuard.isDisabled(ViewOnClickListener::class.java)) {
                    try {
                        // The inner catch swallows every Exception, so only Errors reach
                        // ExceptionGuard.handle.
                        try {
                            // The app name is lowercased with the default locale before it feeds
                            // both feature extractors, so the text and dense features use the same
                            // form of the name.
                            val appName = (Utility.getAppName(Environment.getApplicationContext()) as String)
                                .lowercase(Locale.getDefault())
                            val dense = FeatureExtractor.denseFeatures(appName, viewTree)
                            val textFeature = FeatureExtractor.textFeature(buttonText, tracker.screenName, appName)
                            if (dense != null) {
                                // The batch holds exactly one input, so predicted[0] is the label
                                // for this click.
                                val predicted = ModelManager.predict(ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(dense), arrayOf(textFeature))
                                if (predicted != null) {
                                    val prediction = predicted[0]
                                    // Every returned label is recorded in the history for pathId,
                                    // including "other". Only labels other than "other" go on to
                                    // processPrediction.
                                    PredictionHistoryManager.addPrediction(pathId, prediction)
                                    if (prediction != "other") {
                                        FeatureExtractor.processPrediction(prediction, buttonText, dense)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        ExceptionGuard.handle(ViewOnClickListener::class.java, e)
                    }
                }
            }
            else -> {
                // Fallback for any caseId without a branch. It reports an error exactly as case 1
                // does, so t0 must be a MethodResultWrapper.
                val result = (t0 as MethodResultWrapper).result
                val message = t1 as String?
                result.error(t2 as String?, message, t3)
            }
        }
    }

}
