/*
 * Runs one of twenty-nine numbered jobs, or a fallback, chosen by kind. Each job casts the untyped
 * target and payload to the types it needs. Most jobs pass a result or event back to Flutter: they
 * answer a method-channel result, push to an event sink, or invoke a named method on a chat
 * channel with a map built from SDK objects. Others compress an image, delete a Firebase app,
 * complete a pending request, or move a worker between a pool's pending and running sets. Callers
 * must pair kind, target and payload exactly as the chosen case expects, or a ClassCastException
 * is thrown when run executes.
 */
package dispatch

import actions.Action

import async.ResultCallback

import channel.ResultSource
import channel.WebViewApi

import chat.ChatClient
import chat.ChatEventHub
import chat.ChatRoomMapper
import chat.ConversationListTask
import chat.ConversationMapper
import chat.DeliveryCallback
import chat.DeliveryWithFlagCallback
import chat.GroupExtensionMapper
import chat.PresenceListener
import chat.ResultDispatcher
import chat.SendCallback
import chat.SendWithFlagCallback
import chat.SkimGroupTask
import chat.WebViewHost

import config.Settings

import format.FormatHandler

import futures.Cancellation
import futures.DrmRequest

import logging.Logger

import registry.FormatRegistry

import relay.Relay

import replies.ReplyWrapper

import results.ResultTask

import sorting.Comparators

import tasks.TaskReply

import util.MapUtils

import webview.JsChannel
import webview.ReplyAdapter

import workers.Owner
import workers.WorkUnit
import workers.Worker
import workers.WorkerPool

import chat.ListenerEventTask
import chat.ChatRoomListener

import android.content.Context
import android.content.Intent

import androidx.exifinterface.media.ExifInterface

import com.google.firebase.FirebaseApp
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMFileMessageBody
import com.hyphenate.chat.EMGroup
import com.hyphenate.chat.EMLoginExtensionInfo
import com.hyphenate.chat.EMMessage
import com.hyphenate.exceptions.HyphenateException

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel.EventSink
import io.flutter.plugin.common.MethodChannel.Result as MethodChannelResult
import io.flutter.plugin.common.MethodChannel.Result as ReplyCallback
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import org.apache.tika.embedder.ExternalEmbedder

/**
 * Holds the case number and two unchecked objects. Nothing is validated when the task is built, so
 * a wrong pairing only fails when run is called.
 */
class DispatchTask(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Compresses image bytes. The Flutter call supplies a nine-item list in fixed order:
            // bytes, width, height, max width, rotate, fix-orientation flag, source format id,
            // keep-EXIF flag and quality. The compressed bytes, or null, go back through the
            // handler.
            0 -> {
                val context2 = payload as Context
                val handler = target as CompressHandler
                val objList = handler.call.arguments as List<Any>
                val byteArray = objList[0] as ByteArray
                val newWidth = objList[1] as Int
                val newHeight = objList[2] as Int
                val maxWidth = objList[3] as Int
                val rotate = objList[4] as Int
                val fixOrientation = objList[5] as Boolean
                val fromType = objList[6] as Int
                val keepExif = objList[7] as Boolean
                val quality = objList[8] as Int
                var rotation = 0
                if (fixOrientation) {
                    // EXIF rotation is read only when orientation fixing is requested. EXIF data
                    // that cannot be read counts as no rotation.
                    rotation = try {
                        ExifInterface(ByteArrayInputStream(byteArray)).rotationDegrees
                    } catch (e: Exception) {
                        0
                    }
                }
                // Width and height trade places when the image is turned sideways.
                var mWidth: Int
                var mHeight: Int
                // For example, a 1080x1920 request on an image with EXIF rotation 90 passes width
                // 1920 and height 1080 to the compressor.
                if (rotation == 90 || rotation == 270) {
                    mWidth = newHeight
                    mHeight = newWidth
                } else {
                    mWidth = newWidth
                    mHeight = newHeight
                }
                // The format id selects a FormatHandler from the registry. An unknown id logs a
                // message and posts null without compressing.
                val support = FormatRegistry.formats.get(fromType) as FormatHandler?
                if (support == null) {
                    Logger.log("No support format.")
                    handler.postResult(null)
                } else {
                    // The requested rotation and the EXIF rotation add up. For example, rotate 90
                    // on an image with EXIF 90 gives 180. The sum is not reduced modulo 360 here.
                    val rotateValue = rotate + rotation
                    val outputStream = ByteArrayOutputStream()
                    // A failed compression posts null, so either path posts exactly one result.
                    // The stream is closed in finally in both cases.
                    try {
                        support.compress(context2, byteArray, outputStream, mWidth, mHeight, maxWidth, rotateValue, keepExif, quality)
                        handler.postResult(outputStream.toByteArray())
                    } catch (e: Exception) {
                        if (Settings.verbose) {
                            e.printStackTrace()
                        }
                        handler.postResult(null)
                    } finally {
                        outputStream.close()
                    }
                }
            }
            // ResultDispatcher.postResult posts this case to the main thread. A null callback is
            // skipped.
            1 -> {
                val callback = target as ReplyCallback?
                if (callback != null) callback.success(payload as Serializable?)
            }
            // Deletes the named Firebase app. An IllegalStateException from delete is swallowed,
            // so the reply still reports success. A failure to look the app up is reported as an
            // error.
            2 -> {
                val appName = target as String
                val reply = payload as TaskReply
                try {
                    val app = FirebaseApp.getInstance(appName)
                    try {
                        app.delete()
                    } catch (e: IllegalStateException) {
                    }
                    reply.success(null)
                } catch (ex: Exception) {
                    reply.error(ex)
                }
            }
            // Runs the action and reports the outcome on the reply: success with null, or the
            // caught exception as an error.
            3 -> {
                val reply = payload as TaskReply
                val call = target as Action
                try {
                    call.perform()
                    reply.success(null)
                } catch (ex: Exception) {
                    reply.error(ex)
                }
            }
            4 -> {
                val eventSink = target as EventSink
                val eventData = payload as ArrayList<Any?>
                eventSink.success(eventData)
            }
            5 -> {
                val intent = target as Intent
                val latch = payload as CountDownLatch
                FlutterFirebaseMessagingBackgroundService.i.G(intent, latch)
            }
            // Hands the payload to the relay's target unchanged, even if it is null.
            6 -> {
                val wrapper = target as Relay
                val handler = payload
                wrapper.target.deliver(handler)
            }
            7 -> {
                val callback = payload as DrmRequest
                val test = target as ResultCallback
                test.onComplete(callback)
            }
            8 -> {
                val request = target as DrmRequest
                val future = payload as Callable<*>
                // A cancelled request is left alone.
                if (request.state is Cancellation) return
                // The callable's return value completes the request. Any Throwable, including
                // errors, fails it instead. A run that was not cancelled therefore ends in either
                // complete or fail.
                try {
                    val retVal = future.call()
                    request.complete(retVal)
                } catch (e: Throwable) {
                    request.fail(e)
                }
            }
            9 -> {
                val call = target as WebViewApi
                val requestCode = payload as Intent
                call.handleIntent(requestCode)
            }
            // Works like case 3, but the reply carries the computed value instead of null.
            10 -> {
                val call = target as ResultSource
                val reply = payload as TaskReply
                try {
                    val value = call.compute()
                    reply.success(value)
                } catch (e: Exception) {
                    reply.error(e)
                }
            }
            // Runs the unit's action first, then records the unit as the worker's active unit and
            // fires the change hook. If the action throws, neither of those steps happens.
            11 -> {
                val markableReference = target as Worker
                val channel = payload as WorkUnit
                channel.action.run()
                markableReference.activeUnit = channel
                markableReference.onUnitChanged.run()
            }
            // Moves a worker from pending to running while holding the pool's lock, so the sets
            // and the key map change together.
            12 -> {
                val pool = target as WorkerPool
                val markableReference = payload as Worker
                synchronized(pool) {
                    // The snapshot is taken before the worker is added. The loop below therefore
                    // reschedules only workers that were already running, and the promoted worker
                    // is scheduled once.
                    val activeThreads = HashSet(pool.running as HashSet<Worker>)
                    (pool.pending as HashSet<Worker>).remove(markableReference)
                    (pool.running as HashSet<Worker>).add(markableReference)
                    val unit = markableReference.activeUnit
                    val attachment = unit?.attachment
                    // Drop the keyed entry unless its owner is still alive.
                    if (attachment == null || !(attachment.owner as Owner).isAlive()) {
                        // A unit without a key leaves the key map untouched.
                        if (markableReference.activeUnit?.key() != null) {
                            (pool.unitsByKey as HashMap<Any?, Any?>).remove(markableReference.activeUnit?.key())
                        }
                    }
                    // The promoted worker is scheduled ahead of the workers that were already
                    // running.
                    pool.schedule(markableReference)
                    for (action in activeThreads) {
                        pool.schedule(action)
                    }
                }
            }
            13 -> {
                val input = target as InputStream
                val output = payload as OutputStream
                ExternalEmbedder.a(input, output)
            }
            // Sends a JavaScript-channel message to Dart on the Pigeon channel name. The message
            // is a two-item list, the channel object and the string, encoded with the registrar's
            // codec. Dart's reply goes to a ReplyAdapter.
            14 -> {
                val wrapper = ReplyWrapper(8)
                val webView = target as JsChannel
                val channelApi = webView.api
                val message = payload as String
                val registrar = channelApi.registrar
                val codec = registrar.codec()
                BasicMessageChannel(
                    registrar.messenger as BinaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                    codec
                ).send(listOf(webView, message), ReplyAdapter(wrapper, 11))
            }
            // Replies with any payload. Flutter raises IllegalStateException when a result is
            // answered twice, and that exception is ignored here.
            15 -> {
                val callback = target as ReplyCallback
                val result = payload
                try {
                    callback.success(result)
                } catch (e: IllegalStateException) {
                }
            }
            16 -> {
                val chatList = payload as ArrayList<EMConversation>
                val reply = target as ConversationListTask
                val res = ArrayList<Any?>()
                // Sorting can fail while conversations change; retry until it succeeds.
                while (true) try {
                    // The conversations are sorted in place in the caller's list, and each one is
                    // then mapped in sorted order.
                    Collections.sort(chatList, Comparators(2))
                    for (conversation in chatList) {
                        res.add(ConversationMapper.toMap(conversation))
                    }
                    break
                } catch (ignore: IllegalArgumentException) {
                    continue
                }
                reply.finish(res)
            }
            // Cases 17 to 20 build the same onMessageSuccess payload: the message as a map with
            // download status SUCCESSED, plus its id under localId. They differ only in the
            // callback type and in the flag passed to messageToMap, which is false for 17 and 19
            // and true for 18 and 20. The null third argument means no reply from Dart is awaited.
            17 -> {
                val eventS = target as SendCallback
                val responseData: MutableMap<String, Any> = HashMap()
                val message = payload as EMMessage
                responseData["message"] = ChatClient.messageToMap(EMFileMessageBody.EMDownloadStatus.SUCCESSED,
                        message,
                        false)
                responseData["localId"] = message.msgId
                eventS.chatClient.channel.invokeMethod("onMessageSuccess", responseData, null)
            }
            18 -> {
                val eventS = target as SendWithFlagCallback
                val responseData: MutableMap<String, Any> = HashMap()
                val message = payload as EMMessage
                responseData["message"] = ChatClient.messageToMap(EMFileMessageBody.EMDownloadStatus.SUCCESSED,
                        message,
                        true)
                responseData["localId"] = message.msgId
                eventS.chatClient.channel.invokeMethod("onMessageSuccess", responseData, null)
            }
            19 -> {
                val eventS = target as DeliveryCallback
                val responseData: MutableMap<String, Any> = HashMap()
                val message = payload as EMMessage
                responseData["message"] = ChatClient.messageToMap(EMFileMessageBody.EMDownloadStatus.SUCCESSED,
                        message,
                        false)
                responseData["localId"] = message.msgId
                eventS.chatClient.channel.invokeMethod("onMessageSuccess", responseData, null)
            }
            20 -> {
                val eventS = target as DeliveryWithFlagCallback
                val responseData: MutableMap<String, Any> = HashMap()
                val message = payload as EMMessage
                responseData["message"] = ChatClient.messageToMap(EMFileMessageBody.EMDownloadStatus.SUCCESSED,
                        message,
                        true)
                responseData["localId"] = message.msgId
                eventS.chatClient.channel.invokeMethod("onMessageSuccess", responseData, null)
            }
            // Tags the room map with its event type and passes it to ResultDispatcher.dispatch,
            // instead of invoking a channel directly.
            21 -> {
                val session = target as ChatRoomListener
                val data = HashMap<String, Any>()
                val chatRoom = payload as EMChatRoom
                data["room"] = ChatRoomMapper.toMap(chatRoom)
                data["type"] = "onRoomSpecificationChanged"
                ResultDispatcher.dispatch(ListenerEventTask(session, data, 7))
            }
            // Reports a login from another device, sending the device name and the extension data.
            22 -> {
                val latch = (target as WebViewHost).client.channel
                val info: MutableMap<String, Any> = HashMap()
                val onUserDidLoginFromOtherDevice = payload as EMLoginExtensionInfo
                info["deviceName"] = onUserDidLoginFromOtherDevice.deviceInfo
                info["ext"] = onUserDidLoginFromOtherDevice.deviceExt
                latch.invokeMethod("onUserDidLoginFromOtherDevice", info, null)
            }
            23 -> {
                val resultSink = (target as WebViewHost).client.channel
                val data = payload as HashMap<String, Any>
                resultSink.invokeMethod("onConnected", data, null)
            }
            // Replies with a one-entry map keyed by the task's key. A null payload gives an empty
            // map, so Dart still receives a map.
            24 ->{
                val attrTask = target as ResultTask
                val result: MutableMap<String, Any?> = HashMap()
                val t = payload
                if (t != null) result[attrTask.key as String] = t
                (attrTask.result as MethodChannelResult).success(result)
            }
            // Works like case 24, but the payload must be a map and is stored without a null
            // check.
            25 -> {
                val skimGroupTask = target as SkimGroupTask
                val result: MutableMap<String, Any?> = HashMap()
                val map = payload as HashMap<String, Any>
                result[skimGroupTask.key] = map
                (skimGroupTask.result as MethodChannelResult).success(result)
            }
            // Starts from a map that already holds the event type, then adds the group before
            // dispatching.
            26 ->{
                val event = target as ChatEventHub
                val data = MapUtils.of("type", "onGroupSpecificationDidUpdate")
                val newGroup = payload as EMGroup
                data["group"] = GroupExtensionMapper.toMap(newGroup)
                ResultDispatcher.dispatch(ListenerEventTask(event, data, 24))
            }
            27 -> {
                val latch = (target as PresenceListener).channel
                val onPresenceStatusChanged = payload as HashMap<String, Any>
                latch.invokeMethod("onPresenceStatusChanged", onPresenceStatusChanged, null)
            }
            // The error is returned through success as a map shaped {error: {code, description}},
            // not through the result's error method. Dart has to check for the error key.
            28 ->{
                val result: MutableMap<String, Any> = HashMap()
                val error: MutableMap<String, Any> = HashMap()
                val e = target as HyphenateException
                error["code"] = e.errorCode
                error["description"] = e.description
                result["error"] = error
                val reply = payload as MethodChannelResult
                reply.success(result)
            }
            else -> {
                val callback = target as ReplyCallback
                val result = payload as HashMap<String, Any?>
                callback.success(result)
            }
        }
    }
}
