/*
 * Activity that, when its Flutter engine is configured, binds Dart-side channels to native
 * handlers. Eight BasicMessageChannels with StandardMessageCodec each get a ServiceDispatcher
 * holding one of two lazily built API handlers plus a number: 0 for the BaseViewApi channel, and 1
 * to 7 for the CommonApi channels in registration order. A MethodChannel on android/back/desktop
 * is served by ActivityCallHandler. Each handler is built on the first access of its Lazy.
 */
package xyz.priviren.app.flutter.activity

import app.messages.ServiceDispatcher

import channel.ActivityCallHandler

import flutter.ApiFactory

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel

import io.flutter.plugin.common.StandardMessageCodec

class MainFlutterActivity : FlutterActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * The name must match the one used on the Dart side, or Dart calls on it find no handler.
     */
    val desktopChannelName: String = "android/back/desktop"
    
    // 用于注册到Flutter的服务对象
    val baseViewApiHandler = lazy(ApiFactory(this, 0))
    /**
     * One Lazy is shared by all seven CommonApi dispatchers, so once built they all use the same
     * instance.
     */
    val commonApiHandler = lazy(ApiFactory(this, 1))

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // Runs the base engine setup before any channel below is registered.
        super.configureFlutterEngine(flutterEngine)
        val dart = flutterEngine.dartExecutor
        val bm = dart.binaryMessenger
        val codec = StandardMessageCodec.INSTANCE

        // A null task queue runs the message handler on the platform thread, as for every channel
        // below.
        BasicMessageChannel(
            bm, "dev.wework.flutter.BaseViewApi.test", codec, null
        ).setMessageHandler(
            ServiceDispatcher(baseViewApiHandler, 0)
        )

        BasicMessageChannel(
            bm, "dev.wework.flutter.CommonApi.jumpToGameList", codec, null
        ).setMessageHandler(
            ServiceDispatcher(commonApiHandler, 1)
        )

        BasicMessageChannel(
            bm, "dev.wework.flutter.CommonApi.operateGame", codec, null
        ).setMessageHandler(
            ServiceDispatcher(commonApiHandler, 2)
        )

        BasicMessageChannel(
            bm, "dev.wework.flutter.CommonApi.startFaceCert", codec, null
        ).setMessageHandler(
            ServiceDispatcher(commonApiHandler, 3)
        )

        BasicMessageChannel(
            bm, "dev.wework.flutter.CommonApi.initSdk", codec, null
        ).setMessageHandler(
            ServiceDispatcher(commonApiHandler, 4)
        )

        BasicMessageChannel(
            bm, "dev.wework.flutter.CommonApi.exitApp", codec, null
        ).setMessageHandler(
            ServiceDispatcher(commonApiHandler, 5)
        )

        BasicMessageChannel(
            bm, "dev.wework.flutter.CommonApi.debugPrint", codec, null
        ).setMessageHandler(
            ServiceDispatcher(commonApiHandler, 6)
        )

        BasicMessageChannel(
            bm, "dev.wework.flutter.CommonApi.getSupportedAbi", codec, null
        ).setMessageHandler(
            ServiceDispatcher(commonApiHandler, 7)
        )

        // MethodChannel defaults to StandardMethodCodec and takes the DartExecutor directly as its
        // binary messenger.
        MethodChannel(
            dart, desktopChannelName
        ).setMethodCallHandler(
            ActivityCallHandler(this, 1)
        )
    }
}
