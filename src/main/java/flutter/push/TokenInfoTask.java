package flutter.push;

import java.util.Map;

/** Kind 29: delivers token info to the plugin's listener on the UI thread. */
public final class TokenInfoTask implements Runnable {
  public final int kind;
  public final Object plugin;
  public final Object info;
  public final boolean flag;

  public TokenInfoTask(Object plugin, Object info, boolean flag, int kind) {
    this.kind = kind;
    this.plugin = plugin;
    this.info = info;
    this.flag = flag;
  }

  /** Kind 29: sends the token info to the plugin's listener, or parks it until one listens. */
  @Override
  public final void run() {
    if (kind != 29) {
      return;
    }
    FlutterPushPlugin plugin = (FlutterPushPlugin) this.plugin;
    Map<?, ?> info = (Map<?, ?>) this.info;
    if (plugin.pushListener != null) {
      plugin.pushListener.success(info);
    } else {
      plugin.token = (String) info.get("token");
      plugin.vendor = (String) info.get("vendor");
    }
  }
}
