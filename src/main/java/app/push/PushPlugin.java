package app.push;

import android.os.Build;

import app.bridge.ChannelAdapter;

import core.PushRegistry;

import io.flutter.embedding.android.FlutterActivity;

import u5.i_2;

import v5.n_2;
import v5.o_2;
import v5.p_2;
import v5.q_2;

public class PushPlugin implements r5.b_2, o_2, s5.a_2 {
  public q_2 channel;

  @Override
  public final void onAttachedToEngine(r5.a_2 flutterPluginBinding) {
    channel = new q_2(flutterPluginBinding.b, "flutter_df_push_fcm");
    channel.b(this);
  }

  @Override
  public final void onMethodCall(n_2 call, p_2 result) {
    // Only this method is answered, with "Android " plus the OS release string.
    if (call.a.equals("getPlatformVersion")) {
      ((i_2) result).c("Android " + Build.VERSION.RELEASE);
    } else {
      ((i_2) result).a();
    }
  }

  @Override
  public final void onDetachedFromEngine(r5.a_2 binding) {
    // Clearing the handler stops method calls from reaching this plugin after it leaves the
    // engine.
    channel.b(null);
  }

  @Override
  public final void onAttachedToActivity(s5.b_2 binding) {
    FlutterActivity activity = (FlutterActivity) ((l3.c_2) binding).a;
    initPush(activity);
  }

  @Override
  public final void onDetachedFromActivityForConfigChanges() {
    // Do nothing
  }

  @Override
  public final void onReattachedToActivityForConfigChanges(s5.b_2 binding) {
    FlutterActivity activity = (FlutterActivity) ((l3.c_2) binding).a;
    initPush(activity);
  }

  @Override
  public final void onDetachedFromActivity() {
    // Do nothing
  }

  /**
   * Runs on every attach and on every reattach after a config change. Adapter and vendor are
   * overwritten each time, but start runs once, and only after a client is set.
   */
  public static void initPush(FlutterActivity activity) {
    ChannelAdapter channelAdapter = new ChannelAdapter(Build.VERSION_CODES.O, false);
    PushRegistry pushRegistry = PushRegistry.instance;
    pushRegistry.channelAdapter = channelAdapter;
    pushRegistry.vendor = "google";
    if (pushRegistry.client != null && !pushRegistry.started) {
      pushRegistry.started = true;
      pushRegistry.start(activity);
    }
  }
}
