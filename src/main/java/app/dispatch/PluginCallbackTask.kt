/*
 * Bundles a numeric task id and three untyped slots into one Runnable, so that many unrelated
 * callbacks can be handed to anything that accepts a Runnable without a separate class for each.
 * The constructors fix taskId and fill target, payload and argument. run() switches on taskId and
 * casts the slots to the types that branch expects. A branch then completes a
 * TaskCompletionSource, sends a map over a Flutter channel, hands an event to ResultDispatcher, or
 * passes the values to a static helper of a camera or media class. The meaning of each slot
 * changes from branch to branch, so whoever builds the task must pass objects that match the id,
 * or run() throws at the first cast.
 */
package app.dispatch

import measurement.EventSink
import android.content.Intent
import android.os.Bundle
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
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
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import bridge.FetchCall
import channel.WebViewApi
import io.flutter.plugin.common.BasicMessageChannel
import replies.ReplyWrapper
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel.Result as ChannelResult
import chat.ChatClient
import chat.ChatListener
import chat.ChatRoomMapper
import chat.ResultDispatcher
import chat.ContactListener
import chat.SendCallback
import chat.SendWithFlagCallback
import chat.DeliveryCallback
import chat.DeliveryWithFlagCallback
import chat.ChatEventHub
import chat.EMMessageMapper
import chat.ListenerEventTask
import chat.ChatRoomListener
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMFileMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMMucSharedFile
import config.AbTestHost
import config.FetchRequest
import config.Fetcher
import configstore.AbTestConfig
import crashlytics.CrashlyticsToggle
import javax.inject.Provider
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import java.util.Objects
import java.util.concurrent.Executor
import messaging.MessagingHost
import playback.DrmSessionHost
import playback.EventData
import playback.EventTarget
import io.flutter.plugin.common.MethodChannel.Result as ReplyCallback
import signals.Metadata
import support.SharedFileHelper
import com.google.android.gms.tasks.Tasks
import util.MapUtils
import webview.ReplyAdapter
import app.bridge.tasks.WebViewHost

/**
 * Deferred callback that runs one of several plugin, camera and media tasks, chosen by [taskId].
 */
class PluginCallbackTask : Runnable {

    /**
     * Three untyped slots read by run(). target is usually the object the branch acts on, such as
     * a bridge, listener, host or processor, but in case 19 it is the optional map value. payload
     * and argument swap roles between branches, so check the case before reusing a slot.
     */
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any?
    @JvmField
    val payload: Any?

    constructor(t: Any?, p: Any?, a: Any?, id: Int) {
        // The parameter order is target, payload, argument, id, which differs from the order the
        // fields are declared in, so callers pass the payload second and the argument third.
        taskId = id
        target = t
        payload = p
        argument = a
    }

    /**
     * Shortcut fixed to the Crashlytics branch (id 1). The completion source goes into argument
     * and the app into payload, which is exactly what case 1 casts them back to.
     */
    constructor(t: CrashlyticsToggle, a: TaskCompletionSource<Any?>, p: FirebaseApp) {
        taskId = 1
        target = t
        argument = a
        payload = p
    }

    /**
     * Chooses the branch in run(). Ids 0 through 28 have their own cases, and any other value,
     * including a negative one, falls through to the DRM error dispatch in the else branch.
     */
    @JvmField
    val taskId: Int

    /**
     * Every branch runs synchronously on the calling thread. Tasks.await throws when called on the
     * main thread, so tasks with id 0 or 2 must run on a background thread, and they block it
     * until the awaited task finishes.
     */
    override fun run() {
        when (taskId) {
            // Builds the initialize reply for a single FirebaseApp from four parts: its name, its
            // options converted by toOptionsMessage, its data-collection default, and the plugin
            // constants the registry returns for that app. The reply then completes result.
            0 -> {
                val result = argument as TaskCompletionSource<Any?>
                val app = payload as FirebaseApp
                // Reading the static registry keeps the bridge class initialized before use.
                val registry = FirebaseCoreBridge.customAuthDomains
                val self = target as FirebaseCoreBridge
                try {
                    val name = app.name
                    val options = FirebaseCoreBridge.toOptionsMessage(app.options)
                    val isDataCollectionDefaultEnabled =
                        app.isDataCollectionDefaultEnabled
                    // Blocks until the registry task finishes. If that task fails, Tasks.await
                    // throws, and the catch below turns the exception into a failed result instead
                    // of letting it leave run().
                    val constantsForFirebaseApp = Tasks.await(
                        FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app)
                    ) as Map<*, *>?
                    val firebaseAppMap = InitializeResponse()
                    // Both null checks throw inside the try. A missing name or missing constants
                    // therefore completes result with an IllegalStateException, and no
                    // InitializeResponse with an empty required field is ever sent.
                    if (name == null) {
                        throw IllegalStateException("Nonnull field \"name\" is null.")
                    }
                    firebaseAppMap.name = name
                    firebaseAppMap.options = options
                    firebaseAppMap.isAutomaticDataCollectionEnabled = isDataCollectionDefaultEnabled
                    if (constantsForFirebaseApp == null) {
                        throw IllegalStateException("Nonnull field \"pluginConstants\" is null.")
                    }
                    firebaseAppMap.pluginConstants = constantsForFirebaseApp
                    result.setResult(firebaseAppMap)
                } catch (e: Exception) {
                    result.setException(e)
                }
                return
            }
            1 -> {
                val result = argument as TaskCompletionSource<Any?>
                val app = payload as FirebaseApp
                val self = target as CrashlyticsToggle
                try {
                    val toggleMap = HashMap<String, Any?>()
                    // Only the default app reports the collection flag. For an app named
                    // "secondary" the name check fails and result completes with an empty map.
                    // Reading FirebaseApp.getInstance() is equivalent to using app here, because
                    // the check already proved that app is the default one.
                    if (app.name == FirebaseApp.DEFAULT_APP_NAME) {
                        toggleMap.put(
                            "isCrashlyticsCollectionEnabled",
                            CrashlyticsToggle.isCollectionEnabled(self, FirebaseApp.getInstance())
                        )
                    }
                    result.setResult(toggleMap)
                } catch (e: Exception) {
                    result.setException(e)
                }
                return
            }
            2 -> {
                val result = argument as TaskCompletionSource<Any?>
                val app = payload as Fetcher
                val data = target as Map<String?, *>
                try {
                    val newValues = Metadata()
                    newValues.values = HashMap()
                    // Turns every value into a string for Metadata. Int 5 becomes "5" by way of
                    // Long, a Long or Double uses toString (2.5 becomes "2.5"), and null stays
                    // null. Any other type, for example a Boolean, matches no branch of the when,
                    // so its key is left out of the request.
                    for ((key, value) in data) {
                        when (value) {
                            is String -> {
                                newValues.values[key] = value as String?
                            }
                            is Int -> {
                                newValues.values[key] = value.toLong().toString()
                            }
                            is Long -> {
                                newValues.values[key] = value.toString()
                            }
                            is Double -> {
                                newValues.values[key] = value.toString()
                            }
                            null -> {
                                newValues.values[key] = null as String?
                            }
                        }
                    }
                    val request = FetchRequest(newValues)
                    val binding = FetchCall(2, app, request)
                    // Runs FetchCall with code 2 on the Fetcher's own executor and waits for it.
                    // result therefore completes with null only after that call finishes, and a
                    // failure inside it reaches setException through the catch.
                    Tasks.await(Tasks.call(app.executor, binding))
                    result.setResult(null)
                } catch (e: Exception) {
                    result.setException(e)
                }
                return
            }
            3 -> {
                val result = argument as TaskCompletionSource<Any?>
                val data = payload as Map<String?, *>
                val self = target as MessagingHost
                try {
                    val instance = FirebaseMessaging.getInstance()
                    // data must hold a Boolean under "enabled". A missing key fails requireNonNull
                    // and any other type fails the cast. Both happen inside the try, so either one
                    // is reported through result.
                    val value = data["enabled"]
                    Objects.requireNonNull(value)
                    instance.setAutoInitEnabled(value as Boolean)
                    val toggleMap = HashMap<String, Any?>()
                    // The reply carries the flag read back from the instance after the set call,
                    // not the value that was requested.
                    val isAutoInitEnabled: Boolean =
                        instance.isAutoInitEnabled()
                    toggleMap.put(
                        "isAutoInitEnabled",
                        isAutoInitEnabled
                    )
                    result.setResult(toggleMap)
                } catch (e: Exception) {
                    result.setException(e)
                }
                return
            }
            4 -> {
                val result = argument as TaskCompletionSource<Any?>
                val intent = payload as Intent
                val self = target as WebViewApi
                // The finally block completes result with null even when handleIntent throws. Any
                // exception still propagates out of run() after result has been set.
                try {
                    self.handleIntent(intent)
                } finally {
                    result.setResult(null)
                }
                return
            }
            5 -> {
                val key = payload as String
                val config = argument as AbTestConfig
                val abTestHost = target as AbTestHost
                val abTestStore = abTestHost.abTestStore
                // Ends the task silently when the provider yields no EventSink. In that case
                // nothing is logged and the assignment is not stored either.
                val analytics = (abTestStore.analyticsProvider as Provider<*>).get()
                        as EventSink? ?: return
                val experiments = config.personalizationMetadata
                val values = config.configValues
                // Logging needs four things: non-empty metadata, non-empty config values, an
                // assignment object for this key and a non-empty choiceId. If any one is missing,
                // the task returns without recording anything.
                if (experiments.length() < 1 || values.length() < 1) return
                val assignment = experiments.optJSONObject(key) ?: return
                val choiceId = assignment.optString("choiceId")
                if (choiceId.isEmpty()) return
                val store = abTestStore.assignments
                // The check and the write happen under the map's lock, so two tasks racing on the
                // same key cannot both get past the check. For example, if "c1" is already stored
                // for key k, a second run carrying "c1" returns here and logs nothing.
                synchronized(store) {
                    if (choiceId == abTestStore.assignments[key]) return
                    abTestStore.assignments[key] = choiceId
                }
                val assignEvent = Bundle().apply {
                    putString("arm_key", key)
                    putString("arm_value", values.optString(key))
                    putString("personalization_id", assignment.optString("personalizationId"))
                    // optInt falls back to -1 when armIndex is absent, and each optString call
                    // falls back to an empty string, so a partial assignment object still produces
                    // a complete bundle.
                    putInt("arm_index", assignment.optInt("armIndex", -1))
                    putString("group", assignment.optString("group"))
                }
                val logEvent = analytics
                // Two events are logged with the "fp" origin: first the full assignment details,
                // then _fpc, which carries only the choiceId under _fpid.
                logEvent.logEvent("fp", "personalization_assignment", assignEvent)
                val experimentEvent = Bundle().apply {
                    putString("_fpid", choiceId)
                }
                logEvent.logEvent("fp", "_fpc", experimentEvent)
                return
            }
            6 -> {
                // The list sent is [host, webView, request] in that order, and the channel
                // receiver decodes it by position, so reordering args changes what each position
                // means. Replies from Dart go to ReplyAdapter with id 6, which wraps
                // ReplyWrapper(10).
                val result = ReplyWrapper(10)
                val args = arrayOfNulls<Any>(3)
                val self = target as WebViewHost
                val webViewClient = self.api
                args[0] = self
                val webView = payload as WebView
                args[1] = webView
                val request = argument as ClientCertRequest
                args[2] = request
                val registrar = webViewClient.registrar
                val codec = registrar.codec()
                // Forwards the callback to Dart over its Pigeon channel.
                BasicMessageChannel(
                    registrar.messenger as BinaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", codec
                ).send(listOf(*args), ReplyAdapter(result, 6))
                return
            }
            7 -> {
                // Same layout as case 6, but for resource-loading requests. It uses a
                // WebResourceRequest in the last slot and ReplyAdapter id 7.
                val result = ReplyWrapper(10)
                val args = arrayOfNulls<Any>(3)
                val self = target as WebViewHost
                val webViewClient = self.api
                args[0] = self
                val webView = payload as WebView
                args[1] = webView
                val request = argument as WebResourceRequest
                args[2] = request
                val registrar = webViewClient.registrar
                val codec = registrar.codec()
                // Forwards the callback to Dart over its Pigeon channel.
                BasicMessageChannel(
                    registrar.messenger as BinaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", codec
                ).send(listOf(*args), ReplyAdapter(result, 7))
                return
            }
            8 -> {
                // Reports a sent message to Dart as onMessageSuccess, with the mapped message and
                // the local id taken from argument. Passing null as the result callback means no
                // reply is expected back.
                val self = target as ChatListener
                val data = HashMap<String, Any?>()
                data["message"] = EMMessageMapper.toMap(payload as EMMessage)
                data["localId"] = argument as String?
                self.manager.channel.invokeMethod("onMessageSuccess", data, null)
                return
            }
            9 -> {
                // Sends the same method and payload shape as case 8, with target cast to the same
                // ChatListener type.
                val self = target as ChatListener
                val data = HashMap<String, Any?>()
                data["message"] = EMMessageMapper.toMap(payload as EMMessage)
                data["localId"] = argument as String?
                self.manager.channel.invokeMethod("onMessageSuccess", data, null)
                return
            }
            10 -> {
                // Cases 10 to 13 all report onMessageError with the download status set to FAILED
                // and the message's own msgId as localId, unlike cases 8 and 9, which take localId
                // from argument. argument carries the error map and may be null.
                val self = target as SendCallback
                val data = HashMap<String, Any?>()
                val downloadStatus = EMFileMessageBody.EMDownloadStatus.FAILED
                val message = payload as EMMessage
                val binding = self.chatClient
                data["message"] = ChatClient.messageToMap(downloadStatus, message, false)
                data["localId"] = message.msgId
                data["error"] = argument as HashMap<*, *>?
                binding.channel.invokeMethod("onMessageError", data, null)
                return
            }
            11 -> {
                // Differs from case 10 only in its callback type and in passing true to
                // messageToMap.
                val self = target as SendWithFlagCallback
                val data = HashMap<String, Any?>()
                val downloadStatus = EMFileMessageBody.EMDownloadStatus.FAILED
                val message = payload as EMMessage
                val binding = self.chatClient
                data["message"] = ChatClient.messageToMap(downloadStatus, message, true)
                data["localId"] = message.msgId
                data["error"] = argument as HashMap<*, *>?
                binding.channel.invokeMethod("onMessageError", data, null)
                return
            }
            12 -> {
                // Behaves like case 10, with false passed to messageToMap, for the
                // DeliveryCallback type.
                val self = target as DeliveryCallback
                val data = HashMap<String, Any?>()
                val downloadStatus = EMFileMessageBody.EMDownloadStatus.FAILED
                val binding = self.chatClient
                val message = payload as EMMessage
                data["message"] = ChatClient.messageToMap(downloadStatus, message, false)
                data["localId"] = message.msgId
                data["error"] = argument as HashMap<*, *>?
                binding.channel.invokeMethod("onMessageError", data, null)
                return
            }
            13 -> {
                // Behaves like case 11, with true passed to messageToMap, for the
                // DeliveryWithFlagCallback type.
                val self = target as DeliveryWithFlagCallback
                val data = HashMap<String, Any?>()
                val downloadStatus = EMFileMessageBody.EMDownloadStatus.FAILED
                val binding = self.chatClient
                val message = payload as EMMessage
                data["message"] = ChatClient.messageToMap(downloadStatus, message, true)
                data["localId"] = message.msgId
                data["error"] = argument as HashMap<*, *>?
                binding.channel.invokeMethod("onMessageError", data, null)
                return
            }
            14 -> {
                val self = target as ChatRoomListener
                // Maps every room the chat manager currently holds, in list order. When there are
                // no rooms, the reply is an empty list, sent through ResultDispatcher with
                // argument as the string and payload as the channel result.
                val chatRooms: List<EMChatRoom> = EMClient.getInstance().chatroomManager().allChatRooms
                val mapped = ArrayList<Any?>()
                for (room in chatRooms) {
                    mapped.add(ChatRoomMapper.toMap(room))
                }
                ResultDispatcher.reply(mapped, argument as String?, payload as ReplyCallback?)
                return
            }
            15 -> {
                val response = target as ChatRoomListener
                val roomId = payload as String?
                val mutes = argument as Map<String?, *>?
                val data = HashMap<String, Any?>()
                // roomId and mutes may be null and are copied into the event as they are. The
                // event is handed to ResultDispatcher inside a ListenerEventTask with id 5.
                data["roomId"] = roomId
                data["mutes"] = mutes
                data["type"] = "onRoomMuteListAdded"
                ResultDispatcher.dispatch(ListenerEventTask(response, data, 5))
                return
            }
            16 -> {
                val listener = target as ContactListener
                // MapUtils.of seeds the map with the type entry, and userId and reason are added
                // to it afterwards. The event goes out with ListenerEventTask id 0.
                val data = MapUtils.of("type", "onContactInvited")
                data["userId"] = payload as String?
                data["reason"] = argument as String?
                ResultDispatcher.dispatch(ListenerEventTask(listener, data, 0))
                return
            }
            17 -> {
                // Replies TRUE through ResultDispatcher. target is only cast, so a task built with
                // the wrong target type still fails before the reply is sent.
                val response = java.lang.Boolean.TRUE
                val self = target as ChatClient
                ResultDispatcher.reply(response, argument as String?, payload as ReplyCallback?)
                return
            }
            18 -> {
                val listener = target as ChatEventHub
                val data = MapUtils.of("type", "onGroupSharedFileAdded")
                // The shared file, which may be null, is converted by SharedFileHelper before the
                // event is dispatched with ListenerEventTask id 17.
                data["groupId"] = payload as String?
                val shared = argument as EMMucSharedFile?
                data["sharedFile"] = SharedFileHelper.sharedFileToJson(shared)
                ResultDispatcher.dispatch(ListenerEventTask(listener, data, 17))
                return
            }
            19 -> {
                val map = HashMap<String, Any?>()
                // Replies with a one-entry map from payload to target, or with an empty map when
                // target is null. For example, target "abc" and payload "key" give {key=abc}.
                // payload is cast only when target is present.
                target?.let { map.put(payload as String, it) }
                (argument as ChannelResult).success(map)
                return
            }
            20 -> {
                // Ids 20 to 28 only unpack the slots and pass them to a static helper of the named
                // class, so what each one does is defined there. The slot that carries each value
                // varies: for id 24 the executor is in payload, but for id 25 it is in argument.
                val self = target as DefaultSurfaceProcessor
                val executor = payload as Runnable
                val task = argument as Runnable
                DefaultSurfaceProcessor.m(self, executor, task)
                return
            }
            21 -> {
                val self = target as InternalImageProcessor
                val request = payload as ImageProcessor.Request?
                val future = argument as CallbackToFutureAdapter.Completer<*>?
                InternalImageProcessor.b(self, request, future)
                return
            }
            22 -> {
                val self = target as SurfaceProcessorNode
                val request = payload as SurfaceEdge?
                val entry = argument as Map.Entry<*, *>?
                SurfaceProcessorNode.a(self, request, entry)
                return
            }
            23 -> {
                val self = target as DualSurfaceProcessor
                val executor = payload as Runnable
                val task = argument as Runnable
                DualSurfaceProcessor.a(self, executor, task)
                return
            }
            24 -> {
                val response = target as AudioSource
                val executor = payload as Executor?
                val listener = argument as AudioSource.AudioSourceCallback?
                AudioSource.b(response, executor, listener)
                return
            }
            25 -> {
                val response = target as BufferedAudioStream
                val callback = payload as AudioStream.AudioStreamCallback?
                val executor = argument as Executor?
                BufferedAudioStream.e(response, callback, executor)
                return
            }
            26 -> {
                // In this case payload holds the EventTarget and target holds the DrmSessionHost,
                // whereas case 27 puts the EventTarget in target.
                val eventListener = payload as EventTarget
                val event = argument as EventData
                val binding = target as DrmSessionHost
                Util.c(binding, eventListener, event)
                return
            }
            27 -> {
                val action = payload as Runnable
                // argument is passed on uncast and may be of any type, including null.
                val arg = argument
                val self = target as EventTarget
                Util.a(self, action, arg)
                return
            }
            28 -> {
                // All three slots are cast to non-null types, so if any of them is null, the cast
                // throws before the dispatcher is called.
                val audioFormat = payload as Format
                val audioRendererEventListener =
                    target as AudioRendererEventListener.EventDispatcher
                val decoderReuseEvaluation =
                    argument as DecoderReuseEvaluation
                AudioRendererEventListener.EventDispatcher.h(
                    audioRendererEventListener,
                    audioFormat,
                    decoderReuseEvaluation
                )
                return
            }
            else -> {
                // Catches every id outside 0 through 28. The error and the listener may be null,
                // but target must be a DrmSessionEventListener.EventDispatcher.
                val error = argument as Exception?
                val listener = payload as DrmSessionEventListener?
                val self = target as DrmSessionEventListener.EventDispatcher
                DrmSessionEventListener.EventDispatcher.e(self, listener, error)
            }
        }
    }
}
