package xyz.priviren.app.flutter.activity

import app.messages.ServiceDispatcher

import H3.E_2

import channel.ActivityCallHandler

import flutter.ApiFactory

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

import v5.v_2

class MainFlutterActivity : FlutterActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Must match the channel name used on the Dart side.
     */
    val desktopChannelName: String = "android/back/desktop"
    
    // 用于注册到Flutter的服务对象
    val baseViewApiHandler = lazy(ApiFactory(this, 0))
    val commonApiHandler = lazy(ApiFactory(this, 1))

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // Keep super first so the base engine setup runs before these channels are added.
        super.configureFlutterEngine(flutterEngine)
        val dart = flutterEngine.dartExecutor
        val bm = dart.binaryMessenger
        val codec = v_2.a

        // Index 0 goes to baseViewApiHandler; 1–7 go to commonApiHandler, one index per channel
        // name.
        E_2(
            19, bm, codec, null, "dev.wework.flutter.BaseViewApi.test"
        ).u(
            ServiceDispatcher(baseViewApiHandler, 0)
        )

        E_2(
            19, bm, codec, null, "dev.wework.flutter.CommonApi.jumpToGameList"
        ).u(
            ServiceDispatcher(commonApiHandler, 1)
        )

        E_2(
            19, bm, codec, null, "dev.wework.flutter.CommonApi.operateGame"
        ).u(
            ServiceDispatcher(commonApiHandler, 2)
        )

        E_2(
            19, bm, codec, null, "dev.wework.flutter.CommonApi.startFaceCert"
        ).u(
            ServiceDispatcher(commonApiHandler, 3)
        )

        E_2(
            19, bm, codec, null, "dev.wework.flutter.CommonApi.initSdk"
        ).u(
            ServiceDispatcher(commonApiHandler, 4)
        )

        E_2(
            19, bm, codec, null, "dev.wework.flutter.CommonApi.exitApp"
        ).u(
            ServiceDispatcher(commonApiHandler, 5)
        )

        E_2(
            19, bm, codec, null, "dev.wework.flutter.CommonApi.debugPrint"
        ).u(
            ServiceDispatcher(commonApiHandler, 6)
        )

        E_2(
            19, bm, codec, null, "dev.wework.flutter.CommonApi.getSupportedAbi"
        ).u(
            ServiceDispatcher(commonApiHandler, 7)
        )

        // This channel takes the executor itself, not the binaryMessenger used above.
        MethodChannel(
            dart, desktopChannelName
        ).setMethodCallHandler(
            ActivityCallHandler(this, 1)
        )
    }
}
