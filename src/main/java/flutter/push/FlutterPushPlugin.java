package flutter.push;

import R2.t_2;

import android.app.Activity;
import android.os.Build;
import android.support.v4.media.g;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.embedding.android.FlutterActivity;

import java.util.HashMap;

import l3.c_2;

import offlinepush.OfflinePushManager;

import r5.b_2;

import u5.i_2;

import v5.f;
import v5.h;
import v5.n_2;
import v5.o_2;
import v5.p_2;
import v5.q_2;

public class FlutterPushPlugin implements b_2, o_2, s5.a_2 {

  public static final int DEFAULT = 0;

  public q_2 methodChannel;
  public FlutterActivity activity;
  public t_2 eventChannel;
  public h pushListener;
  public r5.a_2 binding;

  public final HashMap pendingResults = new HashMap();

  public String token;

  public String vendor;

  /**
   * The payload is dropped when no activity is attached; otherwise it is sent from the UI thread.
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
        new C2.t_2(plugin, object, false, 29));
  }

  @Override
  public final void onAttachedToActivity(s5.b_2 binding) {
    // Needs onAttachedToEngine first; binding is null otherwise and this line throws.
    f messenger = this.binding.b;
    activity = (FlutterActivity) ((c_2) binding).a;
    methodChannel = new q_2(messenger, "flutter_df_push");
    methodChannel.b(this);
    eventChannel = new t_2(messenger, "df_push_event_channel");
    B.h dummy = new B.h(this, 19);
    eventChannel.y(dummy);
    OfflinePushManager manager = OfflinePushManager.instance;
    B.b_2 restorer = new B.b_2(this, 21);
    // The callback is installed even if no token client exists; init waits for one.
    manager.pushCallback = restorer;
    if (manager.tokenClient == null) {
      return;
    }
    manager.activityAttached = true;
    manager.init(activity);
  }

  @Override
  public final void onAttachedToEngine(r5.a_2 binding) {
    this.binding = binding;
  }

  @Override
  public final void onDetachedFromActivity() {
    // Handlers are cleared before the channels are dropped.
    methodChannel.b(null);
    methodChannel = null;
    eventChannel.y(null);
    eventChannel = null;
  }

  @Override
  public final void onDetachedFromActivityForConfigChanges() {
    onDetachedFromActivity();
  }

  @Override
  public final void onDetachedFromEngine(r5.a_2 binding) {
    this.binding = null;
  }

  @Override
  public final void onMethodCall(n_2 call, p_2 result) {
    HashMap pending = pendingResults;
    // Results are keyed by method name, so a repeated call replaces an unanswered one; saveUid
    // entries stay in the map.
    pending.put(call.a, result);
    String method = call.a;
    if (method.equals("getPlatformVersion")) {
      ((p_2) pending.remove("getPlatformVersion"))
          .c("Android " + Build.VERSION.RELEASE);
      return;
    }
    if (method.equals("getTokenInfo")) {
      OfflinePushManager manager = OfflinePushManager.instance;
      B.c_2 v = new B.c_2(this, 21);
      // A cached manager token answers at once; otherwise any stored token is sent, then a fresh
      // one is fetched.
      if (!TextUtils.isEmpty(manager.token)) {
        v.f(manager.token);
        return;
      }
      B.b_2 restorer = manager.tokenClient;
      if (restorer != null) {
        String existing = (String) restorer.b;
        if (existing != null) {
          v.f(existing);
        }
        FirebaseMessaging.c().f().j(new g(7, restorer, v));
      }
      return;
    }
    if (method.equals("initOfflinePush")) {
      String imgHost = (String) call.a("imgHost");
      OfflinePushManager manager = OfflinePushManager.instance;
      FlutterActivity activity = this.activity;
      // Init runs even with a null activity; the image host is saved only with an activity and a
      // non-empty value.
      manager.init(activity);
      manager.imgHost = imgHost;
      if (activity != null && !TextUtils.isEmpty(imgHost)) {
        activity
            .getSharedPreferences("sp.push", 0)
            .edit()
            .putString("push.imghost", imgHost)
            .apply();
      }
      ((p_2) pending.remove("initOfflinePush"))
          .c(Boolean.TRUE);
      return;
    }
    if (method.equals("saveUid")) {
      String uid = (String) call.a("uid");
      // Requires an attached activity; this call gets no reply.
      activity
          .getSharedPreferences("sp.push", 0)
          .edit()
          .putString("push.uid", uid)
          .apply();
      return;
    }
    ((i_2) result).a();
  }

  @Override
  public final void onReattachedToActivityForConfigChanges(s5.b_2 binding) {
    // Reattaching repeats the full setup, creating new channels.
    onAttachedToActivity(binding);
  }
}
