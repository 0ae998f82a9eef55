/*
 * Robolectric tests that build TaggedDelegate with a target object and an integer tag, then call
 * the method of the role that pairing takes on. The covered roles are task listener, model-loader
 * factory, stream encoder, header reader, crypto provider policy, schema provider, protobuf
 * helper, measurement logging and caching, consent and keypad helpers, and face-detection usage
 * logging. Each test builds its own delegate, and the assertions check results that library code
 * would see. ShadowLog captures Android log output, so log lines can be compared by tag.
 */
package app.bridge

import android.net.Uri
import android.os.Bundle
import android.os.Looper.getMainLooper
import android.util.Log
import app.messages.OperateGameResponseBuilder
import app.messages.DebugPrintResponse
import app.messages.DebugPrintResponseBuilder
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.google.android.gms.internal.mlkit_vision_face_bundled.UsageLogger
import com.google.android.gms.internal.mlkit_vision_face_bundled.ErrorCode
import com.google.android.gms.internal.mlkit_vision_face_bundled.EventName
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.protobuf.B1_2
import com.google.protobuf.D1_2
import com.google.protobuf.j_2
import com.google.protobuf.p1_2
import crypto.ProviderEngine
import encoding.Options
import executors.SharedExecutor
import header.EndOfFileException
import inject.FixedInstance
import java.io.ByteArrayInputStream
import java.io.File
import java.security.GeneralSecurityException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import measurement.ConfigFlags
import measurement.ConsentStatus
import measurement.EventRecorder
import measurement.LogForwarder
import measurement.MeasurementService
import measurement.NetworkCallbackHandler
import offlinepush.ValueHolder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import persistence.SchemaManager
import tasks.PendingTask

/** The roles library code starts by building the delegate and calling the role's method. */
@RunWith(RobolectricTestRunner::class)
class TaggedDelegateLibraryTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns only the message text of each log line captured for the tag, in the order it was
     * logged.
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun taskListenersReleaseLatchOrCompletePendingWork() {
        // onSuccess, onFailure and onCanceled are each tried on a fresh listener, and every one
        // must bring the latch count to zero.
        val outcomes = listOf<(TaggedDelegate) -> Unit>({ it.onSuccess(null) }, { it.onFailure(Exception()) }, { it.onCanceled() })
        for (outcome in outcomes) {
            val listener = TaggedDelegate(7)
            outcome(listener)
            assertEquals(0L, (listener.target as CountDownLatch).count)
        }
        val job = Job()
        // The job is nested inside a PendingTask and a ValueHolder, and a successful result must
        // still complete it.
        TaggedDelegate(ValueHolder(PendingTask(job), 21), 23).onSuccess("done")
        assertTrue(job.isCompleted)
    }

    @Test
    fun loaderFactoriesBuildByTag() {
        // Any lookup through the registry fails the test, which proves each factory is built from
        // the tag and target alone.
        val registry = object : LoaderRegistry() {
            override fun build(modelClass: Class<*>?, dataClass: Class<*>?): Loader = throw AssertionError("no lookup expected")
        }
        val files = TaggedDelegate(0).createFactory(registry) as OpenerLoader
        assertEquals(7, files.opener.kind)
        val resources = TaggedDelegate(context.resources, 1).createFactory(registry) as LocalResourceLoader
        assertSame(context.resources, resources.resources)
        assertSame(UnitModelLoader.instance, resources.uriLoader)
        val uris = TaggedDelegate(context.contentResolver, 2)
        assertSame(uris, (uris.createFactory(registry) as UriLoader).factory)
        val uri = Uri.parse("content://media/1")
        val fetcher = uris.createUriFetcher(uri) as StreamLocalUriFetcher
        assertEquals(uri, fetcher.uri)
        assertSame(context.contentResolver, fetcher.contentResolver)
    }

    @Test
    fun streamEncoderCopiesAndHandsTheBufferBack() {
        val pool = LruArrayPool()
        val buffer = ByteArray(65536)
        // The pool is seeded with one 64 KiB array before encoding.
        pool.h(buffer)
        val encoder = TaggedDelegate(pool, 0)
        // At 100,000 bytes the data is larger than the 65,536-byte array, so the copy cannot
        // finish in a single fill.
        val data = ByteArray(100_000) { it.toByte() }
        val file = File.createTempFile("encoded", null)

        assertTrue(encoder.encode(ByteArrayInputStream(data), file, Options()))
        assertArrayEquals(data, file.readBytes())
        // The pool must hand back the very array it was seeded with after a successful encode.
        assertSame(buffer, pool.d(ByteArray::class.java, 65536))
        pool.h(buffer)
        // Encoding into a directory fails and returns false, and the same array is still expected
        // back from the pool afterwards.
        assertFalse(encoder.encode(ByteArrayInputStream(data), file.parentFile!!, Options()))
        assertSame(buffer, pool.d(ByteArray::class.java, 65536))
    }

    @Test
    fun headerReaderReadsBigEndianAndStopsAtEnd() {
        // The bytes are read big-endian: 0x12 then 0x34 gives 0x1234. The byte -1 is read unsigned
        // as 255.
        val reader = TaggedDelegate(ByteArrayInputStream(byteArrayOf(0x12, 0x34, -1, 1, 2, 3, 4, 5)), 0)
        assertEquals(0x1234, reader.getUInt16())
        assertEquals(255.toShort(), reader.getUInt8())
        // A negative skip skips nothing. skip(2) then passes over 1 and 2.
        assertEquals(0L, reader.skip(-1))
        assertEquals(2L, reader.skip(2))
        val buffer = ByteArray(4)
        // Only 3, 4 and 5 remain, so read returns 3 and the fourth slot keeps its 0.
        assertEquals(3, reader.read(buffer, 4))
        assertArrayEquals(byteArrayOf(3, 4, 5, 0), buffer)
        // Skipping at the end returns 0 rather than throwing, while the single-value read and the
        // buffer read both throw EndOfFileException.
        assertEquals(0L, reader.skip(5))
        assertThrows(EndOfFileException::class.java) { reader.getUInt8() }
        assertThrows(EndOfFileException::class.java) { reader.read(buffer, 1) }
    }

    @Test
    fun providerPolicyTakesFirstNamedProviderThatWorks() {
        // A provider named AndroidOpenSSL is put first in the JVM list. The finally block removes
        // it so later tests do not see it.
        Security.insertProviderAt(object : Provider("AndroidOpenSSL", "1", "test") {}, 1)
        try {
            // The engine lambda reports which provider it was given, so the result
            // "AES@AndroidOpenSSL" shows which provider was chosen.
            val policy = TaggedDelegate(ProviderEngine { algorithm, provider -> "$algorithm@${provider.name}" }, 0)
            assertEquals("AES@AndroidOpenSSL", policy.getCryptoProvider("AES"))
            val failure = NoSuchAlgorithmException("none")
            val failing = TaggedDelegate(ProviderEngine { _, _ -> throw failure }, 0)
            // When every attempt throws, the policy raises GeneralSecurityException with a fixed
            // message and keeps the last thrown exception as its cause.
            val error = assertThrows(GeneralSecurityException::class.java) { failing.getCryptoProvider("AES") }
            assertEquals("No good Provider found.", error.message)
            assertSame(failure, error.cause)
        } finally {
            Security.removeProvider("AndroidOpenSSL")
        }
    }

    @Test
    fun schemaProviderOpensTheEventStore() {
        val schemas = TaggedDelegate(FixedInstance(context), 0)
        val schema = schemas.get() as SchemaManager
        assertEquals("com.google.android.datatransport.events", schema.databaseName)
        // A count of 0 shows that the events table exists in the opened database and is empty.
        schema.readableDatabase.rawQuery("SELECT count(*) FROM events", null).use {
            it.moveToFirst()
            assertEquals(0, it.getInt(0))
        }
        // Each get() builds a new SchemaManager rather than reusing one.
        assertNotSame(schema, schemas.get())
    }

    @Test
    fun protobufMergeTargetAndBuilderParent() {
        val fields = D1_2()
        val target = TaggedDelegate(fields, 0)
        val single = p1_2(1, false, true)
        val repeated = p1_2(2, true, false)
        val message = p1_2(3, false, false)
        // The call returns the delegate itself, so calls can be chained.
        assertSame(target, target.b(single, "v"))
        target.r(repeated, 1)
        target.r(repeated, 2)
        assertEquals(mapOf(single to "v", repeated to listOf(1, 2)), fields.a)
        assertEquals(2, target.l())
        // Each expected value is checked against the single and repeated descriptor in turn.
        assertEquals(listOf(2, 1), listOf(target.u(single), target.u(repeated)))

        // The constructor is not public, so it is made accessible through reflection and given the
        // one-byte input [0].
        val input = j_2::class.java.getDeclaredConstructor(ByteArray::class.java).apply { isAccessible = true }.newInstance(byteArrayOf(0))
        // Both the repeated and the message descriptor throw NullPointerException until a default
        // instance is registered for the message field. After that, the same call leaves a
        // DebugPrintResponseBuilder in that field.
        assertThrows(NullPointerException::class.java) { target.g(input, B1_2(), repeated) }
        assertThrows(NullPointerException::class.java) { target.g(input, B1_2(), message) }
        fields.m(message, DebugPrintResponse.DEFAULT_INSTANCE)
        target.g(input, B1_2(), message)
        assertTrue(fields.a[message] is DebugPrintResponseBuilder)

        var changes = 0
        // call() must trigger the builder's change callback exactly once.
        TaggedDelegate(OperateGameResponseBuilder { changes++ }, 0).call()
        assertEquals(1, changes)
    }

    @Test
    fun measurementLogGoesToTheLevelsChannel() {
        val log = TaggedDelegate(LogForwarder(MeasurementService(context)), 0)
        log.logToChannel(1, "m1", emptyList<Any>(), false, false)
        log.logToChannel(2, "m2", listOf("a"), true, false)
        log.logToChannel(4, "m4", listOf("a", "b"), false, false)
        log.logToChannel(5, "m5", listOf("a", "b", "c"), false, true)
        log.logToChannel(3, "m3", listOf(1, 2, 3, 4), false, false)
        // The levels map as 1 to VERBOSE, 2 to ERROR, 3 to INFO, 4 to DEBUG and 5 to WARN.
        // Arguments are joined after ": " with ", ". The level-3 line with four arguments is
        // expected as the bare message.
        assertEquals(
            listOf(Log.VERBOSE to "m1", Log.ERROR to "m2: a", Log.DEBUG to "m4: a, b", Log.WARN to "m5: a, b, c", Log.INFO to "m3"),
            ShadowLog.getLogsForTag("FA").map { it.type to it.msg }
        )
    }

    @Test
    fun measurementCachesParamsUntilTheyExpire() {
        val service = MeasurementService(context)
        val params = TaggedDelegate(service, 0)
        val bundle = Bundle().apply { putString("a", "1") }
        params.cacheParams(Bundle(), "app")
        // While the service is restricted, the bundle is not cached, and the earlier empty bundle
        // did not leave a cache either.
        service.restricted = true
        params.cacheParams(bundle, "app")
        assertFalse(params.hasCachedParams())

        service.restricted = false
        // Passing an empty origin still caches the bundle, and the stored preference string begins
        // with "auto".
        params.cacheParams(bundle, "")
        assertTrue(params.hasCachedParams())
        assertFalse(params.isCachedParamsExpired())
        assertEquals("auto?a=1", context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0).getString("default_event_parameters", null))
        // Setting the timestamp 1,000 ms past the default TTL is what makes the cache count as
        // expired.
        service.prefs.cachedParamsTimestamp.set(System.currentTimeMillis() - ConfigFlags.cachedParamsTtl.defaultValue - 1000)
        assertTrue(params.isCachedParamsExpired())
    }

    @Test
    fun measurementUploadResultAndClientErrorEvent() {
        TaggedDelegate(NetworkCallbackHandler(), 0).onResult("app", 204, null, byteArrayOf(1, 2), null)
        val events = TaggedDelegate(EventRecorder(), 0)
        // The call with a null app id and the throwing call with a null bundle add only one FA
        // line between them, an _err event from origin auto. The upload result adds the other.
        events.onEvent(null, "ignored", Bundle())
        assertThrows(IllegalStateException::class.java) { events.onEvent("app", "x", null) }

        val lines = logs("FA")
        assertEquals(2, lines.size)
        assertEquals("Upload for app: status 204, 2 bytes, error null", lines[0])
        assertTrue(lines[1].startsWith("Logging event: origin=auto, name=_err, "))
    }

    @Test
    fun consentCodesAndKeypadChars() {
        assertEquals(ConsentStatus.GRANTED, TaggedDelegate.fromConsentCode("1").target)
        // Only the listed codes map to a status, so "10" and null both fall back to UNINITIALIZED.
        assertEquals(ConsentStatus.UNINITIALIZED, TaggedDelegate.fromConsentCode("10").target)
        assertEquals(ConsentStatus.UNINITIALIZED, TaggedDelegate.fromConsentCode(null).target)
        // Scanning ASCII 0 to 127 in code order gives '#' (35), '*' (42), then '0' to '9' (48 to
        // 57).
        assertEquals("#*0123456789", (0..127).filter { TaggedDelegate.isPhoneKeypadChar(it) }.map { it.toChar() }.joinToString(""))
    }

    @Test
    fun faceDetectionEventsAreLoggedOncePerTypeEvery30Seconds() {
        val detection = TaggedDelegate(UsageLogger("face-detection"), 0)
        val options = FaceDetectorOptions(1, 2, 2, 0, true, 0.1f)
        val create = EventName.OPTIONAL_MODULE_FACE_DETECTION_CREATE
        // The second identical create event in the window is not logged, while the inference event
        // is logged because its type differs.
        detection.logDetectorEvent(options, create, ErrorCode.NO_ERROR)
        detection.logDetectorEvent(options, create, ErrorCode.NO_ERROR)
        detection.logDetectorEvent(options, EventName.OPTIONAL_MODULE_FACE_DETECTION_INFERENCE, ErrorCode.NO_ERROR)
        // Moving the main looper forward 31 seconds passes the 30-second window, so the next
        // create is logged again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31))
        detection.logDetectorEvent(options, create, ErrorCode.NO_ERROR)
        val done = CountDownLatch(1)
        // A countdown is queued on the shared executor, and the test waits up to 5 seconds so the
        // logging work has time to finish before lines are read.
        SharedExecutor.INSTANCE.execute(done::countDown)
        done.await(5, TimeUnit.SECONDS)

        val lines = logs("face-detection")
        assertEquals(3, lines.size)
        assertEquals(
            "OPTIONAL_MODULE_FACE_DETECTION_CREATE UNKNOWN EventEnvelope(event=LogEvent(c=FaceDetectionLogEvent(options=LoggedDetectorOptions(landmarks=ALL_LANDMARKS, " +
                "classifications=ALL_CLASSIFICATIONS, performance=FAST, contours=NO_CONTOURS, tracking=true, minFaceSize=0.1), status=NO_ERROR)), create=1)",
            lines[0]
        )
        // The inference line ends with create=0, and the later create line matches the first
        // exactly.
        assertTrue(lines[1].endsWith("create=0)"))
        assertEquals(lines[0], lines[2])
    }
}
