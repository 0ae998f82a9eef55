// Stand-in for Remote Config's calls run on its executor (merged lambdas, by kind).
package bridge

import config.FetchRequest
import config.Fetcher
import java.util.concurrent.Callable

class FetchCall(private val kind: Int, private val fetcher: Fetcher, private val request: FetchRequest) : Callable<Any?> {
    /** Kind 2: sets the custom signals; a null value removes its signal. */
    override fun call(): Any? {
        synchronized(fetcher.customSignals) {
            for ((key, value) in request.signals.values) {
                if (key == null) continue
                if (value == null) fetcher.customSignals.remove(key) else fetcher.customSignals[key] = value
            }
        }
        return null
    }
}
