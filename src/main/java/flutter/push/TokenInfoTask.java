package flutter.push;

import java.util.Map;

/** Kind 29: delivers token info to the plugin's listener on the UI thread. */
public final class TokenInfoTask implements Runnable {
  public final int a;
  public final Object b;
  public final Object c;
  public final boolean d;

  public TokenInfoTask(Object b, Object c, boolean d, int a) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  /** Kind 29: sends the token info to the plugin's listener, or parks it until one listens. */
  @Override
  public final void run() {
    if (a != 29) {
      return;
    }
    FlutterPushPlugin plugin = (FlutterPushPlugin) b;
    Map<?, ?> info = (Map<?, ?>) c;
    if (plugin.pushListener != null) {
      plugin.pushListener.success(info);
    } else {
      plugin.token = (String) info.get("token");
      plugin.vendor = (String) info.get("vendor");
    }
  }
}
