package flutter.push;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

import offlinepush.OfflinePushManager;

/** Kind 21: the plugin's reply to getTokenInfo. */
public final class TokenInfoReply {
  public final int kind;
  public final Object plugin;

  public TokenInfoReply(Object plugin, int kind) {
    this.kind = kind;
    this.plugin = plugin;
  }

  /** Kind 21: answers the plugin's pending getTokenInfo with the token info; later calls find none. */
  public final void reply(String token) {
    if (kind != 21) {
      return;
    }
    MethodChannel.Result result =
        (MethodChannel.Result) ((FlutterPushPlugin) plugin).pendingResults.remove("getTokenInfo");
    if (result == null) {
      return;
    }
    HashMap<String, String> info = new HashMap<>();
    info.put("token", token);
    info.put("vendor", OfflinePushManager.VENDOR);
    info.put("client_type", "android");
    result.success(info);
  }
}
