/*
 * Registers a Flutter method channel and starts push handling when an activity attaches. The only
 * method answered is getPlatformVersion, which returns the Android release string; any other call
 * reports not implemented. Attaching to an activity, first or after a configuration change, calls
 * initPush. initPush configures the shared PushRegistry and starts it only if it has a client and
 * has not already been started.
 */
package app.push;

import android.os.Build;

import app.bridge.ChannelAdapter;

import core.PushRegistry;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class PushPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
  public MethodChannel channel;

  @Override
  public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "flutter_df_push_fcm");
    channel.setMethodCallHandler(this);
  }

  @Override
  public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + Build.VERSION.RELEASE);
    } else {
      result.notImplemented();
    }
  }

  @Override
  public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
  }

  @Override
  public final void onAttachedToActivity(ActivityPluginBinding binding) {
    // The host activity must be a FlutterActivity, otherwise the cast throws ClassCastException.
    FlutterActivity activity = (FlutterActivity) binding.getActivity();
    initPush(activity);
  }

  @Override
  public final void onDetachedFromActivityForConfigChanges() {
    // Do nothing
  }

  @Override
  public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    FlutterActivity activity = (FlutterActivity) binding.getActivity();
    initPush(activity);
  }

  @Override
  public final void onDetachedFromActivity() {
    // Do nothing
  }

  public static void initPush(FlutterActivity activity) {
    // The adapter and vendor are reassigned on every call, even when the registry is already
    // running.
    ChannelAdapter channelAdapter = new ChannelAdapter(Build.VERSION_CODES.O, false);
    PushRegistry pushRegistry = PushRegistry.instance;
    pushRegistry.channelAdapter = channelAdapter;
    pushRegistry.vendor = "google";
    if (pushRegistry.client != null && !pushRegistry.started) {
      // Setting started before start means a later attach or reattach does not start the registry
      // again.
      pushRegistry.started = true;
      pushRegistry.start(activity);
    }
  }
}
