// Stand-in for the no-op result callbacks of pigeon APIs (webview_flutter_android proxy APIs, in_app_purchase_android; merged lambdas, by kind).
package replies

class ReplyWrapper(@JvmField val kind: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
    }
}
