package B;

import flutter.push.FlutterPushPlugin;

/** Merged callbacks; kind picks the body. */
public final class b_2 {
  public final int a;

  /**
   * Kind 21: the plugin for the push manager's pushCallback, or the cached token for its token
   * client.
   */
  public Object b;

  public b_2(Object b, int a) {
    this.a = a;
    this.b = b;
  }

  /** Kind 21: a registered token goes to the plugin's event channel. */
  public final void a(String token, String vendor) {
    if (a == 21) {
      FlutterPushPlugin.sendTokenInfo((FlutterPushPlugin) b, token, vendor);
    }
  }
}
