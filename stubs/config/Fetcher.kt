// Stand-in for Remote Config's client: its executor and the custom signals it sends with a fetch.
package config

import java.util.concurrent.Executor

class Fetcher(@JvmField val executor: Executor) {
    val customSignals: MutableMap<String, String> = HashMap()
}
