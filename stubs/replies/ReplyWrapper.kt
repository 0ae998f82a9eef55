// Stand-in for the no-op result callbacks of webview_flutter_android's proxy APIs (merged lambdas, by kind).
package replies

class ReplyWrapper(@JvmField val kind: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
    }
}
