// Stand-in for webview_flutter_android's WebViewClient: tells Dart of the WebView's callbacks through its pigeon API.
package app.bridge.tasks

import android.os.Handler
import android.os.Looper
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import io.flutter.plugins.webviewflutter.ProxyApiRegistrar

/** Each callback posts its task on the main thread, where the task sends the callback's values to Dart. */
class WebViewHost(@JvmField val api: Api) : WebViewClient() {
    /** The WebViewClient pigeon API: its registrar gives the messenger and the codec. */
    class Api(@JvmField val registrar: ProxyApiRegistrar)

    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
        Handler(Looper.getMainLooper()).post(ScaleChangedTask(this, view, oldScale, newScale))
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        Handler(Looper.getMainLooper()).post(CallbackTask(this, view, url, isReload, 0))
    }

    override fun onReceivedLoginRequest(view: WebView, realm: String, account: String?, args: String) {
        // args goes as Any?: typed String it would pick the overload that moves it to firstArg.
        val extra: Any? = args
        Handler(Looper.getMainLooper()).post(RunnableTask(this, view, realm, account, extra, 0))
    }

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler, host: String, realm: String) {
        Handler(Looper.getMainLooper()).post(RunnableTask(this, view, handler, host, realm))
    }

    @Deprecated("Deprecated in Java")
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        Handler(Looper.getMainLooper()).post(WebViewCallbackTask(this, view, errorCode, description, failingUrl))
    }
}
