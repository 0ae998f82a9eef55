// Stand-in for the measurement SDK (Google Analytics for Firebase) core: its log, worker, preferences, config, consent codes and callbacks.
package measurement

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import java.io.IOException

class MeasurementService(context: Context) {
    val logger = Logger()
    val scheduler = Scheduler()
    val prefs = Prefs(context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0))
    val config = Config()

    /** Set while data collection is restricted. */
    @JvmField
    var restricted = false

    fun isRestricted() = restricted

    class Logger {
        val verbose = LogChannel(Log.VERBOSE)
        val debug = LogChannel(Log.DEBUG)
        val info = LogChannel(Log.INFO)
        val warning = LogChannel(Log.WARN)
        val warningService = LogChannel(Log.WARN)
        val warningRemote = LogChannel(Log.WARN)
        val error = LogChannel(Log.ERROR)
        val errorService = LogChannel(Log.ERROR)
        val errorRemote = LogChannel(Log.ERROR)
    }

    /** The stand-in's worker is the thread that made the service. */
    class Scheduler {
        private val worker = Thread.currentThread()

        fun assertOnWorkerThread() = check(Thread.currentThread() === worker) { "Call expected from worker thread" }
    }

    class Prefs(prefs: SharedPreferences) {
        val cachedParams = StringPref(prefs, "default_event_parameters")
        val cachedParamsTimestamp = LongPref(prefs, "default_event_parameters_timestamp")
    }

    class StringPref(private val prefs: SharedPreferences, private val key: String) {
        fun set(value: String?) = prefs.edit().putString(key, value).apply()
    }

    class LongPref(private val prefs: SharedPreferences, private val key: String) {
        fun get() = prefs.getLong(key, 0L)

        fun set(value: Long) = prefs.edit().putLong(key, value).apply()
    }

    /** No server config reaches the stand-in: each flag has its default. */
    class Config {
        fun getLong(appId: String?, flag: ConfigFlags.Flag) = flag.defaultValue
    }

    companion object {
        fun checkInitialized(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }

        fun checkReady(component: Any?) = checkInitialized(component)
    }
}

object ConfigFlags {
    class Flag(val name: String, val defaultValue: Long)

    val cachedParamsTtl = Flag("measurement.cached_params_ttl", 86_400_000L)
}

/** One level of the measurement log; lines go to the Android log under "FA". */
class LogChannel(private val priority: Int) {
    fun message(message: String?) = log(message)

    fun messageWithArg(arg: Any?, message: String?) = log(message, arg)

    fun messageWithTwoArgs(message: String?, arg1: Any?, arg2: Any?) = log(message, arg1, arg2)

    fun messageWithThreeArgs(message: String?, arg1: Any?, arg2: Any?, arg3: Any?) = log(message, arg1, arg2, arg3)

    private fun log(message: String?, vararg args: Any?) {
        Log.println(priority, "FA", if (args.isEmpty()) "$message" else "$message: ${args.joinToString()}")
    }
}

class LogForwarder(@JvmField val owner: Any?)

interface EventCallback {
    fun onEvent(origin: String?, name: String?, params: Bundle?)
}

/** Records events; the stand-in's store is the log. */
class EventRecorder {
    fun logEvent(origin: String, name: String, params: Bundle?, z: Boolean, z2: Boolean, timestamp: Long) {
        Log.v("FA", "Logging event: origin=$origin, name=$name, params=$params, timestamp=$timestamp")
    }
}

interface NetworkCallback {
    fun onResult(appId: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<Any?, Any?>?)
}

/** Handles an upload's outcome; with no upload queue here, it is logged. */
class NetworkCallbackHandler {
    fun onNetworkResult(appId: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<Any?, Any?>?) {
        Log.v("FA", "Upload for $appId: status $status, ${body?.size ?: 0} bytes, error $error")
    }
}

enum class ConsentStatus(val code: Char) {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1')
}

object ConsentCodes {
    /** An unknown code is UNINITIALIZED. */
    fun fromCode(code: Char) = ConsentStatus.values().firstOrNull { it.code == code } ?: ConsentStatus.UNINITIALIZED
}
