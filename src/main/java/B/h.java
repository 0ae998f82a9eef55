package B;

import flutter.push.FlutterPushPlugin;

import io.flutter.plugin.common.EventChannel;

/** Merged stream handlers; kind picks the body. */
public final class h implements EventChannel.StreamHandler {
  public final int a;
  public final Object b;

  public h(Object b, int a) {
    this.a = a;
    this.b = b;
  }

  /** Kind 19: df_push_event_channel's listener; a token parked before it is sent now. */
  @Override
  public final void onListen(Object arguments, EventChannel.EventSink events) {
    if (a != 19) {
      return;
    }
    FlutterPushPlugin plugin = (FlutterPushPlugin) b;
    plugin.pushListener = events;
    String token = plugin.token;
    if (token != null) {
      plugin.token = null;
      FlutterPushPlugin.sendTokenInfo(plugin, token, plugin.vendor);
    }
  }

  @Override
  public final void onCancel(Object arguments) {
    if (a == 19) {
      ((FlutterPushPlugin) b).pushListener = null;
    }
  }
}
