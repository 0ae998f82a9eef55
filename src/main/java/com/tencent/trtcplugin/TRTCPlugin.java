/*
 * A Flutter plugin that, when attached to an engine, opens the "TencentRTCffi" method channel,
 * registers a platform view factory under "TRTCPlatformView" and loads two native libraries. The
 * channel answers two calls, "initialize" and "trtcLog". Both write through TXCLog and reply with
 * null, and any other method name gets no reply.
 */
package com.tencent.trtcplugin;

import androidx.annotation.NonNull;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.platformadapter.TencentRTCJni;
import com.tencent.trtcplugin.utils.CommonUtil;
import com.tencent.trtcplugin.view.TRTCPlatformViewFactory;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public class TRTCPlugin implements FlutterPlugin, MethodCallHandler {
    public static final String TAG = "TRTCPlugin";
    private MethodChannel methodChannel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), "TencentRTCffi");
        methodChannel.setMethodCallHandler(this);

        // 注册platform view
        TRTCPlatformViewFactory trtcPlatformViewFactory = new TRTCPlatformViewFactory(binding.getBinaryMessenger());
        binding.getPlatformViewRegistry().registerViewFactory("TRTCPlatformView", trtcPlatformViewFactory);

        // The libraries load after the channel is set up. loadLibrary throws UnsatisfiedLinkError
        // if a library cannot be found, and that error would escape this callback.
        System.loadLibrary("liteavsdk");
        System.loadLibrary("tencent_rtc_ffi");
   }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Only the call handler is cleared; the view factory and the loaded libraries stay in
        // place.
        methodChannel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        if (call.method.equals("initialize")) {
            TXCLog.i("TencentRTCffi", "trtcFlutter initialize " + TencentRTCJni.getStringToC());
            result.success(null);
        } else if (call.method.equals("trtcLog")) {
            String tag = CommonUtil.getParam(call, result, "tag");
            String body = CommonUtil.getParam(call, result, "body");
            // The tag is passed through unchanged, and the body is prefixed with the channel name
            // with no separator.
            TXCLog.i(tag, "TencentRTCffi" + body);
            result.success(null);
        }
    }
}
