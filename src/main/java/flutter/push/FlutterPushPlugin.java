/*
 * Bridges a Flutter app to push handling on Android. Attaching to an activity opens the
 * "flutter_df_push" method channel and the "df_push_event_channel" event channel, and installs a
 * push callback on the shared OfflinePushManager. It also starts the manager at once when a token
 * client already exists. Method calls are answered from the manager's token, from values saved in
 * the "sp.push" preferences, or from the platform version. Until answered, each call's Result is
 * kept in pendingResults under its method name. onAttachedToEngine must run before
 * onAttachedToActivity, because the messenger comes from the stored engine binding.
 */
package flutter.push;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import app.push.CompletionCallbacks;

import offlinepush.OfflinePushManager;
import offlinepush.ValueHolder;

public class FlutterPushPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {

  public static final int DEFAULT = 0;

  public MethodChannel methodChannel;
  public FlutterActivity activity;
  public EventChannel eventChannel;
  public EventChannel.EventSink pushListener;
  public FlutterPlugin.FlutterPluginBinding binding;

  public final HashMap pendingResults = new HashMap();

  public String token;

  public String vendor;

  /**
   * Sends a map with "token", "vendor" and a fixed "client_type" of "android" through a
   * TokenInfoTask on the UI thread; with no activity attached, nothing is sent.
   */
  public static void sendTokenInfo(
      final FlutterPushPlugin plugin,
      String str,
      String str2) {
    HashMap<String, String> object = new HashMap<>();
    object.put("token", str);
    object.put("vendor", str2);
    object.put("client_type", "android");
    Activity activity = plugin.activity;
    if (activity == null) {
      return;
    }
    activity.runOnUiThread(
        new TokenInfoTask(plugin, object, false, 29));
  }

  @Override
  public final void onAttachedToActivity(ActivityPluginBinding binding) {
    // Reads the engine binding stored by onAttachedToEngine, not the activity binding passed in.
    BinaryMessenger messenger = this.binding.getBinaryMessenger();
    // The host activity must be a FlutterActivity or the cast fails.
    activity = (FlutterActivity) binding.getActivity();
    methodChannel = new MethodChannel(messenger, "flutter_df_push");
    methodChannel.setMethodCallHandler(this);
    eventChannel = new EventChannel(messenger, "df_push_event_channel");
    app.bridge.TaggedDelegate dummy = new app.bridge.TaggedDelegate(this, 19);
    eventChannel.setStreamHandler(dummy);
    OfflinePushManager manager = OfflinePushManager.instance;
    ValueHolder restorer = new ValueHolder(this, 21);
    manager.pushCallback = restorer;
    // Without a token client the callback stays installed but init is skipped here;
    // initOfflinePush can still start the manager.
    if (manager.tokenClient == null) {
      return;
    }
    manager.activityAttached = true;
    manager.init(activity);
  }

  @Override
  public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
    this.binding = binding;
  }

  @Override
  public final void onDetachedFromActivity() {
    // Both channels must exist, so this must follow an attach; a config-change reattach rebuilds
    // them through onAttachedToActivity.
    methodChannel.setMethodCallHandler(null);
    methodChannel = null;
    eventChannel.setStreamHandler(null);
    eventChannel = null;
  }

  @Override
  public final void onDetachedFromActivityForConfigChanges() {
    onDetachedFromActivity();
  }

  @Override
  public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    this.binding = null;
  }

  @Override
  public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
    HashMap pending = pendingResults;
    // Results are keyed by method name, so a repeated call replaces an unanswered one.
    pending.put(call.method, result);
    String method = call.method;
    // With RELEASE "13" the reply is "Android 13".
    if (method.equals("getPlatformVersion")) {
      ((MethodChannel.Result) pending.remove("getPlatformVersion"))
          .success("Android " + Build.VERSION.RELEASE);
      return;
    }
    if (method.equals("getTokenInfo")) {
      OfflinePushManager manager = OfflinePushManager.instance;
      TokenInfoReply v = new TokenInfoReply(this, 21);
      // A token already cached on the manager is answered first.
      if (!TextUtils.isEmpty(manager.token)) {
        v.reply(manager.token);
        return;
      }
      ValueHolder restorer = manager.tokenClient;
      if (restorer != null) {
        // A stored token is answered at once, yet a fresh token is still requested and the same
        // reply object goes to its completion callback.
        String existing = (String) restorer.b;
        if (existing != null) {
          v.reply(existing);
        }
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new CompletionCallbacks(7, restorer, v));
      }
      // With no token client nothing is answered here, and the Result stays in pendingResults.
      return;
    }
    if (method.equals("initOfflinePush")) {
      String imgHost = (String) call.argument("imgHost");
      OfflinePushManager manager = OfflinePushManager.instance;
      FlutterActivity activity = this.activity;
      // init receives the current activity, which may be null.
      manager.init(activity);
      manager.imgHost = imgHost;
      // The in-memory imgHost is set even when null, but it is saved to preferences only when an
      // activity exists and the value is non-empty.
      if (activity != null && !TextUtils.isEmpty(imgHost)) {
        activity
            .getSharedPreferences("sp.push", 0)
            .edit()
            .putString("push.imghost", imgHost)
            .apply();
      }
      ((MethodChannel.Result) pending.remove("initOfflinePush"))
          .success(Boolean.TRUE);
      return;
    }
    if (method.equals("saveUid")) {
      String uid = (String) call.argument("uid");
      // Requires an attached activity.
      activity
          .getSharedPreferences("sp.push", 0)
          .edit()
          .putString("push.uid", uid)
          .apply();
      ((MethodChannel.Result) pending.remove("saveUid")).success(null);
      return;
    }
    // The Result of an unknown method stays in pendingResults after notImplemented.
    result.notImplemented();
  }

  @Override
  public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    onAttachedToActivity(binding);
  }
}
