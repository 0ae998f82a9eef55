// Stand-in for Remote Config's personalization listener and the store it logs through.
package config

import javax.inject.Provider

class AbTestHost(@JvmField val abTestStore: AbTestStore)

/** The analytics connector's provider, and the choice logged last for each parameter key. */
class AbTestStore(@JvmField val analyticsProvider: Provider<*>) {
    @JvmField
    val assignments: MutableMap<String, String> = HashMap()
}
