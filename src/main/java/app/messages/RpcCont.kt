package app.messages

import app.bridge.ChannelAdapter
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine ServiceDispatcher launches for one RPC call: it runs the Cont, and a call that
 * fails (wrong request type, malformed bytes, an API error) is answered with errCode 1.
 */
abstract class RpcCont(private val adapter: ChannelAdapter) : suspend (CoroutineScope) -> Unit {
    abstract suspend fun run()

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            run()
        } catch (e: Exception) {
            adapter.reportError(e)
        }
    }
}
