/*
 * Connects a Flutter app to Android: it keeps the application context on attach and answers
 * method-channel calls by name, returning the OS release, a map of device, app, network and
 * time-zone facts, or reading and writing values in a store obtained from PreferenceCache. Calls
 * must come between onAttachedToEngine and onDetachedFromEngine, because every branch that needs
 * the context reaches it through context!!. An event channel for lifecycle events is registered
 * next to the method channel and unregistered on detach.
 */
package tracker

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.TimeZone

/**
 * Flutter plugin for native device info collection and a small preference cache
 */
class TrackerPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler, Application.ActivityLifecycleCallbacks {
    /**
     * Set on attach and cleared on detach; a method call that needs it after detach throws
     * NullPointerException.
     */
    private var context: Context? = null
    /**
     * Assigned only in onAttachedToEngine, and onDetachedFromEngine reads it, so detaching before
     * attaching throws UninitializedPropertyAccessException.
     */
    private lateinit var channel: MethodChannel
    private var lifecycleChannel: EventChannel? = null

    /**
     * Keeps the application context rather than an activity's, so the stored context is not tied
     * to any single screen.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "yay_tracker")
        channel.setMethodCallHandler(this)

        lifecycleChannel = EventChannel(flutterPluginBinding.binaryMessenger, "chat.yay.tracker/lifecycle_events")
        lifecycleChannel?.setStreamHandler(this)
    }

    /**
     * Removing both handlers stops further calls and stream requests from reaching this instance.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = null
        channel.setMethodCallHandler(null)
        lifecycleChannel?.setStreamHandler(null)
        lifecycleChannel = null
    }

    /**
     * Each branch answers result once, including the setCache branch when no key is given; unknown
     * method names get notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getPlatformVersion" -> {
                // For example, a device whose release string is 13 returns "Android 13".
                result.success("Android ${android.os.Build.VERSION.RELEASE}")
            }

            "getDeviceInfo" -> {

                val metrics: DisplayMetrics = context!!.resources.displayMetrics
                // Masking keeps only the screen-size bits of screenLayout, so large and
                // extra-large layouts count as Tablet and small, normal or undefined ones as
                // Phone.
                val deviceType = if (context!!.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE)
                    "Tablet" else "Phone"

                // Get version info
                val packageInfo = context!!.packageManager.getPackageInfo(context!!.packageName, 0)
                // A missing versionName becomes an empty string.
                val version = packageInfo.versionName ?: ""
                // From API 28 longVersionCode is used, which can carry versionCodeMajor in its
                // upper 32 bits; earlier releases give the int versionCode widened to Long.
                val buildNumber = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo.longVersionCode
                } else {
                    @Suppress("DEPRECATION")
                    packageInfo.versionCode.toLong()
                }

                // Get network type
                var networkType = "Other"
                // The result stays "Other" unless one of the branches below assigns it.
                val connectivityManager = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                
                // Any Exception thrown by the capabilities path drops to the older
                // activeNetworkInfo lookup, which maps the same labels from connection types.
                try {
                    val activeNetwork = connectivityManager.activeNetwork
                    if (activeNetwork == null) {
                        networkType = "No Network"
                    } else {
                        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities == null) {
                            networkType = "Unknown"
                        } else {
                            // Checks run in order and the first match wins, so a network reporting
                            // both WiFi and VPN transports is labelled WiFi.
                            when {
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> networkType = "WiFi"
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> networkType = "Cellular"
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> networkType = "Ethernet"
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> networkType = "VPN"
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> networkType = "Bluetooth"
                                else -> networkType = "Other"
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Fallback to deprecated API when modern API fails
                    e.printStackTrace()

                    @Suppress("DEPRECATION")
                    val networkInfo = connectivityManager.activeNetworkInfo

                    // A network that exists but is not connected is reported the same as no
                    // network.
                    if (networkInfo == null || !networkInfo.isConnected) {
                        networkType = "No Network"
                    } else {
                        @Suppress("DEPRECATION")
                        when (networkInfo.type) {
                            ConnectivityManager.TYPE_WIFI -> networkType = "WiFi"
                            ConnectivityManager.TYPE_MOBILE -> networkType = "Cellular"
                            ConnectivityManager.TYPE_ETHERNET -> networkType = "Ethernet"
                            ConnectivityManager.TYPE_VPN -> networkType = "VPN"
                            ConnectivityManager.TYPE_BLUETOOTH -> networkType = "Bluetooth"
                            else -> networkType = "Other"
                        }
                    }
                }

                // Get carrier name
                val telephonyManager = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val carrier = telephonyManager.networkOperatorName

                // Get zone offset in seconds and convert to hours
                val zoneOffset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val zoneId = java.time.ZoneId.systemDefault()
                    val zoneOffset = zoneId.rules.getOffset(java.time.Instant.now())
                    zoneOffset.totalSeconds / 3600
                } else {
                    val timeZone = TimeZone.getDefault()
                    val offsetMs = timeZone.getOffset(System.currentTimeMillis())
                    // Worked through: 19800000 / 3600000 = 5.
                    offsetMs / (1000 * 3600) // Convert milliseconds to hours
                }

                // Get install timestamp
                val installTime = try {
                    val packageInfo = context!!.packageManager.getPackageInfo(context!!.packageName, 0)
                    val installTimeMs = packageInfo.firstInstallTime
                    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", java.util.Locale.getDefault())
                    sdf.format(java.util.Date(installTimeMs))
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }

                // Values keep their own types on the channel: screen sizes and zoneOffset are Int,
                // isSimulator is Boolean, and the rest are strings, with versionCode sent as text.
                // uuid is random on every call, while deviceId comes from ANDROID_ID. isSimulator
                // is true if any build-property test matches; because && binds tighter than ||,
                // BRAND and DEVICE must both start with "generic" for that pair to count.
                val info = mapOf(
                        "osVersion" to Build.VERSION.RELEASE,
                        "manufacturer" to Build.MANUFACTURER,
                        "osName" to "Android",
                        "deviceId" to Settings.Secure.getString(context!!.contentResolver, Settings.Secure.ANDROID_ID),
                        "screenHeight" to metrics.heightPixels,
                        "screenWidth" to metrics.widthPixels,
                        "model" to Build.MODEL,
                        "deviceType" to deviceType,
                        "packageName" to context!!.packageName,
                        "networkType" to networkType,
                        "carrier" to carrier,
                        "zoneOffset" to zoneOffset,
                        "installTime" to installTime,
                        "uuid" to java.util.UUID.randomUUID().toString(),
                        "versionName" to version,
                        "versionCode" to buildNumber.toString(),
                        "isSimulator" to (Build.FINGERPRINT.startsWith("generic") ||
                                Build.FINGERPRINT.lowercase().contains("virtual") ||
                                Build.MODEL.contains("google_sdk") ||
                                Build.MODEL.contains("Emulator") ||
                                Build.MODEL.contains("Android SDK built for x86") ||
                                Build.MANUFACTURER.contains("Genymotion") ||
                                Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") ||
                                Build.PRODUCT == "google_sdk" ||
                                Build.HARDWARE == "goldfish" ||
                                Build.HARDWARE == "ranchu" ||
                                Build.HARDWARE == "vbox86")
                )
                result.success(info)
            }

            "setCache" -> {
                // Without a key nothing is written, yet the call still reports true.
                val key = call.argument<String>("key")

                if (key != null) {
                    val pref = PreferenceCache.preferences(context!!)
                    val value = call.argument<Any>("value")
                    val editor = pref.editor

                    // The runtime type of the value picks the put call. Int is tested before Long,
                    // so a Dart int that fits in 32 bits is stored as Int and a larger one as
                    // Long. A double or a list falls to the else branch and is stored as its
                    // toString text, so 1.5 reads back from getCache as the string "1.5". A null
                    // value removes the key, and apply() runs once on whatever the chosen branch
                    // returns.
                    when (value) {
                        is String -> editor.putString(key, value)
                        is Int -> editor.putInt(key, value)
                        is Long -> editor.putLong(key, value)
                        is Float -> editor.putFloat(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                        null -> editor.remove(key)
                        else -> editor.putString(key, value.toString())
                    }.apply()
                }

                result.success(true)
            }

            "getCache" -> {

                // A missing key argument returns null, which lets the caller tell it apart from an
                // unset key.
                val key = call.argument<String>("key")
                if (key != null) {
                    val pref = PreferenceCache.preferences(context!!)
                    // A value comes back as the type setCache stored it; an unset key comes back as
                    // an empty string.
                    result.success(pref.prefs.all[key] ?: "")
                } else {
                    result.success(null)
                }
            }

            else -> result.notImplemented()
        }
    }

    /**
     * Listening to or cancelling the lifecycle stream changes no state in this class.
     */
    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        // This method is called when the lifecycle event channel stream starts listening
    }

    override fun onCancel(arguments: Any?) {
        // This method is called when the lifecycle event channel stream stopped listening
    }

    /**
     * These activity callbacks take no action and leave the plugin's state unchanged.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Do nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // Do nothing
    }

    override fun onActivityResumed(activity: Activity) {
        // Do nothing
    }

    override fun onActivityPaused(activity: Activity) {
        // Do nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // Do nothing
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Do nothing
    }
}
