package offlinepush;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.embedding.android.FlutterActivity;

/**
 * The flutter_df_push plugin's push state: this device's token, the FCM client that fetches it
 * and the host of relative avatar paths.
 */
public class OfflinePushManager {

  public static final OfflinePushManager instance = new OfflinePushManager();

  /** The vendor sent with each token. */
  public static final String VENDOR = "google";

  /** Told each token that init registers (kind 21: the plugin's token info event). */
  public B.b_2 pushCallback;

  /** The FCM token client; its b keeps the last token it fetched. */
  public B.b_2 tokenClient = new B.b_2(null, 21);

  public boolean activityAttached;

  /** The token init registered; getTokenInfo answers it at once. */
  public String token;

  public String imgHost;

  /** Fetches this device's token through the token client and registers it. */
  public void init(FlutterActivity activity) {
    FirebaseMessaging.c().f().j(task -> {
      if (!task.isSuccessful()) {
        Log.w("OfflinePushManager", "token fetch failed", task.getException());
        return;
      }
      token = task.getResult();
      tokenClient.b = token;
      if (pushCallback != null) {
        pushCallback.a(token, VENDOR);
      }
    });
  }
}
