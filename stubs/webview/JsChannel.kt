// Stand-in for webview_flutter_android's JavaScriptChannel: the page's messages go to Dart through its pigeon API.
package webview

import io.flutter.plugins.webviewflutter.ProxyApiRegistrar

class JsChannel(@JvmField val api: Api) {
    /** The channel's pigeon API: its registrar gives the messenger and the codec. */
    class Api(@JvmField val registrar: ProxyApiRegistrar)
}
