// Stand-in for webview_flutter_android's WebViewClient: tells Dart of the WebView's callbacks through its pigeon API.
package app.bridge.tasks

import E2.MessengerChannel
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient

class WebViewHost(@JvmField val api: Api) : WebViewClient() {
    /** The WebViewClient pigeon API: its registrar gives the messenger and the codec. */
    class Api(@JvmField val registrar: MessengerChannel)

    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
        Handler(Looper.getMainLooper()).post(ScaleChangedTask(this, view, oldScale, newScale))
    }
}
