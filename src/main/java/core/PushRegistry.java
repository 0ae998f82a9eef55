package core;

import app.bridge.ChannelAdapter;

import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.embedding.android.FlutterActivity;

/**
 * The flutter_df_push_fcm plugin's push registry: the vendor and its adapter, which the plugin sets
 * on each activity attach, and the FCM client whose token start fetches once.
 */
public class PushRegistry {

  public static final PushRegistry instance = new PushRegistry();

  /** The vendor adapter (ChannelAdapter kind 26); it registers the fetched token. */
  public ChannelAdapter channelAdapter;

  public String vendor;

  /** The FCM client that issues this device's token. */
  public FirebaseMessaging client = FirebaseMessaging.getInstance();

  public boolean started;

  /** The token the adapter registered. */
  public String token;

  /** Fetches the client's token and hands it to the vendor adapter. */
  public void start(FlutterActivity activity) {
    client.getToken().addOnCompleteListener(channelAdapter);
  }
}
