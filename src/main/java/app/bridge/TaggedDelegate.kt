/*
 * Forwards calls from many callback, adapter and listener interfaces to one target object, casting
 * it to whatever type each method needs, so a wrong target fails with ClassCastException. The tag
 * picks the branch wherever one interface method has to serve several uses, as in createFactory,
 * onSuccess, onListen and onCancel. Push registration is split across two calls that may arrive in
 * either order: onComplete stores the token on the channel when no listener is attached yet, and
 * onListen sends that pending token later and clears it. Other paths only pass data through:
 * stream reads, file encoding, Flutter messaging, measurement logging and cached parameters, and
 * throttled detector usage logging.
 */
package app.bridge

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.internal.mlkit_vision_face_bundled.FaceDetectionLogEvent
import com.google.android.gms.internal.mlkit_vision_face_bundled.LogEvent
import com.google.android.gms.internal.mlkit_vision_face_bundled.LoggedDetectorOptions
import com.google.android.gms.internal.mlkit_vision_face_bundled.LoggedDetectorOptionsBuilder
import com.google.android.gms.internal.mlkit_vision_face_bundled.R4_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.S4_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.T4_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.U4_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.UsageLogger
import com.google.android.gms.internal.mlkit_vision_face_bundled.ErrorCode
import com.google.android.gms.internal.mlkit_vision_face_bundled.EventName
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.protobuf.B1_2
import com.google.protobuf.D1_2
import com.google.protobuf.I1_2
import com.google.protobuf.J1_2
import com.google.protobuf.h1_2
import com.google.protobuf.j_2
import com.google.protobuf.k2_2
import com.google.protobuf.l2_2
import com.google.protobuf.o2_2
import com.google.protobuf.p1_2
import com.google.protobuf.y1_2
import com.google.protobuf.z1_2
import common.LibraryVersion
import io.flutter.embedding.engine.dart.DartMessenger
import encoding.Encoder
import encoding.Options
import crypto.CipherEngineSource as EnginePolicy
import crypto.ProviderEngine as EngineWrapper
import io.flutter.plugin.common.BinaryMessenger.TaskQueue
import executors.SharedExecutor
import header.EndOfFileException
import header.Reader
import javax.inject.Provider as InstanceProvider
import io.flutter.embedding.android.FlutterActivity
import logging.EventEnvelope
import measurement.ConfigFlags
import measurement.ConsentCodes
import measurement.ConsentStatus
import measurement.EventCallback
import measurement.EventRecorder
import measurement.LogChannel
import measurement.LogForwarder
import measurement.MeasurementService
import measurement.NetworkCallback
import measurement.NetworkCallbackHandler
import io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.BinaryMessenger.BinaryReply
import io.flutter.plugin.common.EventChannel.EventSink
import io.flutter.plugin.common.EventChannel.StreamHandler
import io.flutter.plugin.common.BinaryMessenger.TaskQueueOptions
import persistence.SchemaManager
import plugin.EventChannelHolder
import offlinepush.OfflinePushManager as PushManager
import flutter.push.FlutterPushPlugin as PushChannel
import runnables.TaggedRunnable
import inject.FixedInstance as ApplicationContextHolder
import com.google.android.gms.tasks.TaskCompletionSource as CompletableTask
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import tasks.PendingTask
import com.google.android.gms.tasks.Task
import util.MapUtils
import videoplayer.QueuingEventSink
import offlinepush.ValueHolder as Holder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Multi-purpose delegate: [tag] selects which behaviour the shared methods use
 * and [target] is the object they act on.
 */
class TaggedDelegate(@JvmField val target: Any?, @JvmField val tag: Int) :
    UriFetcherFactory,
    Encoder<Any?>,
    LoaderFactory,
    Reader,
    BinaryMessenger,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener,
    NetworkCallback,
    EventCallback,
    EnginePolicy,
    J1_2,
    o2_2,
    InstanceProvider<Any?>,
    OnCompleteListener<Any?>,
    StreamHandler {

    /**
     * Keeps the holder as target under tag 23, the tag that onSuccess, onListen and onCancel treat
     * through their non-specific branches.
     */
    constructor(holder: Holder, activity: FlutterActivity) : this(holder, 23)

    /**
     * Builds a target that suits the tag: tag 7 gets a latch with count 1, so the first countDown
     * from onSuccess, onFailure or onCanceled releases every waiter; tag 17 gets a new task
     * source; any other tag gets Opener(7). That last case suits createFactory only for tag 0,
     * because tag 1 needs a Resources target from the primary constructor.
     */
    constructor(tag: Int) : this(
        when (tag) {
            7 -> CountDownLatch(1)
            17 -> CompletableTask<Any?>()
            else -> Opener(7)
        },
        tag
    )

    override fun setMessageHandler(channel: String, handler: BinaryMessageHandler?, taskQueue: TaskQueue?) {
        (target as DartMessenger).setMessageHandler(channel, handler, taskQueue)
    }

    /**
     * Counts down whether the task failed, succeeded or was cancelled, so a thread waiting on the
     * latch wakes in all three cases and must check the task itself for the outcome.
     */
    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    fun sendBufferingUpdate(bufferedPosition: Long) {
        // The buffered range is sent as a list holding one [start, end] pair that starts at 0,
        // e.g. bufferedPosition 5000 gives values [[0, 5000]].
        val map = MapUtils.of("event", "bufferingUpdate")
        map.put("values", Collections.singletonList(Arrays.asList<Number>(0, bufferedPosition)))
        (target as QueuingEventSink).success(map)
    }

    fun sendInitialized(width: Int, height: Int, duration: Long, rotationCorrection: Int) {
        val map = MapUtils.of("event", "initialized")
        map.put("width", width)
        map.put("height", height)
        map.put("duration", duration)
        // The rotation key is left out entirely when the correction is 0, so a receiver sees it
        // only for a rotated video.
        if (rotationCorrection != 0) {
            map.put("rotationCorrection", rotationCorrection)
        }
        (target as QueuingEventSink).success(map)
    }

    // Picks the log channel for the level and flags, then logs the message with up to three arguments.
    fun logToChannel(level: Int, message: String?, args: List<*>, forService: Boolean, forLocal: Boolean) {
        // Levels map through index = level - 1: level 1 gives verbose, 2 gives an error channel, 4
        // gives debug, 5 gives a warning channel, and 3 or any other value falls through to info.
        // For error and warning, forService wins over forLocal; for example, level 5 with
        // forService false and forLocal true picks logger.warning. Each branch checks that the
        // logger is initialized before it reads the channel.
        val index = level - 1
        val forwarder = target as LogForwarder
        val channel: LogChannel
        if (index != 0) {
            if (index != 1) {
                if (index != 3) {
                    if (index != 4) {
                        val logger = (forwarder.owner as MeasurementService).logger
                        MeasurementService.checkInitialized(logger)
                        channel = logger.info
                    } else if (forService) {
                        val logger = (forwarder.owner as MeasurementService).logger
                        MeasurementService.checkInitialized(logger)
                        channel = logger.warningService
                    } else if (!forLocal) {
                        val logger = (forwarder.owner as MeasurementService).logger
                        MeasurementService.checkInitialized(logger)
                        channel = logger.warningRemote
                    } else {
                        val logger = (forwarder.owner as MeasurementService).logger
                        MeasurementService.checkInitialized(logger)
                        channel = logger.warning
                    }
                } else {
                    val logger = (forwarder.owner as MeasurementService).logger
                    MeasurementService.checkInitialized(logger)
                    channel = logger.debug
                }
            } else if (forService) {
                val logger = (forwarder.owner as MeasurementService).logger
                MeasurementService.checkInitialized(logger)
                channel = logger.errorService
            } else if (!forLocal) {
                val logger = (forwarder.owner as MeasurementService).logger
                MeasurementService.checkInitialized(logger)
                channel = logger.errorRemote
            } else {
                val logger = (forwarder.owner as MeasurementService).logger
                MeasurementService.checkInitialized(logger)
                channel = logger.error
            }
        } else {
            val logger = (forwarder.owner as MeasurementService).logger
            MeasurementService.checkInitialized(logger)
            channel = logger.verbose
        }
        // Only one to three arguments are passed on; with none or more than three, just the
        // message is logged and the arguments are dropped. The single-argument call takes the
        // argument before the message.
        val size = args.size
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    channel.message(message)
                    return
                }
                channel.messageWithThreeArgs(message, args[0], args[1], args[2])
                return
            }
            channel.messageWithTwoArgs(message, args[0], args[1])
            return
        }
        channel.messageWithArg(args[0], message)
    }

    // Stores the bundle as a query string under the origin path, together with the time it was stored.
    fun cacheParams(bundle: Bundle, origin: String?) {
        // Must run on the scheduler's worker thread, because assertOnWorkerThread is checked
        // first. Nothing is written while the service is restricted.
        val service = target as MeasurementService
        val scheduler = service.scheduler
        MeasurementService.checkInitialized(scheduler)
        scheduler.assertOnWorkerThread()
        if (!service.isRestricted()) {
            val params: String?
            if (bundle.isEmpty) {
                params = null
            } else {
                // origin must not be null when the bundle has entries, because the !! throws. An
                // empty origin becomes "auto", so origin "" with {a=1} yields the string
                // "auto?a=1".
                val path = if (origin!!.isEmpty()) "auto" else origin
                val builder = Uri.Builder()
                builder.path(path)
                for (key in bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key))
                }
                params = builder.build().toString()
            }
            if (!TextUtils.isEmpty(params)) {
                val prefs = service.prefs
                MeasurementService.checkReady(prefs)
                // The params string and its wall-clock timestamp are written together;
                // hasCachedParams and isCachedParamsExpired read only the timestamp.
                prefs.cachedParams.set(params)
                val currentTimeMillis = System.currentTimeMillis()
                prefs.cachedParamsTimestamp.set(currentTimeMillis)
            }
        }
    }

    // Logs a detector event at most once every 30 seconds per event type.
    fun logDetectorEvent(options: FaceDetectorOptions, eventType: EventName, status: ErrorCode) {
        // Each field of the options is turned into a two-way choice, with 2 selecting the ALL or
        // ACCURATE value and every other number selecting NO or FAST. Speed and the two remaining
        // fields f and e are copied as they are.
        val builder = LoggedDetectorOptionsBuilder()
        if (options.c == 2) {
            builder.b = R4_2.ALL_CLASSIFICATIONS
        } else {
            builder.b = R4_2.NO_CLASSIFICATIONS
        }
        if (options.b == 2) {
            builder.a = T4_2.ALL_LANDMARKS
        } else {
            builder.a = T4_2.NO_LANDMARKS
        }
        if (options.d == 2) {
            builder.d = S4_2.ALL_CONTOURS
        } else {
            builder.d = S4_2.NO_CONTOURS
        }
        if (options.a == 2) {
            builder.c = U4_2.ACCURATE
        } else {
            builder.c = U4_2.FAST
        }
        builder.f = options.f
        builder.e = options.e
        val detectorOptions = LoggedDetectorOptions(builder)
        // createEvent is 1 only for the create event name and 0 for every other event.
        val createEvent = if (eventType == EventName.OPTIONAL_MODULE_FACE_DETECTION_CREATE) 1 else 0
        val logger = target as UsageLogger
        // logger.i holds the last logged elapsed time for each event type and is shared across
        // calls on this logger. SystemClock.elapsedRealtime is used so that changes to the wall
        // clock do not affect the throttle.
        val lastLogTimes = logger.i
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // An event passes when it has never been logged, or when more than 30000 ms have gone by.
        // With a last time of 10000, a call at 35000 (gap 25000) is dropped and a call at 40001 is
        // logged.
        if (lastLogTimes.get(eventType) == null ||
            elapsedRealtime - (lastLogTimes.get(eventType) as Long) > TimeUnit.SECONDS.toMillis(30L)
        ) {
            // The time is recorded before the work is queued, so the event stays throttled for 30
            // s even if the queued send later fails.
            lastLogTimes.put(eventType, elapsedRealtime)
            val event = LogEvent()
            val detail = app.push.CompletionCallbacks(3, false)
            detail.options = detectorOptions
            detail.status = status
            event.c = FaceDetectionLogEvent(detail)
            val envelope = EventEnvelope(event, createEvent)
            val versionTask = logger.e_3
            // Prefers the version from the logger's task when that task has succeeded, and
            // otherwise looks it up from logger.g, so logging never waits on the task.
            val version = if (versionTask.isSuccessful) versionTask.result as String? else LibraryVersion.instance.getVersion(logger.g)
            // Sending runs on the shared executor through a tag-11 runnable, so this method
            // returns without waiting for the upload.
            SharedExecutor.INSTANCE.execute(TaggedRunnable(logger, envelope, eventType, version, 11))
            return
        }
    }

    fun hasCachedParams(): Boolean {
        val prefs = (target as MeasurementService).prefs
        MeasurementService.checkReady(prefs)
        // Any positive timestamp counts as cached params; 0 means nothing has been stored.
        return prefs.cachedParamsTimestamp.get() > 0L
    }

    fun isCachedParamsExpired(): Boolean {
        if (hasCachedParams()) {
            val service = target as MeasurementService
            val currentTimeMillis = System.currentTimeMillis()
            val prefs = service.prefs
            MeasurementService.checkReady(prefs)
            // Uses wall-clock time as cacheParams does. With the params stored at 1000, a check at
            // 5000 and a TTL of 3000, elapsed is 4000 and the params are expired. If the clock is
            // set back, elapsed turns negative and the params are not treated as expired.
            val elapsed = currentTimeMillis - prefs.cachedParamsTimestamp.get()
            val ttlFlag = ConfigFlags.cachedParamsTtl
            if (elapsed > service.config.getLong(null, ttlFlag)) {
                return true
            }
        }
        return false
    }

    /**
     * Stores the value on the target through m and returns this delegate, so calls can be chained;
     * r does the same through a.
     */
    override fun b(field: p1_2, value: Any?): o2_2 {
        (target as D1_2).m(field, value)
        return this
    }

    override fun c(input: j_2, registry: B1_2, field: p1_2) {
        // Repeated fields are refused with NullPointerException, and so is any field for which
        // fieldSet.g returns false.
        val repeated = field.isRepeated
        val fieldType = field.b
        if (repeated) {
            throw NullPointerException()
        }
        val fieldSet = target as D1_2
        if (!fieldSet.g(field)) {
            throw NullPointerException()
        }
        val existing = fieldSet.a.get(field)
        val builder: k2_2
        // When the stored value is not yet a k2_2, it is converted with toBuilder and written back
        // with m, so input.h fills the same builder that later reads of the field will find.
        if (existing is k2_2) {
            builder = existing
        } else {
            builder = (existing as l2_2).toBuilder()
            fieldSet.m(field, builder)
        }
        input.h(fieldType.f, builder, registry)
    }

    override fun onResult(appId: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<Any?, Any?>?) {
        (target as NetworkCallbackHandler).onNetworkResult(appId, status, error, body, headers)
    }

    @Throws(IOException::class)
    override fun getUInt16(): Int {
        // Reads two bytes big-endian: Kotlin evaluates the left operand first, so the first byte
        // becomes the high byte. For example, bytes 0x01 then 0x02 give 258. Either read throws
        // EndOfFileException at end of stream.
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    override fun send(channel: String, message: ByteBuffer?) {
        (target as DartMessenger).send(channel, message, null)
    }

    /**
     * Same checks and builder reuse as c, but it fills the builder through input.j and does not
     * use the field's type.
     */
    override fun g(input: j_2, registry: B1_2, field: p1_2) {
        if (field.isRepeated) {
            throw NullPointerException()
        }
        val fieldSet = target as D1_2
        if (!fieldSet.g(field)) {
            throw NullPointerException()
        }
        val existing = fieldSet.a.get(field)
        val builder: k2_2
        if (existing is k2_2) {
            builder = existing
        } else {
            builder = (existing as l2_2).toBuilder()
            fieldSet.m(field, builder)
        }
        input.j(builder, registry)
    }

    override fun get(): Any? {
        val context = (target as ApplicationContextHolder).instance as Context
        val version: Int = SchemaManager.SCHEMA_VERSION
        // Each call makes a new SchemaManager for the holder's context, using the current schema
        // version and the fixed database name.
        return SchemaManager(context, version, "com.google.android.datatransport.events")
    }

    override fun createFactory(factory: LoaderRegistry): Loader {
        // Tag 0 wraps the Opener target, tag 1 needs a Resources target and the shared unit
        // loader, and any other tag returns a UriLoader that uses this delegate as its fetcher
        // factory, which requires a ContentResolver target in createUriFetcher.
        return when (tag) {
            0 -> {
                val opener = target as Opener
                OpenerLoader(opener, 1)
            }
            1 -> {
                val uriLoader = UnitModelLoader.instance
                val resources = target as Resources
                LocalResourceLoader(resources, uriLoader)
            }
            else -> UriLoader(this)
        }
    }

    override fun i(registry: z1_2, descriptor: h1_2, number: Int) {
        // Passes silently when registry.d has no entry for this descriptor and number pair, and
        // throws ClassCastException when an entry already exists.
        val key = y1_2(descriptor, number)
        if (registry.d.get(key) != null) {
            throw ClassCastException()
        }
    }

    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        // The cast comes before the origin check, so a wrong target fails with ClassCastException
        // even for a non-empty origin.
        val recorder = target as EventRecorder
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        // Only a null or empty origin gets this far; the call is recorded as an "_err" event under
        // origin "auto", stamped with the current wall-clock time.
        recorder.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    override fun makeBackgroundTaskQueue(options: TaskQueueOptions): TaskQueue {
        return (target as DartMessenger).makeBackgroundTaskQueue(options)
    }

    override fun l(): Int {
        return 2
    }

    override fun call() {
        (target as I1_2).F()
    }

    override fun createUriFetcher(uri: Uri): com.bumptech.glide.load.data.DataFetcher<Any?> {
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(1, uri, target as ContentResolver)
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, byteCount: Int): Int {
        var total = 0
        var read = 0
        // Keeps reading until byteCount bytes are in the buffer or the stream ends, so a short
        // count is returned only at end of stream. With byteCount 10 and a stream that yields 4
        // bytes and then ends, this returns 4, and the next call throws.
        while (total < byteCount) {
            read = (target as InputStream).read(buffer, total, byteCount - total)
            if (read == -1) {
                break
            }
            total += read
        }
        // End of stream counts as an error only when nothing was read at all; byteCount 0 skips
        // the loop and returns 0 without touching the stream.
        if (total == 0 && read == -1) {
            throw EndOfFileException()
        }
        return total
    }

    override fun onSuccess(result: Any?) {
        when (tag) {
            7 -> (target as CountDownLatch).countDown()
            else -> ((target as Holder).b as PendingTask).task.complete()
        }
    }

    @Throws(IOException::class)
    override fun getUInt8(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        // Returns the byte as an unsigned value from 0 to 255, not as a signed byte.
        return read.toShort()
    }

    override fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?) {
        (target as DartMessenger).send(channel, message, callback)
    }

    override fun r(field: p1_2, value: Any?): o2_2 {
        (target as D1_2).a(field, value)
        return this
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        // A negative count skips nothing and returns 0.
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // When skip makes no progress, reading one byte tells a stream that will not skip
            // apart from one that has ended. For example, with total 100, a skip of 60 and then 0
            // is followed by single-byte reads until 100 bytes are consumed or read returns -1.
            if (stream.read() == -1) {
                break
            }
            remaining -= 1L
        }
        // Returns the number of bytes actually passed over, which is less than total only when the
        // stream ended.
        return total - remaining
    }

    override fun onComplete(task: Task<Any?>) {
        // On failure the token is left unchanged and no listener is told.
        if (!task.isSuccessful) {
            Log.w("FCMPushManager", "Fetching FCM registration token failed", task.exception)
            return
        }
        val token = task.result as String?
        val holder = target as Holder
        // The token is stored on the holder and read back. An empty or null result falls back to
        // the token kept in manager.tokenClient.b, so a failed fetch does not blank the manager's
        // token.
        holder.b = token
        Log.i("FCMPushManager", "Fetching FCM registration token suc")
        val manager = PushManager.instance
        val registeredToken = holder.b as String?
        Log.d(PushManager.TAG, "onPushRegister : from = google")
        if (TextUtils.isEmpty(registeredToken)) {
            manager.token = manager.tokenClient.b as String?
        } else {
            manager.token = registeredToken
        }
        val channelHolder = manager.pushCallback
        if (channelHolder != null) {
            val currentToken = manager.token
            Log.d("a", "PushChannel onPushRegistered, vendor = google")
            val channel = channelHolder.b as PushChannel
            // With a listener attached, the token is sent at once; otherwise token and vendor are
            // stored on the channel, and onListen sends them when a listener arrives.
            if (channel.pushListener != null) {
                PushChannel.sendTokenInfo(channel, currentToken, "google")
                return
            }
            channel.token = currentToken
            channel.vendor = "google"
        }
    }

    override fun u(field: p1_2): Int {
        // Returns 2 when field.o() holds and 1 otherwise.
        if (field.o()) {
            return 2
        }
        return 1
    }

    override fun setMessageHandler(channel: String, handler: BinaryMessageHandler?) {
        (target as DartMessenger).setMessageHandler(channel, handler, null)
    }

    override fun onCancel(arguments: Any?) {
        when (tag) {
            // Tag 5 clears the holder's sink; any other tag detaches the push channel's listener,
            // so tokens that arrive afterwards are stored as pending.
            5 -> (target as EventChannelHolder).eventSink = null
            else -> (target as PushChannel).pushListener = null
        }
    }

    override fun onListen(arguments: Any?, events: EventSink?) {
        when (tag) {
            5 -> (target as EventChannelHolder).eventSink = events
            else -> {
                val channel = target as PushChannel
                channel.pushListener = events
                val pendingToken = channel.token
                // A pending token is sent only when both token and vendor are set, and both are
                // then cleared so the same token is not sent again on a later listen.
                if (pendingToken != null) {
                    val pendingVendor = channel.vendor
                    if (pendingVendor != null) {
                        PushChannel.sendTokenInfo(channel, pendingToken, pendingVendor)
                        channel.token = null
                        channel.vendor = null
                    }
                }
            }
        }
    }

    override fun encode(data: Any?, file: File, options: Options): Boolean {
        val stream = data as InputStream
        val bufferClass = ByteArray::class.java
        val arrayPool = target as com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
        // Borrows a 65536-byte array from the pool. The finally block returns it to the pool on
        // every path, so the buffer must not be used after this method returns.
        val buffer = arrayPool.d(bufferClass, 65536) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing inside the try makes a failed flush count as an encode failure. The input
            // stream is neither closed nor reset here; the caller owns it.
            output.close()
            success = true
        } catch (e: IOException) {
            // Level 3 is the debug level, so the failure is logged only when debug logging is
            // enabled for this tag, and the method then returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.h(buffer)
        }
        return success
    }

    // Tries the preferred security providers in order and returns the first instance that can be created.
    @Throws(GeneralSecurityException::class)
    override fun getCryptoProvider(algorithm: String): Any? {
        // Providers are tried in this fixed order, and names not installed on the device are left
        // out.
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        val providers = ArrayList<Provider>()
        for (i in 0 until 3) {
            val provider = Security.getProvider(providerNames[i])
            if (provider != null) {
                providers.add(provider)
            }
        }
        var firstError: Exception? = null
        for (provider in providers) {
            try {
                return (target as EngineWrapper).create(algorithm, provider)
            } catch (e: Exception) {
                // Only the first failure is kept as the cause. If none of the providers is
                // installed, the list is empty and the exception is thrown with a null cause.
                if (firstError == null) {
                    firstError = e
                }
            }
        }
        throw GeneralSecurityException("No good Provider found.", firstError)
    }

    companion object {
        // Digits, '#' and '*'.
        @JvmStatic
        fun isPhoneKeypadChar(c: Int): Boolean {
            return 48 <= c && c <= 57 || c == 35 || c == 42
        }

        @JvmStatic
        fun fromConsentCode(code: String?): TaggedDelegate {
            // Only a code of exactly one character is looked up; null, empty or longer codes
            // become UNINITIALIZED. The status is wrapped with tag 10.
            val status = if (!TextUtils.isEmpty(code) && code!!.length <= 1) {
                ConsentCodes.fromCode(code[0])
            } else {
                ConsentStatus.UNINITIALIZED
            }
            return TaggedDelegate(status, 10)
        }
    }
}
