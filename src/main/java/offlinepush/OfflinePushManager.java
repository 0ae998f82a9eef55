package offlinepush;

import app.bridge.TaggedDelegate;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.embedding.android.FlutterActivity;

/**
 * The flutter_df_push plugin's push state: this device's token, the FCM client that fetches it
 * and the host of relative avatar paths.
 */
public class OfflinePushManager {

  public static final OfflinePushManager instance = new OfflinePushManager();

  public static final String TAG = "OfflinePushManager";

  /** The vendor sent with each token. */
  public static final String VENDOR = "google";

  /** Holds the plugin (kind 21) whose event channel gets each token that init registers. */
  public ValueHolder pushCallback;

  /** The FCM token client; its b keeps the last token it fetched. */
  public ValueHolder tokenClient = new ValueHolder(null, 21);

  public boolean activityAttached;

  /** The token init registered; getTokenInfo answers it at once. */
  public String token;

  public String imgHost;

  /** Fetches this device's token; the token client keeps it and it goes on to the plugin's event channel. */
  public void init(FlutterActivity activity) {
    Task task = FirebaseMessaging.getInstance().getToken();
    task.addOnCompleteListener(new TaggedDelegate(tokenClient, activity));
  }
}
